/*
 * Binds the four clock images by ID on top of the views that the base class binding fills, and
 * clears them again on unbind.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class SimulationClockFragment_ViewBinding extends BaseClockFragment_ViewBinding {
  private SimulationClockFragment target;

  @UiThread
  public SimulationClockFragment_ViewBinding(SimulationClockFragment target, View source) {
    // The base binding runs first, so the inherited views are set before this class's own.
    super(target, source);

    this.target = target;

    target.ivClockBg = Utils.findRequiredViewAsType(source, R.id.iv_clock_bg, "field 'ivClockBg'", ImageView.class);
    target.ivClockHour = Utils.findRequiredViewAsType(source, R.id.iv_clock_hour, "field 'ivClockHour'", ImageView.class);
    target.ivClockMinute = Utils.findRequiredViewAsType(source, R.id.iv_clock_minute, "field 'ivClockMinute'", ImageView.class);
    target.ivClockSecond = Utils.findRequiredViewAsType(source, R.id.iv_clock_second, "field 'ivClockSecond'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimulationClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw. This class's own fields are cleared before
    // the base binding clears the inherited ones.
    this.target = null;

    target.ivClockBg = null;
    target.ivClockHour = null;
    target.ivClockMinute = null;
    target.ivClockSecond = null;

    super.unbind();
  }
}
