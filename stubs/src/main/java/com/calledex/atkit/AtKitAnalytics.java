/*
 * Stand-in for the AtKit analytics SDK's events (see AtKit): each event is written to the log.
 */
package com.calledex.atkit;

import android.util.Log;

import java.util.Map;

public class AtKitAnalytics {

    public static void onEvent(String eventId) {
        Log.i("AtKitAnalytics", "event " + eventId);
    }

    public static void onEventWithParams(String eventId, Map<String, String> params) {
        Log.i("AtKitAnalytics", "event " + eventId + " " + params);
    }
}
