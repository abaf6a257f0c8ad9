/*
 * Plays a muted, looping preview of a VideoModel and forwards taps to an item listener. setUp
 * stores the model and listener, prepares lazy playback and forces the thumbnail visible. Taps on
 * the thumbnail or on the video area report the model to the listener. Muting and release go
 * through the shared GSYVideoManager, so they act on whatever video the manager holds, not only
 * this view.
 */
package com.cybemex.android.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.util.BitmapUtil;
import com.cybemex.android.video.model.VideoModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

/**
 * @describe 小视频背景界面
 */

public class PreviewVideoPlayer extends StandardGSYVideoPlayer {
    private VideoModel videoModel;
    private ImageView coverView;

    /**
     * Read on every tap; it may be null, and each use checks for that.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(VideoModel videoModel);
    }

    public PreviewVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Same play event as the full player, with an empty name when no model is set.
     */
    private void reportPlay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", videoModel != null ? videoModel.getName() : "");
        Statistics.safeOnEventWithMap(mContext, "shipin_bf", map);
    }

    private void bindViews() {
        coverView = findViewById(R.id.iv_cover);
    }

    public void setUp(final VideoModel video, int position, OnItemClickListener listener) {
        videoModel = video;
        // Model and listener are kept even for a null video, so a later tap still reaches the
        // listener, with a null model.
        this.listener = listener;
        if (video == null) {
            return;
        }
        setUpLazy(video.getVideoUrl(), true, null, null, video.getTitle());

        ImageView coverView = new ImageView(mContext);
        coverView.setAdjustViewBounds(true);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapUtil.loadImageInto(mContext, video.getVideoUrl(), coverView);

        setThumbImageView(coverView);
        // Forced visible because a player reused from an earlier item may have hidden it in
        // onSurfaceUpdated, and setViewShowState never hides it.
        mThumbImageViewLayout.setVisibility(VISIBLE);
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the video captured at setUp time, not the current field.
                    listener.onItemClick(video);
                }
            }
        });

        setPlayTag(video.getSongCode());
        setPlayPosition(position);
        setReleaseWhenLossAudio(false);
        setIsTouchWiget(false);
        setLooping(true);
    }

    /**
     * 释放视频资源
     */
    public void releaseVideo() {
        // Releases every video held by the manager, not only this one.
        GSYVideoManager.releaseAllVideos();
    }

    public void startPlayback() {
        reportPlay();
        startPlayLogic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_preview_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookup runs after super.init has set up the layout from getLayoutId.
        bindViews();
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        // Only while something is playing does the tap go to clickStartIcon and the bottom
        // progress bar show; the listener is told either way.
        if (GSYVideoManager.instance().isPlaying()) {
            clickStartIcon();
            setViewShowState(mBottomProgressBar, VISIBLE);
        }
        if (listener != null) {
            listener.onItemClick(videoModel);
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Mutes through the shared manager each time a video becomes prepared.
        GSYVideoManager.instance().setNeedMute(true);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the thumbnail once video is rendering; this is its only hide path.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Hide requests for the thumbnail layout are ignored, so only onSurfaceUpdated can hide
        // it.
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }
}
