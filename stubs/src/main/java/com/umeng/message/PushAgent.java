/*
 * Stand-in for Umeng push (PushAgent), which no registry here serves. Push is a service that is
 * not rebuilt: the app-start report is written to the log.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
        Log.i(TAG, "app start " + context.getPackageName());
    }
}
