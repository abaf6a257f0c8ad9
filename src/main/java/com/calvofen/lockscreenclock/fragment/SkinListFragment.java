/*
 * Shows a paged list of clock skins for one category and lets the user apply one. Paging runs from
 * a refresh or load-more gesture through loadData and loadSkins to showSkinList. showSkinList
 * replaces or appends the adapter data and ends the refresh layout, either finished or with no
 * more data. pageNumber, isFirstPage and isRefreshing are shared by these steps and the request
 * callbacks. A tap on an unselected item first fetches the skin's extra config, then opens the
 * details screen for an unbought paid skin or applies the skin. The selection lives in both the
 * fragment and the adapter, and is resynced when the page becomes visible and from skin detail
 * events while resumed.
 */
package com.calvofen.lockscreenclock.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.util.ResourceUtil;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.SkinDetailsActivity;
import com.calvofen.lockscreenclock.ad.NewsFeedAdView;
import com.calvofen.lockscreenclock.ad.overlay.InternalAdOverlay;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.event.SkinDetailsEvent;
import com.calvofen.lockscreenclock.event.SkinUpdateEvent;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.SimulationClockModel;
import com.calvofen.lockscreenclock.model.ThemeConfigModel;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.view.DefaultRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SkinListFragment extends BaseLoadStatusFragment {
    private SkinAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    DefaultRefreshLayout mRefreshLayout;

    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the applied skin, -1 when none; kept equal to the adapter's own copy and
     * compared in the click listener, so tapping the applied skin again does nothing.
     */
    private int selectedPosition = -1;
    /**
     * Read from the arguments; it picks the item layout, list or grid, the request's categoryType
     * and which analytics event is sent. Without any arguments it stays 0.
     */
    private int category;

    /**
     * 1-based page to request next; load-more raises it before the call and a failed load-more
     * lowers it again, so a retry asks for the same page.
     */
    private int pageNumber = 1;
    /**
     * True until the first non-empty page is shown; while set, a failure shows the network error
     * status and an empty result shows the no-content status, instead of the list.
     */
    private boolean isFirstPage = true;
    /**
     * Set by pull-to-refresh so the next result replaces the data instead of appending; cleared
     * when a non-empty page is shown or when any request fails.
     */
    private boolean isRefreshing = false;

    /**
     * Returns the index within data, not within the adapter, of the applied skin, matching both id
     * and category. With no applied skin, empty data or no match, it returns -1.
     */
    private int findCurrentSkinIndex(List<ThemeModel> data) {
        ThemeModel skinModel = ThemeManager.getInstance().getCurrentThemeSkin();
        if (skinModel == null || CollectionUtils.isEmpty(data)) {
            return -1;
        }

        for (int i = 0; i < data.size(); i++) {
            ThemeModel skin = data.get(i);
            if (skin == null) {
                continue;
            }

            if (TextUtils.equals(skin.getId(), skinModel.getId())
                    && skin.getCategory() == skinModel.getCategory()) {
                return i;
            }
        }


        return -1;
    }

    /**
     * The value joins a fixed label with index + 1, so adapter index 0 is reported as number 1;
     * only the electronic and simulation categories send an event, other categories send nothing.
     */
    private void reportSkinClick(int index) {
        Map<String, String> values = new HashMap<>();
        values.put("skinType", "类型" + (index + 1));
        if (category == ThemeManager.THEME_ELECTRONIC) {
            Statistics.safeOnEventWithMap(mContext, "click_zmsz_dianzipifu_lx", values);
        } else if (category == ThemeManager.THEME_SIMULATION) {
            Statistics.safeOnEventWithMap(mContext, "click_zmsz_yuanxingpifu_lx", values);
        }
    }

    /**
     * The selection is moved in the fragment and adapter before the theme is stored and the update
     * event posted. VIP users, or builds with the internal ad off, get a toast; everyone else sees
     * the ad overlay instead of the toast, while the screen is still shown.
     */
    private void applySkin(ThemeModel theme, int position) {
        selectedPosition = position;
        // The no-argument setSelectedItem notifies the whole data set, so the check mark moves
        // here, before the theme is stored.
        adapter.setSelectedItem(position);

        //使用皮肤
        ThemeManager.getInstance().updateThemeSkin(theme, position);
        reportSkinClick(position);
        // Posted only after the theme has been stored in ThemeManager.
        EventBusUtils.post(new SkinUpdateEvent());

        if (UserManager.getInstance().isVip() || !GlobalConfigManager.getInstance().showInternalAd()) {
            ToastUtils.showToast(mContext, "更换成功");
        } else if (isReady()) {
            InternalAdOverlay.getInstance().show(getActivity(), new NewsFeedAdView(getActivity(), "ad_view_skin"));
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Arguments must be read first, because initViews() picks the layout and layout manager
        // from category.
        readArguments();
        initViews();
    }

    private void initViews() {
        mRefreshLayout.setEnableLoadMore(true);
        // Both listeners wait 200 ms before requesting; see onRefresh and onLoadMore.
        mRefreshLayout.setOnRefreshListener(SkinListFragment.this::onRefresh);

        mRefreshLayout.setOnLoadMoreListener(SkinListFragment.this::onLoadMore);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // Simulation skins get a two-column grid with the circular item layout; every other
        // category uses a vertical list.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        int layoutResId = R.layout.item_skin;
        if (category == ThemeManager.THEME_SIMULATION) {
            layoutResId = R.layout.item_skin_circle;
            layoutManager = new GridLayoutManager(mContext, 2);
        }
        // Starts with no data; the first page arrives through showSkinList.
        adapter = new SkinAdapter(mContext, layoutResId, null);
        // The category number is used as the display style; convert picks the circular badge icons
        // only when it equals 1.
        adapter.setDisplayStyle(category);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setDrawingCacheEnabled(true);
        // Change animations are turned off and then the animator is removed entirely, so the
        // full-data notifications from selection changes redraw without animation.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator != null && itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 16 dp of space below it, converted to pixels for the screen
                // density.
                outRect.bottom = DensityUtils.dp2px(mContext, 16.0F);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The listener's i is the adapter position, the same kind of index that selectedPosition
        // holds.
        adapter.setOnItemClickListener(new OnItemClickListener<ThemeModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ThemeModel theme, int i) {
                // 如果是已经应用的皮肤，则不再执行任何操作
                if (i != selectedPosition) {
                    onSkinSelected(theme, i);
                }
            }
        });
    }


    private void openSkinDetails(ThemeModel theme, int position) {
        // Only the id and position are passed; the config loaded onto theme is not handed to the
        // details screen.
        SkinDetailsActivity.startActivity(mContext, theme.getId(), position);
    }


    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to category 2; with no bundle at all, category stays 0.
            category = bundle.getInt("category", 2);
        }
    }

    /**
     * Binds each skin's preview, lock badge and check mark; its selectedPosition is kept in step
     * with the fragment's.
     */
    private static class SkinAdapter extends CommonAdapter<ThemeModel> {
        private int selectedPosition = -1;
        private int displayStyle;

        public SkinAdapter(Context context, int id, List<ThemeModel> datas) {
            super(context, id, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ThemeModel theme) {
            // A null entry binds nothing, so a recycled view keeps whatever it showed before.
            if (theme == null) {
                return;
            }

            ImageView previewView = holder.getView(R.id.iv_preview);
            // Local skins name a mipmap resource by string, which is looked up at runtime; remote
            // skins load the preview URL through Glide.
            if (theme.isLocal()) {
                previewView.setImageResource(ResourceUtil.getMipmapResourceId(mContext, theme.getPreviewImage()));
            } else {
                GlideUtils.loadUrl(mContext, theme.getPreviewImage(), previewView);
            }

            ImageView lockView = holder.getView(R.id.iv_lock);
            // Paid skins show a badge, the encrypt icon once authorized and the lock icon
            // otherwise; free skins hide it so that recycled views drop an old badge.
            if (theme.isPaid()) {
                if (theme.isAuthorized()) {
                    GlideUtils.loadResource(mContext, displayStyle == 1 ? R.drawable.ic_encrypt_circle : R.drawable.ic_encrypt, lockView);
                } else {
                    GlideUtils.loadResource(mContext, displayStyle == 1 ? R.drawable.ic_lock_circle : R.drawable.ic_lock, lockView);
                }
                lockView.setVisibility(View.VISIBLE);
            } else {
                lockView.setVisibility(View.GONE);
            }

            // Because the check mark is derived from the holder's position on every bind, a
            // selection change needs the whole data set to rebind.
            boolean selected = holder.getItemPosition() == selectedPosition;
            holder.getView(R.id.iv_selected).setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        public void setDisplayStyle(int displayStyle) {
            this.displayStyle = displayStyle;
        }

        public void setSelectedItem(int position) {
            setSelectedItem(position, true);
        }

        /**
         * Passing false only stores the position; showSkinList uses it just before setData or
         * addData update the list.
         */
        public void setSelectedItem(int position, boolean isNotify) {
            this.selectedPosition = position;
            if (isNotify) {
                notifyDataSetChanged();
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // After 200 ms on the main thread the page is reset to 1 and isRefreshing is set, so the
        // result replaces the list instead of appending.
        refreshLayout.getLayout().postDelayed(() -> {
            isRefreshing = true;
            pageNumber = 1;
            loadData();
        }, 200);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            // Raised before loading; onError lowers it again when a load-more fails, for example
            // page 3 failing returns pageNumber to 2.
            pageNumber += 1;
            loadData();
        }, 200);
    }

    private void loadSkins() {
        // The full-screen loading status appears only before the first page; later loads rely on
        // the refresh header or footer.
        if (isReady() && isFirstPage) {
            showLoadStatus(LoadCompleteType.LOADING);
        }
        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("themeType", 1);
        params.addProperty("userId", UserManager.getInstance().getUserId());
        params.addProperty("categoryType", category);
        params.addProperty("pageNo", pageNumber);
        // Must agree with the full-page test in showSkinList, which treats a page of fewer than 15
        // items as the last one.
        params.addProperty("pageSize", 15);

        // The JSON parameters are encrypted into one string before sending.
        RetrofitManager.getInstance().create(ApiService.class)
                .getThemeList(RequestSupport.encrypt(params.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<List<ThemeModel>>>() {
                    @Override
                    public void onError(int code, String error) {
                        // The flag is kept before clearing it so the matching finish call is made
                        // below; a failed refresh leaves pageNumber at 1, a failed load-more steps
                        // back one page.
                        boolean wasRefreshing = isRefreshing;
                        isRefreshing = false;
                        // The pageNumber > 1 test keeps page 1 from dropping to 0.
                        if (!wasRefreshing && pageNumber > 1) {
                            pageNumber -= 1;
                        }
                        // Paging state is rolled back even when the view is gone, so a later load
                        // starts from consistent values.
                        if (!isReady()) {
                            return;
                        }
                        if (wasRefreshing) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToast(mContext, error);
                        // Before any page has been shown, the error status replaces the list;
                        // after that, the items already loaded stay visible.
                        if (isFirstPage) {
                            showLoadStatus(LoadCompleteType.NETWOEKERROR);
                        } else {
                            showLoadStatus(LoadCompleteType.OK);
                        }
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<List<ThemeModel>> data) {
                        List<ThemeModel> skinList = data.getResult();
                        // A fragment whose view is gone ignores the result and leaves the paging
                        // flags as they were.
                        if (!isReady()) {
                            return;
                        }
                        showSkinList(skinList);
                    }
                });
    }

    /**
     * Fetches the clock part images and icon config for the tapped skin and stores them on the
     * theme object before it is applied or sent to the details screen; a null theme does nothing.
     */
    private void loadThemeConfig(ThemeModel theme, int position) {
        if (theme == null) {
            return;
        }

        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("userId", UserManager.getInstance().getUserId());
        params.addProperty("themeId", theme.getId());

        RetrofitManager.getInstance().create(ApiService.class)
                .getThemeExtend(RequestSupport.encrypt(params.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<ThemeConfigModel>>() {
                    @Override
                    public void onSuccess(ExtraDataModel<ThemeConfigModel> data) {
                        ThemeConfigModel result = data.getResult();
                        if (result != null) {
                            List<SimulationClockModel> clockModels = result.getSimulationClock();
                            if (!CollectionUtils.isEmpty(clockModels)) {
                                for (SimulationClockModel model : clockModels) {
                                    if (model == null) {
                                        continue;
                                    }
                                    // Types 1 to 4 fill the face, hour, minute and second images;
                                    // other types are ignored, and a later entry of the same type
                                    // overwrites an earlier one.
                                    switch (model.getType()) {
                                        case 1:
                                            theme.setClockImage(model.getImageUrl());
                                            break;
                                        case 2:
                                            theme.setClockHour(model.getImageUrl());
                                            break;
                                        case 3:
                                            theme.setClockMinute(model.getImageUrl());
                                            break;
                                        case 4:
                                            theme.setClockSecond(model.getImageUrl());
                                            break;
                                    }
                                }
                                // Warms Glide's cache for all four images, including any part that
                                // no entry set.
                                GlideUtils.preloadUrl(mContext, theme.getClockImage());
                                GlideUtils.preloadUrl(mContext, theme.getClockHour());
                                GlideUtils.preloadUrl(mContext, theme.getClockMinute());
                                GlideUtils.preloadUrl(mContext, theme.getClockSecond());
                            }

                            theme.setIconConfig(result.getIconConfig());

                            // VIP皮肤，未购买，弹出购买页
                            if (theme.isPaid() && !theme.isAuthorized() && !UserManager.getInstance().isVip()) {
                                openSkinDetails(theme, position);
                            } else {
                                applySkin(theme, position);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Only a context check guards the toast here, not isReady as in loadSkins.
                        if (!ActivityStateHelper.isContextValid(mContext)) {
                            return;
                        }
                        ToastUtils.showToast(mContext, error);
                    }
                });
    }

    private void onSkinSelected(ThemeModel theme, int position) {
        // Selection always goes through the config request, so nothing changes on screen until it
        // succeeds, and a failed request leaves the old selection.
        loadThemeConfig(theme, position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so detail events are handled only while this
        // fragment is resumed.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinDetailsEvent(SkinDetailsEvent event) {
        // Events are dropped once the view is gone, because handling them touches the adapter.
        if (event == null || !isReady()) {
            return;
        }
        handleSkinDetailsEvent(event);
    }

    private void handleSkinDetailsEvent(SkinDetailsEvent event) {
        if (event == null) {
            return;
        }
        boolean isPaySuccess = event.isPaySuccess();
        boolean isUse = event.isUse();
        ThemeModel theme = event.getThemeModel();
        int position = event.getPosition();

        // Only a successful payment changes the list: if the skin was also applied the check mark
        // moves to position, otherwise the item only loses its lock badge.
        if (isPaySuccess) {
            if (isUse) {
                selectedPosition = position;
                adapter.setSelectedItem(position);
            } else {
                markSkinAuthorized(theme, position);
            }
        }
    }

    @Override
    protected void loadData() {
        loadSkins();
    }

    private void markSkinAuthorized(ThemeModel theme, int position) {
        // position is only range-checked; the item itself is found by id, so the first item with
        // that id is marked even if it sits at another index.
        if (adapter == null || theme == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }

        List<ThemeModel> list = adapter.getData();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (ThemeModel item : list) {
            if (item == null) {
                continue;
            }
            if (TextUtils.equals(item.getId(), theme.getId())) {
                // Marks the item authorized and redraws the list once, then stops at the first
                // match.
                item.setAuthorized(1);
                adapter.notifyDataSetChanged();
                return;
            }
        }

    }

    private void syncSelectedSkin() {
        // Takes whatever position ThemeManager stores for this category; if no loaded item has
        // that position, no check mark shows.
        selectedPosition = ThemeManager.getInstance().getSkinPositionByCategory(category);
        if (adapter != null) {
            adapter.setSelectedItem(selectedPosition);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the views exist, hence the adapter null check in
        // syncSelectedSkin.
        if (isVisibleToUser) {
            syncSelectedSkin();
        }
    }

    private void showSkinList(List<ThemeModel> skinList) {
        // An empty first page shows the empty status and keeps isFirstPage set, so the next
        // successful load is again treated as the first.
        if (CollectionUtils.isEmpty(skinList) && isFirstPage) {
            showLoadStatus(LoadCompleteType.NOCONTENT);
            return;
        }

        // findCurrentSkinIndex returns an index within this page, so an appended page adds the
        // count already loaded. For example, a match at index 2 after 15 loaded items gives
        // position 17; a first or refreshed page uses offset 0.
        int offset = (isFirstPage || isRefreshing || adapter == null) ? 0 : adapter.getItemCount();
        int index = findCurrentSkinIndex(skinList);
        // With no match in this page, the previous selectedPosition is kept.
        if (index >= 0) {
            selectedPosition = offset + index;
        }
        if (adapter != null) {
            adapter.setSelectedItem(selectedPosition, false);
        }

        showLoadStatus(LoadCompleteType.OK);
        // An empty later page only ends paging; the existing data stays on screen.
        if (CollectionUtils.isEmpty(skinList)) {
            if (isFirstPage || isRefreshing) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        if (isFirstPage || isRefreshing) {
            if (adapter != null) {
                adapter.setData(skinList);
            }
        } else {
            if (adapter != null) {
                adapter.addData(skinList);
            }
        }

        // A full page means more may follow
        if (skinList.size() >= 15) {
            if (isFirstPage || isRefreshing) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }

        } else {
            if (isFirstPage || isRefreshing) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // The paging flags are cleared after a non-empty page, and isRefreshing also when a
        // request fails; an empty page returns above with the flags unchanged.
        isFirstPage = false;
        isRefreshing = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skin_list;
    }
}
