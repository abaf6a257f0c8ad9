/*
 * Base dialog whose subclasses supply a content view and an init step, while the base sizes the
 * window, applies cancelability and guards show and dismiss. onCreate builds the content, applies
 * the width and height from getDialogWidth and getDialogHeight, sets both cancel flags from
 * isDismissable and then calls initView. show and dismiss act only while ActivityStateHelper
 * reports the host context as valid, and they swallow exceptions. Listeners are passed to the
 * platform wrapped in weak references while the dialog itself keeps a strong reference to each.
 */
package com.obtara.android.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtara.android.framework.R;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.DensityUtils;

import java.lang.ref.WeakReference;

public abstract class BaseDialog extends Dialog {

    /**
     * The context the dialog was built with, kept for the validity checks in show and dismiss.
     */
    protected Context hostContext;

    /**
     * Strong references held by the dialog itself, so the weak wrappers stay valid while the
     * dialog is alive.
     */
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnShowListener showListener;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.hostContext = context;
    }

    private ViewGroup.LayoutParams createLayoutParams() {
        // A non-positive size falls back to a default: with the default height, MATCH_PARENT is -1
        // and so becomes WRAP_CONTENT, while the default 280 dp width is positive and is used as
        // is.
        int width = getDialogWidth() > 0 ? getDialogWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = getDialogHeight() > 0 ? getDialogHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new ViewGroup.LayoutParams(width, height);
    }

    @Override
    public void dismiss() {
        try {
            // Skipped when the dialog is not showing or the host is no longer valid, and any
            // exception is printed and swallowed, so callers never see a failure here.
            if (isShowing() && ActivityStateHelper.isContextValid(hostContext)) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Dialog 宽度,默认280,<=0 时 为matchParent
     */
    public int getDialogWidth() {
        return DensityUtils.dp2px(getContext(), 280.0F);
    }

    /**
     * 获取Dialog 高度,默认-1，<=0时 为wrapContent
     */
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 是否可消失
     */
    public boolean isDismissable() {
        return true;
    }

    protected abstract View createContentView(LayoutInflater inflater);

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView(LayoutInflater.from(getContext())), createLayoutParams());
        setCancelable(isDismissable());
        // Both back-press cancelling and outside-touch cancelling follow the same isDismissable
        // flag.
        setCanceledOnTouchOutside(isDismissable());
        // Runs after the content view is set, so subclasses can look up their views here.
        initView(savedInstanceState);
    }

    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        // The wrapper holds the listener only weakly. The dialog keeps its own reference, so the
        // callback stays reachable for as long as the dialog is.
        cancelListener = listener;
        // A null listener still installs a wrapper, whose callback then does nothing.
        super.setOnCancelListener(new WeakCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        super.setOnDismissListener(new WeakDismissListener(listener));
    }

    @Override
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        showListener = listener;
        super.setOnShowListener(new WeakShowListener(listener));
    }

    @Override
    public void show() {
        try {
            // When the host context is not valid the dialog is silently not shown, and exceptions
            // from the platform are printed and swallowed.
            if (ActivityStateHelper.isContextValid(hostContext)) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class WeakCancelListener implements OnCancelListener {
        private WeakReference<OnCancelListener> listenerRef;
        public WeakCancelListener(OnCancelListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }
        @Override
        public void onCancel(DialogInterface dialog) {
            // The referent may already be gone if nothing else holds the listener, in which case
            // the event is dropped.
            OnCancelListener listener = listenerRef.get();
            if (listener != null) {
                listener.onCancel(dialog);
            }
        }
    }

    public static class WeakDismissListener implements OnDismissListener {
        private WeakReference<OnDismissListener> listenerRef;
        public WeakDismissListener(OnDismissListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Same lookup as in WeakCancelListener: a cleared or null referent drops the dismiss
            // event.
            OnDismissListener listener = listenerRef.get();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }
    }

    public static class WeakShowListener implements OnShowListener {
        private WeakReference<OnShowListener> listenerRef;
        public WeakShowListener(OnShowListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }
        @Override
        public void onShow(DialogInterface dialog) {
            // A cleared or null referent drops the show event.
            OnShowListener listener = listenerRef.get();
            if (listener != null) {
                listener.onShow(dialog);
            }
        }
    }
}
