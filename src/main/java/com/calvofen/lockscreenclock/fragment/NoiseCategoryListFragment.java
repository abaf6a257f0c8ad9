/*
 * Shows one category of white-noise items in a two-column grid, loaded page by page from the
 * server and played on tap. initViews reads the category id and wires up the refresh layout and
 * adapter. loadData builds a request from categoryId, pageNo and pageSize, and showNoises then
 * replaces or appends the result depending on the isFirstLoad and isRefreshing flags. The same
 * flags pick which refresh-layout finish call ends the gesture. Refresh, load-more and the error
 * callback all share the pageNo counter. While resumed, the fragment handles NoiseDetailsEvent to
 * update a paid item in place or reload, and to start playback.
 */
package com.calvofen.lockscreenclock.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.event.NoiseDetailsEvent;
import com.calvofen.lockscreenclock.helper.NoisePlayHelper;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.view.DefaultRefreshLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 轻音频列表fragment。
 * </p><br/>
 */
public class NoiseCategoryListFragment extends BaseLoadStatusFragment {

    /**
     * Assigned by NoiseCategoryListFragment_ViewBinding from the layout and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_noise_category_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    DefaultRefreshLayout mRefreshLayout;

    /**
     * 子音频分类id，为-1时表示全部分类，否则为具体分类id。
     */
    private int categoryId;
    /**
     * 1-based page index sent with every request. It is reset to 1 on refresh, incremented on
     * load-more and decremented again when a load-more request fails.
     */
    private int pageNo = 1;
    /**
     * Sent as the page size and also used in showNoises as the end-of-data threshold: a page with
     * fewer than 12 items marks the list as having no more data.
     */
    private int pageSize = 12;

    /**
     * 是否首次加载
     */
    private boolean isFirstLoad = true;
    /**
     * Set by the delayed refresh callback and cleared when the refreshed page is shown or the
     * request fails. While true, showNoises replaces the data rather than appending it and
     * finishes the refresh rather than the load-more.
     */
    private boolean isRefreshing = false;
    /**
     * Created in setupViews with no data; every result is pushed into it through setData or
     * addData.
     */
    private NoiseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.com_fragment_noise_category_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        setupViews();
    }

    /**
     * Runs on the main thread and only between onResume and onPause, because the fragment
     * registers and unregisters with the event bus in those callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoiseDetailsEvent(NoiseDetailsEvent event) {
        if (event == null || !isReady()) {
            return;
        }
        handlePlayEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusUtils.register(this);
    }

    @Override
    protected void loadData() {
        // Besides the base-class hook, this is called from refresh, from load-more and from
        // handlePlayEvent when an updated item is not in the list.
        requestNoises();
    }

    /**
     * 加载轻音乐。
     */
    private void requestNoises() {
        // The full-screen loading state is used only before the first page has been shown; later
        // loads rely on the refresh layout's own indicators.
        if (isReady() && isFirstLoad) {
            showLoadStatus(LoadCompleteType.LOADING);
        }

        JsonObject extra = RequestSupport.getPublicParams(mContext);
        extra.addProperty("userId", UserManager.getInstance().getUserId());
        // For the all-categories case (-1) no categoryId field is added to the request.
        if (!isAllCategory()) {
            extra.addProperty("categoryId", categoryId);
        }
        extra.addProperty("pageNo", pageNo);
        extra.addProperty("pageSize", pageSize);
        // All parameters go out as one encrypted envelope, so every field must be added before this
        // line.
        HashMap<String, String> data = RequestSupport.encrypt(extra.toString());

        RetrofitManager.getInstance().create(ApiService.class)
                .getNoiseListByCategory(data).enqueue(new ResponseCallBack<ExtraDataModel<List<WhiteNoiseModel>>>() {

            @Override
            public void onError(int code, String msg) {
                if (!isReady()) {
                    return;
                }
                ToastUtils.showToast(mContext, msg);
                if (isFirstLoad) {
                    showLoadStatus(LoadCompleteType.NETWOEKERROR);
                } else {
                    showLoadStatus(LoadCompleteType.OK);
                    if (isRefreshing) {
                        isRefreshing = false;
                        mRefreshLayout.finishRefresh();
                    } else {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again; e.g. a failed request for page 3 leaves pageNo at
                        // 2.
                        pageNo--;
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onSuccess(ExtraDataModel<List<WhiteNoiseModel>> response) {
                List<WhiteNoiseModel> noiseList = response.getResult();
                // The response is dropped when isReady() is false, because showNoises touches the
                // adapter and the refresh layout.
                if (!isReady()) {
                    return;
                }
                showNoises(noiseList);
            }
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Waits 200 ms on the refresh layout's view before requesting. The flags are left
        // unchanged, so showNoises appends the page and finishes the load-more.
        refreshLayout.getLayout().postDelayed(() -> {
            // pageNo is increased before the request, so loadData asks for the next page. It is
            // rolled back if that request fails.
            pageNo++;
            loadData();
        }, 200);
    }

    private void handlePlayEvent(NoiseDetailsEvent event) {
        // With neither flag set, the event is ignored. When the paid item is not in the adapter,
        // loadData requests the current pageNo again. Its result is appended unless a first load
        // or a refresh is still pending.
        if (event != null) {
            boolean paySuccess = event.isPaySuccess();
            boolean play = event.isPlay();
            WhiteNoiseModel noiseModel = event.getNoiseModel();
            if (paySuccess && play) {
                // 付费成功直接播发，则更新列表对应item的状态
                boolean updateResult = updateNoiseItem(noiseModel);
                if (!updateResult) {
                    // 在列表数据里未找到对应轻音频
                    loadData();
                }
                // 播放轻音频
                NoisePlayHelper.playNoise(mContext, noiseModel);
            } else if (paySuccess) {
                // 付费后未播放，则更新列表对应index位置的状态
                boolean updateResult = updateNoiseItem(noiseModel);
                if (!updateResult) {
                    loadData();
                }
            } else if (play) {
                // 直接播放，无需更新列表
                NoisePlayHelper.playNoise(mContext, noiseModel);
            }
        }
    }

    /**
     * 播放轻音频。
     */
    private void playNoise(WhiteNoiseModel noiseModel) {
        NoisePlayHelper.playNoise(mContext, noiseModel);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // After a 200 ms delay, restarts at page 1 with isRefreshing set, so showNoises replaces
        // the whole list with the first page.
        refreshLayout.getLayout().postDelayed(() -> {
            isRefreshing = true;
            pageNo = 1;
            loadData();
        }, 200);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Without an arguments bundle, categoryId stays at its field default of 0 and is sent as a
        // category id, since only -1 counts as all categories.
        categoryId = args.getInt("categoryId", -1);
    }

    private void showNoises(List<WhiteNoiseModel> noises) {
        // An empty first page shows the no-content state. An empty later page keeps the existing
        // list and only ends the gesture with no more data.
        if (CollectionUtils.isEmpty(noises) && isFirstLoad) {
            showLoadStatus(LoadCompleteType.NOCONTENT);
            return;
        }
        showLoadStatus(LoadCompleteType.OK);
        if (!CollectionUtils.isEmpty(noises)) {
            // A first load or refresh replaces the adapter contents; a load-more appends to them.
            if (isFirstLoad || isRefreshing) {
                if (adapter != null) {
                    adapter.setData(noises);
                }
            } else {
                if (adapter != null) {
                    adapter.addData(noises);
                }
            }
            // 服务器依赖分页数据量判断，不是根据往下滑判断是否还有数据
            boolean hasData = noises.size() >= pageSize;
            if (hasData) {
                if (isFirstLoad || isRefreshing) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            } else {
                if (isFirstLoad || isRefreshing) {
                    mRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // 当非第一次加载，及列表显示时，则不显示空提示页面；当刷新时，而且列表原先有数据时，则不显示空提示页面
            if (isFirstLoad || isRefreshing) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // These flags are cleared after a non-empty page, and isRefreshing also when a refresh
        // fails. An empty page returns above, so the flags keep their values.
        isFirstLoad = false;
        isRefreshing = false;
    }

    /**
     * 更新对应noise元素的状态
     *
     * @return 如果列表中没有该元素，则返回false，否则返回true
     */
    private boolean updateNoiseItem(WhiteNoiseModel noiseModel) {
        // The adapter first applies the new model, then indexOf locates it so only that cell is
        // redrawn. A negative position means the item is not among the loaded pages.
        if (adapter != null) {
            adapter.updateItem(noiseModel);
            int position = adapter.indexOf(noiseModel);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
                return true;
            }
        }
        return false;
    }

    private void setupViews() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        adapter = new NoiseAdapter(mContext, R.layout.com_item_noise, null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setDrawingCacheEnabled(true);
        //取消局部更新item时的默认淡入淡出动画
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator != null && animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Removing the animator disables every item animation, including inserts and removals, not
        // just change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View shop, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, shop, parent, state);
                // Adds a 14 dp gap below each cell, converted to pixels with the context's
                // density; the other sides keep the offsets set by super.
                outRect.bottom = DensityUtils.dp2px(mContext, 14.0F);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // A tap plays the noise through NoisePlayHelper; the paid or authorized state shown on the
        // cell is not checked here.
        adapter.setOnItemClickListener(new OnItemClickListener<WhiteNoiseModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, WhiteNoiseModel noiseModel, int position) {
                playNoise(noiseModel);
            }
        });
    }

    private boolean isAllCategory() {
        return categoryId == -1;
    }

    /**
     * Binds each WhiteNoiseModel to a grid cell: a rounded cover from the big-logo URL, the title,
     * and a status icon for paid items.
     */
    private static class NoiseAdapter extends CommonAdapter<WhiteNoiseModel> {

        public NoiseAdapter(Context context, int layoutId, List<WhiteNoiseModel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, WhiteNoiseModel item) {
            if (item == null) {
                return;
            }
            ImageView icon = holder.getView(R.id.iv_icon);
            // Corners are rounded by 8 dp, and the same cover placeholder drawable is passed for
            // both placeholder arguments.
            GlideUtils.loadUrlRounded(mContext, item.getBigLogo(), icon,
                    true, DensityUtils.dp2px(mContext, 8.0F), R.drawable.ic_placeholder_noise_cover, R.drawable.ic_placeholder_noise_cover);
            holder.setText(R.id.tv_noise_title, item.getName());
            ImageView bt_pay = holder.getView(R.id.iv_noise_status);
            // Visibility is set in both branches because cells are recycled. A free item reusing a
            // paid item's cell must hide the icon again.
            if (item.isPaid()) {
                if (item.isAuthorized()) {
                    GlideUtils.loadResource(mContext, R.drawable.ic_audio_purchase, bt_pay);
                } else {
                    GlideUtils.loadResource(mContext, R.drawable.ic_audio_pay, bt_pay);
                }
                bt_pay.setVisibility(View.VISIBLE);
            } else {
                bt_pay.setVisibility(View.GONE);
            }
        }

    }

}
