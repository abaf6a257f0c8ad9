/*
 * Shows white-noise categories as tabs over a pager, and each tab hosts a
 * NoiseCategoryListFragment given that tab's category id. The start method passes an optional
 * category id, which parseBundle stores. loadData requests the category list through Retrofit with
 * encrypted public params. On success buildTabs puts an "all" tab with id -1 in front, builds the
 * adapter and selects the tab whose id matches the stored one. Network callbacks touch views only
 * when canUpdateUi() allows it; a failure shows the error message as a toast and puts the page in
 * its network-error state.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cybemex.android.adapter.viewpager.TabCommonAdapter;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.base.DefaultBackgroundActivity;
import com.calvofen.lockscreenclock.fragment.NoiseCategoryListFragment;
import com.calvofen.lockscreenclock.model.NoiseCategoryModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 白噪音分类界面
 */
public class NoiseCategoryActivity extends DefaultBackgroundActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Category requested by the caller. It is -1 when none is given, which matches the "all" tab
     * and so selects the first tab.
     */
    private int mCategoryId;

    /**
     * Does nothing when the context is not valid. A non-Activity context, such as a service or the
     * application, has no task to join, so the intent needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, int categoryId) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, NoiseCategoryActivity.class);
            intent.putExtra("categoryId", categoryId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_noise_category;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.white_noise_categories));
        parseBundle();
        initView();
    }


    @Override
    protected void loadData() {
        loadCategory();
    }

    /**
     * 加载标签数据
     */
    private void loadCategory() {
        // The page keeps its loading state until onError sets the network-error state or
        // setDataForView sets OK.
        onPageLoadingStatus(LoadCompleteType.LOADING);
        // The public request parameters are turned into JSON text and encrypted before being
        // passed as the request argument.
        JsonElement params = RequestSupport.getPublicParams(mContext);
        RetrofitManager
                .getInstance()
                .create(ApiService.class)
                .getNoiseCategories(RequestSupport.encrypt(params.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<List<NoiseCategoryModel>>>() {
            @Override
            public void onError(int code, String errorMsg) {
                if (!canUpdateUi()) {
                    return;
                }
                ToastUtils.showToast(mContext, errorMsg);
                onPageLoadingStatus(LoadCompleteType.NETWOEKERROR);
            }

            @Override
            public void onSuccess(ExtraDataModel<List<NoiseCategoryModel>> data) {
                List<NoiseCategoryModel> result = data.getResult();
                // The callback may arrive after the screen has gone, so views are updated only
                // while canUpdateUi() is true.
                if (!canUpdateUi()) {
                    return;
                }
                setDataForView(result);
            }
        });
    }


    /**
     * 解析从外面通过bundle传进来的参数
     */
    private void parseBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to -1 when the extra is absent, the same id as the "all" tab.
            mCategoryId = intent.getIntExtra("categoryId", -1);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {


    }

    /**
     * 设置页面数据
     */
    private void setDataForView(List<NoiseCategoryModel> categories) {
        buildTabs(categories);
        onPageLoadingStatus(LoadCompleteType.OK);
    }

    /**
     * 构建tab
     */
    private void buildTabs(List<NoiseCategoryModel> categories) {
        // A null result still yields a single "all" tab, so the pager always gets an adapter.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        NoiseCategoryModel noiseCategoryModel = new NoiseCategoryModel();
        noiseCategoryModel.setCategoryId(-1);
        noiseCategoryModel.setCategoryName("全部");
        // The "all" entry goes in at position 0 and shifts every server category up by one. A
        // category with id 7 at server position 2 ends at index 3, which becomes the selected item
        // when mCategoryId is 7.
        categories.add(0, noiseCategoryModel);
        List<TabCommonAdapter.TabInfo> tabInfos = new ArrayList<>();
        // Stays 0 when no id matches, so the first tab is shown.
        int index = 0;
        for (int i = 0; i < categories.size(); i++) {
            NoiseCategoryModel tab = categories.get(i);
            if (tab != null) {
                Bundle bundle = new Bundle();
                // Each fragment reads its category from this argument bundle.
                bundle.putInt("categoryId", tab.getCategoryId());
                tabInfos.add(new TabCommonAdapter.TabInfo(NoiseCategoryListFragment.class, tab.getCategoryName(), bundle));
                if (tab.getCategoryId() == mCategoryId) {
                    index = i;
                }
            }
        }

        TabCommonAdapter tabAdapter = new TabCommonAdapter(getSupportFragmentManager(), tabInfos);
        mViewPager.setAdapter(tabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The count includes the "all" tab. Four server categories give five tabs, a scrollable
        // strip and 20 dp of left padding; three give four tabs laid out fixed across the width
        // with no padding.
        boolean scrollableTabMode = categories.size() > 4;
        mTabLayout.setTabMode(scrollableTabMode ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        mTabLayout.setPadding(scrollableTabMode ? DensityUtils.dp2px(mContext, 20) : 0, 0, 0, 0);
        mTabLayout.addOnTabSelectedListener(this);
        // Runs after setupWithViewPager so the tab strip follows the chosen page.
        mViewPager.setCurrentItem(index);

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
