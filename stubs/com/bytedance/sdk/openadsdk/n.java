// Stand-in for the ad SDK's entry point: it keeps the config it was initialised with and the last
// ad loader it made.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class n {
    public static j config;
    public static int inits;
    public static m loader;

    public static void a(Context context, j config) {
        n.config = config;
        inits++;
        Log.v("TTAdSdk", "init " + config.appId + " " + config.appName);
    }

    public static n a() {
        return new n();
    }

    public m a(Context context) {
        loader = new m();
        return loader;
    }
}
