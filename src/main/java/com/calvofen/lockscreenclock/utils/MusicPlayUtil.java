/*
 * Keeps two MediaPlayer instances in one lazily created singleton: a reminder player that plays an
 * asset sound a set number of times as a notification sound, and a preview player that streams a
 * url asynchronously and reports through PlayerStatusListener. Each player is released and nulled
 * when it finishes, fails or is replaced, so at most one of each exists. The preview keeps its own
 * playing flag, which turns true only once preparation has started playback.
 */
package com.calvofen.lockscreenclock.utils;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.calvofen.lockscreenclock.player.PlayerStatusListener;

import java.io.IOException;

/**
 * Two short-lived players beside the white-noise player: the hourly reminder (an asset sound,
 * played a given number of times) and the free preview of a noise streamed from its url.
 */
public class MusicPlayUtil {

    private static MusicPlayUtil instance;

    private MediaPlayer reminderPlayer;
    private MediaPlayer freeListenPlayer;
    /**
     * Kept only so stopFreeListenNoise can notify whoever started the preview; cleared on every
     * release.
     */
    private PlayerStatusListener freeListenListener;
    /**
     * False while the stream is still preparing, so stopping during preparation sends no
     * callbacks.
     */
    private boolean freeListenPlaying;

    private MusicPlayUtil() {
    }

    public static synchronized MusicPlayUtil getInstance() {
        if (instance == null) {
            instance = new MusicPlayUtil();
        }
        return instance;
    }

    /**
     * 播放一次提醒音
     */
    public void playReminder(AssetFileDescriptor afd) {
        playReminder(afd, 1);
    }

    /**
     * 播放提醒音, times times in a row (the didi sound plays twice). A reminder still playing is
     * stopped first.
     */
    public void playReminder(AssetFileDescriptor afd, int times) {
        releaseReminder();
        // Clamped so 0 or a negative count still plays once; it is an array so the completion
        // lambda can count down. With times 2, the first completion drops it to 1 and replays, and
        // the second drops it to 0 and releases.
        final int[] left = {Math.max(1, times)};
        try {
            reminderPlayer = new MediaPlayer();
            reminderPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            reminderPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor is closed right after setDataSource, so the caller must not use it
            // afterwards.
            afd.close();
            reminderPlayer.setOnCompletionListener(mp -> {
                if (--left[0] > 0) {
                    mp.seekTo(0);
                    mp.start();
                } else {
                    releaseReminder();
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            reminderPlayer.setOnErrorListener((mp, what, extra) -> {
                releaseReminder();
                return true;
            });
            reminderPlayer.prepare();
            reminderPlayer.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseReminder();
        }
    }

    private void releaseReminder() {
        if (reminderPlayer != null) {
            reminderPlayer.release();
            reminderPlayer = null;
        }
    }

    /**
     * 试听: streams url and reports to listener. Called again while the preview plays, it stops the
     * preview instead.
     */
    public void freeListenNoise(String url, PlayerStatusListener listener) {
        // A second call while the preview plays acts as a stop toggle.
        if (isFreeListenNoisePlaying()) {
            stopFreeListenNoise();
            return;
        }
        // Releases a player that is still preparing, which the check above does not catch, without
        // sending callbacks.
        stopFreeListenNoise();
        // An empty url only stops.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        freeListenListener = listener;
        try {
            freeListenPlayer = new MediaPlayer();
            freeListenPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            freeListenPlayer.setDataSource(url);
            freeListenPlayer.setOnPreparedListener(mp -> {
                if (listener != null) {
                    listener.onSoundPrepared();
                }
                mp.start();
                // Set only after start, so isFreeListenNoisePlaying stays false during
                // preparation.
                freeListenPlaying = true;
                if (listener != null) {
                    listener.onPlayStart();
                }
            });
            freeListenPlayer.setOnCompletionListener(mp -> {
                // The flag drops before the callbacks, so a listener asking
                // isFreeListenNoisePlaying sees false; completion is reported, then pause.
                freeListenPlaying = false;
                if (listener != null) {
                    listener.onSoundPlayComplete();
                    listener.onPlayPause();
                }
                releaseFreeListen();
            });
            freeListenPlayer.setOnErrorListener((mp, what, extra) -> {
                freeListenPlaying = false;
                if (listener != null) {
                    // MediaPlayer errors carry no exception, only its what and extra codes.
                    listener.onError(null, what, extra);
                    listener.onPlayPause();
                }
                releaseFreeListen();
                return true;
            });
            // Returns at once; onPrepared fires later, and until then the preview does not count
            // as playing.
            freeListenPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            freeListenPlaying = false;
            releaseFreeListen();
            if (listener != null) {
                // A setup failure reports the exception with codes 0 and 0.
                listener.onError(e, 0, 0);
            }
        }
    }

    public boolean isFreeListenNoisePlaying() {
        return freeListenPlayer != null && freeListenPlaying;
    }

    /**
     * Stops the preview; a listener that saw it start is told it paused.
     */
    public void stopFreeListenNoise() {
        // State and listener are captured first, because releaseFreeListen clears the listener.
        boolean wasPlaying = isFreeListenNoisePlaying();
        PlayerStatusListener listener = freeListenListener;
        freeListenPlaying = false;
        releaseFreeListen();
        // A stop during preparation or after completion sends nothing; a stop while playing sends
        // stop, then pause.
        if (wasPlaying && listener != null) {
            listener.onPlayStop();
            listener.onPlayPause();
        }
    }

    private void releaseFreeListen() {
        if (freeListenPlayer != null) {
            freeListenPlayer.release();
            freeListenPlayer = null;
        }
        freeListenListener = null;
    }
}
