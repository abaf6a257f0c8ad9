/*
 * Connects VipMemberFragment to its inflated layout. The constructor looks up five required views,
 * stores them in the fragment's fields, and wires the open-member button to onPayContainerClick
 * through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class VipMemberFragment_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run; unbind uses this to detect a second call.
     */
    private VipMemberFragment mTarget;
    private View payContainerView;

    @UiThread
    public VipMemberFragment_ViewBinding(final VipMemberFragment target, View source) {
        mTarget = target;
        // A missing id makes findRequiredView fail, with the quoted description naming the field
        // in the error.
        target.rootContainer = Utils.findRequiredView(source, R.id.root_container, "field 'rootContainer'");
        target.llVipPrivilegeContainer = Utils.findRequiredViewAsType(source, R.id.ll_vip_privilege_container, "field 'llVipPrivilegeContainer'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Kept only so that unbind can detach its click listener.
        payContainerView = Utils.findRequiredView(source, R.id.tv_open_member, "method 'onPayContainerClick'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not open two
        // payment dialogs.
        payContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayContainerClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipMemberFragment target = mTarget;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        mTarget = null;

        target.rootContainer = null;
        target.llVipPrivilegeContainer = null;
        target.mRecyclerView = null;
        target.tvMonth = null;
        target.tvPrice = null;

        // Removing the listener drops this view's reference back to the fragment.
        payContainerView.setOnClickListener(null);
        payContainerView = null;
    }
}
