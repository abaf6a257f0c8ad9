/*
 * Binds NoiseCategoryListFragment's refresh layout and RecyclerView from an inflated view and
 * clears them again. The constructor fails if either id is missing or has the wrong type. unbind
 * nulls both fields and may run only once.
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

public class NoiseCategoryListFragment_ViewBinding implements Unbinder {
    private NoiseCategoryListFragment target;

    @UiThread
    public NoiseCategoryListFragment_ViewBinding(NoiseCategoryListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", DefaultRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_noise_category_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoiseCategoryListFragment target = this.target;
        // A second unbind throws rather than returning silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
