// Stand-in for GSYVideoPlayer 7.x (com.shuyu:gsyVideoPlayer-java), which no served registry holds: the
// player view the app subclasses, showing video through a TextureView and GSYVideoManager's MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

import moe.codeest.enviews.ENPlayView;

/**
 * Layers, bottom to top: the video surface, the cover (thumb), the subclass's getLayoutId() layout,
 * the start button, the title bar (back + title, hidden until shown) and a thin progress bar. A tap on
 * the video calls onClickUiToggle; the start button calls clickStartIcon.
 */
public abstract class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener,
        TextureView.SurfaceTextureListener {

    /**
     * The library also has a buffering state, 3, entered while playback waits for data; this stub
     * never enters it, so a view goes from preparing straight to playing and shows no buffering
     * spinner.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int PROGRESS_INTERVAL_MS = 300;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mStartButton;
    protected ProgressBar mBottomProgressBar;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;

    protected String mUrl;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mLooping;
    protected boolean mReleaseWhenLossAudio = true;
    /**
     * Whether slide gestures (seek, volume, brightness) are on. This player has none, so it only
     * records the wish.
     */
    protected boolean mIsTouchWiget = true;

    private TextureView mTextureView;
    private Surface mSurface;
    private AudioManager mAudioManager;
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = focusChange -> {
        // The library also pauses on a short, transient loss of audio focus; this stub reacts only
        // to a lasting loss, so a brief interruption such as a notification sound leaves the video
        // playing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            post(() -> {
                if (mReleaseWhenLossAudio) {
                    GSYVideoManager.releaseAllVideos();
                } else {
                    onVideoPause();
                }
            });
        }
    };
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && GSYVideoManager.instance().listener() == StandardGSYVideoPlayer.this) {
                int duration = GSYVideoManager.instance().getDuration();
                if (duration > 0) {
                    mBottomProgressBar.setProgress((int) (100L * GSYVideoManager.instance().getCurrentPosition() / duration));
                }
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        setBackgroundColor(Color.BLACK);

        mTextureViewContainer = new FrameLayout(context);
        mTextureViewContainer.setOnClickListener(v -> onClickUiToggle());
        addView(mTextureViewContainer, matchParent());

        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, matchParent());

        // The library inflates this layout and takes its start button, cover holder, surface
        // container, title and back button from it by id; this stub builds those views itself and
        // only stacks the inflated layout between the cover and the start button, so views with
        // those ids in it are not looked up.
        inflate(context, getLayoutId(), this);

        ENPlayView startButton = new ENPlayView(context);
        startButton.setOnClickListener(v -> clickStartIcon());
        int startSize = dp(56);
        addView(startButton, new LayoutParams(startSize, startSize, Gravity.CENTER));
        mStartButton = startButton;

        LinearLayout topContainer = new LinearLayout(context);
        topContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageDrawable(backArrow());
        mBackButton.setScaleType(ImageView.ScaleType.CENTER);
        mBackButton.setVisibility(GONE);
        topContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(16);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTextView.setVisibility(GONE);
        topContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(topContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // The library's standard player also has a seek bar, current and total time labels, a
        // full-screen button and a loading spinner; this stub shows only this thin bar, which
        // cannot be dragged to seek.
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setMax(100);
        addView(mBottomProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
    }

    /**
     * Sets the video to play later, on startPlayLogic. cacheWithPlay, cachePath and the headers are
     * not used: the video streams straight from url.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PAUSE) {
            // A recycled view that still plays gives the player up first.
            if (GSYVideoManager.instance().listener() == this) {
                GSYVideoManager.releaseAllVideos();
            }
        }
        mUrl = url;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /**
     * The cover shown while the video is not playing.
     */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /**
     * true: losing audio focus to another app releases the video; false: it only pauses.
     */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Starts this video; any other video stops.
     */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        GSYMediaPlayerListener previous = GSYVideoManager.instance().listener();
        if (previous != null && previous != this) {
            GSYVideoManager.releaseAllVideos();
        }
        mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(mUrl, mLooping, this, mPlayTag, mPlayPosition);
        addTextureView();
    }

    /**
     * Start button: starts, pauses or resumes as the state calls for.
     */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    /**
     * A tap on the video shows or hides the progress bar.
     */
    protected void onClickUiToggle() {
        // The library's toggle shows or hides the title bar and the bottom controls and hides them
        // again on a timer; this stub flips only the thin progress bar and never hides it by
        // itself.
        setViewShowState(mBottomProgressBar, mBottomProgressBar.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Shows the start button's state: bars while playing, the triangle otherwise.
     */
    protected void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else {
                enPlayView.pause();
            }
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PLAYING:
                setViewShowState(mStartButton, INVISIBLE);
                setViewShowState(mThumbImageViewLayout, INVISIBLE);
                removeCallbacks(mProgressTask);
                post(mProgressTask);
                break;
            case CURRENT_STATE_PREPAREING:
                setViewShowState(mStartButton, INVISIBLE);
                setViewShowState(mThumbImageViewLayout, VISIBLE);
                break;
            case CURRENT_STATE_PAUSE:
                setViewShowState(mStartButton, VISIBLE);
                break;
            default:
                // normal, completed or failed: the cover and the start button again
                removeCallbacks(mProgressTask);
                mBottomProgressBar.setProgress(0);
                setViewShowState(mStartButton, VISIBLE);
                setViewShowState(mThumbImageViewLayout, VISIBLE);
                break;
        }
        updateStartImage();
    }

    /**
     * Called for each new video frame.
     */
    public void onSurfaceUpdated(Surface surface) {
    }

    private void addTextureView() {
        mTextureViewContainer.removeAllViews();
        mTextureView = new TextureView(mContext);
        mTextureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(mTextureView, matchParent());
    }

    private void removeTextureView() {
        mTextureViewContainer.removeAllViews();
        mTextureView = null;
    }

    // ------------------------------- GSYMediaPlayerListener -------------------------------

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        GSYVideoManager.instance().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        removeTextureView();
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        removeTextureView();
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (mTextureView == null || width <= 0 || height <= 0) {
            return;
        }
        // Keeps the video's proportions inside the view (letterboxed).
        float viewWidth = mTextureView.getWidth();
        float viewHeight = mTextureView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float scale = Math.min(viewWidth / width, viewHeight / height);
        Matrix matrix = new Matrix();
        matrix.setScale(width * scale / viewWidth, height * scale / viewHeight, viewWidth / 2, viewHeight / 2);
        mTextureView.setTransform(matrix);
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    // ------------------------------- TextureView.SurfaceTextureListener -------------------------------

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setDisplay(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setDisplay(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        onSurfaceUpdated(mSurface);
    }

    // ------------------------------- helpers -------------------------------

    private static LayoutParams matchParent() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A white "<" for the back button.
     */
    private ShapeDrawable backArrow() {
        Path arrow = new Path();
        arrow.moveTo(14, 4);
        arrow.lineTo(6, 12);
        arrow.lineTo(14, 20);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(arrow, 20, 24));
        drawable.getPaint().setColor(Color.WHITE);
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        drawable.getPaint().setStrokeWidth(2.5f);
        drawable.setIntrinsicWidth(dp(20));
        drawable.setIntrinsicHeight(dp(24));
        return drawable;
    }
}
