/*
 * Stand-in for the AtKit analytics SDK's log switch (see AtKit).
 */
package com.calledex.atkit;

public class AtKitLog {

    static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
