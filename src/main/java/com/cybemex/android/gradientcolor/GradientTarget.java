package com.cybemex.android.gradientcolor;

import android.animation.ObjectAnimator;
import android.view.View;

import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.shader.ColorStops;

/**
 * A view the gradient animators paint. The views implement the on/prepare/apply methods; the
 * animators call them through the register/set names below.
 */
public interface GradientTarget<T extends View> {

    T getTargetView();

    /**
     * Names the view property the animator drives; the animator sets colors and timing.
     */
    void prepareAnimator(ObjectAnimator animator);

    /**
     * May be called off the UI thread.
     */
    void applyGradient(ColorStops stops);

    void applyColor(int color);

    void onAnimationStart(IGradientAnimator animator);

    void onAnimationEnd(IGradientAnimator animator);

    default void registerAnimator(IGradientAnimator animator) {
        onAnimationStart(animator);
    }

    default void unregisterAnimator(IGradientAnimator animator) {
        onAnimationEnd(animator);
    }

    default void setAnimator(ObjectAnimator animator) {
        prepareAnimator(animator);
    }

    default void setShader(ColorStops stops) {
        applyGradient(stops);
    }

    default void setColor(int color) {
        applyColor(color);
    }
}
