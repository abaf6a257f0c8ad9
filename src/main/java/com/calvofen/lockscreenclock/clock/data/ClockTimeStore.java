package com.calvofen.lockscreenclock.clock.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtara.android.framework.util.AppContextHolder;

/**
 * The local time digits kept by ClockService: written every second from its timer thread, read on
 * the main thread by the clock fragments and the widgets. Kept in SharedPreferences, so a widget
 * redrawn before the service's first tick still shows the last time written.
 */
public class ClockTimeStore {

    private static final String PREFS_NAME = "clock_time_store";
    private static volatile ClockTimeStore instance;

    private final SharedPreferences prefs;

    private ClockTimeStore() {
        prefs = AppContextHolder.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ClockTimeStore getInstance() {
        if (instance == null) {
            synchronized (ClockTimeStore.class) {
                if (instance == null) {
                    instance = new ClockTimeStore();
                }
            }
        }
        return instance;
    }

    public int getHourTens() {
        return prefs.getInt("hour_tens", 0);
    }

    public int getHourOnes() {
        return prefs.getInt("hour_ones", 0);
    }

    public int getMinuteTens() {
        return prefs.getInt("minute_tens", 0);
    }

    public int getMinuteOnes() {
        return prefs.getInt("minute_ones", 0);
    }

    public int getSecondTens() {
        return prefs.getInt("second_tens", 0);
    }

    public int getSecondOnes() {
        return prefs.getInt("second_ones", 0);
    }

    public void setHourTens(int value) {
        prefs.edit().putInt("hour_tens", value).apply();
    }

    public void setHourOnes(int value) {
        prefs.edit().putInt("hour_ones", value).apply();
    }

    public void setMinuteTens(int value) {
        prefs.edit().putInt("minute_tens", value).apply();
    }

    public void setMinuteOnes(int value) {
        prefs.edit().putInt("minute_ones", value).apply();
    }

    public void setSecondTens(int value) {
        prefs.edit().putInt("second_tens", value).apply();
    }

    public void setSecondOnes(int value) {
        prefs.edit().putInt("second_ones", value).apply();
    }
}
