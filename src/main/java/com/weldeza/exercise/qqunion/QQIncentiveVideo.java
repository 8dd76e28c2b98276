/*
 * Keeps one GDT rewarded video ready to show. loadAD builds a new RewardVideoAD for the placement
 * and starts its load, and adListener marks it loaded and shows it if start was waiting. start
 * either shows the loaded ad, or sets showWhenLoaded and triggers a load when none is pending.
 * Video end and close go to the GiftRainListener.
 */
package com.weldeza.exercise.qqunion;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * QQ (GDT) rewarded video. The constructor loads the first ad; start() shows the loaded ad, or
 * loads one and shows it as soon as it arrives. Each ad is shown once, so the next start() loads a
 * new one unless loadAD was called in between.
 */
public class QQIncentiveVideo {
    private static final String TAG = "QQIncentiveVideo";

    /**
     * Rewards are given from onAdClose.
     */
    public interface GiftRainListener {
        void onAdClose();

        void onVideoComplete();
    }

    private final Activity activity;
    private final GiftRainListener listener;
    private String posId;
    private RewardVideoAD rewardVideoAD;
    /**
     * True from onADLoad until the ad is shown or a new load begins.
     */
    private boolean loaded;
    private boolean loading;
    private boolean showWhenLoaded;

    private final RewardVideoADListener adListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            loading = false;
            loaded = true;
            if (showWhenLoaded) {
                // A start that came while loading is carried out now; start clears both flags
                // before showing.
                start();
            }
        }

        @Override
        public void onADShow() {
        }

        @Override
        public void onVideoComplete() {
            listener.onVideoComplete();
        }

        @Override
        public void onReward() {
            Log.i(TAG, "reward");
        }

        @Override
        public void onADClose() {
            listener.onAdClose();
        }

        @Override
        public void onError(AdError error) {
            Log.e(TAG, "failed: " + error.getErrorCode() + " " + error.getErrorMsg());
            loading = false;
            // An error cancels a pending show. loaded stays false, so the next start loads again.
            showWhenLoaded = false;
        }
    };

    public QQIncentiveVideo(String posId, Activity activity, GiftRainListener listener) {
        this.activity = activity;
        this.listener = listener;
        loadAD(posId);
    }

    /**
     * Loads a new ad for the slot, replacing one loaded earlier.
     */
    public void loadAD(String posId) {
        this.posId = posId;
        loaded = false;
        loading = true;
        // Each load makes a fresh RewardVideoAD sharing the same adListener, replacing the
        // previous object.
        rewardVideoAD = new RewardVideoAD(activity, posId, adListener);
        rewardVideoAD.loadAD();
    }

    /**
     * Shows the video.
     */
    public void start() {
        if (!loaded) {
            showWhenLoaded = true;
            // While a load is pending only the flag is set, so repeated calls do not stack
            // requests.
            if (!loading) {
                loadAD(posId);
            }
            return;
        }
        showWhenLoaded = false;
        // Cleared before showAD so a second start reloads rather than showing the same ad again.
        loaded = false;
        rewardVideoAD.showAD();
    }
}
