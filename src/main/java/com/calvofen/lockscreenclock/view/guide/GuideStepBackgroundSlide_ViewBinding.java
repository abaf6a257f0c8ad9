/*
 * Binding for GuideStepBackgroundSlide. The constructor finds the required container view in the
 * inflated layout and stores it in the step's field, and unbind clears that field. A second unbind
 * throws IllegalStateException, so AbstractStep.release nulls its binder after the first call.
 */
package com.calvofen.lockscreenclock.view.guide;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class GuideStepBackgroundSlide_ViewBinding implements Unbinder {
  private GuideStepBackgroundSlide target;

  @UiThread
  public GuideStepBackgroundSlide_ViewBinding(GuideStepBackgroundSlide target, View source) {
    this.target = target;

    target.backgroundSlideContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_background_slide_container, "field 'backgroundSlideContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideStepBackgroundSlide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundSlideContainer = null;
  }
}
