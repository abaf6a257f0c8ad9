package com.calvofen.lockscreenclock.view.guide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class GuideStepFirst_ViewBinding implements Unbinder {
  private GuideStepFirst target;

  private View iKnowView;

  @UiThread
  public GuideStepFirst_ViewBinding(final GuideStepFirst target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_layout_i_know_container, "method 'onIKnowClick'");
    iKnowView = view;
    // The debouncing listener filters clicks that arrive in quick succession, which helps keep a
    // fast double tap from advancing twice.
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

    iKnowView.setOnClickListener(null);
    iKnowView = null;
  }
}
