/*
 * Wires NotificationOpenDialogFragment's three buttons to its click methods, each through a
 * DebouncingOnClickListener. The close icon and the cancel button both go to onCancelClick, and
 * the OK button goes to onOkClick. No view fields are assigned on the fragment; the three views
 * are kept only so unbind can remove their listeners. unbind throws if called a second time.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class NotificationOpenDialogFragment_ViewBinding implements Unbinder {
    private NotificationOpenDialogFragment target;
    private View closeView;
    private View cancelView;
    private View okView;

    @UiThread
    public NotificationOpenDialogFragment_ViewBinding(final NotificationOpenDialogFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close_btn, "method 'onCancelClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the listeners are removed, so a repeated unbind fails at the check above.
        target = null;
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
