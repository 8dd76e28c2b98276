// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): an ad request. The
// stand-in serves every slot alike, so the builder keeps nothing.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
