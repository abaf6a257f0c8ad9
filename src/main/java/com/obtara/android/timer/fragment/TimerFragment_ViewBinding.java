/*
 * At construction, finds the TimerView with id time_view and stores it in
 * TimerFragment.mTvTimeView. ButterKnife's Utils throws if that view is missing or has another
 * type. unbind clears the field and the target.
 */
package com.obtara.android.timer.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtara.android.timer.R;
import com.obtara.android.timer.widget.TimerView;

public class TimerFragment_ViewBinding implements Unbinder {
  private TimerFragment target;

  @UiThread
  public TimerFragment_ViewBinding(TimerFragment target, View source) {
    this.target = target;

    target.mTvTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTvTimeView'", TimerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTimeView = null;
  }
}
