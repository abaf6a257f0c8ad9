/*
 * Binds ToolboxActivity's header, grid and ad container by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.calvofen.lockscreenclock.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class ToolboxActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
    private ToolboxActivity target;

    @UiThread
    public ToolboxActivity_ViewBinding(ToolboxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolboxActivity_ViewBinding(ToolboxActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws if the id is absent or the view has another type.
        target.scrollHeader = Utils.findRequiredViewAsType(source, R.id.scroll_header, "field 'scrollHeader'", ViewGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ToolboxActivity target = this.target;
        // target is cleared first so a second unbind throws; these fields are nulled before
        // super.unbind releases the base class's.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollHeader = null;
        target.mRecyclerView = null;
        target.flAdContainer = null;

        super.unbind();
    }
}
