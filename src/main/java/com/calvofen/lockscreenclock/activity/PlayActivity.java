/*
 * Full-screen player for one white noise, showing its icon and name, a play/stop button, a
 * shortcut to the main screen and a sleep timer. The noise comes from the launch intent or,
 * failing that, from NoisePlayerManager's current noise. loadData starts it when auto-play is on
 * and it is not already the one playing. The screen listens to the player for its whole life and
 * to countdown events over EventBus only while resumed, and each player event redraws it through
 * refreshUi. Choosing a timer sends a local broadcast with the minutes, and the countdown state
 * comes back as CountDownEvent events.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.host.config.AppConfig;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ad.InterstitialAdManager;
import com.calvofen.lockscreenclock.base.DefaultBackgroundActivity;
import com.calvofen.lockscreenclock.event.CountDownEvent;
import com.calvofen.lockscreenclock.player.PlayerStatusListener;
import com.calvofen.lockscreenclock.fragment.dialog.TimeSettingDialogFragment;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.calvofen.lockscreenclock.share.ShareModel;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.LoadingAnimator;
import com.obtara.android.framework.util.TimeUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.SpUtils;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.UriUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayActivity extends DefaultBackgroundActivity implements PlayerStatusListener {

    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_play_home)
    ImageView ivPlayHome;
    @BindView(R.id.iv_play_flag)
    ImageView ivPlayFlag;
    @BindView(R.id.iv_play_set_time)
    ImageView ivPlaySetTime;
    @BindView(R.id.tv_countDown)
    TextView tvCountDown;

    /**
     * Noise shown and controlled by this screen. It may be null when nothing was passed and no
     * noise is current, and it is replaced when the player switches to another noise.
     */
    private WhiteNoiseModel mWhiteNoiseModel;
    /**
     * Whether loadData should start playback; true unless the caller passed false.
     */
    private boolean mAutoPlay;

    /**
     * Opens the player for whatever noise is current, with auto-play on.
     */
    public static void startActivity(Context context) {
        startActivity(context, null);
    }

    public static void startActivity(Context context, WhiteNoiseModel noiseModel) {
        startActivity(context, noiseModel, true);
    }

    /**
     * A null noise model is left out of the intent, so parseBundle reads null and loadData falls
     * back to the player's current noise.
     */
    public static void startActivity(Context context, WhiteNoiseModel noiseModel, boolean autoPlay) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, PlayActivity.class);
            if (noiseModel != null) {
                intent.putExtra("whiteNoise", noiseModel);
            }
            intent.putExtra("keyAutoPlay", autoPlay);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_play;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides this screen up into view while the previous one stays still; finish mirrors this
        // by sliding it back down.
        overridePendingTransition(R.anim.anim_slide_up_down_in, R.anim.anim_stay);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_slide_up_down_out);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("");
        parseBundle();
        initView();
    }

    @Override
    protected void loadData() {
        if (mWhiteNoiseModel == null) {
            mWhiteNoiseModel = NoisePlayerManager.getInstance().getCurrentNoise();
        }
        // Skips the play call when this noise is already playing, so reopening the screen does not
        // restart it.
        if (mAutoPlay && !NoisePlayerManager.getInstance().isCurrentNoisePlaying(mWhiteNoiseModel)) {
            handlePlay(mWhiteNoiseModel);
        }
        refreshUi();
        InterstitialAdManager.loadNoiseInterstitial(this, 280);
    }

    private ShareModel getShareModel() {
        if (mWhiteNoiseModel == null) {
            return null;
        }
        ShareModel shareModel = new ShareModel();
        shareModel.setShareType(4);
        shareModel.setTitle(mWhiteNoiseModel.getName());
        shareModel.setDescription(mWhiteNoiseModel.getIntro());
        String iconName = mWhiteNoiseModel.getIconName();
        if (!TextUtils.isEmpty(iconName)) {
            shareModel.setThumbnailResId(ResourceUtil.getMipmapResourceId(mContext, iconName));
        } else {
            shareModel.setThumbnailUrl(mWhiteNoiseModel.getBigLogo());
        }
        shareModel.setMusicUrl(mWhiteNoiseModel.getPlayUrl());
        String targetUrl = UriUtils.appendQueryParameter("http://app.example/h5/spsz/detail.html", "type_id", mWhiteNoiseModel.getId());
        shareModel.setTargetUrl(targetUrl);
        return shareModel;
    }

    private void handlePlay(WhiteNoiseModel whiteNoiseModel) {
        NoisePlayerManager.getInstance().playNoise(whiteNoiseModel);
    }

    private void initView() {
        // The tip over the home button shows only until it has been dismissed once; the flag
        // defaults to true on first run.
        boolean firstEntrance = SpUtils.getBoolean("first_entrance_play", true);
        if (firstEntrance) {
            // Delayed 200 ms so the home button has been laid out before its position is read.
            // canUpdateUi() is checked again since the screen may have gone in that time.
            ivPlayHome.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canUpdateUi()) {
                        showHomeTip();
                    }
                }
            }, 200);
        }
        // Registered here and removed in onDestroy, so player events reach this screen even while
        // it is paused.
        NoisePlayerManager.getInstance().addPlayerStatusListener(this);
    }


    @OnClick(R.id.iv_play_home)
    public void onHomeClick() {
        MainActivity.startActivity(this);
    }

    @OnClick(R.id.iv_play_flag)
    public void onPlayFlagClick() {
        // Passes the same model on every click; whether a repeat call toggles or restarts playback
        // is left to NoisePlayerManager.
        handlePlay(mWhiteNoiseModel);
    }

    @OnClick({R.id.iv_play_set_time, R.id.tv_countDown})
    public void onSetTimeClick() {
        TimeSettingDialogFragment timeSettingDialogFragment = TimeSettingDialogFragment.newInstance();
        timeSettingDialogFragment.show(getSupportFragmentManager(), "TimeSettingDialogFragment");
        // The chosen minutes are not applied here. They go out as a local broadcast, and the
        // countdown's progress comes back through onCountDownTick.
        timeSettingDialogFragment.setListener(new TimeSettingDialogFragment.TimeSelectListener() {
            @Override
            public void onTime(int minutesCount) {
                Intent intent = new Intent("com.calvofen.lockscreenclock.ACTION_COUNTDOWN_START");
                intent.putExtra("countDownMinutes", minutesCount);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause, so ticks sent while the
     * screen is paused are not received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownTick(CountDownEvent countDownEvent) {
        if (countDownEvent == null) {
            return;
        }
        if (canUpdateUi()) {
            // TYPE_START makes sure this noise is playing. TYPE_TICK swaps the timer icon for the
            // remaining time. TYPE_FINISH stops playback. TYPE_STOP swaps back.
            switch (countDownEvent.getType()) {
                case CountDownEvent.TYPE_START:
                    if (!NoisePlayerManager.getInstance().isCurrentNoisePlaying(mWhiteNoiseModel)) {
                        handlePlay(mWhiteNoiseModel);
                    }
                    break;
                case CountDownEvent.TYPE_TICK:
                    ivPlaySetTime.setVisibility(View.GONE);
                    tvCountDown.setVisibility(View.VISIBLE);
                    tvCountDown.setText(TimeUtils.formatDuration(countDownEvent.getMillisUntilFinished()));
                    break;
                // Stopping before refreshUi lets the button switch back to the play image.
                case CountDownEvent.TYPE_FINISH:
                    NoisePlayerManager.getInstance().stop();
                    refreshUi();
                    // falls through to hide the countdown
                case CountDownEvent.TYPE_STOP:
                    tvCountDown.setVisibility(View.GONE);
                    ivPlaySetTime.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    /**
     * With no noise, only the name is set, to the app name; the icon and play button keep their
     * current state. A non-empty icon name is resolved to a bundled mipmap; otherwise the small
     * logo is loaded from its URL.
     */
    public void refreshUi() {
        if (mWhiteNoiseModel == null) {
            tvName.setText(getString(R.string.app_name));
        } else {
            String iconName = mWhiteNoiseModel.getIconName();
            if (!TextUtils.isEmpty(iconName)) {
                GlideUtils.loadResource(mContext, ResourceUtil.getMipmapResourceId(mContext, iconName), ivIcon);
            } else {
                GlideUtils.loadUrl(mContext, mWhiteNoiseModel.getSmallLogo(), ivIcon);
            }
            tvName.setText(mWhiteNoiseModel.getName());
            // Asks whether the player is playing at all, not whether this noise is the one
            // playing. While it is, the progress image animates for AppConfig.TIMEOUT_MS and the
            // button shows the stop image.
            if (NoisePlayerManager.getInstance().isPlaying()) {
                LoadingAnimator.startLoadingWithDuration(mContext, ivProgress, AppConfig.TIMEOUT_MS);
                ivPlayFlag.setImageResource(R.mipmap.btn_stop);
            } else {
                LoadingAnimator.stopLoading(ivProgress);
                ivPlayFlag.setImageResource(R.mipmap.btn_play);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause, so registration follows the resumed state.
        EventBusUtils.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusUtils.unregister(this);
    }

    /**
     * 解析从外面通过bundle传进来的参数
     */
    private void parseBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            // Null when the caller passed no noise.
            mWhiteNoiseModel = (WhiteNoiseModel) intent.getSerializableExtra("whiteNoise");
            mAutoPlay = intent.getBooleanExtra("keyAutoPlay", true);
        }
    }

    /**
     * 显示回到首页提示
     */
    private void showHomeTip() {
        PopupWindow tipPopupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_tip_home, null);
        tipPopupWindow.setContentView(contentView);
        tipPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        tipPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        tipPopupWindow.setOutsideTouchable(true);
        tipPopupWindow.setAnimationStyle(0);
        tipPopupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        int[] location = new int[2];
        ivPlayHome.getLocationOnScreen(location);
        // Puts the tip 63 dp left of the button's centre, clamped to the screen edge. A button at
        // x 500 px and 100 px wide on a 3x screen gives 500 + 50 - 189 = 361.
        int x = location[0] + ivPlayHome.getMeasuredWidth() / 2 - DensityUtils.dp2px(mContext, 63);
        if (x < 0) {
            x = 0;
        }

        // Places the tip above the button, one button height plus 9 dp higher than the button's
        // top. With the top at 1800 px, height 100 px and 3x density this gives 1800 - 100 - 27 =
        // 1673.
        int y = location[1] - ivPlayHome.getHeight() - DensityUtils.dp2px(mContext, 9);
        // Any exception while showing is swallowed and the tip just does not appear. Because the
        // dismiss listener is attached afterwards, the flag then stays true and the tip is tried
        // again next time.
        try {
            tipPopupWindow.showAtLocation(mContainerView, Gravity.NO_GRAVITY, x, y);
        } catch (Exception ignored) {
        }
        tipPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The tip is marked as seen only when it is dismissed, for example by a touch
                // outside it.
                SpUtils.putBoolean("first_entrance_play", false);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The animation is stopped before the base class tears down the views.
        LoadingAnimator.stopLoading(ivProgress);
        super.onDestroy();
        InterstitialAdManager.closeNoiseInterstitial();
        NoisePlayerManager.getInstance().removePlayerStatusListener(this);
    }

    /**
     * Another noise started (from the play bar, history or the notification): the screen follows
     * it.
     */
    @Override
    public void onSoundSwitch(WhiteNoiseModel from, WhiteNoiseModel to) {
        // A null target keeps the current noise, so the screen still has something to show.
        if (to != null) {
            mWhiteNoiseModel = to;
        }
        if (canUpdateUi()) {
            refreshUi();
        }
    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundPlayComplete() {
        if (canUpdateUi()) {
            refreshUi();
        }
    }

    @Override
    public void onError(Exception e, int extra, int virtualId) {
        if (canUpdateUi()) {
            refreshUi();
        }
    }

    /**
     * Start, pause, stop, completion and errors refresh the play button and the spinning icon.
     */
    @Override
    public void onPlayStart() {
        if (canUpdateUi()) {
            refreshUi();
        }
    }

    @Override
    public void onPlayStop() {
        if (canUpdateUi()) {
            refreshUi();
        }
    }

    @Override
    public void onPlayPause() {
        if (canUpdateUi()) {
            refreshUi();
        }
    }
}
