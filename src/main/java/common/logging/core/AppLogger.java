package common.logging.core;

import com.orhanobut.logger.Logger;

/**
 * The app's one logger, over the orhanobut Logger (its adapters are set up by LogConfig).
 * tag(name) gives a printer for that tag.
 */
public class AppLogger {

    public static void log(String message) {
        Logger.d(message);
    }

    public static void log(String tag, String message) {
        tag(tag).log(message);
    }

    public static void d(String message) {
        Logger.d(message);
    }

    public static void e(String message) {
        Logger.e(message);
    }

    public static void e(String tag, String message) {
        tag(tag).e(message);
    }

    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    public static Printer withTag(String tag) {
        return tag(tag);
    }

    /**
     * Prints under one tag: info/log/debug/print at debug level, error/e at error level.
     */
    public static class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void info(String message) {
            Logger.t(tag).i(message);
        }

        public void log(String message) {
            Logger.t(tag).d(message);
        }

        public void debug(String message) {
            Logger.t(tag).d(message);
        }

        public void print(String message) {
            Logger.t(tag).d(message);
        }

        public void error(String message) {
            Logger.t(tag).e(message);
        }

        public void e(String message) {
            Logger.t(tag).e(message);
        }
    }
}
