// Stand-in for GSYVideoPlayer 7.x (com.shuyu:gsyVideoPlayer-java), which no served registry holds:
// how GSYVideoManager reports the shared MediaPlayer's events to the player view that started it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    /**
     * Playback reached the end (never while looping).
     */
    void onAutoCompletion();

    /**
     * The player was released, e.g. because another view started playing; the view shows its cover
     * again.
     */
    void onCompletion();

    void onError(int what, int extra);

    void onVideoSizeChanged(int width, int height);

    void onVideoPause();

    void onVideoResume();
}
