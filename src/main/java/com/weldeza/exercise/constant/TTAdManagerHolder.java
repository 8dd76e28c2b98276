/*
 * A static flag makes init a one-shot call; get() asks the SDK directly and does not check that
 * init ran.
 */
package com.weldeza.exercise.constant;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangolin SDK once and hands out its ad manager to the pangolin wrappers.
 */
public class TTAdManagerHolder {

    private static final String APP_ID = "YOUR_PANGOLIN_APP_ID";

    /**
     * Set only after TTAdSdk.init returns, so if that call throws, the next init tries again.
     */
    private static boolean sInit;

    /**
     * Called from MyApplication.onCreate. Later calls do nothing.
     */
    public static void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(APP_ID).build());
        sInit = true;
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
