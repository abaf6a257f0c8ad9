/*
 * Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi), which no registry here
 * serves: the channel is not rebuilt; registering is written to the log.
 */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "register " + appId);
    }
}
