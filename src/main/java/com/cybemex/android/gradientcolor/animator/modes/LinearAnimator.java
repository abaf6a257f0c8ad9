/*
 * Builds a linear gradient for each frame, with its direction following the controller's angle.
 * computeEndpoints turns the angle into two points from the view's size, using the larger side as
 * the gradient length, and createShader passes them in that order as start and end.
 */
package com.cybemex.android.gradientcolor.animator.modes;

import android.graphics.PointF;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;
import com.cybemex.android.gradientcolor.animator.ScheduledGradientAnimator;
import com.cybemex.android.gradientcolor.shader.LinearStops;

public class LinearAnimator extends ScheduledGradientAnimator {

  public LinearAnimator(GradientController controller) {
    super(controller);
  }

  private PointF[] computeEndpoints(GradientTarget target) {
    // Java % keeps the sign, so the angle is brought into 0..359 first; -30 becomes 330.
    int angle = ((controller.getAngle() % 360) + 360) % 360;
    PointF startA = new PointF(0, 0);
    int maxWH = Math.max(target.getTargetView().getWidth(), target.getTargetView().getHeight());
    float maxOfBounds = maxWH;
    float dy = (float) (maxWH * Math.tan(angle * (Math.PI / 180)));
    PointF endA = new PointF(maxOfBounds, 0);
    // Axis angles are handled directly because tan is unbounded at 90 and 270. The returned order
    // decides which end holds the first color; for example, 0° runs from (maxWH, 0) back to (0,
    // 0).
    if (0 == angle) {
      endA.set(maxOfBounds, 0);
      return new PointF[] { endA, startA };
    } else if (90 == angle) {
      endA.set(0, maxOfBounds);
      return new PointF[] { startA, endA };
    } else if (180 == angle) {
      endA.set(maxOfBounds, 0);
      return new PointF[] { startA, endA };
    } else if (270 == angle) {
      endA.set(0, maxOfBounds);
      return new PointF[] { endA, startA };
    } else if (360 == angle) {
      endA.set(maxOfBounds, 0);
      return new PointF[] { endA, startA };
    }
    // 第一象限(0--90)
    else if (0 < angle && angle < 90) {
      // A 200x100 view at 45° gives dy of about 200, so the gradient runs from (200, -100) to the
      // bottom-left corner (0, 100).
      startA.set(0, target.getTargetView().getHeight());
      endA.set(maxOfBounds, -dy + (target.getTargetView().getHeight()));
      return new PointF[] { endA, startA };
    }
    // 第二象限(90--180)
    else if (90 < angle && angle < 180) {
      // The tangent is measured back from 180°, so 135° gives dy = maxWH·tan 45° = maxWH.
      dy = (float) (maxWH * Math.tan((180 - angle) * (Math.PI / 180)));
      endA.set(maxOfBounds, dy);
      return new PointF[] { startA, endA };
    }
    // 第三象限(180--270)
    else if (180 < angle && angle < 270) {
      // tan is positive again here: at 225° in a 200x200 view, the gradient runs from (0, 200) to
      // (200, 0).
      startA.set(target.getTargetView().getWidth(), 0);
      endA.set((target.getTargetView().getWidth()) - maxWH, dy);
      return new PointF[] { endA, startA };
    }
    // 第四象限(270--360)
    else if (270 < angle && angle < 360) {
      // tan(angle - 180) is negative here, so -dy points down: 315° on a 200-wide view gives an
      // end of (200, 200) and a start of (0, 0).
      dy = (float) (maxWH * Math.tan((angle - 180) * (Math.PI / 180)));
      endA.set(maxOfBounds, -dy);
      return new PointF[] { endA, startA };
    }

    return new PointF[] { startA, endA };
  }

  public LinearStops createShader(GradientTarget target, int[] colors) {
    PointF[] ends = computeEndpoints(target);
    float x0 = ends[0].x;
    float y0 = ends[0].y;
    float x1 = ends[1].x;
    float y1 = ends[1].y;

    LinearStops stops =
        new LinearStops(x0, y0, x1, y1, controller.getAngle(), colors, null,
            controller.getTileMode());

    return stops;
  }
}
