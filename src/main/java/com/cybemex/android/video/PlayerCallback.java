/*
 * Declares three hooks a player can report through: progress with play state, a like result with
 * its count, and dismissal.
 */
package com.cybemex.android.video;

public interface PlayerCallback {
    void onProgressUpdate(int position, boolean isPlaying);

    void onLikeResult(boolean isLike, int starCount);

    void onDismiss();
}
