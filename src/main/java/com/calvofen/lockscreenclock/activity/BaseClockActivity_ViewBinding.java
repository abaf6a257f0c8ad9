/*
 * Binds the optional root_container view of a BaseClockActivity and clears it again on unbind.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calvofen.lockscreenclock.R;

public class BaseClockActivity_ViewBinding implements Unbinder {
  private BaseClockActivity target;

  @UiThread
  public BaseClockActivity_ViewBinding(BaseClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseClockActivity_ViewBinding(BaseClockActivity target, View source) {
    this.target = target;

    // Uses a plain findViewById rather than a required lookup because the field is @Nullable, so a
    // layout without root_container leaves it null.
    target.rootContainer = source.findViewById(R.id.root_container);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseClockActivity target = this.target;
    // Subclass bindings reach this through super.unbind; a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
  }
}
