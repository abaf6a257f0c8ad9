/*
 * Callbacks for the life of one noise playback: prepared, started, paused, stopped, finished,
 * switched from one noise model to another, or failed with an exception plus two integer codes.
 */
package com.calvofen.lockscreenclock.player;

import com.calvofen.lockscreenclock.model.WhiteNoiseModel;

/**
 * 白噪音播放状态回调。NoisePlayer 通过它上报状态，NoisePlayerManager 再转发给各个页面。
 */
public interface PlayerStatusListener {

    void onSoundPrepared();

    void onPlayStart();

    void onPlayPause();

    void onPlayStop();

    void onSoundPlayComplete();

    void onSoundSwitch(WhiteNoiseModel oldModel, WhiteNoiseModel newModel);

    void onError(Exception e, int what, int extra);
}
