/*
 * Binds ScratchDetailActivity's annotated view fields. The constructor finds each view by id in
 * the source view and assigns it to the matching field of the activity, and unbind sets those
 * fields back to null. ButterKnife.bind returns this object as the Unbinder that the activity
 * keeps and calls in onDestroy.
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
import com.android.reward.weight.CustButton;

import in.myinnos.androidscratchcard.ScratchCard;

public class ScratchDetailActivity_ViewBinding implements Unbinder {
    private ScratchDetailActivity target;

    @UiThread
    public ScratchDetailActivity_ViewBinding(ScratchDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time when the layout lacks the id or the view has another
        // type, and the message names the field, so the layout must contain all seven ids.
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", CustButton.class);
        target.imgDemo = Utils.findRequiredViewAsType(source, R.id.img_demo, "field 'imgDemo'", ImageView.class);
        target.recyclerBig = Utils.findRequiredViewAsType(source, R.id.recycler_big, "field 'recyclerBig'", RecyclerView.class);
        target.scratchBig = Utils.findRequiredViewAsType(source, R.id.scratch_big, "field 'scratchBig'", ScratchCard.class);
        target.imageSmall = Utils.findRequiredViewAsType(source, R.id.img_small, "field 'imageSmall'", ImageView.class);
        target.scratchSmall = Utils.findRequiredViewAsType(source, R.id.scratch_small, "field 'scratchSmall'", ScratchCard.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScratchDetailActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReward = null;
        target.imgDemo = null;
        target.recyclerBig = null;
        target.scratchBig = null;
        target.imageSmall = null;
        target.scratchSmall = null;
        target.imgBack = null;
    }
}
