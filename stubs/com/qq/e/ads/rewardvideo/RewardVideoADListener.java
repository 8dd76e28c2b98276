// Stand-in for the GDT ad SDK (com.qq.e, not served): the callbacks of a rewarded video.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onVideoComplete();

    void onReward();

    void onADClose();

    void onError(AdError error);
}
