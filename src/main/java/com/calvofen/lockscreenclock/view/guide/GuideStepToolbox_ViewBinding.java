package com.calvofen.lockscreenclock.view.guide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class GuideStepToolbox_ViewBinding implements Unbinder {
  private GuideStepToolbox target;

  private View iKnowView;

  @UiThread
  public GuideStepToolbox_ViewBinding(final GuideStepToolbox target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.linear_layout_i_know_container, "method 'onIKnowClick'");
    iKnowView = view;
    // Debounced, so a fast double tap advances only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIKnowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clears the listener so the detached view no longer reaches the step.
    iKnowView.setOnClickListener(null);
    iKnowView = null;
  }
}
