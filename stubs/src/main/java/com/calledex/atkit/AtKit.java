/*
 * Stand-in for the AtKit analytics SDK, which no registry here serves. Analytics is a service that
 * is not rebuilt: init records the channel in the log.
 */
package com.calledex.atkit;

import android.app.Application;
import android.util.Log;

public class AtKit {

    public static void init(Application application, String channel) {
        Log.i("AtKit", "init channel=" + channel);
    }
}
