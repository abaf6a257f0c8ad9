/*
 * Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo), which no registry here serves:
 * the channel is not rebuilt; registering is written to the log.
 */
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "register " + appKey);
    }
}
