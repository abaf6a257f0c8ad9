/*
 * Attaches BackgroundListFragment's refresh layout and recycler view fields to their views by id
 * when it is constructed. findRequiredViewAsType enforces both the presence and the type of each
 * view. unbind clears both fields and may be called only once.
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

public class BackgroundListFragment_ViewBinding implements Unbinder {
  private BackgroundListFragment target;

  @UiThread
  public BackgroundListFragment_ViewBinding(BackgroundListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_smart_refresh, "field 'mRefreshLayout'", DefaultRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackgroundListFragment target = this.target;
    // Throws on a second unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
