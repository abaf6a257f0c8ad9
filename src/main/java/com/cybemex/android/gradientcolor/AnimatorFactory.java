/*
 * Picks one IGradientAnimator class per gradient mode and passes it the controller, so the
 * animator reads its settings from there. Each call builds a new instance.
 */
package com.cybemex.android.gradientcolor;

import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.animator.ObjectAnimatorGradientAnimator;
import com.cybemex.android.gradientcolor.animator.SingleGradientAnimator;
import com.cybemex.android.gradientcolor.animator.modes.LinearAnimator;
import com.cybemex.android.gradientcolor.animator.modes.RadialAnimator;
import com.cybemex.android.gradientcolor.animator.modes.SweepAnimator;

/**
 * Builds the animator for the controller's current mode.
 */
public class AnimatorFactory {

    public static IGradientAnimator create(GradientController controller) {
        switch (controller.getGradientMode()) {
            case SINGLE:
                return new SingleGradientAnimator(controller);
            case RADIAL:
                return new RadialAnimator(controller);
            case SWEEP:
                return new SweepAnimator(controller);
            case OVERALL:
                return new ObjectAnimatorGradientAnimator(controller);
            // LINEAR and any mode without its own case share the linear animator, which is also
            // the mode the controller starts with.
            case LINEAR:
            default:
                return new LinearAnimator(controller);
        }
    }

    /**
     * Alias of create, returning a new animator on every call.
     */
    public static IGradientAnimator createAnimator(GradientController controller) {
        return create(controller);
    }
}
