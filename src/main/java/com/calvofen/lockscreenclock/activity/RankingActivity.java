/*
 * Shows two ranking lists as fixed tabs over a pager. Both are hosted by RankingListFragment and
 * told apart by the "key_type" argument: 1 for the hot ranking, 2 for the new-upload ranking. No
 * data is fetched here; loadData builds the tabs at once and the fragments load their own lists.
 * The start method adds FLAG_ACTIVITY_NEW_TASK when called from a context that is not an Activity.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cybemex.android.adapter.viewpager.TabCommonAdapter;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.base.DefaultBackgroundActivity;
import com.calvofen.lockscreenclock.fragment.RankingListFragment;
import com.google.android.material.tabs.TabLayout;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.ActivityStateHelper;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends DefaultBackgroundActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, RankingActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.ranking));
        parseBundle();
        initView();
    }


    @Override
    protected void loadData() {
        // The loading state is set and replaced by OK within the same call, since building the
        // tabs needs no request.
        onPageLoadingStatus(LoadCompleteType.LOADING);
        setDataForView();
    }

    private void parseBundle() {
    }

    /**
     * 初始化界面
     */
    private void initView() {
    }

    /**
     * 设置页面数据
     */
    private void setDataForView() {
        buildTabs();
        onPageLoadingStatus(LoadCompleteType.OK);
    }

    /**
     * 构建tab
     */
    private void buildTabs() {
        List<TabCommonAdapter.TabInfo> tabInfos = new ArrayList<>();
        Bundle bundle=new Bundle();
        // Each fragment reads this value to choose its list; the order of adds puts the hot
        // ranking first.
        bundle.putInt("key_type", 1);
        tabInfos.add(new TabCommonAdapter.TabInfo(RankingListFragment.class, getString(R.string.hot_ranking),bundle));
        Bundle bundle2=new Bundle();
        bundle2.putInt("key_type", 2);
        tabInfos.add(new TabCommonAdapter.TabInfo(RankingListFragment.class, getString(R.string.new_upload_ranking),bundle2));
        TabCommonAdapter tabAdapter = new TabCommonAdapter(getSupportFragmentManager(), tabInfos);
        mViewPager.setAdapter(tabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Two tabs always fit, so fixed mode spreads them across the width.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(this);
        // Opens on the hot ranking.
        mViewPager.setCurrentItem(0);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
