/*
 * Shows the player's current noise in a compact bar with an icon, name, intro and a play/pause
 * flag. The fragment adds itself as a NoisePlayerManager listener in initViews and removes itself
 * in onDestroyView. Every status callback except onSoundPrepared re-reads the manager's current
 * noise through refreshPlayState and redraws the bar. loadData does the same read without the
 * isReady check. Clicks open the full player, pass the current noise back to the manager, or show
 * the play-history dialog.
 */
package com.calvofen.lockscreenclock.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.host.config.AppConfig;
import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.PlayActivity;
import com.calvofen.lockscreenclock.player.PlayerStatusListener;
import com.calvofen.lockscreenclock.fragment.dialog.PlayHistoryDialogFragment;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.obtara.android.framework.fragment.BaseFragment;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.LoadingAnimator;

/**
 * <p>
 * 播放栏fragment。
 * </p>
 * <br/>
 */
public class PlayBarFragment extends BaseFragment implements PlayerStatusListener {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_play_history_name)
    TextView tvVoiceName;
    @BindView(R.id.tv_play_history_intro)
    TextView tvVoiceIntro;
    @BindView(R.id.iv_play_history_flag)
    ImageView ivPlayFlag;

    /**
     * The last noise read from NoisePlayerManager. It stays null until the manager has one, and it
     * is passed unchanged to the click handlers.
     */
    private WhiteNoiseModel currentNoise;

    private void playNoise(WhiteNoiseModel whiteNoiseModel) {
        NoisePlayerManager.getInstance().playNoise(whiteNoiseModel);
    }

    private void registerPlayerListener() {
        NoisePlayerManager.getInstance().addPlayerStatusListener(this);
    }

    public static PlayBarFragment newInstance() {
        PlayBarFragment fragment = new PlayBarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callbacks that arrive while isReady() is false are skipped, so views are touched only when
     * available.
     */
    private void refreshPlayState() {
        if (isReady()) {
            currentNoise = NoisePlayerManager.getInstance().getCurrentNoise();
            updateViews();
        }
    }

    private void readArguments() {
        getArguments();
    }

    private void updateViews() {
        // With no current noise, the bar keeps whatever it showed before.
        if (currentNoise == null) {
            return;
        }
        String iconName = currentNoise.getIconName();
        // A non-empty iconName is resolved by name as a mipmap resource. Otherwise the big-logo
        // URL is loaded. Both paths use the same icon placeholder.
        if (!TextUtils.isEmpty(iconName)) {
            GlideUtils.loadResourceWithPlaceholders(mContext, ResourceUtil.getMipmapResourceId(mContext, iconName), ivIcon,
                    R.drawable.ic_placeholder_noise_icon, R.drawable.ic_placeholder_noise_icon);
        } else {
            GlideUtils.loadUrlWithPlaceholders(mContext, currentNoise.getBigLogo(), ivIcon,
                    R.drawable.ic_placeholder_noise_icon, R.drawable.ic_placeholder_noise_icon);
        }
        // The icon animation is started with a duration of AppConfig.TIMEOUT_MS while playing and
        // stopped otherwise. The flag shows the matching image.
        if (NoisePlayerManager.getInstance().isPlaying()) {
            // 播放状态
            LoadingAnimator.startLoadingWithDuration(mContext, ivIcon, AppConfig.TIMEOUT_MS);
            ivPlayFlag.setImageResource(R.drawable.ic_play_pause);
        } else {
            // 暂停状态
            LoadingAnimator.stopLoading(ivIcon);
            ivPlayFlag.setImageResource(R.drawable.ic_play_start);
        }
        tvVoiceName.setText(currentNoise.getName());
        tvVoiceIntro.setText(currentNoise.getIntro());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.com_fragment_play_bar;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        readArguments();
        registerPlayerListener();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViews, so manager callbacks stop once the bound views
        // are gone.
        NoisePlayerManager.getInstance().removePlayerStatusListener(this);
    }


    @Override
    public void onError(Exception e, int sourceType, int location) {
        refreshPlayState();
    }

    @OnClick(R.id.ll_play_bar)
    public void onPlayBarClick() {
        // currentNoise may still be null here and is passed to PlayActivity as is.
        PlayActivity.startActivity(getActivity(), currentNoise, false);
    }

    @OnClick(R.id.iv_play_history_flag)
    public void onPlayFlagClick() {
        // The flag hands the current noise back to NoisePlayerManager. The resulting state reaches
        // the bar through the listener callbacks.
        playNoise(currentNoise);
    }

    @OnClick(R.id.iv_play_history_more)
    public void onPlayHistoryClick() {
        PlayHistoryDialogFragment.newInstance()
                .show(getChildFragmentManager(), "PlayHistoryDialogFragment");
    }

    @Override
    public void onPlayPause() {
        refreshPlayState();
    }

    @Override
    public void onPlayStart() {
        refreshPlayState();
    }

    @Override
    public void onPlayStop() {
        refreshPlayState();
    }

    @Override
    public void onSoundPlayComplete() {
        refreshPlayState();
    }

    @Override
    public void onSoundPrepared() {
    }

    @Override
    public void onSoundSwitch(WhiteNoiseModel oldModel, WhiteNoiseModel newModel) {
        refreshPlayState();
    }

    @Override
    protected void loadData() {
        currentNoise = NoisePlayerManager.getInstance().getCurrentNoise();
        updateViews();
    }
}
