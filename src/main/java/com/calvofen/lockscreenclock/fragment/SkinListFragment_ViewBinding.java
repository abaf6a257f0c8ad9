/*
 * Binds the fragment's refresh layout and RecyclerView fields from the inflated view and clears
 * them again on unbind. findRequiredViewAsType throws with the quoted field name when an id is
 * missing or has another type. A second unbind throws IllegalStateException.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.view.DefaultRefreshLayout;

public class SkinListFragment_ViewBinding implements Unbinder {
  private SkinListFragment target;

  @UiThread
  public SkinListFragment_ViewBinding(SkinListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", DefaultRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
