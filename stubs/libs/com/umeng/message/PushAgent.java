// Stand-in for Umeng push's PushAgent (com.umeng.message.PushAgent); the served SDK fails JVM
// verification here. No push service is contacted.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Called when an activity starts; nothing to record here. */
    public void onAppStart() {
    }
}
