/*
 * Shows a paged three-column grid of backgrounds for one category, with pull-to-refresh and
 * load-more. loadBackgrounds requests page pageNo with a size of 15. showBackgrounds either
 * replaces or appends the data, depending on firstLoad and pullRefresh, and ends the refresh or
 * load-more with or without the no-more-data mark. Selecting an item applies it when it is free,
 * authorized or the user is VIP, and posts a sticky BackgroundUpdateEvent; otherwise the details
 * page opens. Purchase results come back as BackgroundDetailsEvent, received only between onResume
 * and onPause.
 */
package com.calvofen.lockscreenclock.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.BackgroundModel;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.host.util.ResourceUtil;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.BackgroundDetailsActivity;
import com.calvofen.lockscreenclock.ad.NewsFeedAdView;
import com.calvofen.lockscreenclock.ad.overlay.InternalAdOverlay;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.event.BackgroundDetailsEvent;
import com.calvofen.lockscreenclock.event.BackgroundUpdateEvent;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.view.LocalClassicsFooter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.view.DefaultRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 背景列表
 */
public class BackgroundListFragment extends BaseLoadStatusFragment {
    @BindView(R.id.recycler_view_smart_refresh)
    DefaultRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BackgroundAdapter adapter;
    /**
     * The category id comes from the arguments; -1 means "all" and sends no category filter.
     */
    private int category;
    private BackgroundModel currentBackground;
    /**
     * Page to request next; starts at 1 and is reset to 1 by pull refresh.
     */
    private int pageNo = 1;
    /**
     * Stays true until the first non-empty page is shown. It decides whether the loading,
     * no-content and network-error states are used, and whether data replaces or appends.
     */
    private boolean firstLoad = true;
    /**
     * Set by pull refresh and cleared together with firstLoad after a non-empty page. A failed
     * request clears it too.
     */
    private boolean pullRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_background_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        initRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundDetailsEvent(BackgroundDetailsEvent event) {
        if (null != event && isReady()) {
            handleDetailsEvent(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so events posted while the fragment is paused
        // are not received here.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusUtils.register(this);
    }

    public void onBackgroundSelected(BackgroundModel background) {
        // Picking the background that is already current does nothing: no re-apply, no analytics
        // and no ad.
        if (isSameBackground(currentBackground, background)) {
            return;
        }

        selectBackground(background);
    }

    @Override
    protected void loadData() {
        loadBackgrounds();
    }

    private void reportBackgroundChoice(BackgroundModel background) {
        HashMap<String, String> map = new HashMap<>();
        // A null background is reported with an empty name.
        String backName = "";
        if (null != background) {
            backName = background.getBackgroundName();
        }
        map.put("backgroundType", backName);
        Statistics.safeOnEventWithMap(mContext, "click_zmsz_beijing_xzbj", map);
    }

    private void applyBackground(BackgroundModel background) {
        // The manager is updated first, then currentBackground is read back from it. The adapter
        // is given the passed object instead. The sticky event lets subscribers that register
        // later still see the change.
        BackgroundManager.getInstance().updateBackground(background);
        currentBackground = BackgroundManager.getInstance().getCurrentBackground();
        adapter.setCurrent(background);
        //统计一次
        reportBackgroundChoice(background);
        EventBusUtils.postSticky(new BackgroundUpdateEvent());
        // VIP users, or any user when internal ads are off, get a success toast; everyone else
        // sees the overlay ad instead.
        if (UserManager.getInstance().isVip()
                || !GlobalConfigManager.getInstance().showInternalAd()) {
            ToastUtils.showToast(mContext, "更换成功");
        } else {
            // show ad
            InternalAdOverlay.getInstance().show(getActivity(), new NewsFeedAdView(getActivity(), "ad_view_background"));
        }
    }

    /**
     * Category, id and background URL must all match. A null on either side gives false, so a
     * missing current background never marks any item as selected.
     */
    private boolean isSameBackground(BackgroundModel oldTheme, BackgroundModel newTheme) {
        // compare two themes are same or not
        return oldTheme != null
                && newTheme != null
                && oldTheme.getCategory() == newTheme.getCategory()
                && TextUtils.equals(oldTheme.getId(), newTheme.getId())
                && TextUtils.equals(oldTheme.getBackgroundUrl(), newTheme.getBackgroundUrl());
    }

    private void initRecyclerView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        LocalClassicsFooter header = new LocalClassicsFooter(mContext);
        // Assigns a static field, so the text applies to every LocalClassicsFooter, not only this
        // one.
        LocalClassicsFooter.REFRESH_FOOTER_NOTHING = mContext.getString(R.string.refresh_footer_nothing);
        mRefreshLayout.setRefreshFooter(header);
        currentBackground = BackgroundManager.getInstance().getCurrentBackground();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        adapter = new BackgroundAdapter(this, R.layout.item_background_list, null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setDrawingCacheEnabled(true);
        // Change animations are turned off and then the animator is removed entirely, so the full
        // redraws from setCurrent do not animate.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator != null && itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator itemAnimator1 = (SimpleItemAnimator) itemAnimator;
            itemAnimator1.setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 6dp on each side and 5dp above and below, so adjacent columns are
                // 12dp apart and adjacent rows 10dp apart.
                outRect.left = DensityUtils.dp2px(mContext, 6.0F);
                outRect.top = DensityUtils.dp2px(mContext, 5.0F);
                outRect.right = DensityUtils.dp2px(mContext, 6.0F);
                outRect.bottom = DensityUtils.dp2px(mContext, 5.0F);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Both this listener and the row click listener set in convert lead to
        // onBackgroundSelected.
        adapter.setOnItemClickListener(new OnItemClickListener<BackgroundModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View v, BackgroundModel item, int pos) {
                onBackgroundSelected(item);
            }
        });

    }

    private boolean isAllCategory() {
        // -1 is the id BackgroundFragment gives its "all" tab.
        return category == -1;
    }

    private void showBackgrounds(List<BackgroundModel> backgrounds) {
        // An empty first page shows the no-content state and leaves both flags set, so the next
        // result is still treated as a first load.
        if (CollectionUtils.isEmpty(backgrounds) && firstLoad) {
            showLoadStatus(LoadCompleteType.NOCONTENT);
            return;
        }

        showLoadStatus(LoadCompleteType.OK);
        if (CollectionUtils.isEmpty(backgrounds)) {
            if (firstLoad || pullRefresh) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (firstLoad || pullRefresh) {
                if (null != adapter) {
                    adapter.setData(backgrounds);
                }
            } else {
                if (null != adapter) {
                    adapter.addData(backgrounds);
                }
            }

            // assume default page size is 15
            boolean hasMore = backgrounds.size() >= 15;
            if (hasMore) {
                if (firstLoad || pullRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                if (firstLoad || pullRefresh) {
                    mRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            firstLoad = false;
            pullRefresh = false;
        }
    }

    private void openDetails(BackgroundModel background) {
        // open details page
        BackgroundDetailsActivity.startActivity(mContext, background.getId());
    }

    private void selectBackground(BackgroundModel background) {
        // A null background is ignored. Free backgrounds, paid ones already authorized, and any
        // background for a VIP user are applied; the rest open details.
        if (background == null) return;
        if (!background.isPaid() || background.isAuthorized() || UserManager.getInstance().isVip()) {
            // free or unlocked, apply it
            applyBackground(background);
        } else {
            // paid, open details page
            openDetails(background);
        }
    }

    private void handleDetailsEvent(BackgroundDetailsEvent event) {
        // Only successful payments are handled. With use set, the background becomes the current
        // one here and in the adapter without going through BackgroundManager. Otherwise only that
        // row is refreshed so its badge changes.
        if (event == null) return;
        boolean paySuccess = event.isPaySuccess();
        boolean use = event.isUse();
        BackgroundModel background = event.getBackgroundModel();
        if (paySuccess) {
            if (use) {
                currentBackground = background;
                adapter.setCurrent(background);
            } else {
                refreshItem(background);
            }
        }
    }

    private void refreshItem(BackgroundModel background) {
        if (null != adapter) {
            adapter.updateItem(background);
            int position = adapter.indexOf(background);
            // The row is redrawn only when the background is found in the adapter.
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request after a 200ms delay; onError steps it back if this
        // load fails.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo++;
                loadData();
            }
        }, 200);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // pullRefresh is set before loading so the response replaces the list rather than
                // appending to it.
                pullRefresh = true;
                pageNo = 1;
                loadData();
            }
        }, 200);
    }

    private void readArguments() {
        Bundle extra = getArguments();
        if (null != extra) {
            // A missing key falls back to 2; with no arguments at all, category stays 0.
            category = extra.getInt("category", 2);
        }
    }

    private void loadBackgrounds() {
        // The loading state appears only on first load, so refresh and load-more keep the list
        // visible.
        if (isReady() && firstLoad) {
            showLoadStatus(LoadCompleteType.LOADING);
        }

        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("themeType", 2);
        params.addProperty("userId", UserManager.getInstance().getUserId());
        // The "all" tab sends no categoryType, so it gets every category.
        if (!isAllCategory()) {
            params.addProperty("categoryType", category);
        }
        params.addProperty("pageNo", pageNo);
        params.addProperty("pageSize", 15);
        RetrofitManager.getInstance().create(ApiService.class).getBackgroundList(RequestSupport.encrypt(params.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<List<BackgroundModel>>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        if (!isReady()) {
                            return;
                        }
                        ToastUtils.showToast(mContext, msg);
                        // different error tip
                        if (firstLoad) {
                            showLoadStatus(LoadCompleteType.NETWOEKERROR);
                        } else {
                            showLoadStatus(LoadCompleteType.OK);
                        }
                        // Only a failed load-more rolls back the page. If page 3 fails, pageNo
                        // returns to 2 and the next load-more asks for 3 again.
                        if (!pullRefresh && pageNo > 1) {
                            pageNo--;
                        }
                        if (firstLoad || pullRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        pullRefresh = false;
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<List<BackgroundModel>> dataModel) {
                        // The result may be null; showBackgrounds treats null and empty the same
                        // way.
                        List<BackgroundModel> backgrounds = dataModel.getResult();
                        if (!isReady()) {
                            return;
                        }

                        // On the first page of "all", a local entry is prepended whose preview is
                        // a mipmap resource name. It makes the list non-empty and counts toward
                        // the 15-item check, so 14 server items plus this entry count as a full
                        // page.
                        if (isAllCategory() && (firstLoad || pullRefresh)) {
                            if (backgrounds == null) {
                                backgrounds = new ArrayList<>(1);
                            }
                            BackgroundModel backgroundModel = new BackgroundModel();
                            backgroundModel.setPreviewUrl("ic_theme_bg_preview_0");
                            backgroundModel.setLocal(true);
                            backgrounds.add(0, backgroundModel);
                        }
                        showBackgrounds(backgrounds);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // hasLoadedData comes from the base class. When the page becomes visible again, the
        // selection is re-read from BackgroundManager so a change made on another tab shows here.
        if (isVisibleToUser && hasLoadedData && adapter != null) {
            // refresh the selection in case the current background has changed
            adapter.setCurrent(BackgroundManager.getInstance().getCurrentBackground());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Static and holding the fragment only weakly, so the adapter does not keep a destroyed
     * fragment alive. Its currentBackground starts from BackgroundManager when the adapter is
     * built.
     */
    private static class BackgroundAdapter extends CommonAdapter<BackgroundModel> {
        private WeakReference<BackgroundListFragment> fragmentRef;
        private BackgroundModel currentBackground = BackgroundManager.getInstance().getCurrentBackground();

        public BackgroundAdapter(BackgroundListFragment fragment, int layoutId, List<BackgroundModel> datas) {
            // Falls back to the application context when no fragment is given.
            super((fragment == null ? AppContextHolder.getApplication() : fragment.getContext()), layoutId, datas);
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected void convert(ViewHolder holder, BackgroundModel background) {
            if (background == null) {
                return;
            }

            // load background preview

            ImageView previewView = holder.getView(R.id.iv_background_preview);
            // For a local item the preview string is a mipmap name resolved to a resource id; for
            // any other item it is loaded as a URL.
            if (background.isLocal()) {
                GlideUtils.loadResource(mContext, ResourceUtil.getMipmapResourceId(mContext, background.getPreviewUrl()), previewView);
            } else {
                GlideUtils.loadUrl(mContext, background.getPreviewUrl(), previewView);
            }

            // load 'charged' tag

            ImageView ivCharged = holder.getView(R.id.iv_charged);
            // A paid and authorized item shows the bought badge, a paid and unauthorized item
            // shows the charged badge, and a free item hides the badge.
            if (background.isPaid()) {
                if (background.isAuthorized()) {
                    GlideUtils.loadResource(mContext, R.mipmap.ic_bg_bought, ivCharged);
                } else {
                    GlideUtils.loadResource(mContext, R.mipmap.ic_bg_charged, ivCharged);
                }
                ivCharged.setVisibility(View.VISIBLE);
            } else {
                ivCharged.setVisibility(View.GONE);
            }

            // load selection state

            boolean selected = false;
            // Selection uses the fragment's isSameBackground; once the fragment has been
            // collected, no row is marked as selected.
            if (fragmentRef != null && fragmentRef.get() != null) {
                selected = fragmentRef.get().isSameBackground(currentBackground, background);
            }
            holder.getView(R.id.rl_background).setSelected(selected);

            holder.getView(R.id.rl_background).setOnClickListener(v -> {
                if (fragmentRef == null || fragmentRef.get() == null) {
                    return;
                }
                fragmentRef.get().onBackgroundSelected(background);
            });
        }

        public void setCurrent(BackgroundModel backgroundModel) {
            updateCurrent(backgroundModel, true);
        }

        /**
         * Passing notify as false stores the new current background without redrawing the list.
         */
        public void updateCurrent(BackgroundModel backgroundModel, boolean notify) {
            this.currentBackground = backgroundModel;
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }
}
