package com.calvofen.lockscreenclock.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows frames (drawable ids) one after another in an ImageView, duration ms each, once or in a
 * loop. It starts when built; release stops it, restartAnimation plays again from the first frame.
 */
public class FrameAnimation {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    private final boolean mIsRepeat;
    private int mIndex;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (mImageView == null || mFrameRes == null || mFrameRes.length == 0) {
                return;
            }
            mImageView.setImageResource(mFrameRes[mIndex]);
            mIndex++;
            if (mIndex >= mFrameRes.length) {
                if (!mIsRepeat) {
                    return;
                }
                mIndex = 0;
            }
            mHandler.postDelayed(this, mDuration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        this.mImageView = imageView;
        this.mFrameRes = frameRes;
        this.mDuration = duration;
        this.mIsRepeat = isRepeat;
        restartAnimation();
    }

    public void restartAnimation() {
        mHandler.removeCallbacks(mNextFrame);
        mIndex = 0;
        mHandler.post(mNextFrame);
    }

    public void release() {
        mHandler.removeCallbacks(mNextFrame);
        mImageView = null;
    }
}
