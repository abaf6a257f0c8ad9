/*
 * Dialog asking whether the mobile network may be used. OK stores "allow_mobile" as true through
 * SpUtils, dismisses, and calls onOk; the cancel icon dismisses and calls onDismiss. Each handler
 * nulls the callback after calling it, so one set callback fires at most once.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.SpUtils;

/**
 * 允许使用移动网络
 */
public class NetTipDialogFragment extends BaseDialogFragment {
    /**
     * Optional listener set through setCallback; it may be null, in which case the buttons only
     * dismiss.
     */
    private NetTipCallback callback;

    public static NetTipDialogFragment newInstance() {
        NetTipDialogFragment fragment = new NetTipDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void parseArguments() {
        // The bundle is read but carries nothing; newInstance attaches an empty one.
        Bundle bundle = getArguments();
    }

    @Override
    protected void initWindow() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getDialogWidth() {
        // 280dp converted to pixels for the device density.
        return DensityUtils.dp2px(getContext(), 280f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_net_tip_layout;
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getStyle() {
        return R.style.tipFormDialog;
    }

    @OnClick(R.id.iv_cancel)
    public void onCancelClick() {
        // Dismisses first, then notifies the callback and nulls it so it cannot fire again.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onDismiss();
            callback = null;
        }
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        // The permission is saved before dismissing, so it persists whether or not a callback was
        // set.
        SpUtils.putBoolean("allow_mobile", true);
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onOk();
            callback = null;
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public NetTipDialogFragment setCallback(NetTipCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface NetTipCallback {
        void onDismiss();

        void onOk();
    }
}
