/*
 * Shows a screen with two tabs, backgrounds and skins, each a fragment paged by a ViewPager under
 * a TabLayout. loadData shows the loading state and builds the tabs synchronously, with no network
 * call, then reports OK. The activity registers itself as the tab listener, but its three
 * callbacks do nothing, so page switching comes only from the pager link.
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
import com.calvofen.lockscreenclock.fragment.BackgroundFragment;
import com.calvofen.lockscreenclock.fragment.SkinFragment;
import com.google.android.material.tabs.TabLayout;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends CustomToolBarActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, ThemeActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getToolbarViewId() {
        return R.layout.toolbar_theme;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.lsc_activity_theme;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("");
        parseBundle();
        initView();
    }

    @Override
    protected void loadData() {
        // The loading state lasts only until setDataForView finishes, because buildTabs does not
        // wait on anything.
        onPageLoadingStatus(LoadCompleteType.LOADING);
        setDataForView();
    }

    private void parseBundle() {

    }

    private void initView() {

    }

    private void setDataForView() {
        buildTabs();
        onPageLoadingStatus(LoadCompleteType.OK);
    }

    /**
     * List order fixes the tab order: index 0 is BackgroundFragment and index 1 is SkinFragment.
     * setCurrentItem(0) therefore opens on backgrounds.
     */
    private void buildTabs() {
        List<TabCommonAdapter.TabInfo> tabInfoList = new ArrayList<>();
        tabInfoList.add(new TabCommonAdapter.TabInfo(BackgroundFragment.class, getString(R.string.skin_background)));
        tabInfoList.add(new TabCommonAdapter.TabInfo(SkinFragment.class, getString(R.string.skin)));
        TabCommonAdapter commonAdapter = new TabCommonAdapter(getSupportFragmentManager(), tabInfoList);
        mViewPager.setAdapter(commonAdapter);
        // Links the tabs to the pager so that tapping a tab and swiping a page stay in step.
        mTabLayout.setupWithViewPager(mViewPager);
        // MODE_FIXED lays out both tabs across the full width instead of scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(this);
        mViewPager.setCurrentItem(0);
    }

    /**
     * No tab callback does any work, because page changes already follow the setupWithViewPager
     * link.
     */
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
