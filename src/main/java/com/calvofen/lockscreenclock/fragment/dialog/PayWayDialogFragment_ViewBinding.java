/*
 * Connects PayWayDialogFragment to its layout. ib_cancel and rl_pay_now_container are stored as
 * fields and given DebouncingOnClickListeners that call onCancelClick and onPayNowClick.
 * tv_pay_now and pb_pay_loading are stored as fields only. unbind nulls the four fields, removes
 * both click listeners, and throws if the binding was already cleared.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class PayWayDialogFragment_ViewBinding implements Unbinder {
    private PayWayDialogFragment target;
    /**
     * Kept so unbind can remove the listeners from the same views that received them.
     */
    private View cancelClickView;
    private View payNowClickView;

    @UiThread
    public PayWayDialogFragment_ViewBinding(final PayWayDialogFragment target, View source) {
        this.target = target;
        View view;
        // A single lookup serves both the field, after castView checks its type, and the click
        // wiring.
        view = Utils.findRequiredView(source, R.id.ib_cancel, "field 'ibCancel' and method 'onCancelClick'");
        target.ibCancel = Utils.castView(view, R.id.ib_cancel, "field 'ibCancel'", ImageButton.class);
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_now_container, "field 'rlPayNowContainer' and method 'onPayNowClick'");
        target.rlPayNowContainer = Utils.castView(view, R.id.rl_pay_now_container, "field 'rlPayNowContainer'", RelativeLayout.class);
        payNowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayNowClick();
            }
        });
        target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
        target.pbPayLoading = Utils.findRequiredViewAsType(source, R.id.pb_pay_loading, "field 'pbPayLoading'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so this.target is nulled first and a repeated unbind fails at the
        // check below.
        PayWayDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ibCancel = null;
        target.rlPayNowContainer = null;
        target.tvPayNow = null;
        target.pbPayLoading = null;
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        payNowClickView.setOnClickListener(null);
        payNowClickView = null;
    }
}
