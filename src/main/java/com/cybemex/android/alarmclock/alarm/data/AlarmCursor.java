/*
 * Wraps a cursor from the alarms table and rebuilds an Alarm from whichever row it is positioned
 * on, so callers move the cursor themselves and call getAlarm once per row.
 */
package com.cybemex.android.alarmclock.alarm.data;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * A cursor over the alarms table that reads the current row as an Alarm.
 */
public class AlarmCursor extends CursorWrapper {

    public AlarmCursor(Cursor cursor) {
        super(cursor);
    }

    public Alarm getAlarm() {
        // Each column is looked up by name with getColumnIndexOrThrow, so a query that left a
        // column out fails with IllegalArgumentException instead of reading the wrong index.
        int days = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_RECURRING_DAYS));
        boolean[] recurringDays = new boolean[7];
        for (int i = 0; i < recurringDays.length; i++) {
            // Decodes the bit mask written by AlarmsTableManager: a stored 5 (binary 101) sets
            // days 0 and 2, and bits above 6 are ignored.
            recurringDays[i] = (days & (1 << i)) != 0;
        }
        return Alarm.builder()
                .id(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_ID)))
                .hour(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_HOUR)))
                .minutes(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_MINUTES)))
                .label(getString(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_LABEL)))
                .ringtone(getString(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_RINGTONE)))
                .setVibrate(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_VIBRATES)) != 0)
                .enabled(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_ENABLED)) != 0)
                .recurringDays(recurringDays)
                .snoozeDuration(getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_SNOOZE_DURATION)))
                .snoozingUntilMillis(getLong(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_SNOOZING_UNTIL_MILLIS)))
                .build();
    }
}
