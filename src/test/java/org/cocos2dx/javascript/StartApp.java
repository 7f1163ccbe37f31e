package org.cocos2dx.javascript;

import org.cocos2dx.javascript.activity.TTAdverManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app under Robolectric and does what the game's script does once: see README.md.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() {
        Robolectric.buildActivity(AppActivity.class).setup();
        TTAdverManager.loadAd("gold", "player1", "945");
    }
}
