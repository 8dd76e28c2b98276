// Stand-in for RxToast of the com.xutli.cn (RxTool-style) utility library (not served):
// the one-argument static calls the app makes, each showing a short android.widget.Toast on the
// context given to RxApi.init. Must be called on the main thread, like Toast itself.
package com.xutli.cn;

import android.widget.Toast;

public class RxToast {

    private RxToast() {
    }

    public static void normal(String message) {
        showToast(message);
    }

    public static void info(String message) {
        showToast(message);
    }

    public static void showToast(String message) {
        Toast.makeText(RxApi.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(RxApi.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
