/*
 * Binds the single recycler view of a RewardFragment from the inflated layout and clears it on
 * unbind. findRequiredViewAsType throws if the id is missing or is not a RecyclerView. A second
 * unbind throws because the target has already been set to null.
 */
package com.android.reward.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class RewardFragment_ViewBinding implements Unbinder {
    private RewardFragment target;

    @UiThread
    public RewardFragment_ViewBinding(RewardFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recycler = null;
    }
}
