/*
 * ButterKnife binding for the fragment's refresh layout and page container. The constructor
 * assigns required views by id, and unbind clears them, throwing when called twice. @CallSuper
 * makes any subclass that overrides unbind call this one.
 */
package com.cybemex.android.hybrid;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtara.android.framework.view.DefaultRefreshLayout;

public class HybridFragment_ViewBinding implements Unbinder {
    private HybridFragment target;

    @UiThread
    public HybridFragment_ViewBinding(HybridFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", DefaultRefreshLayout.class);
        target.mPageContainer = Utils.findRequiredViewAsType(source, R.id.ll_page_container, "field 'mPageContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HybridFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mPageContainer = null;
    }
}
