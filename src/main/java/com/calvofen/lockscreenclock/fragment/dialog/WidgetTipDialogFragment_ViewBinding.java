/*
 * Attaches the cancel and OK views of WidgetTipDialogFragment's layout to its onCancelClick and
 * onOkClick methods. No fields are injected, so unbind only has the two listeners to remove.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

public class WidgetTipDialogFragment_ViewBinding implements Unbinder {
    private WidgetTipDialogFragment target;

    private View cancelView;
    private View okView;

    @UiThread
    public WidgetTipDialogFragment_ViewBinding(final WidgetTipDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        // The local view variable is reused for the second button, and each view is also kept in
        // its own field so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOkClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call. Because target is cleared before the views, a repeated unbind
        // fails here instead of dereferencing the already-nulled view fields.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
