/*
 * Stand-in for Umeng's Vivo push channel (org.android.agoo.vivo), which no registry here serves:
 * the channel is not rebuilt; registering is written to the log.
 */
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {

    public static void register(Context context) {
        Log.i("VivoRegister", "register");
    }
}
