/*
 * Loads the short-video categories from the server and shows each one as a tab backed by a
 * VideoListFragment page in a ViewPager. loadData starts loadCategories, which shows a loading
 * state and sends the encrypted public parameters. On success it passes the list through
 * showCategories to setupTabs. setupTabs always puts a local recommend tab first, so the pager has
 * at least one page even when the server list is null or empty. The tab and pager fields are
 * filled in by VideoCategoryFragment_ViewBinding.
 */
package com.cybemex.android.video.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cybemex.android.adapter.viewpager.TabCommonAdapter;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.cybemex.android.video.R;
import com.cybemex.android.video.R2;
import com.cybemex.android.video.api.VideoApi;
import com.cybemex.android.video.model.VideoCategory;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 短视频分类页, 包含分类列表与内容视图
 */
public class VideoCategoryFragment extends BaseLoadStatusFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.vp_content)
    ViewPager mViewPager;

    /**
     * 分类标题列表
     */
    private void setupTabs(List<VideoCategory> categories) {
        // A null server list becomes an empty one, so the result is a single recommend tab.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        VideoCategory recommendCategory = new VideoCategory();
        recommendCategory.setId(0);
        recommendCategory.setName("推荐");

        // The list passed in is changed in place: the recommend entry with id 0 goes to index 0,
        // so it becomes the first tab and the one selected below.
        categories.add(0, recommendCategory);

        List<TabCommonAdapter.TabInfo> tabs = new ArrayList<>();
        int len = categories.size();
        for (int i = 0; i < len; i++) {
            VideoCategory category = categories.get(i);
            if (category != null) {
                Bundle args = new Bundle();
                // Each page receives its category id and a tip flag; no type key is set, so
                // VideoListFragment reads type 0 for these pages. The flag is true for any
                // category whose id is 0, not only the local one.
                args.putInt("categoryId", category.getId());
                args.putBoolean("recommendTip", category.getId() == 0);
                tabs.add(new TabCommonAdapter.TabInfo(VideoListFragment.class, category.getName(), args));
            }
        }

        TabCommonAdapter adapter = new TabCommonAdapter(getChildFragmentManager(), tabs);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The count includes the recommend tab and any null entries. For example, 4 server
        // categories give 5 and a scrollable strip with 20dp left padding, while 3 give 4 and
        // fixed, equal-width tabs.
        boolean multiTabs = categories.size() > 4;
        mTabLayout.setTabMode(multiTabs ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        mTabLayout.setPadding(multiTabs ? DensityUtils.dp2px(mContext, 20) : 0, 0, 0, 0);
        mTabLayout.addOnTabSelectedListener(this);
        mViewPager.setCurrentItem(0);
    }

    private void loadCategories() {
        showLoadStatus(LoadCompleteType.LOADING);
        JsonElement publicParams = RequestSupport.getPublicParams(mContext);
        Call<ExtraDataModel<List<VideoCategory>>> call = RetrofitManager.getInstance()
                .create(VideoApi.class)
                .getCategories(RequestSupport.encrypt(publicParams.toString()));
        call.enqueue(new ResponseCallBack<ExtraDataModel<List<VideoCategory>>>() {
            @Override
            public void onError(int retcode, String message) {
                // Responses that arrive while isReady() is false are dropped without touching
                // views.
                if (!isReady()) {
                    return;
                }
                ToastUtils.showToast(mContext, message);
                showLoadStatus(LoadCompleteType.NETWOEKERROR);

            }

            @Override
            public void onSuccess(ExtraDataModel<List<VideoCategory>> model) {
                List<VideoCategory> categories = model.getResult();
                if (!isReady()) {
                    return;
                }
                showCategories(categories);
            }
        });
    }

    public static VideoCategoryFragment newInstance() {
        VideoCategoryFragment fragment = new VideoCategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    private void readArguments() {
        getArguments();
    }

    private void showCategories(List<VideoCategory> categories) {
        setupTabs(categories);
        showLoadStatus(LoadCompleteType.OK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_video_category;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        setupViews();
    }

    @Override
    protected void loadData() {
        loadCategories();
    }

    /**
     * Returns null after the binding's unbind has cleared the field.
     */
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    private void setupViews() {
    }

    // -------------------------------------TabLayout.OnTabSelectedListener--------------------------------------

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
