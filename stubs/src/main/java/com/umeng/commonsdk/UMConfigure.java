/*
 * Stand-in for the Umeng common SDK (UMConfigure), which no registry here serves. Analytics is a
 * service that is not rebuilt: init only records that it ran, and the key and channel it was given.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean getInitStatus() {
        return initialized;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " log=" + logEnabled);
    }
}
