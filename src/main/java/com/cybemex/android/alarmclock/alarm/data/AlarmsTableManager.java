/*
 * Maps Alarm objects to rows of one SQLite table and back. toContentValues flattens an alarm for
 * insert and update, and queries hand rows to AlarmCursor for reading. All instances go through
 * one static SQLiteOpenHelper per application context, which the constructor opens at once so the
 * table exists before the first query. The column constants are package-visible so AlarmCursor
 * reads the same names the schema writes.
 */
package com.cybemex.android.alarmclock.alarm.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The alarms table in the app's SQLite database "alarms.db". The constructor creates or opens the
 * database; every manager of one application shares one open database. Repeat days are stored as
 * a 7-bit mask, bit 0 for Sunday.
 */
public class AlarmsTableManager {

    static final String TABLE_ALARMS = "alarms";
    static final String COLUMN_ID = "_id";
    static final String COLUMN_HOUR = "hour";
    static final String COLUMN_MINUTES = "minutes";
    static final String COLUMN_LABEL = "label";
    static final String COLUMN_RINGTONE = "ringtone";
    static final String COLUMN_VIBRATES = "vibrates";
    static final String COLUMN_ENABLED = "enabled";
    static final String COLUMN_RECURRING_DAYS = "recurring_days";
    static final String COLUMN_SNOOZE_DURATION = "snooze_duration";
    static final String COLUMN_SNOOZING_UNTIL_MILLIS = "snoozing_until_millis";

    /**
     * Guarded by the class lock in the constructor, and replaced (with the old helper closed) only
     * when a different application context arrives.
     */
    private static AlarmDatabase sharedDatabase;

    private final AlarmDatabase database;

    public AlarmsTableManager(Context context) {
        // Keying on the application context keeps an activity context out of the static helper.
        Context appContext = context.getApplicationContext();
        synchronized (AlarmsTableManager.class) {
            if (sharedDatabase == null || sharedDatabase.context != appContext) {
                if (sharedDatabase != null) {
                    sharedDatabase.close();
                }
                sharedDatabase = new AlarmDatabase(appContext);
            }
            database = sharedDatabase;
        }
        // Opening the writable database here runs onCreate on first use, so the table is created
        // now rather than during a later query.
        database.getWritableDatabase();
    }

    private static class AlarmDatabase extends SQLiteOpenHelper {

        private final Context context;

        AlarmDatabase(Context context) {
            super(context, "alarms.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Booleans are stored as 0 or 1 and the repeat days as one integer mask. AUTOINCREMENT
            // keeps ids from being reused after a delete.
            db.execSQL("CREATE TABLE " + TABLE_ALARMS + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_HOUR + " INTEGER NOT NULL, "
                    + COLUMN_MINUTES + " INTEGER NOT NULL, "
                    + COLUMN_LABEL + " TEXT, "
                    + COLUMN_RINGTONE + " TEXT, "
                    + COLUMN_VIBRATES + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_ENABLED + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_RECURRING_DAYS + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_SNOOZE_DURATION + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_SNOOZING_UNTIL_MILLIS + " INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Every alarm, oldest first.
     */
    public AlarmCursor queryAlarms() {
        return new AlarmCursor(database.getReadableDatabase().query(TABLE_ALARMS, null, null, null,
                null, null, COLUMN_ID + " ASC"));
    }

    /**
     * Stores the alarm as a new row and gives it the row id.
     */
    public long insertAlarm(Alarm alarm) {
        // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be stored; that
        // value is set on the alarm either way.
        long id = database.getWritableDatabase().insert(TABLE_ALARMS, null, toContentValues(alarm));
        alarm.setId((int) id);
        return id;
    }

    /**
     * Rewrites every column of the row whose id matches the alarm and returns how many rows
     * changed: 0 when no row has that id, such as an unsaved alarm with id 0.
     */
    public int updateAlarm(Alarm alarm) {
        return database.getWritableDatabase().update(TABLE_ALARMS, toContentValues(alarm),
                COLUMN_ID + " = ?", new String[]{String.valueOf(alarm.getId())});
    }

    /**
     * Returns the number of rows removed, which is 0 when the id is not stored.
     */
    public int deleteAlarm(Alarm alarm) {
        return database.getWritableDatabase().delete(TABLE_ALARMS,
                COLUMN_ID + " = ?", new String[]{String.valueOf(alarm.getId())});
    }

    private static ContentValues toContentValues(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_HOUR, alarm.getHour());
        values.put(COLUMN_MINUTES, alarm.getMinutes());
        values.put(COLUMN_LABEL, alarm.getLabel());
        values.put(COLUMN_RINGTONE, alarm.getRingtone());
        values.put(COLUMN_VIBRATES, alarm.isVibrate() ? 1 : 0);
        values.put(COLUMN_ENABLED, alarm.isEnabled() ? 1 : 0);
        // Each true day i sets bit i, so days at indexes 0 and 2 give 1 | 4 = 5.
        int days = 0;
        boolean[] recurringDays = alarm.getRecurringDays();
        for (int i = 0; i < recurringDays.length; i++) {
            if (recurringDays[i]) {
                days |= 1 << i;
            }
        }
        values.put(COLUMN_RECURRING_DAYS, days);
        values.put(COLUMN_SNOOZE_DURATION, alarm.getSnoozeDuration());
        values.put(COLUMN_SNOOZING_UNTIL_MILLIS, alarm.getSnoozingUntilMillis());
        return values;
    }
}
