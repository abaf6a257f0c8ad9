/*
 * Draws a radial gradient centred on the target view, with a radius of half its larger side, so
 * the circle reaches the edges of the longer dimension.
 */
package com.cybemex.android.gradientcolor.animator.modes;

import android.graphics.Point;
import android.view.View;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;
import com.cybemex.android.gradientcolor.animator.ScheduledGradientAnimator;
import com.cybemex.android.gradientcolor.shader.RadialStops;

public class RadialAnimator extends ScheduledGradientAnimator {

  public RadialAnimator(GradientController controller) {
    super(controller);
  }

  public Point getCenter(GradientTarget target) {
    Point result = new Point(0, 0);
    if (null != target) {
      View targetView = target.getTargetView();
      // Integer division rounds down, so a 301x200 view has its centre at (150, 100).
      int cx = (targetView.getWidth()) / 2;
      int cy = (targetView.getHeight()) / 2;
      result.set(cx, cy);
    }
    return result;
  }

  @Override
  public RadialStops createShader(GradientTarget target, int[] colors) {
    Point c = getCenter(target);
    return new RadialStops(c.x, c.y, getRadius(target), colors, null, controller.getTileMode());
  }

  public float getRadius(GradientTarget target) {
    float radius = 0f;
    if (null != target) {
      View targetView = target.getTargetView();
      // A 300x200 view gets radius 150, and a null target gives a zero radius at (0, 0).
      radius = Math.max((targetView.getWidth()), (targetView.getHeight())) / 2F;
    }
    return radius;
  }
}
