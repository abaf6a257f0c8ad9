package com.calvofen.lockscreenclock.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

/**
 * The base class binds the inherited views first, and this class adds the four clock images.
 */
public class SimulationClockFragment_ViewBinding extends BaseClockFragment_ViewBinding {
  private SimulationClockFragment target6;

  @UiThread
  public SimulationClockFragment_ViewBinding(SimulationClockFragment target6, View source) {
    super(target6, source);

    this.target6 = target6;

    target6.ivClockBg = Utils.findRequiredViewAsType(source, R.id.iv_clock_bg, "field 'ivClockBg'", ImageView.class);
    target6.ivClockHour = Utils.findRequiredViewAsType(source, R.id.iv_clock_hour, "field 'ivClockHour'", ImageView.class);
    target6.ivClockMinute = Utils.findRequiredViewAsType(source, R.id.iv_clock_minute, "field 'ivClockMinute'", ImageView.class);
    target6.ivClockSecond = Utils.findRequiredViewAsType(source, R.id.iv_clock_second, "field 'ivClockSecond'", ImageView.class);
  }

  /**
   * Clears its own fields first, then calls the base unbind. A second call throws before it
   * reaches the base.
   */
  @Override
  public void unbind() {
    SimulationClockFragment target6 = this.target6;
    if (target6 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target6.ivClockBg = null;
    target6.ivClockHour = null;
    target6.ivClockMinute = null;
    target6.ivClockSecond = null;

    super.unbind();
  }
}
