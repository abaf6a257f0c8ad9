/*
 * Binds the recycler and back button of a ScratchActivity from the given layout root and clears
 * both on unbind. Each lookup throws an IllegalStateException if its id is missing or the view is
 * of the wrong type. Calling unbind a second time throws because the target reference has already
 * been nulled.
 */
package com.android.reward.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class ScratchActivity_ViewBinding implements Unbinder {
    private ScratchActivity target;

    @UiThread
    public ScratchActivity_ViewBinding(ScratchActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScratchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recycler = null;
        target.imgBack = null;
    }
}
