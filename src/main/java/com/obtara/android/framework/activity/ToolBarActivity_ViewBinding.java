/*
 * Binds the activity's app bar, status bar and toolbar fields to views found by id under a source
 * view, and clears them again on unbind. The single-argument constructor uses the window's decor
 * view as the source; a required view that is missing makes the lookup fail.
 */
package com.obtara.android.framework.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obtara.android.framework.R;

public class ToolBarActivity_ViewBinding implements Unbinder {
  private ToolBarActivity target;

  @UiThread
  public ToolBarActivity_ViewBinding(ToolBarActivity target) {
    // The decor view is the root of the whole window, so views inflated through the toolbar stub
    // are found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolBarActivity_ViewBinding(ToolBarActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolBarActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mStatusBar = null;
    target.mToolbar = null;
  }
}
