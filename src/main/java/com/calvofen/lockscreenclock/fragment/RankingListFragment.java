/*
 * Shows a paged ranking list from the server and plays a noise when a row is tapped. The
 * "key_type" argument picks the endpoint. Pull-to-refresh reloads page 1, and load-more fetches
 * the next page and appends it. pageIndex, isFirstLoad and isRefreshing are shared between the
 * refresh and load-more triggers and the network callbacks. The callbacks read them to choose
 * between the full-screen load status and finishing the refresh layout's header or footer.
 */
package com.calvofen.lockscreenclock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.host.util.ResourceUtil;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.helper.NoisePlayHelper;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.RankingListModel;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.view.DefaultRefreshLayout;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class RankingListFragment extends BaseLoadStatusFragment {

    @BindView(R.id.refresh_layout)
    DefaultRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read in readArguments. The value 2 selects the new-product endpoint; any other value selects
     * the top-grossing one.
     */
    private int listType = 1; //1为热销1，2为最新榜单；
    /**
     * One-based page number sent as pageNo. Load-more raises it before the request, and a failed
     * load-more lowers it again, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private RankingAdapter adapter;

    /**
     * Stays true until the first non-empty page arrives. While true, loading and errors use the
     * full-screen status views instead of the refresh header and footer.
     */
    private boolean isFirstLoad = true;
    /**
     * Set by onRefresh so that the callbacks replace the rows and finish the header, instead of
     * appending and finishing the footer.
     */
    private boolean isRefreshing = false;

    /**
     * Requests the detail for the tapped row's noisesId together with the current user id, and
     * covers the screen with the loading status until the answer arrives. Success restores the OK
     * status and plays the returned model; an error shows the server message.
     */
    private void loadWhiteNoise(RankingListModel model) {
        if (model == null) {
            return;
        }
        if (isReady()) {
            showLoadStatus(LoadCompleteType.LOADING);
        }

        JsonObject jsonObject = RequestSupport.getPublicParams(mContext);
        jsonObject.addProperty("userId", UserManager.getInstance().getUserId());
        jsonObject.addProperty("noisesId", model.getNoisesId());

        RetrofitManager.getInstance().create(ApiService.class)
                .getNoiseDetail(RequestSupport.encrypt(jsonObject.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<WhiteNoiseModel>>() {
                    @Override
                    public void onError(int resultCode, String resultMessage) {
                        // The answer can arrive after the fragment is no longer ready, so every
                        // view update is skipped in that case.
                        if (!isReady()) {
                            return;
                        }
                        ToastUtils.showToast(mContext,resultMessage);
                        showLoadStatus(LoadCompleteType.OK);
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<WhiteNoiseModel> extraDataModel) {
                        WhiteNoiseModel whiteNoiseModel = extraDataModel.getResult();
                        if (!isReady()) {
                            return;
                        }
                        showLoadStatus(LoadCompleteType.OK);
                        NoisePlayHelper.play(mContext, whiteNoiseModel);
                    }
                });
    }

    /**
     * Sends the common parameters with the page number and a fixed page size of 15, encrypted.
     * Only the first load shows the full-screen loading status; later loads rely on the refresh
     * layout's own indicator.
     */
    private void loadRankingList() {
        if (isReady()) {
            if (isFirstLoad) {
                showLoadStatus(LoadCompleteType.LOADING);
            }
        }

        JsonObject jsonObject = RequestSupport.getPublicParams(mContext);
        jsonObject.addProperty("pageNo", pageIndex);
        jsonObject.addProperty("pageSize", 15);
        HashMap<String, String> params = RequestSupport.encrypt(jsonObject.toString());


        Call<ExtraDataModel<List<RankingListModel>>> call;
        if (listType == 2) {
            call = RetrofitManager.getInstance().create(ApiService.class).getNewProductList(params);
        } else {
            call = RetrofitManager.getInstance().create(ApiService.class).getTopGrossing(params);
        }

           call.enqueue(new ResponseCallBack<ExtraDataModel<List<RankingListModel>>>() {
            @Override
            public void onError(int resultCode, String resultMessage) {
                if (!isReady()) {
                    return;
                }
                ToastUtils.showToast(mContext,resultMessage);
                // On the first load there are no rows yet, so the error status fills the screen.
                // Later, the existing rows stay and only the header or footer animation is
                // stopped.
                if (isFirstLoad) {
                    showLoadStatus(LoadCompleteType.NETWOEKERROR);
                } else {
                    showLoadStatus(LoadCompleteType.OK);
                    if (isRefreshing) {
                        isRefreshing = false;
                        mRefreshLayout.finishRefresh();
                    } else {
                        // Undoes the increment from onLoadMore. For example, a failed request for
                        // page 3 leaves pageIndex at 2, so the next load-more asks for page 3
                        // again.
                        pageIndex--;
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onSuccess(ExtraDataModel<List<RankingListModel>> extraDataModel) {
                List<RankingListModel> rankingListModels = extraDataModel.getResult();
                if (!isReady()) {
                    return;
                }
                showRankingList(rankingListModels);
            }
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // View.postDelayed runs the page bump and the request on the main thread, 200 ms after the
        // trigger.
        refreshLayout.getLayout().postDelayed(() -> {
            pageIndex++;
            loadData();
        }, 200);
    }

    private void onRankingClick(RankingListModel listModel) {
        loadWhiteNoise(listModel);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            isRefreshing = true;
            pageIndex = 1;
            loadData();
        }, 200);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt("key_type", 1);
        }
    }

    /**
     * The first load or a refresh replaces the rows, and a load-more appends them. The page size
     * then decides whether the layout still allows loading more.
     */
    private void showRankingList(List<RankingListModel> rankingListModels) {
        // An empty first page shows the no-content status and returns, so the next request still
        // runs as a first load.
        if (CollectionUtils.isEmpty(rankingListModels) && isFirstLoad) {
            showLoadStatus(LoadCompleteType.NOCONTENT);
            return;
        }
        showLoadStatus(LoadCompleteType.OK);

        if (CollectionUtils.isEmpty(rankingListModels)) {
            // An empty later page means the end was reached. A refresh ends the header and a
            // load-more ends the footer, both in the no-more-data state.
            if (isFirstLoad || isRefreshing) {
                mRefreshLayout.finishRefreshWithNoMoreData();//数据为空
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (isFirstLoad || isRefreshing) {
                // adapter is created in setupRecyclerView. If it is still null, the page is
                // dropped, but the refresh layout is still finished below.
                if (adapter != null) {
                    adapter.setData(rankingListModels);
                }
            } else {
                if (adapter != null) {
                    adapter.addData(rankingListModels);
                }
            }

            // Must match the pageSize of 15 sent in loadRankingList. For example, 15 rows keep
            // load-more enabled, while 9 rows finish in the no-more-data state.
            boolean hasMoreData = rankingListModels.size() >= 15;
            if (hasMoreData) {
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

            // Both flags clear after a non-empty page, and isRefreshing also when a refresh
            // fails. After an empty response they keep their values.
            isFirstLoad = false;
            isRefreshing = false;
        }
    }

    /**
     * Wires the refresh and load-more listeners and a classic footer. Then it attaches a vertical
     * list whose adapter starts without data and forwards row taps to onRankingClick.
     */
    private void setupRecyclerView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(RankingListFragment.this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(RankingListFragment.this::onLoadMore);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new RankingAdapter(mContext, R.layout.item_wall_paper_list, null);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setDrawingCacheEnabled(true);// 是否开启绘图缓存
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);//是否显示动画
        }
        // With the animator removed, setData and addData redraw rows without item animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<RankingListModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RankingListModel bean, int position) {
                onRankingClick(bean);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        setupRecyclerView();
    }

    @Override
    protected void loadData() {
        loadRankingList();
    }

    private static class RankingAdapter extends CommonAdapter<RankingListModel> {

        public RankingAdapter(Context context, int layoutId, List<RankingListModel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, RankingListModel listModel) {
            if (listModel == null) {
                return;
            }
            int position = holder.getItemPosition();

            // The first three positions load a mipmap named from the position and clear the text.
            // For example, position 1 loads "ic_rank_2".
            if (position == 0 || position == 1 || position == 2) {
                holder.setImageResource(R.id.iv_tag, ResourceUtil.getMipmapResourceId(mContext, "ic_rank_" + (position + 1)));
                holder.setText(R.id.tv_tag, "");
            } else {
                // Rows are recycled, so the badge must be cleared here. Otherwise a row that once
                // held a top-three position would keep its badge next to the number.
                holder.setImageDrawable(R.id.iv_tag, null);
                holder.setText(R.id.tv_tag, String.valueOf(listModel.getRanking()));
            }

            ImageView imageView = holder.getView(R.id.iv_wall_paper);
            GlideUtils.loadUrl(mContext, listModel.getSmallLogo(), imageView);
            holder.setText(R.id.tv_wall_paper_name, listModel.getName());
        }
    }
}
