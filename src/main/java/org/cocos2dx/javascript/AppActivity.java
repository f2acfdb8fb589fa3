/*
 * Game screen: after the engine activity is created it hands itself to a Google object, and it
 * forwards every resume to that object.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private final SDKClass google = new Google();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the engine's own setup is finished before init receives
        // this activity.
        google.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        google.onResume();
    }
}
