/*
 * Assigns AlarmClockFragment's four view fields from views found under the given root, each
 * required and type-checked, and sets them to null in unbind. There are no click handlers, so
 * unbind only clears fields, and a second call throws because target is already null.
 */
package com.cybemex.android.alarmclock.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.android.alarmclock.R;

public class AlarmClockFragment_ViewBinding implements Unbinder {

    private AlarmClockFragment target;

    @UiThread
    public AlarmClockFragment_ViewBinding(AlarmClockFragment target, View source) {
        this.target = target;
        target.mRvAlarmData = Utils.findRequiredViewAsType(source, R.id.rv_alarm_data, "field 'mRvAlarmData'", RecyclerView.class);
        target.mLlLatestAlarm = Utils.findRequiredViewAsType(source, R.id.ll_latest_alarm, "field 'mLlLatestAlarm'", LinearLayout.class);
        target.mTvLatestAlarm = Utils.findRequiredViewAsType(source, R.id.tv_latest_alarm, "field 'mTvLatestAlarm'", TextView.class);
        target.mLlNoAlarms = Utils.findRequiredViewAsType(source, R.id.ll_no_alarms, "field 'mLlNoAlarms'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AlarmClockFragment temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Once these are null, refreshAlarmList's null checks make it return early.
        temp.mRvAlarmData = null;
        temp.mLlLatestAlarm = null;
        temp.mTvLatestAlarm = null;
        temp.mLlNoAlarms = null;
    }
}
