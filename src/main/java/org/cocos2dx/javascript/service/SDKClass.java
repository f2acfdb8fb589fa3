/*
 * Base SDK hook whose init and onResume do nothing unless a subclass overrides them.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;

public class SDKClass {
    public void init(Context context) {
    }

    public void onResume() {
    }
}
