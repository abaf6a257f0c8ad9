/*
 * Shows the controller's first color as a flat fill on every target, with no timing. start and
 * addTarget paint it, stop only clears the running flag, and refresh repaints with the current
 * first color.
 */
package com.cybemex.android.gradientcolor.animator;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;

public class SingleGradientAnimator extends BaseGradientAnimator {

  public SingleGradientAnimator(GradientController controller) {
    super(controller);
  }

  @Override
  public synchronized void start() {
    int[] colors = controller.getColors();
    // An empty color list leaves the targets untouched but still marks the animator running.
    if (colors.length > 0 && targets.size() > 0) {
      for (GradientTarget target : getTargets()) {
        target.setColor(colors[0]);
      }
    }
    running = true;
  }

  @Override
  public synchronized void stop() {
    running = false;
  }

  @Override
  public synchronized boolean addTarget(GradientTarget target) {
    boolean ret = super.addTarget(target);
    if (ret) {
      int[] colors = controller.getColors();
      target.setColor(colors[0]);
    }

    return ret;
  }

  @Override
  public synchronized boolean removeTarget(GradientTarget target) {
    boolean ret = super.removeTarget(target);

    return ret;
  }

  @Override
  public void refresh() {
    stop();
    start();
  }
}
