/*
 * Reads and writes alarm settings that are stored as strings in the default SharedPreferences,
 * keyed by string resources. Each getter and setter goes through getIntPreference or
 * putIntPreference, which convert between int and the stored string.
 */
package com.cybemex.android.alarmclock.alarm.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.StringRes;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.baseclocktool.util.ApplicationHolder;

public final class AlarmPreferences {

    /**
     * 设置中的“响***后自动关闭”选项
     */
    public static int getSilenceAfter(Context context) {
        // 15 is returned when nothing has been saved under the key.
        return getIntPreference(context, R.string.key_silence_after, 15);
    }

    public static void setSilenceAfter(Context context, int value) {
        putIntPreference(context, R.string.key_silence_after, value);
    }

    /**
     * 设置中的“贪睡时长 ***”这个选项
     */
    public static void setSnoozeDuration(Context context, int value) {
        putIntPreference(context, R.string.key_snooze_duration, value);
    }

    public static int getSnoozeDuration(Context context) {
        // Reads through the application from ApplicationHolder, not the context argument; gives 10
        // when unset.
        return getIntPreference(ApplicationHolder.getApplication(), R.string.key_snooze_duration, 10);
    }

    /**
     * 设置中的“即将响铃的闹钟 **小时 **分钟 通知我”选项
     */
    public static int getNotifyUpcomingAlarms(Context context) {
        return getIntPreference(context, R.string.key_notify_me_of_upcoming_alarms, 2);
    }

    public static int getIntPreference(Context context, @StringRes int keyId, int defaultValueId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String keyString = context.getString(keyId);
        // A missing key gives null and falls back to the third argument; a stored non-numeric
        // string makes parseInt throw NumberFormatException.
        String result = prefs.getString(keyString, null);
        return result != null ? Integer.parseInt(result) : defaultValueId;
    }

    public static void putIntPreference(Context context, @StringRes int keyId, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String keyString = context.getString(keyId);
        SharedPreferences.Editor editor = prefs.edit();
        // Written as a string to match the getString read in getIntPreference.
        editor.putString(keyString, String.valueOf(value));
        // apply writes to disk asynchronously, but the next read in this process already sees the
        // new value.
        editor.apply();
    }

}
