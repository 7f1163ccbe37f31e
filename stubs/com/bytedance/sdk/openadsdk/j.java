// Stand-in for the ad SDK's config, which no registry serves: it keeps the app id and name.
package com.bytedance.sdk.openadsdk;

public class j {
    public String appId;
    public String appName;

    public static class a_2 {
        private final j config = new j();

        public a_2 a(String appId) {
            config.appId = appId;
            return this;
        }

        public a_2 b(String appName) {
            config.appName = appName;
            return this;
        }

        // The SDK's flags and network settings; this stand-in has no use for them.
        public a_2 a(boolean flag) { return this; }
        public a_2 b(boolean flag) { return this; }
        public a_2 c(boolean flag) { return this; }
        public a_2 d(boolean flag) { return this; }
        public a_2 a(int value) { return this; }
        public a_2 a(int first, int second) { return this; }

        public j a() {
            return config;
        }
    }
}
