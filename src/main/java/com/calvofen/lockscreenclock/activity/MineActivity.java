/*
 * Profile screen that puts MyFragment into mine_container, with a settings icon in the title bar
 * that opens the profile through HomeServiceHelper. As a VipListener it reports VIP status from
 * UserManager and sends VIP claim clicks, after logging a statistics event, to VipMemberActivity.
 * The mine interstitial ad is closed when the screen is destroyed.
 */
package com.calvofen.lockscreenclock.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.android.reward.VipListener;
import com.android.reward.ui.MyFragment;
import com.cybemex.android.host.service.HomeServiceHelper;
import com.cybemex.android.host.analytics.Statistics;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ad.AdManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.activity.CustomToolBarActivity;

public class MineActivity extends CustomToolBarActivity implements VipListener {
    private void changeFragment() {
        // A failed fragment swap is only printed, leaving the container empty.
        try {
            MyFragment fragment = MyFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.mine_container, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void startActivity(FragmentActivity activity) {
        // Does nothing for an invalid activity.
        if (ActivityStateHelper.isContextValid(activity)) {
            Intent intent = new Intent(activity, MineActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.text_user_profile);
        setTitleBarRightImageAndListener(R.drawable.icon_setting, "", v -> {
            HomeServiceHelper.openProfile(MineActivity.this);
        });
        changeFragment();
    }

    @Override
    public boolean isVip() {
        return UserManager.getInstance().isVip();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the mine interstitial ad is released with the screen.
        AdManager.closeMineInterstitial();
    }

    @Override
    public void onVipGetClick() {
        Statistics.safeOnEvent(mContext, "click_wd_linghuiyuan");
        VipMemberActivity.startActivity(mContext, 1);
    }
}
