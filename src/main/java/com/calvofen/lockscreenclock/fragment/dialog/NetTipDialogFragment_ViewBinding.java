/*
 * Wires NetTipDialogFragment's cancel icon and OK button to onCancelClick and onOkClick through
 * debouncing listeners. No fields are bound. unbind detaches both listeners once and throws on a
 * second call.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class NetTipDialogFragment_ViewBinding implements Unbinder {

    private NetTipDialogFragment mTarget;
    private View cancelView;
    private View okView;

    @UiThread
    public NetTipDialogFragment_ViewBinding(final NetTipDialogFragment target, View source) {
        mTarget = target;
        // Cancel has no field; the view is kept only so unbind can remove its listener.
        cancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancelClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        okView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
        // Debouncing stops a burst of taps from running onOkClick more than once.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NetTipDialogFragment target = mTarget;
        // A second unbind throws instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        mTarget = null;

        // Detaching both listeners removes the views' references back to the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
