/*
 * Connects SettingsActivity to its layout. Four fields are looked up by ID and assigned, and five
 * row views each get a DebouncingOnClickListener that forwards the tap to itemClick, which tells
 * the rows apart by view ID. Each row view is also kept in its own field so unbind can remove its
 * listener later. A required view missing from the layout makes the constructor throw, and the
 * quoted labels appear only in that exception's message.
 */
package com.cybemex.android.alarmclock.menu;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.android.alarmclock.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * The row views are held only so that unbind can detach their click listeners.
   */
  private View homeTimeZoneView;

  private View dateAndTimeView;

  private View silenceAfterView;

  private View snoozeLengthView;

  private View alarmVolumeView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable row in turn.
    View view;
    target.mTvSnoozeLength = Utils.findRequiredViewAsType(source, R.id.tv_snooze_length, "field 'mTvSnoozeLength'", TextView.class);
    target.mTvSilenceAfter = Utils.findRequiredViewAsType(source, R.id.tv_silence_after, "field 'mTvSilenceAfter'", TextView.class);
    target.mTvHomeTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_home_time_zone, "field 'mTvHomeTimeZone'", TextView.class);
    target.mTbScreenSaver = Utils.findRequiredViewAsType(source, R.id.tb_screen_saver, "field 'mTbScreenSaver'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.rl_home_time_zone, "method 'itemClick'");
    homeTimeZoneView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the tap
    // to itemClick with the tapped row as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_date_and_time, "method 'itemClick'");
    dateAndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_silence_after, "method 'itemClick'");
    silenceAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_snooze_length, "method 'itemClick'");
    snoozeLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alarm_volume, "method 'itemClick'");
    alarmVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSnoozeLength = null;
    target.mTvSilenceAfter = null;
    target.mTvHomeTimeZone = null;
    target.mTbScreenSaver = null;

    // Removing each listener drops the row view's reference to the anonymous listener and, through
    // it, to the activity; the stored view is then released as well.
    homeTimeZoneView.setOnClickListener(null);
    homeTimeZoneView = null;
    dateAndTimeView.setOnClickListener(null);
    dateAndTimeView = null;
    silenceAfterView.setOnClickListener(null);
    silenceAfterView = null;
    snoozeLengthView.setOnClickListener(null);
    snoozeLengthView = null;
    alarmVolumeView.setOnClickListener(null);
    alarmVolumeView = null;
  }
}
