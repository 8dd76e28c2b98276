/*
 * Reads the primary clip of the system clipboard as plain text.
 */
package com.weldeza.exercise.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.weldeza.exercise.base.MyApplication;

/**
 * System clipboard access.
 */
public class ClipBoardUtil {

    /**
     * Text of the first clipboard item, or "" when the clipboard holds no text.
     */
    public static String paste() {
        // Uses the application context, so callers need no Context of their own.
        Context context = MyApplication.getInstance();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns URI or intent items into text; items after the first are
        // ignored.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
