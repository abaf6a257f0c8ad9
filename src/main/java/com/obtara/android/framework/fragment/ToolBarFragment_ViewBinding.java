/*
 * ButterKnife binding for ToolBarFragment. The constructor looks up the app bar and the toolbar by
 * id in the given root and assigns them to the target's fields, and it fails if either view is
 * missing or of the wrong type.
 */
package com.obtara.android.framework.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obtara.android.framework.R;

public class ToolBarFragment_ViewBinding implements Unbinder {
  private ToolBarFragment target;

  @UiThread
  public ToolBarFragment_ViewBinding(ToolBarFragment target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolBarFragment target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbar = null;
  }
}
