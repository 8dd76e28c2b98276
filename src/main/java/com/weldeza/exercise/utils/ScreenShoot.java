/*
 * Composes a share poster, saves it as a PNG and announces the file name over EventBus. Sizes
 * derive from the QR width; the file lands in Constant.SHARE_PATH and the FileNameEvent is only
 * posted after the stream has been closed.
 */
package com.weldeza.exercise.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.weldeza.exercise.R;
import com.weldeza.exercise.constant.Constant;
import com.weldeza.exercise.event.FileNameEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds the share picture and writes it to Constant.SHARE_PATH + "share.png".
 */
public class ScreenShoot {

    private static final String SHARE_NAME = "share.png";

    /**
     * Draws the app logo above the QR code on a white card, saves it as share.png in
     * Constant.SHARE_PATH and posts a FileNameEvent with the file name. When the QR code is null or
     * the file cannot be written, nothing is posted.
     */
    public void creatShareBitmap(Context context, Bitmap qrBitmap) {
        if (qrBitmap == null) {
            return;
        }
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        // Layout in QR widths: for a 400x400 code, padding 100 and logo 200 give a 600x900 poster
        // (100 + 200 + 100 + 400 + 100).
        int padding = qrWidth / 4;
        int logoSize = qrWidth / 2;
        int width = qrWidth + 2 * padding;
        int height = padding + logoSize + padding + qrHeight + padding;

        Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.WHITE);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
        if (logo != null) {
            int left = (width - logoSize) / 2;
            // The null source rect scales the whole logo into the logoSize square, centred
            // horizontally.
            canvas.drawBitmap(logo, null, new Rect(left, padding, left + logoSize, padding + logoSize), null);
        }
        // The QR code is drawn unscaled below the logo with one padding between them.
        canvas.drawBitmap(qrBitmap, padding, padding + logoSize + padding, null);

        File dir = new File(Constant.SHARE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, SHARE_NAME))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        EventBus.getDefault().post(new FileNameEvent(SHARE_NAME));
    }
}
