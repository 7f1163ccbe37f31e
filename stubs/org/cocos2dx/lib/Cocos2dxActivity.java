// Stand-in for the game engine's activity: there is no GL thread here, so runOnGLThread runs the
// task at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable task) {
        task.run();
    }
}
