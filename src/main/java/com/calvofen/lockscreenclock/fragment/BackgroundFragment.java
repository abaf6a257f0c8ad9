/*
 * Loads the background categories from the server and shows them as tabs over a ViewPager, with
 * one BackgroundListFragment page per category. A leading "all" entry with category -1 is added to
 * the list. loadData starts the request. On success, setupTabs builds the pages and selects the
 * tab whose category matches the background currently held by BackgroundManager. The custom
 * background button asks for storage permissions first. It then sends the user to login, to the
 * VIP page or to a single-image picker, depending on login and VIP state.
 */
package com.calvofen.lockscreenclock.fragment;

import android.Manifest;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.adapter.viewpager.TabCommonAdapter;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.BackgroundModel;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.CategoryModel;
import com.calvofen.lockscreenclock.ui.album.ZRActivityMultiImageSelector;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 背景颜色、壁纸设置选择
 */
public class BackgroundFragment extends BaseLoadStatusFragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Reached only after the permission, login and VIP checks in onCustomBackgroundSelected have
     * all passed.
     */
    private void openImageSelector() {
        ZRActivityMultiImageSelector.start(getActivity(), false, 1, 1, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_background;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        setupViews();
    }

    @OnClick({R.id.btn_custom_background})
    public void onCustomBackgroundClick() {
        Statistics.safeOnEvent(mContext,"click_bjzdy_xuanzhe");
        requestStoragePermission();
    }

    @Override
    protected void loadData() {
        loadCategories();
    }

    private void readArguments() {
        Bundle extra = getArguments();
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

    private void setupViews() {

    }

    /**
     * Called from the request callback only after the isReady check, so the views are bound; the
     * tabs are built before the status switches to OK so the revealed content is already
     * populated.
     */
    private void onCategoriesLoaded(List<CategoryModel> categories) {
        setupTabs(categories);
        showLoadStatus(LoadCompleteType.OK);
    }

    /**
     * A null list is replaced by an empty one so the "all" tab still appears; otherwise the list
     * from the response is changed in place by the insert below.
     */
    private void setupTabs(List<CategoryModel> categories) {
        if (categories == null) {
            categories = new ArrayList<>();
        }

        // add "all"
        CategoryModel all = new CategoryModel();
        all.setCategory(-1);
        all.setCategoryName("全部");
        // Inserting at index 0 keeps "all" as the first tab, which is also the fallback page when
        // no category matches.
        categories.add(0, all);

        // The current background may be null, which leaves position at 0. With categories
        // [all(-1), 3, 5] and a current category of 5, the loop sets position to 2. If several
        // entries match, the last match wins because the loop keeps running.
        BackgroundModel current = BackgroundManager.getInstance().getCurrentBackground();
        int position = 0;
        List<TabCommonAdapter.TabInfo> tabs = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            CategoryModel category = categories.get(i);
            if (category != null) {
                Bundle args = new Bundle();
                args.putInt("category", category.getCategory());
                tabs.add(new TabCommonAdapter.TabInfo(BackgroundListFragment.class, category.getCategoryName(), args));
                if (null != current && category.getCategory() == current.getCategory()) {
                    position = i;
                }
            }
        }

        // setup view pager
        TabCommonAdapter adapter = new TabCommonAdapter(getChildFragmentManager(), tabs);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The count includes the added "all" entry. Four server categories plus "all" make 5,
        // which gives fixed tabs with no padding. Five plus "all" make 6, which gives scrollable
        // tabs with 20dp of left padding.
        boolean scroll = categories.size() > 5;
        mTabLayout.setTabMode(scroll ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        if (scroll) {
            mTabLayout.setPadding(DensityUtils.dp2px(mContext, 20.0F), 0, 0, 0);
        } else {
            mTabLayout.setPadding(0, 0, 0, 0);
        }
        mTabLayout.addOnTabSelectedListener(this);
        // Runs after the adapter is attached so the page at position exists; the linked TabLayout
        // follows the pager selection.
        mViewPager.setCurrentItem(position);
    }


    /**
     * The arguments bundle is empty, so getArguments returns a non-null bundle in readArguments.
     */
    public static BackgroundFragment newInstance() {
        BackgroundFragment fragment = new BackgroundFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onCustomBackgroundSelected() {
        // Login is checked before VIP status, so a logged-out user is never shown the VIP page
        // from here.
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launch(mContext);
            return;
        }

        if (!UserManager.getInstance().isVip()) {
            // go to vip opening page
            VipMemberActivity.startActivity(mContext);
        } else {
            // open image selector
            openImageSelector();
        }
    }

    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions.request emits one combined boolean that is true only when every listed
        // permission is granted; an error from the stream is only printed.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        onCustomBackgroundSelected();
                    } else {
                        ToastUtils.showToast(mContext, "需要相应的权限");
                    }
                }, Throwable::printStackTrace);
    }


    private void loadCategories() {
        // Shows the loading state before the request. The public parameters plus themeType 2 are
        // serialised to JSON and encrypted by RequestSupport before they are sent.
        showLoadStatus(LoadCompleteType.LOADING);
        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("themeType", 2);
        RetrofitManager.getInstance().create(ApiService.class).getThemeCategory(RequestSupport.encrypt(params.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<List<CategoryModel>>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Skips any UI work if the fragment is no longer ready when the callback
                        // arrives.
                        if (!isReady()) {
                            return;
                        }
                        ToastUtils.showToast(mContext, msg);
                        showLoadStatus(LoadCompleteType.NETWOEKERROR);
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<List<CategoryModel>> dataModel) {
                        // The result may be null; setupTabs handles that case.
                        List<CategoryModel> categories = dataModel.getResult();
                        if (!isReady()) {
                            return;
                        }
                        onCategoriesLoaded(categories);
                    }
                });
    }
}
