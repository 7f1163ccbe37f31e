// Stand-in for the ad SDK's ad loader: no network; every slot with a code id gets an ad at once.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;
import android.util.Log;

public class m {
    public interface a_2 {
        void a();

        void a(int code, String message);

        void a(u rewardVideoAd);
    }

    public void a(com.bytedance.sdk.openadsdk.a_2 slot, a_2 listener) {
        Log.v("TTAdSdk", "load codeId=" + slot.codeId + " userId=" + slot.userId);
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.a(-1, "ad slot has no code id");
            return;
        }
        listener.a(new u(slot));
        listener.a();
    }
}
