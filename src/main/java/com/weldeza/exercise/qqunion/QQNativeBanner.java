/*
 * Loads a GDT native express ad for a given placement and shows it in the container. Each
 * refreshAd makes a new request. On load, the previous ad is destroyed and replaced by the first
 * returned view, which is then rendered. onDestroy releases whichever ad is shown.
 */
package com.weldeza.exercise.qqunion;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * QQ (GDT) native express ad used as a banner. refreshAd loads one and puts it into the container
 * in place of whatever it held.
 */
public class QQNativeBanner {
    private static final String TAG = "QQNativeBanner";

    private final Activity activity;
    private final ViewGroup container;
    private NativeExpressADView adView;

    public QQNativeBanner(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void refreshAd(String posId) {
        new NativeExpressAD(activity, posId, new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adViews) {
                if (adViews == null || adViews.isEmpty()) {
                    return;
                }
                // The old ad is destroyed only once a new one has arrived, so an empty or failed
                // refresh keeps the previous one on screen.
                onDestroy();
                adView = adViews.get(0);
                container.removeAllViews();
                container.addView(adView);
                adView.render();
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e(TAG, "no ad: " + error.getErrorCode() + " " + error.getErrorMsg());
            }
        }).loadAD(1);
    }

    /**
     * Releases the ad shown last.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
