/*
 * Connects InviteCodeDialogFragment to its layout. The constructor assigns the title, tip, input,
 * button row and OK button fields, and wires OK and Cancel to onOkClick and onCancelClick through
 * debouncing listeners. unbind clears the fields and both listeners, and throws if called twice.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class InviteCodeDialogFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private InviteCodeDialogFragment mTarget;
    private View okView;
    private View cancelView;

    @UiThread
    public InviteCodeDialogFragment_ViewBinding(final InviteCodeDialogFragment target, View source) {
        mTarget = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTips'", TextView.class);
        target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'edtInviteCode'", EditText.class);
        target.llButtonContainer = Utils.findRequiredView(source, R.id.ll_button_container, "field 'llButtonContainer'");
        // A single lookup serves both the btnOk field and the click handler, and castView checks
        // that the view really is a Button.
        okView = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkClick'");
        target.btnOk = Utils.castView(okView, R.id.btn_ok, "field 'btnOk'", Button.class);
        // Debouncing drops rapid repeat taps, so one burst of taps sends the invite code once.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
        // Cancel has no field; the view is kept only so its listener can be removed in unbind.
        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCodeDialogFragment target = mTarget;
        // Calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        mTarget = null;

        target.tvTitle = null;
        target.tvTips = null;
        target.edtInviteCode = null;
        target.llButtonContainer = null;
        target.btnOk = null;

        // Detaching both listeners removes the views' references back to the dialog.
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
