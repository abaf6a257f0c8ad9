/*
 * Asks the user to turn on notifications in a centered 280 dp dialog. Closing or cancelling
 * dismisses it and reports onDismiss. OK calls PermissionUtils.openNotificationSettings and
 * reports onOk, but leaves the dialog open. onResume dismisses it once NotificationUtils reports
 * notifications enabled.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.NotificationUtils;
import com.obtara.android.framework.util.PermissionUtils;

/**
 *
 * 开启通知的提醒
 */
public class NotificationOpenDialogFragment extends BaseDialogFragment {
    private OpenDialogCallback listener;

    public static NotificationOpenDialogFragment newInstance(){
        NotificationOpenDialogFragment dialogFragment = new NotificationOpenDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected void parseArguments() {
        getArguments();
    }

    @Override
    public int getDialogWidth() {
        return DensityUtils.dp2px(getContext(), 280);
    }

    @Override
    protected void initData() { }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_open;
    }

    @Override
    protected int getStyle() {
        return R.style.Dialog_Fades;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.iv_close_btn, R.id.btn_cancel})
    public void onCancelClick(){
        dismissAllowingStateLoss();
        if(listener != null){
            listener.onDismiss();
        }
        listener = null;
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick(){
        PermissionUtils.openNotificationSettings(mContext);
        if(listener != null){
            listener.onOk();
        }
        listener = null;
    }


    /**
     * Each listener receives at most one of these two calls, because both click handlers clear the
     * listener after using it.
     */
    public interface OpenDialogCallback{
        void onDismiss();

        void onOk();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Close once the user has turned notifications on
        if(NotificationUtils.isNotificationEnabled(mContext)){
            dismissAllowingStateLoss();
        }

    }
}
