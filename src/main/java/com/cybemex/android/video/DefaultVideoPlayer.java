/*
 * Plays one VideoModel on the GSY standard player, with a title, a like animation and a like count
 * layered over it. setUp stores the model, prepares lazy playback and the thumbnail, and binds the
 * title and like state from the model. It then asks the server for the current like status and
 * rebinds when the reply arrives. Taps on the like view go through toggleLike and VideoFeed, which
 * report back with animation. The base class is never allowed to hide the thumbnail; it is hidden
 * directly only when a surface update arrives.
 */
package com.cybemex.android.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.host.service.HomeServiceHelper;
import com.cybemex.android.host.util.BitmapUtil;
import com.cybemex.android.http.RetrofitManager;
import com.cybemex.android.video.api.VideoApi;
import com.cybemex.android.video.model.VideoModel;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

import moe.codeest.enviews.ENPlayView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 视频播放界面
 */

public class DefaultVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Looked up once in bindViews and reused by every bind.
     */
    private LottieAnimationView likeView;
    private TextView likeCountView;
    private TextView titleView;

    /**
     * The model currently shown. setUp assigns it first, even when null, and toggleLike and the
     * like-status reply both check it.
     */
    private VideoModel videoModel;

    public DefaultVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Sends the play event with the model's name, or an empty name when no model is set.
     */
    private void reportPlay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", videoModel != null ? videoModel.getName() : "");
        Statistics.safeOnEventWithMap(mContext, "shipin_bf", map);
    }

    private void bindViews() {
        titleView = findViewById(R.id.tv_name);
        likeView = findViewById(R.id.lav_like);
        likeCountView = findViewById(R.id.tv_like_count);

        // Debounced so a burst of taps is handled as one toggle.
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                toggleLike();
            }
        });
    }

    /**
     * Public params are sent encrypted. On success the status is written into the model it was
     * asked for, and the views are rebound, only while the player still shows that model. Errors or
     * malformed JSON leave the views as setUp bound them.
     */
    private void fetchLikeStatus(String songCode) {
        JsonElement jsonElement = RequestSupport.getPublicParams(mContext);
        // Captured before the request. If setUp(A) is followed by setUp(B) before the reply,
        // videoModel is B and no longer equals A, so A's reply is dropped.
        final VideoModel requestedModel = videoModel;

        RetrofitManager.getInstance().create(VideoApi.class).getVideoDetail(songCode, RequestSupport.encrypt(jsonElement.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<String>>() {
                    @Override
                    public void onSuccess(ExtraDataModel<String> response) {
                        String extraData = response.getResult();

                        try {
                            JSONObject json = new JSONObject(extraData);
                            // optInt gives 0 when mylikeStatus is absent, so a reply without that
                            // key is written as status 0.
                            int likeStatus = json.optInt("mylikeStatus");
                            if (videoModel != null && videoModel == requestedModel) {
                                videoModel.setLikeStatus(likeStatus);
                                bindVideo(videoModel);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                });
    }

    private void toggleLike() {
        // When this helper returns true the tap is taken over there and no like is toggled.
        if (HomeServiceHelper.handleIntent(getContext())) {
            return;
        }

        if (videoModel == null) {
            return;
        }

        VideoFeed.toggleLike(videoModel, likeView,
                new VideoFeed.LikeCallback() {
                    @Override
                    public void onLikeChanged(boolean isLike, long starCount) {
                        // Changes reported by VideoFeed animate; bindVideo passes false, so
                        // restoring state jumps straight to the final frame.
                        updateLikeState(isLike, starCount, true);
                    }
                });
    }

    private void bindVideo(final VideoModel video) {
        if (video == null) {
            return;
        }

        titleView.setText(video.getName());
        updateLikeState(video.isLike(), video.getLikeCount(), false);
    }

    /**
     * Liked: the animation plays, or the view jumps to progress 1. Not liked: any running
     * animation stops and the view resets to progress 0. The count is always written as a plain
     * decimal.
     */
    private void updateLikeState(boolean isLike, long starCount, boolean withAnim) {
        if (isLike) {
            if (withAnim) {
                likeView.playAnimation();
            } else {
                likeView.setProgress(1f);
            }
        } else {
            likeView.cancelAnimation();
            likeView.setProgress(0f);
        }
        likeCountView.setText(String.valueOf(starCount));
    }

    public void setUp(final VideoModel video, int position, final OnBackListener listener) {
        videoModel = video;
        // A null video or listener returns before any setup, leaving the previous URL and views in
        // place while the model is already replaced.
        if (video == null || listener == null) {
            return;
        }
        // Lazy setup stores the URL with caching while playing; nothing is prepared until playback
        // starts.
        setUpLazy(video.getVideoUrl(), true, null, null, video.getTitle());

        //增加title
        getTitleTextView().setVisibility(View.VISIBLE);

        //设置返回key
        getBackButton().setVisibility(View.VISIBLE);
        getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack();
            }
        });

        // The thumbnail image is loaded from the video URL itself and center-cropped.
        ImageView coverView = new ImageView(mContext);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapUtil.loadImageInto(mContext, video.getVideoUrl(), coverView);

        setThumbImageView(coverView);
        // The song code and position tag this player for the shared manager. Looping stays on,
        // losing audio focus does not release it, and touch gestures on the video are off.
        setPlayTag(video.getSongCode());
        setPlayPosition(position);
        setReleaseWhenLossAudio(false);
        setIsTouchWiget(false);
        setLooping(true);

        // Local state is bound first so the title and count show at once; the server status may
        // overwrite the like state later.
        bindVideo(video);
        fetchLikeStatus(video.getSongCode());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_default_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Views exist only after super.init has set up the layout from getLayoutId, so the lookups
        // must follow it.
        bindViews();
    }

    public void startPlayback() {
        // The play event is reported before playback starts, so each start is counted even if
        // playback later fails.
        reportPlay();
        startPlayLogic();
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        // Any tap on the video area goes on to clickStartIcon, the same handling the start button
        // gets.
        clickStartIcon();
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // This is the only place the thumbnail is hidden, once a surface update shows video is
        // being rendered.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Hide requests for the thumbnail layout are dropped, so the base class can only show it.
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void updateStartImage() {
        // The bottom progress bar is shown on every start-image refresh.
        setViewShowState(mBottomProgressBar, VISIBLE);

        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            // Playing hides the button; error and every other state call pause on the play view,
            // with a 500 animation duration.
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setViewShowState(mStartButton, INVISIBLE);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else {
            // Other start-button types keep the base behavior.
            super.updateStartImage();
        }
    }


    /**
     * Invoked when the back button wired up in setUp is clicked.
     */
    public interface OnBackListener {
        void onBack();
    }
}
