/*
 * Shows a GDT unified banner for one placement. Each starte builds a new banner view, replaces the
 * container's children with it at full width and wrapped height, then loads it; failures are only
 * logged.
 */
package com.weldeza.exercise.qqunion;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * QQ (GDT) banner. starte() puts a new banner into the container in place of whatever it held.
 */
public class QQBanner {
    private static final String TAG = "QQBanner";

    private final Activity activity;
    private final ViewGroup container;
    private final String posId;

    public QQBanner(Activity activity, ViewGroup container, String posId) {
        this.activity = activity;
        this.container = container;
        this.posId = posId;
    }

    public void starte() {
        UnifiedBannerView bannerView = new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e(TAG, "no ad: " + error.getErrorCode() + " " + error.getErrorMsg());
            }
        });
        container.removeAllViews();
        // The view is added before loadAD, so it is already in the hierarchy when the ad arrives.
        container.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerView.loadAD();
    }
}
