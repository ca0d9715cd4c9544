/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): only the members the project calls.
 * It has no ad inventory.
 */
package com.bytedance.sdk.openadsdk;

/** What one ad request asks for. */
public class AdSlot {
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * These setters ignore their arguments, unlike the SDK's builder, which keeps them.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
