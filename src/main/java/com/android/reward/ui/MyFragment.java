/*
 * Shows the profile screen: avatar, name, coin totals and rate, invite code, and a four-column
 * tool grid, with most taps handed to HomeServiceHelper. User data comes from the local database
 * through RewardDbHelp, falling back to SPUtils coin counters when no user is stored. The screen
 * is redrawn when bus events 20, 24, 34 or 42 arrive. The cached appUser is shared state: the
 * login listener opens login only while it is null. onViewCreated runs refreshData and then
 * initToolBox, and refreshData attaches the login listeners only on its first run.
 */
package com.android.reward.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.UserInfoHelper;
import com.android.reward.VipListener;
import com.android.reward.base.BaseFragment;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.util.SPUtils;
import com.android.reward.util.ToastUtil;
import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.model.ThemeInfo;
import com.cybemex.android.host.service.HomeServiceHelper;
import com.cybemex.android.host.util.ManufacturerUtil;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.SpUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MyFragment extends BaseFragment {
    @BindView(R2.id.iv_vip_icon)
    ImageView ivVipIcon;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R2.id.tv_invite_info)
    View tvInviteInfo;
    @BindView(R2.id.ll_invite_code_container)
    View llInviteCodeContainer;
    @BindView(R2.id.ll_gold_container)
    LinearLayout llGoldContainer;
    @BindView(R2.id.tv_todaycoin)
    TextView tvTodaycoin;
    @BindView(R2.id.tv_totalcoin)
    TextView tvTotalcoin;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    @BindView(R2.id.tv_copy_invite_code)
    TextView tvCopyInviteCode;
    @BindView(R2.id.tv_coinRate)
    TextView tvCoinRate;
    @BindView(R2.id.img_wxicon)
    ImageView imgWxicon;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private RewardDbHelp dbHelper;
    @BindView(R2.id.ll_praise)
    View tvPraise;
    @BindView(R2.id.tv_favourite)
    View tvFavourite;
    @BindView(R2.id.view_favourite_line)
    View viewFavouriteLine;

    private ToolBoxAdapter toolAdapter;
    /**
     * Always shows two decimals, e.g. 25000 coins / 10000 gives "2.50".
     */
    DecimalFormat coinFormat = new DecimalFormat("0.00");


    public static MyFragment newInstance() {
        return new MyFragment();
    }


    @OnClick(R2.id.ll_praise)
    public void onPraiseClick() {
        HomeServiceHelper.openSearch(getActivity());
    }

    @OnClick(3614)
    public void onExchangeClick() {
        HomeServiceHelper.showTab(getActivity(), 1);
    }

    @OnClick(R2.id.tv_favourite)
    public void onFavouriteClick() {
        HomeServiceHelper.openMain(activity);
    }

    @OnClick(R2.id.ll_feedback)
    public void onFeedbackClick() {
        HomeServiceHelper.openVip(activity);
    }

    @OnClick({R2.id.ll_today_coin, 3513})
    public void onTodayCoinClick() {
        HomeServiceHelper.openTab(activity, 1);
    }

    @OnClick(R2.id.tv_tool_box_more)
    public void onToolboxMoreClick() {
        HomeServiceHelper.openRecord(activity);
    }

    /**
     * Copies whatever the invite-code view currently shows, so it depends on updateInviteInfo
     * having filled it.
     */
    @OnClick(R2.id.tv_copy_invite_code)
    public void onCopyInviteCodeClick() {
        CharSequence inviteCode = tvInviteCode.getText();

        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("InviteCode", inviteCode);
        manager.setPrimaryClip(mClipData);
        ToastUtil.showToast("复制成功");
    }

    /**
     * Forwards the click only when the hosting activity implements VipListener; otherwise nothing
     * happens.
     */
    @OnClick(2645)
    public void onVipGetClick() {
        VipListener listener = getRewardHost();
        if (listener != null) {
            listener.onVipGetClick();
        }
    }

    @OnClick(R2.id.tv_invite_info)
    public void onInviteInfoClick() {
        HomeServiceHelper.showDialog(getActivity());
    }
    
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    private void openToolItem(ThemeInfo item) {
        HomeServiceHelper.openItem(activity, item);
    }

    /**
     * Both calls touch bound views, so they run here, after the view exists, not in createView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshData();
        initToolBox();
    }

    /**
     * Each grid cell shows an icon loaded from the item's position value and its title; a null
     * item returns early, leaving the recycled cell's previous content.
     */
    private static class ToolBoxAdapter extends CommonAdapter<ThemeInfo> {
        public ToolBoxAdapter(Context context, int layoutId, List<ThemeInfo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ThemeInfo item) {
            if (item == null) {
                return;
            }

            GlideUtils.loadResource(mContext, item.getPosition(), (ImageView) holder.getView(R.id.iv_icon));
            holder.setText(R.id.tv_name, item.getTitle());
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // dbHelper is created lazily here and in loadUserData and onNotifyMainThread, so whichever
        // runs first creates it.
        if (dbHelper == null) {
            dbHelper = new RewardDbHelperImpl();
        }
        appUser = dbHelper.queryAppUser();
        if (appUser != null) {
            bindUserInfo(appUser);
        }
        // Called even with a null user, so the invite views are hidden and the VIP icon refreshed
        // in that case too.
        updateInviteInfo(appUser);

        // Refetches only for a stored user without an invite code; on success appUser is replaced,
        // and errors leave the views as they are.
        if (appUser != null && TextUtils.isEmpty(appUser.getInviteId())) {
            // 如果邀请码为空，则再去拉一次
            UserInfoHelper.fetchUserInfo(new UserInfoHelper.UserCallback<AppUser>() {
                @Override
                public void onSuccess(AppUser data) {
                    appUser = data;
                    updateInviteInfo(data);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {

                }
            });
        }

        HomeServiceHelper.openLive(getActivity());
        showWidgetTip();
    }

    /**
     * VIP icon visibility depends only on the host activity. With no user the whole invite block
     * is hidden; with an empty code only the code row is hidden and the info entry stays visible.
     */
    private void updateInviteInfo(AppUser user) {
        ivVipIcon.setVisibility((getRewardHost() != null && getRewardHost().isVip()) ? View.VISIBLE : View.GONE);
        if (user == null) { // 没有用户时邀请码也没有
            llInviteCodeContainer.setVisibility(View.GONE);
            tvInviteInfo.setVisibility(View.GONE);
        } else {
            tvInviteInfo.setVisibility(View.VISIBLE);
            String code = user.getInviteId();
            if (TextUtils.isEmpty(code)) {
                llInviteCodeContainer.setVisibility(View.GONE);
            } else {
                llInviteCodeContainer.setVisibility(View.VISIBLE);
                tvInviteCode.setText(code);
                tvCopyInviteCode.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The flag flips to false only once checkAuth passes; until then the check repeats on each
     * initData.
     */
    private void showWidgetTip() {
        if (SpUtils.getBoolean("show_app_widget_tip", true)
            && HomeServiceHelper.checkAuth(getActivity())) {
            SpUtils.putBoolean("show_app_widget_tip", false);
        }
    }

    /**
     * eventBusEnabled makes initListeners run only on the first call, so later refreshes do not
     * reattach listeners. The gold block and user data load only when
     * HomeServiceHelper.isEnabled() is true.
     */
    public void refreshData() {
        onRefreshStart();
        if (!eventBusEnabled) {
            eventBusEnabled = true;
            initListeners();
        }

        if (HomeServiceHelper.isEnabled()) {
            llGoldContainer.setVisibility(View.VISIBLE);
            loadUserData();
        } else {
            llGoldContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Empty hook, called at the start of every refresh.
     */
    protected void onRefreshStart() {
    }

    /**
     * Logged-in look: a circular avatar with a default placeholder, logout text and style, today's
     * and usable coins, and the rate as usable coins divided by 10000.
     */
    private void bindUserInfo(AppUser userEntity) {
        com.bumptech.glide.Glide.with(activity).load(userEntity.getUserImg()).circleCrop().placeholder(R.mipmap.ic_avatar_default).into(imgWxicon);
        tvNickname.setText(userEntity.getUserName());
        btnLogin.setText(R.string.my_logout);
        btnLogin.setBackground(getResources().getDrawable(R.drawable.shap_logout_btn_bg));
        tvTodaycoin.setText(String.valueOf(userEntity.getTodayNum()));
        tvTotalcoin.setText(String.valueOf(userEntity.getUsableGoldNum()));
        tvCoinRate.setText(coinFormat.format(userEntity.getUsableGoldNum() / 10000.0f));
    }

    /**
     * Prefers the stored user. Without one, it reads the total and today counters from SPUtils,
     * defaulting to 0, and bases the rate on the total: 12500 gives "1.25". Unlike initData, it
     * does not set appUser.
     */
    private void loadUserData() {
        if (dbHelper == null) {
            dbHelper = new RewardDbHelperImpl();
        }
        AppUser userEntity = dbHelper.queryAppUser();
        if (userEntity != null) {
            bindUserInfo(userEntity);
        } else {//如果没有就去本地读取总金币
            int totalCoin = (int) SPUtils.get(activity, "history_coin_count", 0);
            Object todayCoin = SPUtils.get(activity, "today_coin_count", 0);
            tvTodaycoin.setText(String.valueOf(todayCoin));
            tvTotalcoin.setText(String.valueOf(totalCoin));
            tvCoinRate.setText(coinFormat.format(totalCoin / 10000.0f));
        }
        updateInviteInfo(userEntity);
    }

    /**
     * Returns null when the fragment has no activity or the activity does not implement
     * VipListener, so callers must check.
     */
    private VipListener getRewardHost() {
        if (getActivity() instanceof VipListener) {
            return (VipListener) getActivity();
        }
        return null;
    }


    @Override
    protected void onNotifyMainThread(ValueHolder value) {
        // Type 20 reloads the user from the database and redraws; 34 reloads coin data through
        // loadUserData; 42 refreshes only the invite and VIP views.
        if (value.getType() == 20) { //用户信息改变了
            if (dbHelper == null) {
                dbHelper = new RewardDbHelperImpl();
            }
            appUser = dbHelper.queryAppUser();
            if (appUser != null) {
                bindUserInfo(appUser);
            }
            updateInviteInfo(appUser);
        } else if (value.getType() == 24) { //未登陆的用户显示默认头像和昵称
            if (dbHelper == null) {
                dbHelper = new RewardDbHelperImpl();
            }
            dbHelper.deleteAppUser();
            appUser = null;
            SPUtils.put(activity, "history_coin_count", 0);
            SPUtils.put(activity, "today_coin_count", 0);
            updateInviteInfo(null);
            com.bumptech.glide.Glide.with(activity).load(R.mipmap.ic_avatar_default).circleCrop().placeholder(R.mipmap.ic_avatar_default).into(imgWxicon);
            tvNickname.setText(R.string.nickname_default);
            btnLogin.setText(R.string.my_login);
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shap_login_btn_bg));
            tvTodaycoin.setText(String.valueOf(0));
            tvTotalcoin.setText(String.valueOf(0));
            if (appUser != null) {
                tvCoinRate.setText(coinFormat.format(appUser.getUsableGoldNum() / 10000.0f));
            } else {
                tvCoinRate.setText(coinFormat.format(0));
            }

            EventPoster.post(41);
        } else if (value.getType() == 34) {//更新当前的阅读币
            loadUserData();
        }else if (value.getType() == 42) {
            updateInviteInfo(appUser);
        }
    }


    /**
     * Runs once per fragment through refreshData; the praise entry is hidden when
     * ManufacturerUtil.isHuawei() returns true.
     */
    protected void initListeners() {
        btnLogin.setOnClickListener(loginClickListener);
        tvNickname.setOnClickListener(loginClickListener);
        boolean isHuawei = ManufacturerUtil.isHuawei();
        tvPraise.setVisibility(isHuawei ? View.GONE : View.VISIBLE);
    }

    /**
     * Acts only while no user is cached; with a user, taps on the button and nickname do nothing
     * here.
     */
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (appUser == null) {
                WxLoginActivity.launchFrom(activity, 1);
            }
        }
    };

    /**
     * The favourite entry and its divider show only when isTest() is true. The grid items come
     * from HomeServiceHelper.getItems(1), read once when the adapter is built.
     */
    private void initToolBox() {
        boolean test = HomeServiceHelper.isTest();
        tvFavourite.setVisibility(test ? View.VISIBLE : View.GONE);
        viewFavouriteLine.setVisibility(test ? View.VISIBLE : View.GONE);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        toolAdapter = new ToolBoxAdapter(activity, R.layout.view_mine_tool_box_item, HomeServiceHelper.getItems(1));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 13dp left and right and 6dp top and bottom, so neighbouring cells
                // sit 26dp apart across and 12dp apart down.
                outRect.left = DensityUtils.dp2px(activity, 13.0f);
                outRect.top = DensityUtils.dp2px(activity, 6.0f);
                outRect.right = DensityUtils.dp2px(activity, 13.0f);
                outRect.bottom = DensityUtils.dp2px(activity, 6.0f);
            }
        });
        mRecyclerView.setAdapter(toolAdapter);

        toolAdapter.setOnItemClickListener(new OnItemClickListener<ThemeInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ThemeInfo item, int position) {
                openToolItem(item);
            }
        });
    }

    /**
     * Cached user. It is set by initData, by events 20 and 24 and by the invite-code refetch, and
     * loginClickListener reads it.
     */
    private AppUser appUser;
}
