/*
 * Shrinks bitmaps to small thumbnails.
 */
package com.weldeza.exercise.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {

    private static final int THUMB_SIZE = 120;

    /**
     * A 120x120 centre-cropped copy, small enough for a WeChat share thumbnail (under 32 KB).
     */
    public static Bitmap getImageThumbnail(Bitmap bitmap) {
        // extractThumbnail scales the source to cover 120x120 and crops the middle, so the aspect
        // ratio is kept.
        return ThumbnailUtils.extractThumbnail(bitmap, THUMB_SIZE, THUMB_SIZE);
    }
}
