/*
 * Bridges game script to a rewarded-video ad flow. init stores the activity and hands
 * buildConfig's result to n.a once per process, then fetches the loader kept in mTTAdNative.
 * loadAd sends a slot request; when an ad arrives, it attaches playback and download listeners on
 * the UI thread and shows the ad on mainActive. Outcomes reach script through jsCallback, which
 * evaluates a string on the AppActivity GL thread, and adverState keeps a close from reporting
 * after completion or error already did. All state is static, so init must run before loadAd,
 * preLoadAd or jsCallback.
 */
package org.cocos2dx.javascript.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.a_2;
import com.bytedance.sdk.openadsdk.j;
import com.bytedance.sdk.openadsdk.m;
import com.bytedance.sdk.openadsdk.n;
import com.bytedance.sdk.openadsdk.o;
import com.bytedance.sdk.openadsdk.u;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Singleton whose only instance field is mainActive; everything else is static and shared across
 * calls.
 */
public class TTAdverManager {
    /**
     * Set by init and read by every callback: as the toast context, for runOnUiThread, and cast to
     * AppActivity in jsCallback.
     */
    public Activity mainActive = null;
    private static TTAdverManager mInstance = null;
    /**
     * Replaced on each doInit call; loadAd and preLoadAd call it directly, so it must be non-null
     * before either runs.
     */
    private static m mTTAdNative;

    /**
     * Playback state for the current ad: 0 after loadAd, 1 once the completion callback ran, 2
     * after an error callback.
     */
    private static int adverState = 0;
    /**
     * Guards the one-time n.a(context, config) call, so later init calls skip configuration but
     * still refetch the loader.
     */
    private static boolean sInit;

    /**
     * Holds the most recently loaded ad; each successful load overwrites it before the UI-thread
     * runnable reads it.
     */
    private static u mttRewardVideoAd;
    private static Toast sToast;
    /**
     * Lets the first download-progress callback show its toast once; the o listener's a() clears
     * it so the next download shows it again.
     */
    private static boolean mHasShowDownloadActive = false;


    public static TTAdverManager getInstance() {
        if (null == mInstance) {
            mInstance = new TTAdverManager();
        }
        return mInstance;
    }

    /**
     * The context argument is not read; the chain's final a() builds the j value passed to n.a.
     */
    private static j buildConfig(Context context){
        return new j.a_2()
                .a("YOUR_APP_ID")
                .c(true)
                .b("世界冲突安卓")
                .a(1)
                .a(true)
                .b(true)
                .a(4, 3)
                .d(false)
                .a();
    }

    /**
     * The loader is fetched on every call with the current mainActive, even when sInit skips
     * configuration.
     */
    private void doInit(Context context) {
        if (!sInit) {
            n.a(context, buildConfig(context));
            sInit = true;
        }
        mTTAdNative = n.a().a(mainActive);
        Log.v("TTAd", "doInit finish");
    }

    /**
     * Reuses the one shared toast, resetting duration and text before each show; it falls back to
     * logging only when getToast returns null, i.e. a null context before any toast was created.
     */
    public static void show(Context context, String msg, int length) {
        Toast toast = getToast(context);
        if(toast!=null){
            toast.setDuration(length);
            toast.setText(String.valueOf(msg));
            toast.show();
        }else{
            Log.i("Toast", "toast msg: " +msg);
        }
    }

    /**
     * Ignores the context and only logs under TTAd, so the status messages in the ad callbacks
     * never appear on screen.
     */
    public static void show(Context context, String msg) {
        Log.v("TTAd", msg);
    }


    @SuppressLint("ShowToast")
    private static Toast getToast(Context context){
        if(context==null){
            return sToast;
        }
        if(sToast ==null) {
            synchronized (Toast.class) {
                if (sToast == null) {
                    sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
            }
        }
        return sToast;
    }

    /**
     * The code argument is script source such as "AdvertMgr.normalAdverCallBack(true);", posted to
     * the GL thread and evaluated there; mainActive must be an AppActivity or the cast fails.
     */
    public static void jsCallback(final String code) {
        Log.d("adverManager", "jsCallback code:" + code);
        ((AppActivity)TTAdverManager.getInstance().mainActive).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("adverManager", "run Cocos2dxJavascriptJavaBridge");
                Cocos2dxJavascriptJavaBridge.evalString(code);
            }
        });
    }

    public static void loadAd(String codeId, String adverId, String serverId) {
        // Reset so this load's close handler can tell whether completion or error has already
        // reported.
        adverState = 0;
        final a_2 adSlot = new a_2.a_3()
                .a(serverId)
                .a(true)
                .a(1080,1920)
                .b(codeId)
                .d(adverId)
                .c(1)
                .a();
        mTTAdNative.a(adSlot, new m.a_2() {
            @Override
            public void a() {
                show(TTAdverManager.getInstance().mainActive, "rewardVideoAd video cached");
            }

            @Override
            public void a(int code, String message) {
                show(TTAdverManager.getInstance().mainActive, message);
                jsCallback("AdvertMgr.errorAdverCallBack();");
            }

            @Override
            public void a(final u rewardVideoAd) {
                show(TTAdverManager.getInstance().mainActive, "rewardVideoAd loaded");
                mttRewardVideoAd = rewardVideoAd;
                // Listeners are attached and the ad shown from the UI thread because this callback
                // may arrive on another thread.
                TTAdverManager.getInstance().mainActive.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mttRewardVideoAd.a(new u.a_2() {
                            @Override
                            public void a() {
                                show(TTAdverManager.getInstance().mainActive, "rewardVideoAd show");
                            }

                            @Override
                            public void b() {
                                show(TTAdverManager.getInstance().mainActive, "rewardVideoAd bar click");
                            }

                            @Override
                            public void c() {
                                show(TTAdverManager.getInstance().mainActive, "rewardVideoAd close");
                                // Completion and error have already reported; a close with
                                // neither (skipped or cut short) reports no reward.
                                if (adverState == 0) {
                                    jsCallback("AdvertMgr.normalAdverCallBack(false);");
                                }
                            }

                            @Override
                            public void d() {
                                show(TTAdverManager.getInstance().mainActive, "rewardVideoAd complete");
                                // Set before reporting, so the later close sees 1 and sends
                                // nothing: a completed view yields exactly one
                                // normalAdverCallBack(true).
                                adverState = 1;
                                jsCallback("AdvertMgr.normalAdverCallBack(true);");
                            }

                            @Override
                            public void e() {
                                show(TTAdverManager.getInstance().mainActive, "rewardVideoAd error");
                                // Value 2 likewise suppresses the close handler's
                                // normalAdverCallBack(false) after an error was reported.
                                adverState = 2;
                                jsCallback("AdvertMgr.errorAdverCallBack();");
                            }

                            @Override
                            public void f() {
                                show(TTAdverManager.getInstance().mainActive, "rewardVideoAd has onSkippedVideo");
                            }

                            // Left empty, so the reward result reaches script only through the
                            // completion callback d().
                            @Override
                            public void a(boolean rewardVerify, int rewardAmount, String rewardName) {

                            }
                        });
                        // Download listener only shows status toasts; none of its callbacks report
                        // to script.
                        mttRewardVideoAd.a(new o() {
                            @Override
                            public void a(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!mHasShowDownloadActive) {
                                    mHasShowDownloadActive = true;
                                    show(TTAdverManager.getInstance().mainActive, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
                                }
                            }

                            @Override
                            public void a(String fileName, String appName) {
                                show(TTAdverManager.getInstance().mainActive, "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                            }

                            @Override
                            public void b(long totalBytes, long currBytes, String fileName, String appName) {
                                show(TTAdverManager.getInstance().mainActive, "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
                            }

                            @Override
                            public void a(long totalBytes, String fileName, String appName) {
                                show(TTAdverManager.getInstance().mainActive, "下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);
                            }

                            @Override
                            public void c(long totalBytes, long currBytes, String fileName, String appName) {
                                show(TTAdverManager.getInstance().mainActive, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
                            }

                            @Override
                            public void a() {
                                mHasShowDownloadActive = false;
                            }
                        });
                        // Shows the ad on mainActive after both listeners are in place.
                        mttRewardVideoAd.a(TTAdverManager.getInstance().mainActive);
                    }
                });
            }
        });
    }

    /**
     * Uses the same slot shape as loadAd but with fixed values for the first a and b settings;
     * every callback does nothing and the result is not stored, so loadAd still makes its own
     * request.
     */
    public static void preLoadAd(String adverId) {
        final a_2 adSlot = new a_2.a_3()
                .a("YOUR_CODE_ID")
                .a(true)
                .a(1080, 1920)
                .b("99")
                .d(adverId)
                .c(1)
                .a();
        mTTAdNative.a(adSlot, new m.a_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(int code, String message) {
            }

            @Override
            public void a(final u rewardVideoAd) {
                TTAdverManager.getInstance().mainActive.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }


    /**
     * The context must be an Activity (and an AppActivity for jsCallback); it is stored before
     * doInit because doInit reads mainActive.
     */
    public void init(Context context) {
        TTAdverManager.getInstance().mainActive = (Activity)context;
        doInit(context);
    }
}
