package com.cybemex.android.gradientcolor.view;

import com.cybemex.android.gradientcolor.AnimatorFactory;
import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;
import com.cybemex.android.gradientcolor.animator.IGradientAnimator;

/**
 * The animator a gradient view builds for itself from a controller with colors, running on that
 * view while it is attached. Without colors there is none, and the view waits to be added as a
 * target by another animator.
 */
final class OwnGradientAnimator
{
    private final GradientTarget target;
    private IGradientAnimator animator;

    OwnGradientAnimator(GradientTarget target)
    {
        this.target = target;
    }

    void setup(GradientController controller, boolean attached)
    {
        stop();
        animator = controller.getColors().length > 0 ? AnimatorFactory.create(controller) : null;
        if (attached) start();
    }

    void start()
    {
        if (animator != null)
        {
            animator.addTarget(target);
            animator.start();
        }
    }

    void stop()
    {
        if (animator != null)
        {
            animator.stop();
            animator.removeTarget(target);
        }
    }
}
