/*
 * Logging entry point whose log method has an empty body, so messages go nowhere.
 */
package com.cybemex.android.baseclocktool.util;

public class Logger {
    public static void log(String msg) {
    }
}
