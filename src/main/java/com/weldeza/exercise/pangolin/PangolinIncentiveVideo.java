/*
 * Keeps at most one loaded Pangolin rewarded video ready to show. loadAd requests an ad for the
 * stored slot and orientation, and the load callback stores it with the shared interaction
 * listener. starte either shows the stored ad or sets showWhenLoaded so the load callback shows it
 * on arrival. The loading flag keeps starte from starting a second load while one is pending.
 * Video end and close go straight to the GiftRainListener.
 */
package com.weldeza.exercise.pangolin;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.weldeza.exercise.constant.TTAdManagerHolder;

/**
 * Pangolin rewarded video. The constructor loads the first ad; starte() shows the loaded ad, or
 * loads one and shows it as soon as it arrives. Each ad is shown once, so the next starte() loads
 * a new one unless loadAd was called in between.
 */
public class PangolinIncentiveVideo {
    private static final String TAG = "PangolinIncentiveVideo";

    /**
     * Rewards are given from onAdClose or onVideoComplete. onVideoError means no ad could be loaded.
     */
    public interface GiftRainListener {
        void onAdClose();

        void onVideoComplete();

        void onVideoError();
    }

    private final Activity activity;
    private final GiftRainListener listener;
    private final TTAdNative adNative;
    /**
     * Stored so starte can reload the same slot and orientation.
     */
    private String codeId;
    private int orientation;
    /**
     * The ready ad not yet shown. It is null before the first load finishes, after a failure and
     * right after showing.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * True from a load request until its success or error callback.
     */
    private boolean loading;
    /**
     * Records a starte call that found no ad ready.
     */
    private boolean showWhenLoaded;

    /**
     * Passes the video's end and close on to the screen.
     */
    private final TTRewardVideoAd.RewardAdInteractionListener interactionListener =
            new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onVideoComplete() {
                    listener.onVideoComplete();
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    Log.i(TAG, "reward verify: " + rewardVerify);
                }

                @Override
                public void onAdClose() {
                    listener.onAdClose();
                }
            };

    /**
     * @param orientation 1 for a portrait video
     */
    public PangolinIncentiveVideo(Activity activity, String codeId, int orientation, GiftRainListener listener) {
        this.activity = activity;
        this.listener = listener;
        adNative = TTAdManagerHolder.get().createAdNative(activity);
        loadAd(codeId, orientation);
    }

    /**
     * Loads a new ad for the slot, replacing one loaded earlier.
     */
    public void loadAd(String codeId, int orientation) {
        this.codeId = codeId;
        this.orientation = orientation;
        loading = true;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(orientation)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load failed: " + code + " " + message);
                loading = false;
                // A failed load cancels a pending show and reports the error. rewardVideoAd stays
                // as it was, so the next starte starts a fresh load if no ad is stored.
                showWhenLoaded = false;
                listener.onVideoError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                loading = false;
                ad.setRewardAdInteractionListener(interactionListener);
                rewardVideoAd = ad;
                // A starte that arrived while waiting is carried out now. starte then clears the
                // flag and the stored ad before showing.
                if (showWhenLoaded) {
                    starte();
                }
            }
        });
    }

    /**
     * Shows the video.
     */
    public void starte() {
        if (rewardVideoAd == null) {
            showWhenLoaded = true;
            // If a load is already pending only the flag is set, so repeated taps do not stack
            // requests.
            if (!loading) {
                loadAd(codeId, orientation);
            }
            return;
        }
        showWhenLoaded = false;
        TTRewardVideoAd ad = rewardVideoAd;
        // Cleared before showing so the same ad is never shown twice; the next starte loads a new
        // one.
        rewardVideoAd = null;
        ad.showRewardVideoAd(activity);
    }
}
