/*
 * Dialog for viewing and entering an invite code. As soon as its view is ready it fetches the
 * current user's invite status. showInviteInfo then configures the input by getIsEffect: 0 locks
 * the input and disables OK, 1 shows the stored code as a hint and hides the buttons, and 2
 * enables submission and shows the remaining time. OK checks that the field is non-empty, then
 * submits the code with the user's openId and dismisses on success. Cancel dismisses and fires the
 * optional dismiss callback once.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.InviteModel;
import com.google.gson.JsonObject;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.util.HashMap;

/**
 * 输入邀请码
 */
public class InviteCodeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTips;
    @BindView(R.id.edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.ll_button_container)
    View llButtonContainer;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Cleared right after it fires, so it runs at most once.
     */
    private DismissCallback dismissCallback;

    /**
     * Takes no arguments; an empty bundle is attached.
     */
    public static InviteCodeDialogFragment newInstance() {
        InviteCodeDialogFragment fragment = new InviteCodeDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void parseArguments() {

    }

    @Override
    protected void initWindow() {

    }

    @Override
    public void initView(View view) {
        // The status request starts as soon as the view is set up; until it answers, the layout
        // shows its inflated defaults.
        loadInviteInfo();
    }

    @Override
    public int getDialogWidth() {
        // 280dp converted to pixels for the device density.
        return DensityUtils.dp2px(getContext(), 280f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_code_layout;
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getStyle() {
        return R.style.tipFormDialog;
    }

    private void loadInviteInfo() {
        JsonObject params = RequestSupport.getPublicParams(mActivity);
        params.addProperty("openId", UserManager.getInstance().getUserId());
        HashMap<String, String> queryMap = RequestSupport.encrypt(params.toString());

        RetrofitManager.getInstance().create(ApiService.class)
                .searchInviteInfo(queryMap)
                .enqueue(new ResponseCallBack<ExtraDataModel<InviteModel>>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Skips UI work if the dialog is no longer alive when the response
                        // arrives.
                        if (!isAlive()) return;
                        ToastUtils.showToast(mActivity, errorMsg);

                    }

                    @Override
                    public void onSuccess(ExtraDataModel<InviteModel> res) {
                        InviteModel model = res.getResult();
                        if (!isAlive()) return;
                        showInviteInfo(model);
                    }
                });
    }

    private void showInviteInfo(InviteModel model) {
        // A null result leaves the layout exactly as inflated.
        if (model == null) {
            return;
        }
        // Focus and the button row are reset to their defaults before each state applies its own
        // changes; only state 0 turns focus off again.
        edtInviteCode.setFocusable(true);
        llButtonContainer.setVisibility(View.VISIBLE);

        String hint = "";
        String timeTip = "";
        // A value other than 0, 1 or 2 leaves the hint and tip empty and the OK button as it was.
        if (model.getIsEffect() == 0) {
            edtInviteCode.setFocusable(false);
            btnOk.setEnabled(false);
            timeTip = "(已失效)";
            hint = "登录后24小时内未填写即失效";
        } else if (model.getIsEffect() == 1) {
            // The hint shows the code the user already entered, and the buttons are hidden so it
            // cannot be resubmitted from here.
            hint = model.getOtherInviteId();
            timeTip = "(已生效)";
            llButtonContainer.setVisibility(View.GONE);

        } else if (model.getIsEffect() == 2) {
            // The server's time lag is shown in parentheses as the tip.
            timeTip = "(" + model.getTimeLag() + ")";
            btnOk.setEnabled(true);
            hint = "提交后将不能更改";
        }
        tvTips.setText(timeTip);
        edtInviteCode.setHint(hint);
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // Dismisses first, then fires the callback and nulls it so a later call cannot fire it
        // again.
        dismissAllowingStateLoss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
            dismissCallback = null;
        }
    }

    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        // Only a non-empty check is done; any other check of the code is left to the server.
        if (!isInviteCodeFilled()) {
            ToastUtils.showToast(mActivity, "请输入邀请码");
            return;
        }
        submitInviteCode(edtInviteCode.getText().toString());
    }

    private boolean isInviteCodeFilled() {
        String inviteCode = edtInviteCode.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so a code made only of spaces
        // counts as filled.
        return !TextUtils.isEmpty(inviteCode);
    }

    private void submitInviteCode(String inviteCode) {
        JsonObject params = RequestSupport.getPublicParams(mActivity);
        params.addProperty("openId", UserManager.getInstance().getUserId());
        // The entered code is sent as otherInviteId, alongside the user's own openId.
        params.addProperty("otherInviteId", inviteCode);
        HashMap<String, String> queryMap = RequestSupport.encrypt(params.toString());

        RetrofitManager.getInstance().create(ApiService.class)
                .addInviteInfo(queryMap)
                .enqueue(new ResponseCallBack<ExtraDataModel<InviteModel>>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (!isAlive()) return;
                        ToastUtils.showToast(mActivity, errorMsg);

                    }

                    @Override
                    public void onSuccess(ExtraDataModel<InviteModel> res) {
                        // The returned model is not used; success only shows a toast and closes
                        // the dialog.
                        InviteModel model = res.getResult();
                        if (!isAlive()) return;
                        ToastUtils.showToast(mActivity, "提交成功");
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * Callback fired once when the user cancels the dialog.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
