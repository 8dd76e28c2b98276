/*
 * A global 500 ms guard against repeated clicks.
 */
package com.weldeza.exercise.utils;

import android.os.SystemClock;

/**
 * Click guard shared by the screens.
 */
public class Utils {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * Time of the previous call; starts one delay in the past so the first click always passes.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * Returns true when the previous call was at least 500 ms ago (the click may go on), false for
     * a repeated click within 500 ms. Every call counts as a click.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean pass = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        // Updated on every call, blocked or not: calls at 1000, 1300 and 1900 ms pass, fail, pass,
        // since 1900 is measured from 1300. Static state means clicks on different screens share
        // one window.
        lastClickTime = now;
        return pass;
    }
}
