/*
 * Shows invite-friend offers that grant free VIP days, and lets a logged-in user share an invite
 * link or redeem an offer. loadData fetches the offers, invited friends' avatars and the count of
 * valid invites; showFreeVipData fills a three-column grid, preselects the first offer and draws
 * the avatars. Tapping an offer updates both the adapter's highlight and selectedWay. The exchange
 * button compares friendValidNum with the selected offer, confirms in a dialog, posts the
 * redemption, refreshes member info and reloads. Network callbacks check isReady before touching
 * views, since the fragment may be gone when they arrive.
 */
package com.calvofen.lockscreenclock.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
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

import com.android.reward.dao.AppUser;
import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.helper.MemberApi;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.InviteWayModel;
import com.calvofen.lockscreenclock.model.LimitTimeFreeVipModel;
import com.calvofen.lockscreenclock.share.ShareDialogFragment;
import com.calvofen.lockscreenclock.share.ShareModel;
import com.calvofen.lockscreenclock.utils.ColorfulUtil;
import com.google.gson.JsonObject;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.util.UriUtils;

import java.util.HashMap;
import java.util.List;

public class LimitTimeFreeVipFragment extends BaseLoadStatusFragment {

    @BindView(R.id.rv_recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_inviter_container)
    LinearLayout llInviterContainer;
    @BindView(R.id.scroll_view)
    View rootContainer;

    /**
     * Created in initRecyclerView; the null checks elsewhere guard calls made before that.
     */
    private InviteWayAdapter adapter;
    /**
     * The offer the exchange button acts on; while it is null the exchange click does nothing, and
     * setSelectedWay never sets it back to null.
     */
    private InviteWayModel selectedWay;
    /**
     * Count of valid invited friends from the last successful load; it stays 0 until a load
     * succeeds.
     */
    private int friendValidNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_limit_time_free_vip;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Calls the private no-argument overload, not this override, so there is no recursion.
        initViews();
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        loadFreeVipData();
    }

    @OnClick({R.id.layout_exchange_member})
    public void onExchangeMemberClick() {
        // With no offer chosen the click is ignored, and nothing is reported.
        if (selectedWay == null) {
            return;
        }
        // Reported before the login check, so clicks from logged-out users are counted too.
        reportExchangeClick();
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launch(mContext);
            return;
        }
        // For example, 3 valid friends against an offer needing 3 opens the dialog; 2 shows the
        // shortfall toast.
        if (friendValidNum >= selectedWay.getFriendNum()) {
            showExchangeDialog(selectedWay.getAwardDay());
        } else {
            ToastUtils.showToast(mContext, "邀请人数未达标~");
        }
    }

    @OnClick({R.id.btn_invite_friend})
    public void onInviteFriendClick() {
        // Login comes first because buildShareModel puts the user's invite id and avatar into the
        // link.
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launch(mContext);
            return;
        }
        ShareModel model = buildShareModel();
        ShareDialogFragment.newInstance(model)
                .show(getChildFragmentManager(), "ShareDialogFragment");
    }

    private static class InviteWayAdapter extends CommonAdapter<InviteWayModel> {

        /**
         * -1 means no card is highlighted; convert compares it with each holder's position.
         */
        private int selectedIndex = -1;

        public InviteWayAdapter(Context context, int layoutResId, List<InviteWayModel> data) {
            super(context, layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(ViewHolder holder, InviteWayModel item) {
            // A null item leaves the recycled row showing its previous content.
            if (item == null) {
                return;
            }
            TextView tvMoneyPrice = holder.getView(R.id.tv_money_price);
            ColorfulUtil.setVipPriceTypeface(mContext, tvMoneyPrice);
            holder.setText(R.id.tv_invite_num, mContext.getString(R.string.invite_users_tip, String.valueOf(item.getFriendNum())));
            tvMoneyPrice.setText(mContext.getString(R.string.award_days, String.valueOf(item.getAwardDay())));
            holder.setText(R.id.tv_money_desc, item.getIntroduce());
            // The same flag goes to the container and all three texts, so the whole card changes
            // state together.
            boolean checked = holder.getPosition() == selectedIndex;
            holder.getView(R.id.btn_invite_way_container).setSelected(checked);
            holder.getView(R.id.tv_invite_num).setSelected(checked);
            tvMoneyPrice.setSelected(checked);
            holder.getView(R.id.tv_money_desc).setSelected(checked);
        }

        public void setSelectedItem(int position) {
            setSelectedItem(position, true);
        }

        /**
         * Passing false only records the index; showFreeVipData does this because it hands the
         * adapter new data right after.
         */
        public void setSelectedItem(int position, boolean notifyDataChanged) {
            selectedIndex = position;
            if (notifyDataChanged) {
                notifyDataSetChanged();
            }
        }
    }

    private void initViews() {
    }

    private void initRecyclerView() {
        // Three offers per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // Starts with no data; showFreeVipData supplies the list once the request returns.
        adapter = new InviteWayAdapter(mContext, R.layout.item_invite_way, null);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 7dp on each side gives a 14dp gap between neighbouring cards.
                outRect.left = DensityUtils.dp2px(mContext, 7);
                outRect.right = DensityUtils.dp2px(mContext, 7);
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<InviteWayModel>() {
            @Override
            public void onItemClick(ViewGroup view, View itemView, InviteWayModel item, int position) {
                // Routed through onWaySelected so the highlight and selectedWay stay in step.
                onWaySelected(item, position);
            }
        });
    }

    private void loadFreeVipData() {
        // The loading state is shown only if the fragment is ready, but the request is sent either
        // way.
        if (isReady()) {
            showLoadStatus(LoadCompleteType.LOADING);
        }
        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("openId", UserManager.getInstance().getUserId());
        // The whole JSON payload, public params plus openId, is encrypted into the form map the
        // API call takes.
        HashMap<String, String> paramsMap = RequestSupport.encrypt(params.toString());
        RetrofitManager.getInstance().create(ApiService.class)
                .searchInviteFreeInfo(paramsMap).enqueue(new ResponseCallBack<ExtraDataModel<LimitTimeFreeVipModel>>() {
            @Override
            public void onError(int code, String message) {
                if (!isReady()) {
                    return;
                }
                ToastUtils.showToast(mContext, message);
                showLoadStatus(LoadCompleteType.NETWOEKERROR);
            }

            @Override
            public void onSuccess(ExtraDataModel<LimitTimeFreeVipModel> result) {
                LimitTimeFreeVipModel model = result.getResult();
                // The response may arrive after the fragment is detached, so views are left alone
                // then.
                if (!isReady()) {
                    return;
                }
                showFreeVipData(model);
            }
        });
    }

    private void onWaySelected(InviteWayModel item, int position) {
        if (item == null) {
            return;
        }
        if (adapter != null) {
            adapter.setSelectedItem(position);
        }
        setSelectedWay(item);
    }

    @SuppressLint("SetTextI18n")
    private void showFreeVipData(LimitTimeFreeVipModel model) {
        // A null result shows the empty state and leaves the list, avatars and friend count as
        // they were.
        if (model == null) {
            showLoadStatus(LoadCompleteType.NOCONTENT);
            return;
        }
        showLoadStatus(LoadCompleteType.OK);
        rootContainer.setVisibility(View.VISIBLE);
        List<InviteWayModel> items = model.getMemberFriendAllocations();
        if (adapter != null) {
            // The index is reset to 0 without a refresh, since setData follows; the first item
            // also becomes selectedWay so the highlight and the exchange target match.
            adapter.setSelectedItem(0, false);
            adapter.setData(items);
            if (!CollectionUtils.isEmpty(items)) {
                setSelectedWay(items.get(0));
            }
        }
        showInviterAvatars(model.getFriendImgs());
        // Refreshed on every load, including the reload after a redemption.
        friendValidNum = model.getFriendValidNum();
    }

    private void showExchangeDialog(int dayNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // dayNum is formatted into the message string resource.
        builder.setMessage(mContext.getString(R.string.dialog_invite_up_to_marks, dayNum));
        builder.setCancelable(true);
        // Only the positive button redeems; the negative one just closes the dialog.
        builder.setPositiveButton("立即兑换", (dialog, which) -> exchangeFreeVip());
        builder.setNegativeButton("我再想想", (dialog, which) -> {});
        builder.show();
    }

    private void exchangeFreeVip() {
        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("openId", UserManager.getInstance().getUserId());
        // selectedWay is set here, because the dialog opens only after onExchangeMemberClick has
        // checked it.
        params.addProperty("inviteFreeId", selectedWay.getId());
        HashMap<String, String> paramsMap = RequestSupport.encrypt(params.toString());
        RetrofitManager.getInstance().create(ApiService.class)
                .addFreeVipByInvite(paramsMap).enqueue(new ResponseCallBack<ExtraDataModel<String>>() {
            @Override
            public void onError(int code, String message) {
                if (!isReady()) {
                    return;
                }
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void onSuccess(ExtraDataModel<String> result) {
                // Only the toast depends on readiness; the member refresh and the reload still
                // run.
                if (isReady()) {
                    ToastUtils.showToast(mContext, "兑换成功");
                }
                MemberApi.requestMemberInfo(mContext, new MemberApi.RequestCallback() {
                    @Override
                    public void onError(int code, String message) {
                        if (isReady()) {
                            ToastUtils.showToast(mContext, message);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Only a host of type VipMemberActivity is told to update its member area,
                        // and only while this fragment is ready.
                        if (getActivity() != null && getActivity() instanceof VipMemberActivity && isReady()) {
                            ((VipMemberActivity) getActivity()).updateMemberContainer(2);
                        }
                    }
                });
                // Reloads so the offers and friendValidNum reflect the redemption.
                loadFreeVipData();
            }
        });
    }

    private void reportExchangeClick() {
        if (selectedWay == null) {
            return;
        }
        HashMap<String, String> idMap = new HashMap<>();
        // The award days get a day suffix, so an awardDay of 7 is reported as "7天".
        idMap.put("days", selectedWay.getAwardDay() + "天");
        Statistics.safeOnEventWithMap(mContext, "click_duihuanhuiyuan", idMap);
    }

    private void setSelectedWay(InviteWayModel selectedWay) {
        // Ignoring null keeps the earlier selection.
        if (selectedWay == null) {
            return;
        }
        this.selectedWay = selectedWay;
    }

    private ShareModel buildShareModel() {
        ShareModel model = new ShareModel();
        model.setShareType(3);
        model.setTitle("这个音乐学习时钟很赞，很简约好看~推荐给你");
        model.setDescription("经典翻页效果、多种皮肤背景选择，上百种白噪音，学习调整心情睡眠都能用");
        model.setThumbnailResId(R.mipmap.ic_launcher);
        AppUser user = UserManager.getInstance().getUser();
        // Without a user, empty strings are passed, so both query parameters are still appended.
        String id = "";
        String image = "";
        if (user != null) {
            id = user.getInviteId();
            image = user.getUserImg();
        }
        String shareUrl = "https://share.example/h5/yaoqing/index.html";
        // The invite id goes in the code parameter and the avatar in the url parameter.
        shareUrl = UriUtils.appendQueryParameter(shareUrl, "code", id);
        shareUrl = UriUtils.appendQueryParameter(shareUrl, "url", image);
        model.setTargetUrl(shareUrl);
        return model;
    }

    private void showInviterAvatars(List<String> avatars) {
        // Cleared first so a reload does not add the avatars a second time.
        llInviterContainer.removeAllViews();
        if (CollectionUtils.isEmpty(avatars)) {
            return;
        }
        for (int i = 0; i < avatars.size(); i++) {
            @SuppressLint("InflateParams")
            View inviteView = View.inflate(mContext, R.layout.item_invite_avatar, null);
            ImageView ivAvatar = inviteView.findViewById(R.id.iv_avatar);
            GlideUtils.loadUrlWithOptions(mContext, avatars.get(i),
                    ivAvatar, GlideUtils.createOptions(true, R.mipmap.ic_mine_defavatar, R.mipmap.ic_mine_defavatar));
            // Usable width is the screen minus the container padding and 30dp; for example, a
            // 1080px screen with no padding at density 3 leaves 990px, so each avatar is 141px
            // wide.
            int contentWith = DensityUtils.getScreenWidth() - llInviterContainer.getPaddingLeft() - llInviterContainer.getPaddingRight()
                    - DensityUtils.dp2px(mContext, 15 * 2);
            // room for seven avatars in one row
            int photoWidth = contentWith / 7;
            // Each avatar gets the same fixed width and wraps its height.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(photoWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            llInviterContainer.addView(inviteView, lp);
        }
    }
}
