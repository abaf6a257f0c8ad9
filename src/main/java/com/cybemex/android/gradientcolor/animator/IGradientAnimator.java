/*
 * Contract for every gradient animator: start and stop playback, keep a set of targets, redraw on
 * refresh, and report its controller and running state. GradientMode lists the gradient kinds.
 */
package com.cybemex.android.gradientcolor.animator;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;

import java.util.List;

public interface IGradientAnimator {

  enum GradientMode {

    SINGLE(0),
    LINEAR(1),
    RADIAL(2),
    SWEEP(3),
    OVERALL(4);

    final int nativeInt;

    GradientMode(int ni) {
      nativeInt = ni;
    }
  }

  void start();

  void stop();

  boolean addTarget(GradientTarget target);

  boolean removeTarget(GradientTarget target);

  void refresh();

  GradientController getController();

  boolean isRunning();

  List<GradientTarget> getTargets();
}
