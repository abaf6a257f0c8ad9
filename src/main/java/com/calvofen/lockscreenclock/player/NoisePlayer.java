/*
 * Keeps a single MediaPlayer, created on the first source and reset for each later one. Both
 * setDataSource overloads and prepareOnline go through resetPlayer, which clears the state flags,
 * drops any pending prepared callback and sets the stream type, looping and listeners. mPrepared
 * gates resume, pause and isPlaying; prepare or the async prepared listener sets it, and reset,
 * errors and release clear it. Set a source (or call prepareOnline and wait for its callback),
 * then call resume. After release, the next source creates a fresh MediaPlayer.
 */
package com.calvofen.lockscreenclock.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.FileDescriptor;

/**
 * 白噪音播放器：对 MediaPlayer 的封装，循环播放，状态经 PlayerStatusListener 上报。
 * setDataSource 会同步准备好播放器，之后 resume() 开始播放；prepareOnline 异步准备网络音频。
 * stop() 后播放器仍保留已准备好的声音，resume() 从头再播。
 */
public class NoisePlayer {

    public interface PreparedCallback {
        void onPrepared(MediaPlayer mediaPlayer);
    }

    /**
     * Null until the first source is set, and null again after release.
     */
    private MediaPlayer mMediaPlayer;
    private PlayerStatusListener mListener;
    private PreparedCallback mPlayCallback;
    /**
     * A MediaPlayer that is not prepared throws IllegalStateException on start or pause, so every
     * control method checks this first.
     */
    private boolean mPrepared;
    /**
     * Becomes true only when pause() actually paused a playing sound; resume, stop, reset and
     * release clear it.
     */
    private boolean mPaused;

    public void setPlayerStatusListener(PlayerStatusListener listener) {
        this.mListener = listener;
    }

    /**
     * 网络音频准备完成时的回调；release 前置空，迟到的准备结果就不再回调。
     */
    public void setPlayCallback(PreparedCallback callback) {
        this.mPlayCallback = callback;
    }

    public void setDataSource(FileDescriptor fd, long offset, long length) throws Exception {
        MediaPlayer player = resetPlayer();
        player.setDataSource(fd, offset, length);
        // prepare blocks the calling thread; if it throws, the exception reaches the caller and
        // mPrepared stays false.
        prepare(player);
    }

    public void setDataSource(String path) throws Exception {
        MediaPlayer player = resetPlayer();
        player.setDataSource(path);
        prepare(player);
    }

    public void prepareOnline(String url, PreparedCallback callback) throws Exception {
        MediaPlayer player = resetPlayer();
        // Assigned after resetPlayer because resetPlayer clears mPlayCallback.
        mPlayCallback = callback;
        player.setDataSource(url);
        // resetPlayer removes this listener, so a stream replaced before it finishes preparing
        // never reports.
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mListener != null) {
                mListener.onSoundPrepared();
            }
            if (mPlayCallback != null) {
                mPlayCallback.onPrepared(mp);
            }
        });
        // Returns at once; a resume() before the prepared callback does nothing because mPrepared
        // is still false.
        player.prepareAsync();
    }

    public void resume() {
        // With no player or no prepared source this is a silent no-op, and no listener is called.
        if (mMediaPlayer == null || !mPrepared) {
            return;
        }
        try {
            mMediaPlayer.start();
            mPaused = false;
            if (mListener != null) {
                mListener.onPlayStart();
            }
        } catch (IllegalStateException e) {
            notifyError(e, 0, 0);
        }
    }

    public void pause() {
        if (mMediaPlayer == null || !mPrepared) {
            return;
        }
        try {
            // Pausing only a playing sound means a stopped sound neither sets mPaused nor triggers
            // onPlayPause.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mPaused = true;
                if (mListener != null) {
                    mListener.onPlayPause();
                }
            }
        } catch (IllegalStateException e) {
            notifyError(e, 0, 0);
        }
    }

    /**
     * Stops the sound. A prepared source is kept, rewound, so that resume() plays it again (the
     * manager's play() after a sleep timer or the notification button); a source still preparing
     * is dropped.
     */
    public void stop() {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            if (mPrepared) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
                // Rewinding makes the next resume start the sound from the beginning.
                mMediaPlayer.seekTo(0);
            } else {
                // reset returns the player to idle, which drops a stream that is still preparing;
                // a new source is needed before resume can work.
                mMediaPlayer.reset();
            }
        } catch (IllegalStateException e) {
            // On an illegal state the player is reset and marked unprepared, so resume waits for a
            // new source.
            mMediaPlayer.reset();
            mPrepared = false;
        }
        mPaused = false;
        // onPlayStop is reported even when nothing was playing.
        if (mListener != null) {
            mListener.onPlayStop();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            // A released MediaPlayer cannot be used again, so the reference is cleared and the
            // next source creates a new one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mPaused = false;
    }

    public boolean isPlaying() {
        try {
            // The checks run in order, so isPlaying is never called on a null or unprepared
            // player.
            return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    private MediaPlayer resetPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        mPrepared = false;
        mPaused = false;
        // A stream still preparing must not start once another source has replaced it.
        mPlayCallback = null;
        // Removes the prepared listener left by an earlier prepareOnline.
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onSoundPlayComplete();
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // Marking the player unprepared turns resume and pause into no-ops until a new source
            // is set; returning true tells MediaPlayer the error was handled, so it does not go on
            // to call the completion listener.
            mPrepared = false;
            notifyError(null, what, extra);
            return true;
        });
        return mMediaPlayer;
    }

    private void prepare(MediaPlayer player) throws Exception {
        player.prepare();
        // Reached only when prepare did not throw.
        mPrepared = true;
        if (mListener != null) {
            mListener.onSoundPrepared();
        }
    }

    /**
     * e is null for errors MediaPlayer reports, and what and extra are 0 for caught exceptions.
     */
    private void notifyError(Exception e, int what, int extra) {
        if (mListener != null) {
            mListener.onError(e, what, extra);
        }
    }
}
