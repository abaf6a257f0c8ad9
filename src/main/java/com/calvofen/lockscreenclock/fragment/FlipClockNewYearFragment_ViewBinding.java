/*
 * Binds the flip-clock digit views and the seconds container from an inflated layout into fields
 * of FlipClockNewYearFragment, on top of whatever the parent binding class binds. The constructor
 * looks up every view by id, and unbind clears them again before handing over to the parent, so
 * one binding can be cleared only once.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.view.FlipClockView;

public class FlipClockNewYearFragment_ViewBinding extends BaseClockFragment_ViewBinding {
  /**
   * Held so unbind can null the fields; it is set to null there, which also marks the binding as
   * cleared.
   */
  private FlipClockNewYearFragment target;

  @UiThread
  public FlipClockNewYearFragment_ViewBinding(FlipClockNewYearFragment target, View source) {
    // The parent binds first, so the base clock fragment's fields exist before this class's own
    // fields are filled.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception quoting the given field description if the id is missing or
    // the view is not a FlipClockView.
    target.fcvHourFirst = Utils.findRequiredViewAsType(source, R.id.fcv_hour_first, "field 'fcvHourFirst'", FlipClockView.class);
    target.fcvHourSecond = Utils.findRequiredViewAsType(source, R.id.fcv_hour_second, "field 'fcvHourSecond'", FlipClockView.class);
    target.fcvMinuteFirst = Utils.findRequiredViewAsType(source, R.id.fcv_minute_first, "field 'fcvMinuteFirst'", FlipClockView.class);
    target.fcvMinuteSecond = Utils.findRequiredViewAsType(source, R.id.fcv_minute_second, "field 'fcvMinuteSecond'", FlipClockView.class);
    // Bound as a plain View, so any view type at this id is accepted.
    target.secondContainer = Utils.findRequiredView(source, R.id.container_flip_second, "field 'secondContainer'");
    target.fcvSecondFirst = Utils.findRequiredViewAsType(source, R.id.fcv_second_first, "field 'fcvSecondFirst'", FlipClockView.class);
    target.fcvSecondSecond = Utils.findRequiredViewAsType(source, R.id.fcv_second_second, "field 'fcvSecondSecond'", FlipClockView.class);
  }

  @Override
  public void unbind() {
    FlipClockNewYearFragment target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcvHourFirst = null;
    target.fcvHourSecond = null;
    target.fcvMinuteFirst = null;
    target.fcvMinuteSecond = null;
    target.secondContainer = null;
    target.fcvSecondFirst = null;
    target.fcvSecondSecond = null;

    // Own fields are cleared first; the parent then clears the fields it bound.
    super.unbind();
  }
}
