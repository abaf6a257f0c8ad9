/*
 * Fills the refresh layout, recycler view and update-tip text view fields of VideoListFragment
 * from its inflated view, and sets them back to null on unbind. Each lookup fails at binding time
 * if the id is missing or the view has the wrong type.
 */
package com.cybemex.android.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybemex.android.video.R;
import com.obtara.android.framework.view.DefaultRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", DefaultRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvUpdateTip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'tvUpdateTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvUpdateTip = null;
  }
}
