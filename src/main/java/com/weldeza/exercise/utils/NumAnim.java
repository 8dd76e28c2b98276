/*
 * Counts a number up in a TextView with a ValueAnimator.
 */
package com.weldeza.exercise.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up in a TextView.
 */
public class NumAnim {

    /**
     * Animates the text from 0 to num over duration ms, shown with the given number of decimal
     * places (0 for whole numbers).
     */
    public static void startAnim(final TextView textView, float num, long duration, int decimals) {
        // decimals 2 builds "%.2f", so a target of 12.5 ends showing "12.50".
        final String format = "%." + decimals + "f";
        ValueAnimator animator = ValueAnimator.ofFloat(0f, num);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame formats the current value with the default locale, so the decimal
                // separator follows the device settings.
                textView.setText(String.format(Locale.getDefault(), format, (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
