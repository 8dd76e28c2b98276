/*
 * Shows a splash ad in the given container and, once it is dismissed or none is served, hands over
 * to MainActivity and finishes the hosting activity. The dismiss and no-ad callbacks both route to
 * next(), which reads canJump, a flag the hosting activity also writes from its lifecycle.
 */
package com.weldeza.exercise.qqunion;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.weldeza.exercise.interfaces.MainActivity;

/**
 * QQ (GDT) splash ad. starte() shows it in the container; when it is dismissed or none comes,
 * MainActivity opens and the splash activity finishes.
 */
public class QQSplash {
    private static final String TAG = "QQSplash";
    private static final String POS_ID = "YOUR_QQ_SPLASH_POS_ID";

    /**
     * The splash activity sets this false in onPause and true in onResume. While it is false the
     * splash does not leave; it only sets it true.
     */
    public boolean canJump = false;

    private final Activity activity;
    private final ViewGroup container;

    public QQSplash(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void starte() {
        // The SplashAD is a local, so the listener callbacks are the only way control comes back
        // to this object.
        SplashAD splashAD = new SplashAD(activity, POS_ID, new SplashADListener() {
            @Override
            public void onADPresent() {
            }

            @Override
            public void onADDismissed() {
                next();
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e(TAG, "no ad: " + error.getErrorCode() + " " + error.getErrorMsg());
                next();
            }
        });
        splashAD.fetchAndShowIn(container);
    }

    private void next() {
        // With canJump false the first call only arms the flag, so the switch to MainActivity
        // happens on a later call made while it is true.
        if (canJump) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            canJump = true;
        }
    }
}
