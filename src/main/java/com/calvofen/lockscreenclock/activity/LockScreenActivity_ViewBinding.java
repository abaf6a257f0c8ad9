/*
 * Uses ButterKnife to bind the lock screen's content container and SwipeRightView into
 * LockScreenActivity, after BaseClockActivity's bindings are set up. Both views are required, so a
 * layout without either one fails here.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.view.SwipeRightView;

public class LockScreenActivity_ViewBinding extends BaseClockActivity_ViewBinding {
  private LockScreenActivity target;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.lockScreenFrameLayout, "field 'mContentView'", ViewGroup.class);
    target.swipeRightView = Utils.findRequiredViewAsType(source, R.id.swipeRightView, "field 'swipeRightView'", SwipeRightView.class);
  }

  /**
   * Throws if unbind is called a second time. Otherwise it clears both views, which the activity's
   * null checks on mContentView and swipeRightView rely on, and then unbinds the parent.
   */
  @Override
  public void unbind() {
    LockScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.swipeRightView = null;

    super.unbind();
  }
}
