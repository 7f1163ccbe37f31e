// Stand-in for the ad SDK's ad slot: the values a load request carries.
package com.bytedance.sdk.openadsdk;

public class a_2 {
    public String codeId;
    public String rewardName;
    public String userId;
    public int rewardAmount;

    public static class a_3 {
        private final a_2 slot = new a_2();

        public a_3 a(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        // Whether the SDK may resize the image, and its size; this stand-in has no use for them.
        public a_3 a(boolean flag) {
            return this;
        }

        public a_3 a(int width, int height) {
            return this;
        }

        public a_3 b(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public a_3 c(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public a_3 d(String userId) {
            slot.userId = userId;
            return this;
        }

        public a_2 a() {
            return slot;
        }
    }
}
