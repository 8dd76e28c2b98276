/*
 * Opens an external chat app through a URI intent.
 */
package com.weldeza.exercise.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Jumps to other apps.
 */
public class CodeUtil {

    /**
     * Opens a QQ chat with the given QQ number; shows a toast when no app handles it.
     */
    public static void jumpToQQ(Context context, String qq) {
        // The number is appended to the query as is, without URI encoding.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
