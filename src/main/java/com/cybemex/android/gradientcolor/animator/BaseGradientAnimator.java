/*
 * Shared bookkeeping for gradient animators. It keeps a target list guarded by the instance lock
 * and a running flag that subclasses set, and it forwards the controller's refresh callbacks to
 * refresh(). Adding or removing a target also registers or unregisters this animator on the target
 * itself.
 */
package com.cybemex.android.gradientcolor.animator;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGradientAnimator
    implements IGradientAnimator, GradientController.RefreshListener {

  protected final GradientController controller;
  protected final String className;
  protected List<GradientTarget> targets;
  /**
   * Set by subclasses in start and stop; this class only reports it.
   */
  protected boolean running;

  public BaseGradientAnimator(GradientController controller) {
    targets = new ArrayList<>();
    className = this.getClass().getCanonicalName();
    this.controller = controller;
    controller.addRefreshListener(this);
  }

  public void onRefresh() {
    refresh();
  }

  @Override
  public synchronized boolean addTarget(GradientTarget target) {
    boolean updated = false;
    // Duplicates and null are rejected with false, so registerAnimator runs at most once per
    // membership.
    if (!targets.contains(target) && target != null) {
      updated = targets.add(target);
      if (updated) target.registerAnimator(this);
    }
    return updated;
  }

  @Override
  public synchronized boolean removeTarget(GradientTarget target) {
    boolean updated = false;
    if (targets.contains(target)) {
      updated = targets.remove(target);
      if (updated) target.unregisterAnimator(this);
    }
    return updated;
  }

  @Override
  public GradientController getController() {
    return controller;
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  public List<GradientTarget> getTargets() {
    // Returns a copy, so callers may add or remove targets while iterating the result, as
    // transferTargets and the frame loop do.
    return new ArrayList<>(targets);
  }
}
