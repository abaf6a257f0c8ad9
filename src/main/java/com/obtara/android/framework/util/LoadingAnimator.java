package com.obtara.android.framework.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Spinning loading indicators on any view.
 */
public class LoadingAnimator {

    private static final long ROUND_MS = 1000L;

    private static RotateAnimation rotation(long durationMs) {
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(durationMs);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /**
     * Shows the view spinning endlessly, one turn every durationMs (the white-noise icon and disc
     * while a sound plays).
     */
    public static void startLoadingWithDuration(Context context, final View view, int durationMs) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.startAnimation(rotation(durationMs));
    }

    /**
     * Stops the spin; the view stays shown (it is the sound's icon).
     */
    public static void stopLoading(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }

    /**
     * A slow endless spin, e.g. a record cover while a sound plays.
     */
    public static void loadingWhiteAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        view.startAnimation(rotation(ROUND_MS * 8));
    }

    public static void cancelLoadingAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }
}
