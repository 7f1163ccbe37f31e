/*
 * Exercises the ad manager under Robolectric and checks what it leaves behind: the config and
 * loader recorded on n, the scripts logged under the JSBridge tag, the captured toasts and other
 * log lines. Each test launches AppActivity first, since its onCreate initialises the manager.
 * Tests then call the manager's static methods or fire events on u.last, the ad last shown, and
 * reflection resets two of the manager's static fields.
 */
package org.cocos2dx.javascript.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.m;
import com.bytedance.sdk.openadsdk.n;
import com.bytedance.sdk.openadsdk.o;
import com.bytedance.sdk.openadsdk.u;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TTAdverManagerTest {
    /**
     * These are the scripts the manager hands to the engine's bridge, which logs them under
     * JSBridge; NORMAL carries true for a watched ad.
     */
    private static final String NORMAL = "AdvertMgr.normalAdverCallBack(true);";
    private static final String ERROR = "AdvertMgr.errorAdverCallBack();";

    /**
     * setup() drives the activity through creation, so AppActivity.onCreate initialises the
     * manager.
     */
    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Returns the messages Log recorded under the tag, in call order.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startInitialisesTheSdkOnceAndMakesALoaderPerInit() {
        launch();
        assertEquals("YOUR_APP_ID", n.config.appId);
        assertEquals("世界冲突安卓", n.config.appName);
        m first = n.loader;
        assertNotNull(first);
        launch();
        // Two launches still initialise the SDK once, yet each launch builds its own loader.
        assertEquals(1, n.inits);
        assertNotSame(first, n.loader);
    }

    @Test
    public void watchedAdRewardsOnceAndLoadErrorReportsAnError() {
        launch();
        TTAdverManager.loadAd("gold", "user7", "945");
        assertEquals(Arrays.asList(NORMAL), logs("JSBridge"));
        // An empty code id makes the loader report an error, which the manager turns into the
        // error script.
        TTAdverManager.loadAd("gold", "user7", "");
        assertEquals(Arrays.asList(NORMAL, ERROR), logs("JSBridge"));
        assertTrue(logs("TTAd").contains("ad slot has no code id"));
    }

    @Test
    public void closeRewardsOnlyAWatchedAd() throws Exception {
        launch();
        TTAdverManager.loadAd("gold", "user7", "945");
        // After the watched show, e then c gives the error script, not a second reward.
        u.last.listener.e();
        u.last.listener.c();
        assertEquals(Arrays.asList(NORMAL, ERROR), logs("JSBridge"));
        // The stand-in's viewer watches to the end; back to the state of a fresh load for a skip.
        Field state = TTAdverManager.class.getDeclaredField("adverState");
        state.setAccessible(true);
        // set(null, ...) works because the field is static.
        state.set(null, 0);
        // From state 0, f then c logs the reward call with false.
        u.last.listener.f();
        u.last.listener.c();
        assertEquals(Arrays.asList(NORMAL, ERROR, "AdvertMgr.normalAdverCallBack(false);"), logs("JSBridge"));
    }

    @Test
    public void downloadEventsShowTheirToasts() {
        launch();
        TTAdverManager.loadAd("gold", "user7", "945");
        o download = u.last.download;
        download.a(100, 10, "game.apk", "Game");
        assertEquals("下载中，点击下载区域暂停", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // A second progress event shows no new toast.
        download.a(100, 20, "game.apk", "Game");
        assertEquals(1, ShadowToast.shownToastCount());
        download.b(100, 20, "game.apk", "Game");
        assertEquals("下载暂停，点击下载区域继续", ShadowToast.getTextOfLatestToast());
        download.a(100, "game.apk", "Game");
        assertEquals("下载完成，点击下载区域重新下载", ShadowToast.getTextOfLatestToast());
        download.c(100, 20, "game.apk", "Game");
        assertEquals("下载失败，点击下载区域重新下载", ShadowToast.getTextOfLatestToast());
        download.a("game.apk", "Game");
        assertEquals("安装完成，点击下载区域打开", ShadowToast.getTextOfLatestToast());
        // After a(), the next progress event shows the progress toast again.
        download.a();
        download.a(100, 30, "game.apk", "Game");
        assertEquals("下载中，点击下载区域暂停", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preLoadAdRequestsTheFixedSlotAndShowsNothing() {
        launch();
        TTAdverManager.preLoadAd("user7");
        // preLoadAd takes only a user id; the slot's code id is fixed.
        assertTrue(logs("TTAdSdk").contains("load codeId=YOUR_CODE_ID userId=user7"));
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(logs("JSBridge").isEmpty());
    }

    @Test
    public void showLogsWithoutAContextOrADuration() throws Exception {
        AppActivity activity = launch();
        Field toast = TTAdverManager.class.getDeclaredField("sToast");
        toast.setAccessible(true);
        toast.set(null, null);
        // With sToast null and no context, show only logs the message under the Toast tag.
        TTAdverManager.show(null, "no context", Toast.LENGTH_SHORT);
        assertTrue(logs("Toast").contains("toast msg: no context"));
        // The two-argument show logs under TTAd and displays no toast.
        TTAdverManager.show(activity, "only logged");
        assertTrue(logs("TTAd").contains("only logged"));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
