// Stand-in for a rewarded video loaded by the ad SDK. Showing it plays a viewer who watches to the
// end; the ad last shown stays in `last` so that a caller can fire its other events.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class u {
    public static u last;
    public final com.bytedance.sdk.openadsdk.a_2 slot;
    public a_2 listener;
    public o download;

    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();

        void a(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    u(com.bytedance.sdk.openadsdk.a_2 slot) {
        this.slot = slot;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(o download) {
        this.download = download;
    }

    public void a(Activity activity) {
        last = this;
        listener.a();
        listener.d();
        listener.a(true, slot.rewardAmount, slot.rewardName);
        listener.c();
    }
}
