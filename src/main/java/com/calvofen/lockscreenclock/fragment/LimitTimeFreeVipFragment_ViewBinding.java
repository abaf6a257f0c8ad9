/*
 * Connects LimitTimeFreeVipFragment to its inflated layout. The constructor stores three views in
 * the fragment's fields and attaches click listeners to the exchange and invite buttons, which
 * call the fragment's handlers. The clickable views are kept so unbind can detach their listeners;
 * unbind clears fields and listeners and throws if called twice.
 */
package com.calvofen.lockscreenclock.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class LimitTimeFreeVipFragment_ViewBinding implements Unbinder {
    private LimitTimeFreeVipFragment target;

    /**
     * Kept only so unbind can remove this view's listener.
     */
    private View viewExchangeMember;
    private View viewInviteFriend;

    @UiThread
    public LimitTimeFreeVipFragment_ViewBinding(final LimitTimeFreeVipFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn.
        View view;
        target.rootContainer = Utils.findRequiredView(source, R.id.scroll_view, "field 'rootContainer'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.llInviterContainer = Utils.findRequiredViewAsType(source, R.id.ll_inviter_container, "field 'llInviterContainer'", LinearLayout.class);
        // The method description appears in the exception if the view is missing.
        view = Utils.findRequiredView(source, R.id.layout_exchange_member, "method 'onExchangeMemberClick'");
        viewExchangeMember = view;
        // A debouncing listener drops further clicks that arrive before the current one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExchangeMemberClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite_friend, "method 'onInviteFriendClick'");
        viewInviteFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInviteFriendClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LimitTimeFreeVipFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target makes any later unbind throw.
        this.target = null;

        target.rootContainer = null;
        target.mRecyclerView = null;
        target.llInviterContainer = null;

        // Removing the listeners stops the views from keeping the fragment reachable through them.
        viewExchangeMember.setOnClickListener(null);
        viewExchangeMember = null;
        viewInviteFriend.setOnClickListener(null);
        viewInviteFriend = null;
    }
}
