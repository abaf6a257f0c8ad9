/*
 * Connects the alarm editor's fields and click handlers to views in its layout by resource ID. The
 * constructor looks up each view, casts it to the field's type and stores it on the target. For
 * the five clickable views it also installs a debouncing click listener that forwards to the
 * matching handler, such as saveAlarm or clickDelete. Those five views are kept in fields so
 * unbind can later clear the target's fields and remove the listeners, and unbind may run only
 * once per binding.
 */
package com.cybemex.android.alarmclock.alarm;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.cybemex.android.alarmclock.R;

public class AlarmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private AlarmDetailActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the four view fields below.
   */
  private View ringtoneView;

  private View snoozeView;

  private View cancelView;

  private View saveView;

  private View deleteView;

  @UiThread
  public AlarmDetailActivity_ViewBinding(final AlarmDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'mRlToolBar'", RelativeLayout.class);
    target.blankView = Utils.findRequiredView(source, R.id.view_blank, "field 'blankView'");
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
    target.mRvRecurringDays = Utils.findRequiredViewAsType(source, R.id.rv_recurring_days, "field 'mRvRecurringDays'", RecyclerView.class);
    target.mTvAlarmSetFor = Utils.findRequiredViewAsType(source, R.id.tv_alarm_set_for, "field 'mTvAlarmSetFor'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_ringtone, "field 'mLlRingtone' and method 'clickRingtone'");
    target.mLlRingtone = Utils.castView(view, R.id.ll_ringtone, "field 'mLlRingtone'", RelativeLayout.class);
    ringtoneView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
    // clickRingtone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRingtone(v);
      }
    });
    target.mTvRingtoneName = Utils.findRequiredViewAsType(source, R.id.tv_ringtone_name, "field 'mTvRingtoneName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alarm_snooze, "field 'mLlAlarmSnooze' and method 'clickSnooze'");
    target.mLlAlarmSnooze = Utils.castView(view, R.id.ll_alarm_snooze, "field 'mLlAlarmSnooze'", LinearLayout.class);
    snoozeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSnooze(v);
      }
    });
    target.mTvAlarmSnooze = Utils.findRequiredViewAsType(source, R.id.tv_alarm_snooze, "field 'mTvAlarmSnooze'", TextView.class);
    target.mTbVibrate = Utils.findRequiredViewAsType(source, R.id.tb_vibrate, "field 'mTbVibrate'", ToggleButton.class);
    target.mEtAlarmLabel = Utils.findRequiredViewAsType(source, R.id.et_alarm_label, "field 'mEtAlarmLabel'", EditText.class);
    target.npHour = Utils.findRequiredViewAsType(source, R.id.np_hour, "field 'npHour'", NumberPickerView.class);
    target.npMinute = Utils.findRequiredViewAsType(source, R.id.np_minute, "field 'npMinute'", NumberPickerView.class);
    // Cancel, save and delete have no field, only a handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelAlarm'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAlarm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveAlarm'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view, so saveAlarm runs here with a non-null view, unlike the title
        // bar path.
        target.saveAlarm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'clickDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is already null.
    AlarmDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; the listeners are removed
    // next so the views no longer point back to it.
    target.mRlToolBar = null;
    target.blankView = null;
    target.mTimePicker = null;
    target.mRvRecurringDays = null;
    target.mTvAlarmSetFor = null;
    target.mLlRingtone = null;
    target.mTvRingtoneName = null;
    target.mLlAlarmSnooze = null;
    target.mTvAlarmSnooze = null;
    target.mTbVibrate = null;
    target.mEtAlarmLabel = null;
    target.npHour = null;
    target.npMinute = null;

    ringtoneView.setOnClickListener(null);
    ringtoneView = null;
    snoozeView.setOnClickListener(null);
    snoozeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
