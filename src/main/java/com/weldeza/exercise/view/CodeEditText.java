/*
 * AppCompatEditText subclass for a code input that only forwards the three standard view
 * constructors and adds no behaviour of its own.
 */
package com.weldeza.exercise.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field for an invite or verification code; callers read it with getText().
 */
public class CodeEditText extends AppCompatEditText {

    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when inflating with a style attribute taken from the theme.
     */
    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
