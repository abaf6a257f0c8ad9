/*
 * Shows a centered 280 dp confirmation dialog with cancel and OK buttons and reports the choice
 * through an ActionListener. The caller creates it with newInstance, shows it and attaches the
 * listener with setDismissListener, which returns the fragment for chaining. The binding class
 * routes the two buttons to onCancelClick and onOkClick. Either button dismisses the dialog, calls
 * the matching listener method and then drops the listener, so the caller receives at most one
 * callback.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.DensityUtils;

/**
 * 小部件引导说明Dialog
 */
public class WidgetTipDialogFragment extends BaseDialogFragment {

    /**
     * Stays null until setDismissListener is called. Both buttons check for null, so the dialog
     * still closes when no listener was attached.
     */
    private ActionListener dismissListener;

    public static WidgetTipDialogFragment newInstance() {
        WidgetTipDialogFragment fragment = new WidgetTipDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_widget_tip;
    }

    @Override
    protected int getStyle() {
        return R.style.CenterTransparentDialog;
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void initWindow() {

    }

    @Override
    public void initView(View dialogView) {

    }

    @Override
    public int getDialogWidth() {
        return DensityUtils.dp2px(getContext(), 280.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 取消按钮
     */
    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }

    /**
     * 确定按钮
     */
    @OnClick(R.id.tv_ok)
    public void onOkClick() {
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onOk();
            dismissListener = null;
        }
    }

    public WidgetTipDialogFragment setDismissListener(ActionListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public interface ActionListener {

        void onDismiss();

        void onOk();
    }
}
