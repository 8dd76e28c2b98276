// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served; ad services are not
// recreated): the SDK entry point. init does nothing; getAdManager hands out one TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
