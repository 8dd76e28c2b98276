// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): the ad manager. It
// asks for no permission and makes ad loaders that serve at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
