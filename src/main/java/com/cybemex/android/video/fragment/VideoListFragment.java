/*
 * Shows a paged two-column staggered grid of short videos, for a category or, for type 1, the
 * favourite list, and auto-plays the preview that is fully visible when scrolling stops. Loads go
 * through VideoFeed.fetchVideos with the shared pageNo and pageSize; pull-to-refresh resets the
 * page to 1 and load-more advances it, both after a 200 ms delay. handleLoadedVideos uses
 * isFirstLoad and isPullRefresh to decide whether to replace or append data and how to finish the
 * refresh layout. A tip above the list can report how many videos arrived, and the shared
 * GSYVideoManager is paused, resumed and released with this fragment's lifecycle.
 */
package com.cybemex.android.video.fragment;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.service.HomeServiceHelper;
import com.cybemex.android.video.PreviewVideoPlayer;
import com.cybemex.android.video.R;
import com.cybemex.android.video.R2;
import com.cybemex.android.video.VideoFeed;
import com.cybemex.android.video.activity.VideoCategoryActivity;
import com.cybemex.android.video.activity.VideoPlayActivity;
import com.cybemex.android.video.model.VideoModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.view.DefaultRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 视频列表
 */
public class VideoListFragment extends BaseLoadStatusFragment {
    /**
     * Filled by VideoListFragment_ViewBinding; set back to null by its unbind.
     */
    @BindView(R2.id.refresh_layout)
    DefaultRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_update_tip)
    TextView tvUpdateTip;

    /**
     * Read from the key_type argument; 1 selects the favourite list, which changes the page size,
     * the empty view and the channel check in loadVideos.
     */
    private int type;
    private int categoryId;
    /**
     * 1-based number of the last requested page; load-more increments it before loading, and a
     * failed load steps it back.
     */
    private int pageNo = 1;
    /**
     * 12 is kept only for type 1; initRecyclerView lowers it to 8 for every other type. The same
     * value is sent with requests, compared in hasMore and passed to the play activity.
     */
    private int pageSize = 12;
    /**
     * These two flags are cleared after a non-empty page is handled, and isPullRefresh also when a
     * load fails. An empty load leaves them set, so the next response is treated again as a first
     * load or refresh; so does a failed first load.
     */
    private boolean isFirstLoad = true;
    private boolean isPullRefresh = false;
    private VideoListAdapter adapter;
    private boolean showRecommendTip;
    /**
     * Time the latest tip was shown; HideTipTask hides the tip only if this still equals the time
     * it was created with.
     */
    private long lastTipTime;

    /**
     * 定位并播放可见视频
     */
    private void playVisibleVideo(RecyclerView recyclerView, int visibleCount) {
        if (recyclerView == null) {
            return;
        }
        PreviewVideoPlayer videoPlayer = null;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checks child indexes 0 to visibleCount - 1 among the attached views, not adapter
        // positions. The first player whose visible rect spans its full height is started if it is
        // idle or in error, and the method returns. If none is fully visible, only the last player
        // found is released. visibleCount is 0 until the first scroll, so nothing happens before
        // then.
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager == null || layoutManager.getChildAt(i) == null || layoutManager.getChildAt(i).findViewById(R.id.video_player) == null) {
                continue;
            }
            videoPlayer = layoutManager.getChildAt(i).findViewById(R.id.video_player);
            Rect rect = new Rect();
            videoPlayer.getLocalVisibleRect(rect);
            int videoHeight = videoPlayer.getHeight();
            // Fully visible means the visible rect starts at 0 and ends at the player's height; a
            // player cut off by the top edge has rect.top above 0 and fails.
            if (rect.top == 0 && rect.bottom == videoHeight) {
                // 0: 初始状态, 7: 出错状态
                if (videoPlayer.getCurrentState() == 0 || videoPlayer.getCurrentState() == 7) {
                    videoPlayer.startPlayback();
                }
                return;
            }
        }
        if (videoPlayer != null) {
            videoPlayer.releaseVideo();
        }
    }

    private void initRecyclerView() {
        // Refresh and load-more both end in loadData; they differ only in the page and refresh
        // flag they set first.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Two vertical columns with varying item heights, so the scroll listener reads per-column
        // positions.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new VideoListAdapter(this, R.layout.view_video_list_item, null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setDrawingCacheEnabled(true);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator != null && animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // Item animations are turned off entirely, so setData and addData redraw without change
        // animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtils.dp2px(mContext, 7);
                outRect.right = DensityUtils.dp2px(mContext, 7);
                outRect.bottom = DensityUtils.dp2px(mContext, 20);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Tapping the item and tapping its preview player (see convert) both lead to openVideo.
        adapter.setOnItemClickListener(new OnItemClickListener<VideoModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, VideoModel item, int position) {
                openVideo(item);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisiblePosition;
            private int lastVisiblePosition;
            private int visibleCount;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A staggered layout reports one position per span. The first position comes from
                // span 0, and the last is the largest across spans after sorting. For example,
                // first [4,5] and last [9,8] give first 4, last 9 and visibleCount 6.
                int[] firstVisibleItems = new int[layoutManager.getSpanCount()];
                layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
                int[] lastVisibleItems = new int[layoutManager.getSpanCount()];
                layoutManager.findLastVisibleItemPositions(lastVisibleItems);
                firstVisiblePosition = firstVisibleItems[0];
                Arrays.sort(lastVisibleItems);
                lastVisiblePosition = lastVisibleItems[lastVisibleItems.length - 1];
                visibleCount = lastVisiblePosition - firstVisiblePosition + 1;

                //如果播放,则关闭
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    //当前播放的位置
                    VideoModel item = adapter.getItem(playPosition);
                    // A null item gives an empty tag, so only an item with a matching song code (the
                    // player's tag) can pass the tag check.
                    String tag = item != null ? item.getSongCode() : "";
                    //对应的播放列表TAG
                    if ((GSYVideoManager.instance().getPlayTag().equals(tag)) && (playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)) {
                        //滑出可见范围则释放播放
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is chosen only when scrolling stops, using visibleCount from the latest
                // onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo(mRecyclerView, visibleCount);
                }
            }
        });

        ViewGroup viewGroup = (ViewGroup) tvUpdateTip.getParent();
        LayoutTransition mTransition = new LayoutTransition();
        int extra = DensityUtils.dp2px(mContext, 30);
        // The tip's parent animates visibility changes: an appearing tip slides down 30dp into
        // place, and a disappearing one slides back up by 30dp.
        ObjectAnimator slideLeftIn = ObjectAnimator.ofFloat(null, "translationY", -extra, 0);
        ObjectAnimator slideRightOut = ObjectAnimator.ofFloat(null, "translationY", 0, -extra);
        mTransition.setAnimator(LayoutTransition.APPEARING, slideLeftIn);
        mTransition.setAnimator(LayoutTransition.DISAPPEARING, slideRightOut);
        viewGroup.setLayoutTransition(mTransition);

        // type 1 为收藏列表
        if (type != 1) {
            pageSize = 8;
        }
    }

    /**
     * 加载视频列表
     */
    private void loadVideos() {
        // The type 1 channel check runs only while isFirstLoad is still set, that is on the first
        // load or after loads that found nothing. With no channel name no request is sent and
        // NOCONTENT is shown. For a pull refresh the refresh finishes with no more data, and
        // isPullRefresh is left set.
        if (isReady() && isFirstLoad) {
            showLoadStatus(LoadCompleteType.LOADING);
            if (TextUtils.isEmpty(HomeServiceHelper.getChannelName()) && type == 1) {
                showLoadStatus(LoadCompleteType.NOCONTENT);
                if (isPullRefresh) {
                    mRefreshLayout.finishRefreshWithNoMoreData();
                }
                return;
            }
        }
        VideoFeed.fetchVideos(mContext, type, categoryId, pageNo, pageSize, new VideoFeed.ListCallback() {
            @Override
            public void onError(int retcode, String message) {
                if (!isReady()) {
                    return;
                }
                ToastUtils.showToast(mContext, message);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                isPullRefresh = false;
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; for example, a failed page 3 leaves pageNo at 2, and the retry
                // requests 3.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Only a first load shows the network error page; later failures keep the list
                // visible.
                if (isFirstLoad) {
                    showLoadStatus(LoadCompleteType.NETWOEKERROR);
                } else {
                    showLoadStatus(LoadCompleteType.OK);
                }
            }

            @Override
            public void onSuccess(List<VideoModel> videos) {
                if (!isReady()) {
                    return;
                }
                handleLoadedVideos(videos);
            }
        });
    }

    public static VideoListFragment newInstance(int favouriteType) {
        return newInstanceWithTip(favouriteType, false);
    }

    /**
     * Uses the same keys readArguments reads; categoryId is not set here, so it reads as 0.
     */
    public static VideoListFragment newInstanceWithTip(int favouriteType, boolean showRecommendTip) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("key_type", favouriteType);
        args.putBoolean("recommendTip", showRecommendTip);
        fragment.setArguments(args);
        return fragment;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page change happens inside the delayed task, 200 ms after the gesture, so pageNo is
        // unchanged until then.
        refreshLayout.getLayout().postDelayed(() -> {
            pageNo++;
            loadData();
        }, 200);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(() -> {
            // Setting the flag makes handleLoadedVideos replace the adapter data instead of
            // appending to it.
            isPullRefresh = true;
            pageNo = 1;
            loadData();
        }, 200);
    }

    /**
     * 播放视频
     */
    private void openVideo(final VideoModel video) {
        if (video != null && adapter != null) {
            // The list handed to VideoPlayActivity is whatever getData returns, cast to ArrayList;
            // indexOf gives -1 if the video is not in it.
            ArrayList<VideoModel> videos = (ArrayList<VideoModel>) adapter.getData();
            int index = videos.indexOf(video);
            VideoPlayActivity.launch(mContext, pageNo, pageSize, videos, index);
        }
    }

    /**
     * 读取传入的参数
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys read as 0 for type and categoryId and as false for the tip flag; with
            // no arguments at all, the fields keep those same defaults.
            type = args.getInt("key_type", 0);
            categoryId = args.getInt("categoryId", 0);
            showRecommendTip = args.getBoolean("recommendTip");
        }
    }

    private void handleLoadedVideos(List<VideoModel> videos) {
        // Cases in order: an empty first load shows the no-content page; an empty later page
        // finishes the refresh or load-more with no more data; a non-empty page replaces the data
        // on a first load or refresh and is appended otherwise.
        if (CollectionUtils.isEmpty(videos) && isFirstLoad) {
            showLoadStatus(LoadCompleteType.NOCONTENT);
            if (isPullRefresh) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            }
            showUpdateTip(0);
            return;
        }
        showLoadStatus(LoadCompleteType.OK);
        if (CollectionUtils.isEmpty(videos)) {
            if (isFirstLoad || isPullRefresh) {
                mRefreshLayout.finishRefreshWithNoMoreData();
                showUpdateTip(0);
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (isFirstLoad || isPullRefresh) {
            if (adapter != null) {
                adapter.setData(videos);
                showUpdateTip(videos.size());
            }
        } else {
            if (adapter != null) {
                adapter.addData(videos);
            }
        }
        // A full page means more may follow; for example, with pageSize 8, a page of 8 videos
        // keeps load-more enabled, while a page of 5 finishes with no more data.
        boolean hasMore = videos.size() >= pageSize;
        if (hasMore) {
            if (isFirstLoad || isPullRefresh) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        } else {
            if (isFirstLoad || isPullRefresh) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        isFirstLoad = false;
        isPullRefresh = false;
    }

    private void showUpdateTip(int size) {
        // Only pages created with the recommend tip flag show a tip.
        if (!showRecommendTip) {
            return;
        }
        String tip;
        if (size > 0) {
            tip = String.format(Locale.US, "为你推荐了%d条视频", size);
        } else {
            tip = "暂无更多内容";
        }
        tvUpdateTip.setText(tip);
        // The text is set at once, the tip appears 500 ms later, and a hide task runs 1000 ms
        // after that. Each showing updates lastTipTime, so an older hide task finds a newer time
        // and leaves the newer tip visible. For example, tips shown at t and t+600 ms are hidden
        // once, at t+1600 ms.
        tvUpdateTip.postDelayed(() -> {
            if (!isReady()) {
                return;
            }
            tvUpdateTip.setVisibility(View.VISIBLE);
            long time = System.currentTimeMillis();
            lastTipTime = time;
            tvUpdateTip.postDelayed(new HideTipTask(this, time), 1000);
        }, 500);
    }

    public boolean isVideoPlaying() {
        // Returns only what GSYVideoManager.backFromWindowFull reports for the host activity; no
        // playback state is read here.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_video_list;
    }

    @Override
    protected View createNoDataView() {
        // The favourite list gets its own empty view, whose add button opens
        // VideoCategoryActivity; the debouncing listener ignores rapid repeat taps.
        if (type == 1) {
            View emptyView = View.inflate(mContext, R.layout.view_favourite_no_data_layout, null);
            ((Button) emptyView.findViewById(R.id.btn_add)).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    VideoCategoryActivity.startActivity(mContext);
                }
            });
            return emptyView;
        } else {
            return super.createNoDataView();
        }
    }


    /**
     * 读取参数并初始化视图
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player manager is reached through static calls rather than owned by this fragment,
        // so its release, pause and resume are tied to this fragment's lifecycle here.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void loadData() {
        loadVideos();
    }

    /**
     * Static, with a weak reference, so the adapter and its player click listeners do not keep the
     * fragment reachable.
     */
    private static class VideoListAdapter extends CommonAdapter<VideoModel> {
        private WeakReference<VideoListFragment> fragmentRef;

        public VideoListAdapter(VideoListFragment fragment, int layoutResId, List<VideoModel> data) {
            super(fragment.getContext(), layoutResId, data);
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected void convert(final ViewHolder holder, VideoModel item) {
            if (item == null) {
                return;
            }

            final PreviewVideoPlayer videoPlayer = holder.getView(R.id.video_player);
            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            //item 高度随机
            layoutParams.height = (int) (DensityUtils.dp2px(mContext, 158) + Math.random() * DensityUtils.dp2px(mContext, 50));
            videoPlayer.setLayoutParams(layoutParams);
            // Player taps call openVideo only while the fragment is still reachable.
            videoPlayer.setUp(item, holder.getItemPosition(), new PreviewVideoPlayer.OnItemClickListener() {
                @Override
                public void onItemClick(VideoModel video) {
                    if (fragmentRef == null || fragmentRef.get() == null) {
                        return;
                    }
                    fragmentRef.get().openVideo(video);
                }
            });

            TextView likeCount = holder.getView(R.id.tv_like_count);
            likeCount.setText(String.valueOf(item.getLikeCount()));

            holder.setText(R.id.tv_name, item.getName());
        }
    }

    /**
     * Static, with a weak reference, so a pending hide does not keep the fragment reachable; it
     * hides the tip only if the fragment is ready and no newer tip has been shown.
     */
    private static class HideTipTask implements Runnable {
        private WeakReference<VideoListFragment> fragmentRef;
        private long time;

        HideTipTask(VideoListFragment fragment, long time) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.time = time;
        }

        @Override
        public void run() {
            VideoListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (!fragment.isReady()) {
                return;
            }
            if (fragment.lastTipTime == time) {
                fragment.tvUpdateTip.setVisibility(View.GONE);
            }
        }
    }
}
