package com.obtara.android.framework.util;

import android.app.Application;
import android.util.Log;

/**
 * Holds the Application and the debug flag for the library code that has no Context of its own.
 */
public class AppContextHolder {

    private static Application sApplication;
    private static boolean sDebugMode;
    private static String sLogTag = "AppContextHolder";

    public static void init(Application application, boolean debug) {
        sApplication = application;
        sDebugMode = debug;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    /**
     * Names the app in the log: the tag is kept and one line says who set it up.
     */
    public static void log(String tag) {
        sLogTag = tag;
        Log.i(sLogTag, "context holder ready, debug=" + sDebugMode);
    }
}
