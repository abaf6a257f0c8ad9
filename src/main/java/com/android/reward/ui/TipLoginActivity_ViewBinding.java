/*
 * Binds TipLoginActivity's five view fields by resource id and clears them again in unbind. The
 * activity calls ButterKnife.bind but keeps no Unbinder, so unbind is not called from the code
 * shown.
 */
package com.android.reward.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.reward.R;

public class TipLoginActivity_ViewBinding implements Unbinder {
    private TipLoginActivity target;

    @UiThread
    public TipLoginActivity_ViewBinding(TipLoginActivity target, View source) {
        this.target = target;

        // Each lookup throws right away if the layout lacks the id or the view is not of the
        // stated type, and the error message names the field.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", RelativeLayout.class);
        target.llIntern = Utils.findRequiredViewAsType(source, R.id.ll_intern, "field 'llIntern'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipLoginActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.btnCancel = null;
        target.btnShare = null;
        target.llLayout = null;
        target.llIntern = null;
    }
}
