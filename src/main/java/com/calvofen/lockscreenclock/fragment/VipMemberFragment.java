/*
 * Shows the membership purchase screen. It fetches the user's privileges and charge options from
 * the server, shows the privileges as a row of inflated views and the charges as a three-column
 * selectable grid, then starts payment for the chosen charge. loadData calls loadVipInfo; its
 * success path runs showVipInfo, which fills both lists and preselects the first charge through
 * selectCharge. selectedCharge is the shared state: grid clicks and showVipInfo set it, and the
 * pay button, trackPayClick and startPay read it. After a successful payment, member info is
 * requested again and the whole screen reloads.
 */
package com.calvofen.lockscreenclock.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.listview.CommonListAdapter;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.fragment.dialog.PayWayDialogFragment;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.MemberChargeModel;
import com.calvofen.lockscreenclock.model.MemberPrivilegeModel;
import com.calvofen.lockscreenclock.model.VipMemberModel;
import com.calvofen.lockscreenclock.helper.MemberApi;
import com.calvofen.lockscreenclock.utils.ColorfulUtil;
import com.calvofen.lockscreenclock.utils.StringUtil;
import com.google.gson.JsonObject;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 会员类型
 */
public class VipMemberFragment extends BaseLoadStatusFragment {

    /**
     * The bound views below are assigned by VipMemberFragment_ViewBinding from the inflated layout
     * and set back to null in its unbind. rootContainer is made visible only once member info has
     * arrived.
     */
    @BindView(R.id.root_container)
    View rootContainer;
    @BindView(R.id.ll_vip_privilege_container)
    LinearLayout llVipPrivilegeContainer;
    @BindView(R.id.rv_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * The charge the pay button acts on. It stays null until the first charge is selected, and
     * while it is null a pay click does nothing.
     */
    private MemberChargeModel selectedCharge;
    /**
     * Created in setupChargeList; the null checks elsewhere only matter if those methods run
     * before it.
     */
    private MemberChargeAdapter chargeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_member;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // showVipInfo fills the grid only if setupChargeList has already created chargeAdapter, so
        // this must happen before any member-info response is handled.
        initStatusViews();
        setupChargeList();
    }

    @Override
    protected void loadData() {
        loadVipInfo();
    }

    private void initStatusViews() {
    }

    private void setupChargeList() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        // Starts with no data; showVipInfo supplies the list later through setData.
        chargeAdapter = new MemberChargeAdapter(mContext, R.layout.item_vip_price_list_layout, null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 7dp on both sides, so neighbouring cells end up 14dp apart and
                // the outer cells sit 7dp in from the grid edges.
                outRect.left = DensityUtils.dp2px(mContext, 7.0F);
                outRect.right = DensityUtils.dp2px(mContext, 7.0F);
            }
        });
        mRecyclerView.setAdapter(chargeAdapter);

        chargeAdapter.setOnItemClickListener(new OnItemClickListener<MemberChargeModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, MemberChargeModel chargeModel, int position) {
                onChargeSelected(chargeModel, position);
            }
        });
    }

    @OnClick(R.id.tv_open_member)
    public void onPayContainerClick() {
        // Nothing is tracked or paid until a charge has been selected, either by showVipInfo's
        // preselection or by a grid click.
        if (selectedCharge == null) {
            return;
        }
        // 埋点
        trackPayClick();

        // Tracking runs before startPay, so the event is recorded even when the user is only sent
        // to login.
        startPay();
    }

    /**
     * 获取会员信息
     */
    private void loadVipInfo() {
        // The loading state is shown only while the fragment is ready, but the request is sent
        // either way.
        if (isReady()) {
            showLoadStatus(LoadCompleteType.LOADING);
        }
        // Common request parameters plus the user's openId are serialised to JSON and then turned
        // into the encrypted query map the API expects.
        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("openId", UserManager.getInstance().getUserId());
        HashMap<String, String> queryMap = RequestSupport.encrypt(params.toString());

        RetrofitManager.getInstance().create(ApiService.class)
                .searchBaseInfo(queryMap)
                .enqueue(new ResponseCallBack<ExtraDataModel<VipMemberModel>>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The response can arrive after the fragment's views are gone, so the UI
                        // is touched only while isReady holds.
                        if (!isReady()) return;
                        ToastUtils.showToast(mContext, errorMsg);
                        showLoadStatus(LoadCompleteType.NETWOEKERROR);
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<VipMemberModel> res) {
                        // The result is read before the readiness check, so res itself is expected
                        // to be non-null on success.
                        VipMemberModel memberInfo = res.getResult();
                        if (!isReady()) return;
                        showVipInfo(memberInfo);
                    }
                });
    }

    private void onChargeSelected(MemberChargeModel chargeModel, int position) {
        if (chargeModel == null) {
            return;
        }
        if (chargeAdapter != null) {
            // The one-argument overload also calls notifyDataSetChanged, so the grid redraws with
            // the new highlight.
            chargeAdapter.setSelectedItem(position);
        }
        selectCharge(chargeModel);
    }

    /**
     * 获取到会员信息，更新界面
     */
    private void showVipInfo(VipMemberModel memberInfo) {
        // With no member info, the empty state is shown and neither list is touched.
        if (memberInfo == null) {
            showLoadStatus(LoadCompleteType.NOCONTENT);
            return;
        }
        showLoadStatus(LoadCompleteType.OK);
        rootContainer.setVisibility(View.VISIBLE);
        List<MemberPrivilegeModel> memberAuthorities = memberInfo.getMemberAuthorities();
        //显示会员特权
        showPrivileges(memberAuthorities);
        List<MemberChargeModel> chargeList = memberInfo.getMemberCharges();
        //显示点击列表
        if (chargeAdapter != null) {
            // Records position 0 as highlighted without redrawing; the highlight shows when rows
            // are next bound, which matches the preselection of chargeList.get(0) below.
            chargeAdapter.setSelectedItem(0, false);
            chargeAdapter.setData(chargeList);
            // If the new list is empty, selectCharge is skipped and selectedCharge keeps whatever
            // value it had before, for example from a previous load.
            if (!CollectionUtils.isEmpty(chargeList)) {
                selectCharge(chargeList.get(0));
            }
        }
    }

    /**
     * 显示下方特权图标
     */
    private void showPrivileges(List<MemberPrivilegeModel> memberAuthorities) {
        // Clearing first keeps a reload (for example after payment) from stacking duplicate
        // privilege rows.
        llVipPrivilegeContainer.removeAllViews();

        // The list adapter is used only as a row factory: getView is called with no recycled view
        // and no parent, and each returned view is added to the LinearLayout directly.
        PrivilegeAdapter privilegeAdapter = new PrivilegeAdapter(mContext, R.layout.item_vip_privilege_layout, memberAuthorities);

        if (!CollectionUtils.isEmpty(memberAuthorities)) {
            for (int i = 0; i < memberAuthorities.size(); i++) {
                View view = privilegeAdapter.getView(i, null, null);
                llVipPrivilegeContainer.addView(view);
            }
        }
    }

    private void selectCharge(MemberChargeModel chargeModel) {
        if (chargeModel == null) {
            return;
        }
        // Updates the shared selection and the summary texts together, so the pay flow and the
        // visible name and price always refer to the same charge.
        selectedCharge = chargeModel;
        tvMonth.setText(getString(R.string.vip_month_tip, chargeModel.getName()));
        // The charge money is passed through subZeroAndDot before being put into the price format
        // string.
        tvPrice.setText(getString(R.string.price_format_tip, StringUtil.subZeroAndDot(chargeModel.getChargeMoney())));
    }

    private void startPay() {
        //判断是否已经登录
        LoginUserManager userManager = LoginUserManager.getInstance();
        // A user who is not logged in is only sent to the login screen; payment does not resume
        // afterwards, so they must tap the button again.
        if (!userManager.hasLogin()) {
            // 发起登录
            WxLoginActivity.launch(mContext);
        } else {
            // Passes 2 as the first argument, followed by the selected charge's id and money;
            // selectedCharge is non-null here because onPayContainerClick returns early otherwise.
            PayWayDialogFragment fragment = PayWayDialogFragment.newInstance(2, selectedCharge.getId(), selectedCharge.getChargeMoney());
            fragment.show(getChildFragmentManager(), "PayWayDialogFragment");

            // The listener is attached right after show; its callbacks come later, when the user
            // acts in the dialog.
            fragment.setPayListener(new PayWayDialogFragment.PayCallback() {
                @Override
                public void onPaySuccess() {
                    // Two things happen after payment: a member-info request that, on success,
                    // asks the hosting VipMemberActivity to update its member container, and
                    // loadVipInfo right after it, which reloads this screen.
                    MemberApi.requestMemberInfo(mContext, new MemberApi.RequestCallback() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (isReady()) {
                                ToastUtils.showToast(mContext, errorMsg);
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            if (getActivity() != null) {
                                // Only a VipMemberActivity host is updated; any other host gets no
                                // update.
                                if (getActivity() instanceof VipMemberActivity && isReady()) {
                                    ((VipMemberActivity) getActivity()).updateMemberContainer(1);
                                }
                            }
                        }
                    });
                    loadVipInfo();
                }

                @Override
                public void onPayFail() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Binds one charge per grid cell and tracks a single highlighted position; -1 means none is
     * highlighted.
     */
    private static class MemberChargeAdapter extends CommonAdapter<MemberChargeModel> {
        private int selectedPosition = -1;

        public MemberChargeAdapter(Context context, int layoutId, List<MemberChargeModel> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, MemberChargeModel chargeModel) {
            if (chargeModel == null) return;

            TextView tvPrice = holder.getView(R.id.tv_price);
            // Applies the special price typeface on every bind, since cells are recycled.
            ColorfulUtil.setVipPriceTypeface(mContext, tvPrice);

            // The preferential badge is visible only for preferential goods.
            holder.setVisible(R.id.preferential, chargeModel.isPreferentialGoods());
            holder.setText(R.id.tv_month, chargeModel.getName());
            tvPrice.setText(StringUtil.subZeroAndDot(chargeModel.getChargeMoney()));

            TextView tvRawPrice = holder.getView(R.id.tv_raw_price);
            // The raw price comes from getShowMoney, not the charge money, and is formatted
            // through raw_price_format_tip.
            tvRawPrice.setText(mContext.getString(R.string.raw_price_format_tip, StringUtil.subZeroAndDot(chargeModel.getShowMoney())));

            TextPaint tvPaint = tvRawPrice.getPaint();
            // For preferential items, setFlags replaces the paint flags with strike-through plus
            // anti-aliasing, so the original price appears crossed out.
            if (tvPaint != null && chargeModel.isPreferentialGoods()) {
                tvPaint.setAntiAlias(true);
                tvPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            // The cell is highlighted when its adapter position equals selectedPosition; the
            // container, month, price and raw-price views all share the same selected state.
            boolean isSelected = holder.getItemPosition() == selectedPosition;
            holder.getView(R.id.ll_price_container).setSelected(isSelected);
            holder.getView(R.id.tv_month).setSelected(isSelected);
            tvPrice.setSelected(isSelected);
            tvRawPrice.setSelected(isSelected);
        }

        public void setSelectedItem(int position) {
            setSelectedItem(position, true);
        }

        /**
         * Stores the position; with selected false it skips notifyDataSetChanged, so the change
         * shows only on the next bind.
         */
        public void setSelectedItem(int position, boolean selected) {
            selectedPosition = position;
            if (selected) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds a privilege icon and title; showPrivileges uses it only to build views for a plain
     * LinearLayout.
     */
    private static class PrivilegeAdapter extends CommonListAdapter<MemberPrivilegeModel> {

        public PrivilegeAdapter(Context context, int layoutId, List<MemberPrivilegeModel> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, MemberPrivilegeModel privilegeModel) {
            if (privilegeModel == null) return;
            ImageView imageView = holder.getView(R.id.iv_privilege);
            // The same member_service_icon is used as the placeholder and as the fallback image
            // when the logo fails to load.
            GlideUtils.loadUrlWithOptions(mContext, privilegeModel.getAuthorityLogo(), imageView,
                    GlideUtils.options(R.mipmap.member_service_icon, R.mipmap.member_service_icon));

            holder.setText(R.id.tv_privilege, privilegeModel.getAuthorityTitle());
        }
    }

    /**
     * Sends an analytics event for the pay click, with the charge name under "time" and the
     * formatted charge money under "amount"; it does nothing without a selection.
     */
    private void trackPayClick() {
        if (selectedCharge == null) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("time", selectedCharge.getName());
        params.put("amount", StringUtil.subZeroAndDot(selectedCharge.getChargeMoney()));
        Statistics.safeOnEventWithMap(mContext, "click_zf_kaitonghuiyuan", params);
    }
}
