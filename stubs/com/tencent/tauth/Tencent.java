// Plain stand-in for the QQ share service (Tencent QQ Connect SDK, not served). No QQ app or
// server is involved: shareToQQ reports success to the listener it is given, posted on the main
// thread, with the share parameters as the response. As no QQ screen is ever opened, no activity
// result belongs to it: onActivityResultData and handleResultData handle nothing and return false.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * The QQ Connect SDK opens the QQ app to share and reports its result; this stub reports
     * success at once.
     */
    public void shareToQQ(Activity activity, final Bundle params, final IUiListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(params);
            }
        });
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
