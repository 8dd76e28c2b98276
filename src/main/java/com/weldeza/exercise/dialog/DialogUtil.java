/*
 * Builds a title-less Dialog on a transparent window around the loading layout and shows it before
 * returning it.
 */
package com.weldeza.exercise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.weldeza.exercise.R;

/**
 * Builds the app's loading dialog (layout dialog_loading_layout: a spinner over loading_text).
 */
public class DialogUtil {

    /**
     * Creates and shows a loading dialog on the given activity context. The back key cancels it,
     * a touch outside does not. The caller dismisses it.
     */
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView; requesting a window feature after content is added
        // makes Android throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading_layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
