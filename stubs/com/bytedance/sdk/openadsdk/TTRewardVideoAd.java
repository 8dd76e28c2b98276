// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): a loaded rewarded
// video. Showing it plays nothing: it reports shown, video complete, reward verified and closed,
// each posted on the main thread in that order.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onVideoComplete();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The reward is always verified here, with a fixed amount of 1 and an empty name;
                // the SDK reports the real result and the reward configured for the ad.
                l.onRewardVerify(true, 1, "");
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdClose();
            }
        });
    }
}
