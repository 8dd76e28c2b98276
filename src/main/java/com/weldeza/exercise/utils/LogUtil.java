/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null".
 */
package com.weldeza.exercise.utils;

import android.util.Log;

/**
 * @desc: 日志
 */
public class LogUtil {

    private static final String TAG = "exercise";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
