// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): the SDK settings
// handed to TTAdSdk.init. The stand-in keeps nothing.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
