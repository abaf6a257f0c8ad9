/*
 * Shows the member center: the user's avatar, name and a membership line above two tabs, VIP
 * membership and limited-time free VIP. loadData builds the tabs and opens the one passed as
 * pagerIndex. Each tab selection logs an event and rewrites the header for that tab through
 * updateMemberContainer. While resumed the activity is registered on EventBus, so member update
 * events of type 1 refresh the header for the current tab.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.reward.dao.AppUser;
import com.cybemex.android.adapter.viewpager.TabCommonAdapter;
import com.cybemex.android.host.analytics.Statistics;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.event.MemberUpdateEvent;
import com.calvofen.lockscreenclock.fragment.LimitTimeFreeVipFragment;
import com.calvofen.lockscreenclock.fragment.VipMemberFragment;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.MemberModel;
import com.calvofen.lockscreenclock.model.UserMemberModel;
import com.google.android.material.tabs.TabLayout;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipMemberActivity extends CustomToolBarActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Tab types returned by getTabType; they differ from tab positions, which start at 0.
     */
    public static final int TYPE_VIP_MEMBER = 1; //VIP会员
    public static final int TYPE_LIMIT_TIME_FREE_VIP = 2; //限时免费
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab to open, read from the pagerIndex extra; buildTabs resets out-of-range values to 0.
     */
    private int mPagerIndex;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_member;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.member_center));
        parseBundle();
        initView();
    }

    @Override
    protected void loadData() {
        // Loading is shown and then set to OK at once, since building the tabs needs no fetch.
        onPageLoadingStatus(LoadCompleteType.LOADING);
        setDataForView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberUpdate(MemberUpdateEvent event) {
        // Only type 1 events are handled; a null event is ignored.
        if (event == null || event.getType() != 1) {
            return;
        }
        if (!canUpdateUi()) {
            return;
        }
        updateMemberContainer(getTabType(mViewPager.getCurrentItem()));
    }

    private void parseBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, the VIP tab.
            mPagerIndex = intent.getIntExtra("pagerIndex", 0);
        }
    }

    private void initView() {
    }

    private void setDataForView() {
        buildTabs();
        onPageLoadingStatus(LoadCompleteType.OK);
    }

    private void buildTabs() {
        List<TabCommonAdapter.TabInfo> navigators = new ArrayList<>();
        navigators.add(new TabCommonAdapter.TabInfo(VipMemberFragment.class, getString(R.string.vip_member)));
        navigators.add(new TabCommonAdapter.TabInfo(LimitTimeFreeVipFragment.class, getString(R.string.vip_member_free_limit_cn)));
        TabCommonAdapter adapter = new TabCommonAdapter(getSupportFragmentManager(), navigators);
        mViewPager.setAdapter(adapter);
        // Registered before the pager is linked and paged, so selections made by the lines below
        // also reach onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Clamps to the two tabs: pagerIndex 5 or -1 both open tab 0.
        if(mPagerIndex < 0 || mPagerIndex >= navigators.size()) {
            mPagerIndex = 0;
        }
        mViewPager.setCurrentItem(mPagerIndex);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        int tabType = getTabType(tab.getPosition());
        if (tabType == TYPE_VIP_MEMBER) {
            Statistics.safeOnEvent(mContext, "click_viphuiyuan_kttab");
        } else if (tabType == TYPE_LIMIT_TIME_FREE_VIP) {
            Statistics.safeOnEvent(mContext, "click_viphuiyuan_mfl");
        }
        updateMemberContainer(tabType);
    }

    public void updateMemberContainer(int tabType) {
        // Logged out: default avatar and a login/register prompt, whatever the tab.
        if (LoginUserManager.getInstance().hasLogin()) {
            AppUser user = UserManager.getInstance().getUser();
            // A missing user skips avatar and name, but the description is still written.
            if (user != null) {
                GlideUtils.loadUrlWithOptions(mContext, user.getUserImg(), ivIcon, GlideUtils.createOptions(true, R.drawable.icon_default_head_img, R.drawable.icon_default_head_img));
                tvNickname.setText(user.getUserName());
            }
            MemberModel memberModel = UserManager.getInstance().getMember();
            // A missing member record passes null, which updateMemberDesc shows as not yet a
            // member.
            UserMemberModel userMemberModel = memberModel != null ? memberModel.getAppUserMember() : null;
            updateMemberDesc(tabType, userMemberModel);
        } else {
            GlideUtils.loadResource(mContext, R.drawable.icon_default_head_img, ivIcon);
            tvNickname.setText("登录/注册");
            tvDesc.setText("登录后显示会员信息");
        }
    }

    private void updateMemberDesc(int tabType, UserMemberModel userMemberModel) {
        if (tabType == TYPE_VIP_MEMBER) { //VIP
            if (userMemberModel != null) {
                // isVip is tested before isVipExpire, so if both were true the expiry date wins;
                // the expired branch shows the overdue day count.
                if (UserManager.getInstance().isVip()) {
                    tvDesc.setText(getString(R.string.cd_vip_expires, userMemberModel.getExpireDate()));
                } else if (UserManager.getInstance().isVipExpire()) {
                    tvDesc.setText(getString(R.string.cd_vip_expired, userMemberModel.getOverdueDay()));
                } else {
                    tvDesc.setText("你目前还未开通会员哦~");
                }
            } else {
                tvDesc.setText("你目前还未开通会员哦~");
            }
        } else if (tabType == TYPE_LIMIT_TIME_FREE_VIP) { //限时免费
            if (userMemberModel != null) {
                if (userMemberModel.hasExchangeVipMember()) {
                    // E.g. getMemberFreeDay() of 7 shows that 7 days of membership were redeemed.
                    tvDesc.setText("你已兑换了" + userMemberModel.getMemberFreeDay() + "天会员");
                } else {
                    tvDesc.setText("你还未免费领取过会员");
                }
            } else {
                tvDesc.setText("你还未免费领取过会员");
            }
        }
    }

    private int getTabType(int position) {
        // Only two tabs exist, so every position other than 0 is the free tab.
        return position == 0 ? TYPE_VIP_MEMBER : TYPE_LIMIT_TIME_FREE_VIP;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered on pause, so member updates posted while the screen is in the background
        // are not received here.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusUtils.register(this);
    }

    public static void startActivity(Context context) {
        // Opens on the VIP tab.
        startActivity(context, 0);
    }

    public static void startActivity(Context context, int pagerIndex) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, VipMemberActivity.class);
            intent.putExtra("pagerIndex", pagerIndex);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
