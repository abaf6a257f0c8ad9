package com.cybemex.android.alarmclock.alarm.preference;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.alarm.data.Alarm;
import com.cybemex.android.alarmclock.alarm.data.AlarmsTableManager;
import com.cybemex.android.alarmclock.alarm.ringtone.AlarmRingingReceiver;
import com.cybemex.android.alarmclock.util.DurationFormatter;
import com.cybemex.android.alarmclock.util.ParcelHelper;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * Sets and cancels the system alarm clock of each alarm and keeps its enabled and snooze state in
 * the alarms table. When an alarm is due, AlarmRingingReceiver gets the alarm, marshalled, under
 * "com.calledex.clock.ringtone.extra.RINGING_OBJECT". After a change to the table, event 0 is
 * posted so the alarm list reloads. Messages go to a Snackbar on the anchor view, if one is given.
 */
public class AlarmScheduler {

    private final Context context;
    private final View snackbarAnchor;
    private final AlarmManager alarmManager;
    private final AlarmsTableManager alarmsTable;

    public AlarmScheduler(Context context, View snackbarAnchor) {
        this.context = context.getApplicationContext();
        this.snackbarAnchor = snackbarAnchor;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.alarmsTable = new AlarmsTableManager(context);
    }

    /**
     * Same as schedule with the alarm saved.
     */
    public void scheduleAlarm(Alarm alarm, boolean showMessage) {
        schedule(alarm, showMessage, true);
    }

    /**
     * Sets the system alarm clock for the alarm's next ring, replacing an earlier one. An alarm
     * that is not stored yet (id 0) gets its alarm clock when it is added.
     *
     * @param showMessage shows when the alarm will ring
     * @param persist     saves the alarm to the table first
     */
    public void schedule(Alarm alarm, boolean showMessage, boolean persist) {
        if (persist) {
            save(alarm);
        }
        if (alarm.getId() == 0) {
            return;
        }
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarm.ringsAt(), null),
                ringingIntent(alarm));
        if (showMessage) {
            showMessage(context.getString(R.string.alarm_set_for,
                    DurationFormatter.formatDuration(context, alarm.getNextRingTime(), false)));
        }
    }

    /**
     * Saves the changed alarm, then sets its alarm clock when it is enabled or cancels it when not.
     */
    public void updateAlarm(Alarm alarm, boolean showMessage) {
        save(alarm);
        if (alarm.isEnabled()) {
            schedule(alarm, showMessage, false);
        } else {
            alarmManager.cancel(ringingIntent(alarm));
        }
    }

    /**
     * Cancels the alarm clock and any snooze. A repeating alarm is set again for its next day when
     * rescheduleIfRecurring is true; otherwise the alarm is saved as disabled.
     *
     * @param showMessage shows when a rescheduled alarm rings next
     */
    public void cancelAlarm(Alarm alarm, boolean showMessage, boolean rescheduleIfRecurring) {
        alarmManager.cancel(ringingIntent(alarm));
        alarm.stopSnoozing();
        if (rescheduleIfRecurring && alarm.hasRecurrence()) {
            schedule(alarm, showMessage, true);
        } else {
            alarm.setEnabled(false);
            save(alarm);
        }
    }

    /**
     * Ends a ringing alarm: the same as cancelAlarm.
     */
    public void dismissAlarm(Alarm alarm, boolean showMessage, boolean rescheduleIfRecurring) {
        cancelAlarm(alarm, showMessage, rescheduleIfRecurring);
    }

    /**
     * Rings the alarm again after its snooze length.
     */
    public void snoozeAlarm(Alarm alarm) {
        alarm.snooze();
        schedule(alarm, false, true);
    }

    private void save(Alarm alarm) {
        if (alarm.getId() != 0) {
            alarmsTable.updateAlarm(alarm);
            EventBusUtils.postEvent(0);
        }
    }

    private PendingIntent ringingIntent(Alarm alarm) {
        Intent intent = new Intent(context, AlarmRingingReceiver.class)
                .putExtra("com.calledex.clock.ringtone.extra.RINGING_OBJECT", ParcelHelper.marshal(alarm));
        return PendingIntent.getBroadcast(context, alarm.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showMessage(String message) {
        if (snackbarAnchor != null) {
            Snackbar.make(snackbarAnchor, message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
