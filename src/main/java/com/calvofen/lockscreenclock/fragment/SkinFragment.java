/*
 * Fetches the skin categories for theme type 1 and shows each one as a ViewPager tab holding a
 * SkinListFragment. loadData sends the request under the full-screen loading status. The callback
 * shows no-content for an empty list, the network-error status on failure, or otherwise builds the
 * tabs. The first selected tab is the one matching the category that ThemeManager reports for the
 * current theme.
 */
package com.calvofen.lockscreenclock.fragment;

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
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.SkinCategoryModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SkinFragment extends BaseLoadStatusFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Each non-null category becomes a tab titled with its name. That tab's fragment receives the
     * category code under "category"; null entries get no tab.
     */
    private void setupTabs(List<SkinCategoryModel> mCategories) {
        int count = 0;
        int category = ThemeManager.getInstance().getThemeCategory();
        // Stays 0, the first tab, when no category matches. For example, non-null codes 3, 5 and 7
        // with a current category of 5 select position 1.
        int selectedPosition = 0;
        List<TabCommonAdapter.TabInfo> tabInfos = new ArrayList<>();


        for(SkinCategoryModel item : mCategories){
            if(item != null){
                Bundle args = new Bundle();
                args.putInt("category", item.getCategory());

                TabCommonAdapter.TabInfo tabInfo = new TabCommonAdapter.TabInfo(SkinListFragment.class, item.getCategoryName(),args);
                tabInfos.add(tabInfo);
                if (item.getCategory() == category) {
                    selectedPosition = count;
                }
            }
            count++;
        }

        TabCommonAdapter adapter = new TabCommonAdapter(getChildFragmentManager(), tabInfos);
        mViewPager.setAdapter(adapter);
        // The tabs are linked only after the pager has its adapter, so they are built from its
        // pages. The current item is set last, so the tab row follows it.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(this);
        mViewPager.setCurrentItem(selectedPosition);

    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static SkinFragment newInstance() {
        SkinFragment skinFragment = new SkinFragment();

        Bundle args = new Bundle();

        skinFragment.setArguments(args);
        return skinFragment;
    }

    private void loadSkinCategories() {
        showLoadStatus(LoadCompleteType.LOADING);

        JsonObject jsonObject = RequestSupport.getPublicParams(mContext);
        jsonObject.addProperty("themeType",1);

        Call<ExtraDataModel<List<SkinCategoryModel>>> modelCall = RetrofitManager.getInstance().create(ApiService.class)
                .getSkinCategories(RequestSupport.encrypt(jsonObject.toString()));
        modelCall.enqueue(new ResponseCallBack<ExtraDataModel<List<SkinCategoryModel>>>() {
            @Override
            public void onError(int resultCode, String resultMessage) {
                // The answer can arrive after the fragment is no longer ready; view updates are
                // skipped then.
                if (!isReady()) {
                    return;
                }
                ToastUtils.showToast(mContext,resultMessage);
                // This one request fills the whole screen, so any failure shows the network-error
                // status rather than partial content.
                showLoadStatus(LoadCompleteType.NETWOEKERROR);
            }

            @Override
            public void onSuccess(ExtraDataModel<List<SkinCategoryModel>> extraDataModel) {


                List<SkinCategoryModel> skinCategoryModels = extraDataModel.getResult();

                if (!isReady()) {
                    return;
                }
                showCategories(skinCategoryModels);
            }
        });

    }

    private void readArguments() {
        getArguments();
    }

    /**
     * An empty list shows the no-content status. Otherwise the content is revealed and the tabs
     * are built from the categories.
     */
    private void showCategories(List<SkinCategoryModel> categories) {
        if (CollectionUtils.isEmpty(categories)) {
            showLoadStatus(LoadCompleteType.NOCONTENT);
        } else {
            showLoadStatus(LoadCompleteType.OK);
            setupTabs(categories);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skin;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        setupViews();
    }

    @Override
    protected void loadData() {
        loadSkinCategories();
    }

    private void setupViews() {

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
