/*
 * Shows a Pangolin splash ad in the given container and then leaves the splash screen. A load
 * error or the ad's time running out starts MainActivity and finishes the given activity; these
 * are the only two ways out here.
 */
package com.weldeza.exercise.pangolin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.weldeza.exercise.constant.TTAdManagerHolder;
import com.weldeza.exercise.interfaces.MainActivity;

/**
 * Pangolin splash ad. The constructor loads it into the container; when its time is over or it
 * fails to load, MainActivity opens and the splash activity finishes.
 */
public class PangolinSplash {
    private static final String TAG = "PangolinSplash";
    private static final String CODE_ID = "YOUR_PANGOLIN_SPLASH_ID";
    /**
     * Load timeout in milliseconds.
     */
    private static final int AD_TIME_OUT = 3000;

    private final Activity activity;
    private final ViewGroup container;

    public PangolinSplash(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(CODE_ID).build();
        TTAdManagerHolder.get().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load failed: " + code + " " + message);
                // A failed load moves straight on, so the user is not left on an empty splash.
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                show(ad);
            }
        }, AD_TIME_OUT);
    }

    private void show(TTSplashAd ad) {
        // The container is cleared first so the splash view is its only child.
        container.removeAllViews();
        container.addView(ad.getSplashView());
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdTimeOver() {
                // The ad running out of time ends the splash the same way a failed load does.
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash screen from the back stack, so Back from MainActivity does
        // not return to it.
        activity.finish();
    }
}
