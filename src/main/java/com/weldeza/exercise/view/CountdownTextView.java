/*
 * Text view that counts down in whole seconds with a CountDownTimer, rendering each step through
 * convertSecToTimeString. Differinit replaces the timer, stop cancels it, and detaching from the
 * window calls stop so no timer keeps writing to a removed view.
 */
package com.weldeza.exercise.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that counts down to a check-in time, showing "label(HH:mm:ss)" once per second.
 */
public class CountdownTextView extends AppCompatTextView {

    private CountDownTimer mTimer;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down seconds from now, replacing any running countdown. The text stays at
     * "label(00:00:00)" when it ends.
     */
    public void Differinit(final String label, long seconds) {
        // Cancelling first stops an older timer from overwriting the new text.
        stop();
        setText(label + "(" + convertSecToTimeString(seconds) + ")");
        mTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left shows as 00:00:59.
                setText(label + "(" + convertSecToTimeString(millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                setText(label + "(" + convertSecToTimeString(0) + ")");
            }
        }.start();
    }

    /**
     * Cancels the running countdown, if any; the text stays as it is.
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives "01:02:05".
     */
    public static String convertSecToTimeString(long time) {
        long hour = time / 3600;
        // Hours are not capped at 24, so 90000 gives "25:00:00".
        long minute = time % 3600 / 60;
        long second = time % 60;
        // String.format here uses the default locale.
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }
}
