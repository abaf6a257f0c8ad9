package com.cybemex.android.alarmclock.alarm.data;

/**
 * Told by AlarmRepository when an alarm was added, changed or deleted.
 */
public interface AlarmChangeListener {

    void onAlarmChanged(long id);
}
