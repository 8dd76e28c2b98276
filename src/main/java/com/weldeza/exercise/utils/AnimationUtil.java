/*
 * Starts endless view animations.
 */
package com.weldeza.exercise.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * View animations.
 */
public class AnimationUtil {

    /**
     * Makes the view float up and down without end, starting after delay ms.
     */
    public static void floatAnim(View view, int delay) {
        // Values are pixels; ending on the start value -6 makes each 3000 ms cycle close up, so
        // the infinite repeat has no visible jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -6.0f, 6.0f, -6.0f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(delay);
        animator.start();
    }
}
