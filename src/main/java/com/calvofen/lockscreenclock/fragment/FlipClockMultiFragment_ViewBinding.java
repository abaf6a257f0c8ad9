/*
 * Connects FlipClockMultiFragment's seven view fields to its inflated layout. The constructor
 * first lets the base binding fill the inherited fields, then looks up each view by id and assigns
 * it. unbind sets these fields to null before calling the base unbind. Because target is cleared
 * on the first unbind, a second call throws.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.view.FlipClockView;

public class FlipClockMultiFragment_ViewBinding extends BaseClockFragment_ViewBinding {
  private FlipClockMultiFragment target;

  @UiThread
  public FlipClockMultiFragment_ViewBinding(FlipClockMultiFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field in the given string when the id is missing
    // or the view has the wrong type; secondContainer only needs to be a plain View.
    target.fcvHourFirst = Utils.findRequiredViewAsType(source, R.id.fcv_hour_first, "field 'fcvHourFirst'", FlipClockView.class);
    target.fcvHourSecond = Utils.findRequiredViewAsType(source, R.id.fcv_hour_second, "field 'fcvHourSecond'", FlipClockView.class);
    target.fcvMinuteFirst = Utils.findRequiredViewAsType(source, R.id.fcv_minute_first, "field 'fcvMinuteFirst'", FlipClockView.class);
    target.fcvMinuteSecond = Utils.findRequiredViewAsType(source, R.id.fcv_minute_second, "field 'fcvMinuteSecond'", FlipClockView.class);
    target.secondContainer = Utils.findRequiredView(source, R.id.second_container, "field 'secondContainer'");
    target.fcvSecondFirst = Utils.findRequiredViewAsType(source, R.id.fcv_second_first, "field 'fcvSecondFirst'", FlipClockView.class);
    target.fcvSecondSecond = Utils.findRequiredViewAsType(source, R.id.fcv_second_second, "field 'fcvSecondSecond'", FlipClockView.class);
  }

  @Override
  public void unbind() {
    FlipClockMultiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcvHourFirst = null;
    target.fcvHourSecond = null;
    target.fcvMinuteFirst = null;
    target.fcvMinuteSecond = null;
    target.secondContainer = null;
    target.fcvSecondFirst = null;
    target.fcvSecondSecond = null;

    super.unbind();
  }
}
