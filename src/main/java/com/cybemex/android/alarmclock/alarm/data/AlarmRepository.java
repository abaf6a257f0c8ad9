package com.cybemex.android.alarmclock.alarm.data;

import android.content.Context;
import android.view.View;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.alarm.preference.AlarmScheduler;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * Adds and deletes alarms in the alarms table, setting or cancelling their alarm clocks through
 * the scheduler. After each change the listener, if any, is told and event 0 is posted so the
 * alarm list reloads.
 */
public class AlarmRepository {

    private final View snackbarAnchor;
    private final AlarmChangeListener listener;
    private final AlarmScheduler scheduler;
    private final AlarmsTableManager alarmsTable;

    public AlarmRepository(Context context, View snackbarAnchor, AlarmChangeListener listener, AlarmScheduler scheduler) {
        this.snackbarAnchor = snackbarAnchor;
        this.listener = listener;
        this.scheduler = scheduler;
        this.alarmsTable = new AlarmsTableManager(context);
    }

    /**
     * Stores a new alarm (giving it its id) and sets its alarm clock when it is enabled.
     */
    public void add(Alarm alarm) {
        alarmsTable.insertAlarm(alarm);
        if (alarm.isEnabled()) {
            scheduler.schedule(alarm, false, false);
        }
        notifyChanged(alarm);
    }

    /**
     * Same as add.
     */
    public void insertAlarm(Alarm alarm) {
        add(alarm);
    }

    /**
     * Cancels the alarm clock and removes the alarm.
     */
    public void delete(Alarm alarm) {
        scheduler.cancelAlarm(alarm, false, false);
        alarmsTable.deleteAlarm(alarm);
        if (snackbarAnchor != null) {
            Snackbar.make(snackbarAnchor, R.string.snack_bar_item_deleted, Snackbar.LENGTH_SHORT).show();
        }
        notifyChanged(alarm);
    }

    private void notifyChanged(Alarm alarm) {
        if (listener != null) {
            listener.onAlarmChanged(alarm.getId());
        }
        EventBusUtils.postEvent(0);
    }
}
