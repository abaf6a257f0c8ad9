/*
 * Draws a sweep gradient around the centre of the target view, using integer halves of its width
 * and height. Unlike the linear and radial modes, no tile mode is passed.
 */
package com.cybemex.android.gradientcolor.animator.modes;

import android.graphics.Point;
import android.view.View;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;
import com.cybemex.android.gradientcolor.animator.ScheduledGradientAnimator;
import com.cybemex.android.gradientcolor.shader.SweepStops;

public class SweepAnimator extends ScheduledGradientAnimator {

  public SweepAnimator(GradientController controller) {
    super(controller);
  }

  public Point getCenter(GradientTarget target) {
    Point result = new Point(0, 0);
    // A null target leaves the centre at (0, 0).
    if (null != target) {
      View vw = target.getTargetView();
      int cx = (vw.getWidth()) / 2;
      int cy = (vw.getHeight()) / 2;
      result.set(cx, cy);
    }
    return result;
  }

  @Override
  public SweepStops createShader(GradientTarget target, int[] colors) {
    Point c = getCenter(target);

    return new SweepStops(c.x, c.y, colors, null);
  }
}
