/*
 * Plays videos in a vertical pager RecyclerView, starting from a list and index passed in the
 * launching intent. View type 0 renders video pages and 1 renders ad pages. The layout manager's
 * player callback tracks the current page. After every fourth page change it inserts an ad page at
 * the new position, and the next change removes it again. A scroll listener fetches more pages
 * through VideoFeed near the end of the list. Lifecycle methods pause, resume and release the
 * shared GSYVideoManager playback.
 */
package com.cybemex.android.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybemex.android.adapter.AdapterItem;
import com.cybemex.android.adapter.ItemDelegate;
import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.MultiViewTypeAdapter;
import com.cybemex.android.host.service.HomeServiceHelper;
import com.cybemex.android.video.DefaultVideoPlayer;
import com.cybemex.android.video.PlayerCallback;
import com.cybemex.android.video.R;
import com.cybemex.android.video.R2;
import com.cybemex.android.video.VideoFeed;
import com.cybemex.android.video.ViewPagerLayoutManager;
import com.cybemex.android.video.ad.VideoAdHelper;
import com.cybemex.android.video.model.VideoModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.obtara.android.framework.activity.BaseActivity;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private MultiViewTypeAdapter adapter;
    /**
     * Index of the page last reported by the player callback, also compared with the item count to
     * trigger loading.
     */
    private int currentPosition = 0;
    private boolean loadingMore;
    /**
     * Cleared once a fetched page is shorter than pageSize, which stops all further loads.
     */
    private boolean hasMore = true;
    /**
     * Incremented before each next-page fetch and sent to VideoFeed as the page number;
     * decremented again when that fetch fails.
     */
    private int pageId;
    private int pageSize;
    private List<VideoModel> videoList;
    private boolean singleRecommend;
    private int adScrollCount = 0;
    /**
     * Adapter index of the inserted ad page, or -1 when none is in the list.
     */
    private int pendingAdPosition = -1;

    public static void launch(Context context, int pageId, int pageSize, ArrayList<VideoModel> videoList, int selectedPosition){
        launchWithSingle(context,pageId,pageSize,videoList,selectedPosition,false);
    }

    /**
     * The start index is stored only for a non-empty list and an index inside it; otherwise
     * parseBundle falls back to 0.
     */
    public static void launchWithSingle(Context context, int pageId, int pageSize, ArrayList<VideoModel> videoList, int selectedPosition,boolean singleRecommend) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("pageId", pageId);
            intent.putExtra("pageSize", pageSize);
            if (!CollectionUtils.isEmpty(videoList)) {
                intent.putParcelableArrayListExtra("key_model", videoList);
                if (selectedPosition >= 0 && selectedPosition < videoList.size()) {
                    intent.putExtra("selectedPosition", selectedPosition);
                }
            }
            intent.putExtra("singleRecommend",singleRecommend);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        parseBundle();
        initView();
        handleNewGuide();
    }

    private void parseBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            pageId = intent.getIntExtra("pageId", 0);
            // Missing extras give category 0, page size 15 and position 0; videoList stays null
            // when no list was passed.
            pageSize = intent.getIntExtra("pageSize", 15);
            videoList = intent.getParcelableArrayListExtra("key_model");
            currentPosition = intent.getIntExtra("selectedPosition", 0);
            singleRecommend = intent.getBooleanExtra("singleRecommend",false);
        }
    }

    private void handleNewGuide() {
        HomeServiceHelper.requestPermissions(this, "guideStepVideoPlay");
    }

    private void initView() {
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(mContext,
                OrientationHelper.VERTICAL);
        // Keys are view types: appendVideos passes 0 for videos and insertAdItem passes 1 for the
        // ad page.
        HashMap<Integer, ItemDelegate> itemDelegateMap = new HashMap<Integer, ItemDelegate>() {{
            put(0, new VideoPageItem(VideoPlayActivity.this));
            put(1, new AdPageItem(VideoPlayActivity.this));
        }};
        adapter = new MultiViewTypeAdapter(mContext, itemDelegateMap);
        appendVideos(videoList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.scrollToPosition(currentPosition);
        layoutManager.setPlayerCallback(new PlayerCallback() {

            @Override
            public void onProgressUpdate(int position, boolean isUpdate) {
                // Repeated reports for the page already shown are ignored, so only real page
                // changes count toward an ad.
                if(currentPosition == position){
                    return;
                }

                adScrollCount++;
                // Example: moving from page 2 through 3, 4 and 5 to 6 counts 1, 2, 3, then 4. The
                // ad goes in at index 6 and pushes that video to 7. The ad becomes the current
                // page and no player is started.
                if(adScrollCount > 3){
                    insertAdItem(position,"videoAd",1);
                    pendingAdPosition = position;
                    adScrollCount = 0;
                }else {
                    // Otherwise a pending ad is removed and destroyed (the pages behind it move up
                    // one), then the first child's player is started.
                    if(pendingAdPosition >= 0 && adapter != null){
                        adapter.removeItem(pendingAdPosition);
                        // Removing an item before the new page shifts it up. Example: with the ad
                        // at 6 and the user moving to 7, the video there becomes index 6. Moving
                        // back to 5 needs no change.
                        if (pendingAdPosition < position) position--;
                        pendingAdPosition = -1;
                        VideoAdHelper.destroyAd();
                    }
                    releaseCurrentPlayer();
                }
                currentPosition = position;
            }

            @Override
            public void onLikeResult(boolean likeResult, int position) {
                // Stops all playback only when the result concerns the page currently shown.
                if (currentPosition == position) GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onDismiss() {
                releaseCurrentPlayer();
            }

        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter == null) {
                    return;
                }
                // Fires when the current page is one of the last two, e.g. current 13 of 15 items.
                // Category and size come from VideoFeed's stored fields; this activity's pageSize
                // only decides whether more pages exist.
                if (hasMore && currentPosition >= adapter.getItemCount() - 2 && !loadingMore) {
                    VideoFeed.fetchNextPage(mContext, ++pageId, new VideoFeed.ListCallback() {
                        @Override
                        public void onSuccess(List<VideoModel> vList) {
                            if (vList != null) {
                                appendVideos(vList);
                                // With pageSize 15, a page of 9 sets hasMore false; a null list
                                // leaves hasMore as it was.
                                hasMore = vList.size() >= pageSize;
                            }
                            loadingMore = false;
                        }

                        @Override
                        public void onError(int errCode, String errorMsg) {
                            // Undoing the increment makes the next qualifying scroll ask for the
                            // same page again.
                            pageId--;
                            loadingMore = false;
                        }
                    });
                    loadingMore = true;
                }
            }
        });
    }

    /**
     * Despite its name, this starts playback on the RecyclerView's first attached child. It does
     * nothing if the list is empty or that child has no video_player view.
     */
    private void releaseCurrentPlayer() {
        if (mRecyclerView != null && mRecyclerView.getChildAt(0) != null) {
            DefaultVideoPlayer player = mRecyclerView.getChildAt(0).findViewById(R.id.video_player);
            if (player != null) player.startPlayback();
        }
    }


    /**
     * The activity is held weakly, so the back listener does nothing once the activity has been
     * collected.
     */
    private static class VideoPageItem implements ItemDelegate<VideoModel> {


        private Context context;
        private WeakReference<VideoPlayActivity> activityRef;

        public VideoPageItem(VideoPlayActivity activity) {
            context = activity;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_video_page_item;
        }

        @Override
        public void convert(ViewHolder holder, AdapterItem<VideoModel> adapterItem, View payloads, int position) {
            if (context == null || adapterItem == null || adapterItem.getData() == null ) {
                return;
            }
            VideoModel videoModel = adapterItem.getData();
            DefaultVideoPlayer videoPlayerView = holder.getView(R.id.video_player);
            videoPlayerView.setUp(videoModel, holder.getPosition(), new DefaultVideoPlayer.OnBackListener() {

                @Override
                public void onBack() {
                    if(activityRef != null && activityRef.get() != null){
                        activityRef.get().onBackPressed();
                    }
                }
            });
        }

    }

    /**
     * Hands the page's fl_ad_container to VideoAdHelper; the string data only has to be non-null.
     */
    private static class AdPageItem implements ItemDelegate<String> {


        private Context context;
        private WeakReference<VideoPlayActivity> activityRef;

        public AdPageItem(VideoPlayActivity activity) {
            context = activity;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_video_ad_page_item;
        }

        @Override
        public void convert(ViewHolder holder, AdapterItem<String> adapterItem, View payloads, int position) {
            if (context == null || adapterItem == null || adapterItem.getData() == null ) {
                return;
            }
            VideoAdHelper.showAd(activityRef.get(),(ViewGroup) holder.getView(R.id.fl_ad_container));
        }

    }

    /**
     * View type 0 routes these items to VideoPageItem.
     */
    private void appendVideos(List<VideoModel> list) {
        if(adapter != null){
            adapter.addItems(list,0);
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen player is exited first, and that back press ends there.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // When opened as a single recommendation, the category screen is started before this one
        // finishes.
        if(singleRecommend){
            VideoCategoryActivity.startActivity(mContext);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the players and any ad this screen loaded.
        GSYVideoManager.releaseAllVideos();
        VideoAdHelper.destroyAd();
    }


    /**
     * Inserts the item at position with the given view type and redraws the whole list; returns
     * null when there is no adapter.
     */
    private AdapterItem insertAdItem(int position, Object item, int layoutId) {
        if (adapter != null) {
            AdapterItem adapterItem = adapter.insertItem(position, item, layoutId);
            adapter.notifyDataSetChanged();
            return adapterItem;
        }
        return null;
    }


}
