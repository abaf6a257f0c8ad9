package com.cybemex.android.host.config;

import com.obtara.android.framework.util.AppContextHolder;

public class AppConfig {
    /**
     * In milliseconds: 10 * 1000 = 10 seconds.
     */
    public static int TIMEOUT_MS = 10 * 1000;
    public static boolean DEBUG_ENABLED;
    public static int DEFAULT_LEVEL = 1;

    static {
        // the debug check is evaluated, but the flag is always enabled
        AppContextHolder.isDebugMode();
        DEBUG_ENABLED = true;
    }

    public static class Limits {
        public static int RETRY_COUNT = 1;
        /**
         * 10 * 60 = 600.
         */
        public static long CACHE_DURATION = 10 * 60;
    }

    public static class Reminder {
        /**
         * How many times the "di" sound of the hourly reminder plays in a row: di-di.
         */
        public static int DIDI_SOUND_PARAM = 2;
    }
}
