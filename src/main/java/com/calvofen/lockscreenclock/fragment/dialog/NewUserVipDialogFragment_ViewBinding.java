/*
 * Connects NewUserVipDialogFragment to its inflated layout. The constructor looks up six views by
 * id, stores them in the fragment's fields, and routes clicks on btn_login to onLoginClick through
 * a DebouncingOnClickListener. unbind reverses this by nulling the fields and removing the click
 * listener. It must be called at most once, since a second call finds target already null and
 * throws.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class NewUserVipDialogFragment_ViewBinding implements Unbinder {
    private NewUserVipDialogFragment target;
    /**
     * Kept so unbind can detach the click listener from the same view that received it.
     */
    private View loginClickView;

    @UiThread
    public NewUserVipDialogFragment_ViewBinding(final NewUserVipDialogFragment target, View source) {
        this.target = target;
        target.llVipDaysContainer = Utils.findRequiredViewAsType(source, R.id.rl_vip_days_container, "field 'llVipDaysContainer'", RelativeLayout.class);
        target.ivVipDaysBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_days_bg, "field 'ivVipDaysBg'", ImageView.class);
        target.tvVipDays = Utils.findRequiredViewAsType(source, R.id.tv_vip_days, "field 'tvVipDays'", TextView.class);
        target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vip_privilege, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // One lookup serves both the btnLogin field and the click handler; castView then checks
        // that the view is a Button.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so this.target can be nulled first, marking the binding as cleared
        // before the fields are reset.
        NewUserVipDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llVipDaysContainer = null;
        target.ivVipDaysBg = null;
        target.tvVipDays = null;
        target.ivPrivilege = null;
        target.mRecyclerView = null;
        target.btnLogin = null;
        loginClickView.setOnClickListener(null);
        loginClickView = null;
    }
}
