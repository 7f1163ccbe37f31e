// Stand-in for the ad SDK's download listener, for ads that download an app.
package com.bytedance.sdk.openadsdk;

public interface o {
    void a(long totalBytes, long currBytes, String fileName, String appName);

    void b(long totalBytes, long currBytes, String fileName, String appName);

    void c(long totalBytes, long currBytes, String fileName, String appName);

    void a(long totalBytes, String fileName, String appName);

    void a(String fileName, String appName);

    void a();
}
