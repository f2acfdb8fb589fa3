// Stand-in for the Cocos2d-x engine: no GL thread, so the UI thread runs its work.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void runOnGLThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
