/*
 * Shows a fixed-width, centered VIP benefit dialog whose content comes either from a model passed
 * to newInstance or, when none is passed, from an encrypted request started in initView. Both
 * paths end in showBenefit, which writes the day count into tvVipDays and hands the privilege list
 * to the four-column PrivilegeAdapter. The passed-model mode swaps the artwork, hides the login
 * button and adjusts layout once the views are laid out. The server mode labels the button by
 * login state. The login button dismisses the dialog and notifies the OnLoginListener at most
 * once.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.model.MemberPrivilegeModel;
import com.calvofen.lockscreenclock.model.NewBenefitModel;
import com.google.gson.JsonObject;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class NewUserVipDialogFragment extends BaseDialogFragment {


    /**
     * Assigned by NewUserVipDialogFragment_ViewBinding from the layout and set back to null by its
     * unbind, so these fields are only usable between those two calls.
     */
    @BindView(R.id.rl_vip_days_container)
    RelativeLayout llVipDaysContainer;
    @BindView(R.id.iv_vip_days_bg)
    ImageView ivVipDaysBg;
    @BindView(R.id.tv_vip_days)
    TextView tvVipDays;
    @BindView(R.id.iv_privilege)
    ImageView ivPrivilege;
    @BindView(R.id.rv_vip_privilege)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Optional; set through setLoginListener and cleared after the first login click.
     */
    private OnLoginListener loginListener;
    private PrivilegeAdapter privilegeAdapter;
    /**
     * Read from the arguments; whether it is null decides which of the two display modes initView
     * uses.
     */
    private NewBenefitModel benefitModel;

    /**
     * The model travels as a Serializable under "key_model", the same key parseArguments reads
     * back; passing null gives a dialog that loads its benefits itself.
     */
    public static NewUserVipDialogFragment newInstance(NewBenefitModel benefitModel){
        NewUserVipDialogFragment dialogFragment = new NewUserVipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_model", benefitModel);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected void parseArguments() {
        Bundle bundle = getArguments();
        if(bundle != null){
            benefitModel = (NewBenefitModel) bundle.getSerializable("key_model");
        }
    }

    @Override
    public int getDialogWidth() {
        // 311 dp converted to pixels for the current screen density.
        return DensityUtils.dp2px(getContext(), 311);
    }

    @Override
    protected void initData() { }

    @Override
    public void initView(View view) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // Starts with no data; rows appear only once showBenefit calls setData.
        privilegeAdapter = new PrivilegeAdapter(mContext, R.layout.item_vip_privilege, null);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 5 dp above and below, so neighbouring rows sit 10 dp apart.
                outRect.top = DensityUtils.dp2px(mContext, 5);
                outRect.bottom = DensityUtils.dp2px(mContext, 5);
            }
        });
        mRecyclerView.setAdapter(privilegeAdapter);
        // Without a passed-in model the benefits are loaded from the server
        if(benefitModel == null) {
            loadBenefits();
            ivVipDaysBg.setImageResource(R.drawable.icon_vip_days);
            ivPrivilege.setImageResource(R.drawable.ic_vip_privilege);
            // The label depends on whether LoginUserManager reports a logged-in user at the moment
            // the view is built, and is not updated afterwards.
            btnLogin.setText(LoginUserManager.getInstance().hasLogin() ? "立即领取" : "立即登录，免费领VIP");
        }else {
            ivVipDaysBg.setImageResource(R.drawable.ic_vip_hint_view);
            ivPrivilege.setImageResource(R.drawable.ic_login_vip);
            btnLogin.setVisibility(View.GONE);
            // Posted so the change runs after the view is attached and laid out; the cast requires
            // the container's parent to be a FrameLayout, and the top margin becomes 40 dp.
            llVipDaysContainer.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)llVipDaysContainer.getLayoutParams();
                    params.setMargins(0, DensityUtils.dp2px(mContext, 40),0,0);
                    llVipDaysContainer.setLayoutParams(params);
                }
            });
            // Likewise deferred, fixing the background image height at 50 dp in the passed-model
            // mode.
            ivVipDaysBg.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVipDaysBg.getLayoutParams();
                    params.height = DensityUtils.dp2px(mContext, 50);
                    ivVipDaysBg .setLayoutParams(params);
                }
            });
            showBenefit(benefitModel);
        }
    }

    /**
     * Sends the shared public parameters, encrypted into a map by RequestSupport, to
     * getNewBenefits and handles the reply asynchronously.
     */
    private void loadBenefits(){
        JsonObject object = RequestSupport.getPublicParams(mContext);
        HashMap<String, String> encryptMap = RequestSupport.encrypt(object.toString());
        RetrofitManager.getInstance().create(ApiService.class).getNewBenefits(encryptMap)
                .enqueue(new ResponseCallBack<ExtraDataModel<NewBenefitModel>>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Returns early when isAlive() is false, so no toast is shown in that
                        // state.
                        if(!isAlive()){
                            return;
                        }
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<NewBenefitModel> data) {
                        // The result is read before the isAlive check; only the showBenefit call
                        // is skipped.
                        NewBenefitModel model = data.getResult();
                        if(!isAlive()){
                            return;
                        }
                        showBenefit(model);
                    }
                });
    }

    /**
     * A null model, from either source, leaves the day count and the grid as they are.
     */
    private void showBenefit(NewBenefitModel model){
        if(model == null) {
            return;
        }
        // getBenefitsDay is shown as its plain decimal string.
        tvVipDays.setText(String.valueOf(model.getBenefitsDay()));
        privilegeAdapter.setData(model.getMemberAuthorities());

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_new_user_vip;
    }

    @Override
    protected int getStyle() {
        return R.style.Dialog_Fades;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick(){
        // Dismisses first, then notifies; the listener is cleared afterwards so a second click
        // cannot notify again.
        dismissAllowingStateLoss();
        if(loginListener != null){
            loginListener.onLogin();
        }
        loginListener = null;
    }


    /**
     * Binds each MemberPrivilegeModel to one grid cell, with the logo in iv_head and the title in
     * tv_text; null items leave the cell untouched.
     */
    private static class PrivilegeAdapter extends CommonAdapter<MemberPrivilegeModel>{

        public PrivilegeAdapter(Context context, int layoutId, List<MemberPrivilegeModel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MemberPrivilegeModel model) {
            if(model == null){
                return;
            }
            ImageView imageView = holder.getView(R.id.iv_head);
            // bg_place_holder is passed for both option slots of GlideUtils.options.
            GlideUtils.loadUrlWithOptions(mContext, model.getAuthorityLogo(), imageView,
                    GlideUtils.options(R.drawable.bg_place_holder, R.drawable.bg_place_holder));
            holder.setText(R.id.tv_text, model.getAuthorityTitle());
        }
    }
    /**
     * Called from onLoginClick after the dialog has started dismissing.
     */
    public interface OnLoginListener{
        void onLogin();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public NewUserVipDialogFragment setLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }
}
