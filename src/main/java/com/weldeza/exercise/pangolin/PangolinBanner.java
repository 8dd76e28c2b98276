/*
 * Loads one Pangolin express banner for a slot and shows it once rendered. The constructor sizes
 * the ad slot, the load callback passes the first ad to show, and show's render callback swaps the
 * ad's view into the container. The current ad is kept so a newer one or onDestroy can destroy it.
 */
package com.weldeza.exercise.pangolin;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.weldeza.exercise.constant.TTAdManagerHolder;

import java.util.List;

/**
 * Pangolin express banner. The constructor loads it and, once rendered, puts it into the container
 * in place of whatever the container held.
 */
public class PangolinBanner {
    private static final String TAG = "PangolinBanner";

    /**
     * The banner is swapped in here only after it renders.
     */
    private final ViewGroup container;
    private TTNativeExpressAd expressAd;

    /**
     * @param width banner width in dp; 0 makes it as wide as the container
     */
    public PangolinBanner(Activity activity, int width, ViewGroup container, String codeId) {
        this.container = container;
        float density = activity.getResources().getDisplayMetrics().density;
        // Worked example: with width 0, a container 1080 px wide at density 3 gives 360 dp. The
        // container's pixel width is read at construction time.
        float widthDp = width > 0 ? width : container.getWidth() / density;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(widthDp, 0)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.e(TAG, "load failed: " + code + " " + message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // With no ad returned nothing changes, and the container keeps its
                        // content.
                        if (ads == null || ads.isEmpty()) {
                            return;
                        }
                        show(ads.get(0));
                    }
                });
    }

    private void show(TTNativeExpressAd ad) {
        // Destroys the previously shown ad before taking the new one.
        if (expressAd != null) {
            expressAd.destroy();
        }
        expressAd = ad;
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderSuccess(View view) {
                // The container is cleared only on a successful render, so its earlier content
                // stays visible while loading or if rendering never succeeds.
                container.removeAllViews();
                container.addView(view);
            }
        });
        ad.render();
    }

    /**
     * Releases the banner. The caller hides or reuses the container.
     */
    public void onDestroy() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
