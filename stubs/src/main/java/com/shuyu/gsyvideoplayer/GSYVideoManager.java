// Stand-in for GSYVideoPlayer 7.x (com.shuyu:gsyVideoPlayer-java), which no served registry holds: the
// process-wide player manager the app calls, over one android.media.MediaPlayer at a time.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * Only one video plays at a time: preparing a new one releases the old one, and the view that
 * started it is told to go back to its cover. The tag and position name the list item that plays.
 */
public class GSYVideoManager {

    /**
     * Play position while nothing plays.
     */
    private static final int NO_POSITION = -22;

    private static GSYVideoManager sInstance;

    private MediaPlayer mediaPlayer;
    private GSYMediaPlayerListener listener;
    private Surface surface;
    private String playTag = "";
    private int playPosition = NO_POSITION;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Releases the player; the view that was playing shows its cover again.
     */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener last = instance().listener;
        instance().releaseMediaPlayer();
        if (last != null) {
            last.onCompletion();
        }
    }

    public static void onPause() {
        GSYMediaPlayerListener current = instance().listener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        GSYMediaPlayerListener current = instance().listener;
        if (current != null) {
            current.onVideoResume();
        }
    }

    /**
     * True when a full-screen window was left. This player never opens one, so nothing is left and
     * the back press goes on.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    /**
     * Starts preparing url for listener in place of whatever played before. Errors, also those of a
     * URL the player cannot open, reach listener.onError.
     */
    public void prepare(String url, boolean looping, GSYMediaPlayerListener listener, String tag, int position) {
        releaseMediaPlayer();
        this.listener = listener;
        this.playTag = tag == null ? "" : tag;
        this.playPosition = position;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer && this.listener != null) {
                applyVolume();
                this.listener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer && this.listener != null) {
                this.listener.onAutoCompletion();
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mp == mediaPlayer && this.listener != null) {
                this.listener.onVideoSizeChanged(width, height);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(what, extra);
            }
            return true;
        });
        try {
            player.setDataSource(url);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void fail(int what, int extra) {
        GSYMediaPlayerListener failed = listener;
        releaseMediaPlayer();
        if (failed != null) {
            failed.onError(what, extra);
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public int getCurrentPosition() {
        try {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    /**
     * Mutes (or unmutes) the video now playing; the next video starts with sound.
     */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
        // The surface belongs to the view that played; the next one sets its own.
        surface = null;
        playTag = "";
        playPosition = NO_POSITION;
        needMute = false;
    }
}
