/*
 * Wraps a mode-specific animator from AnimatorFactory and forwards every call to it. When the
 * controller reports a mode change, a fresh animator is created and all targets are moved over.
 * Playback carries across only if the old animator was running, so callers keep one stable object
 * while the drawing strategy underneath is swapped.
 */
package com.cybemex.android.gradientcolor.animator;

import com.cybemex.android.gradientcolor.AnimatorFactory;
import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;

import java.util.List;

public class ModeSwitchingAnimator
    implements IGradientAnimator, GradientController.RefreshListener,
    GradientController.ModeChangeListener {

  private final GradientController controller;
  private final String className = ModeSwitchingAnimator.class.getCanonicalName();
  private IGradientAnimator delegate;

  public ModeSwitchingAnimator(GradientController controller) {
    this.controller = controller;
    controller.addRefreshListener(this);
    this.controller.addModeChangeListener(this);
    this.delegate = AnimatorFactory.create(controller);
  }

  private void transferTargets(IGradientAnimator oldAnimator, IGradientAnimator newAnimator) {
    List<GradientTarget> targets = oldAnimator.getTargets();
    for (GradientTarget target : targets) {
      // Removing before adding unregisters the old animator from the target before the new one
      // registers.
      oldAnimator.removeTarget(target);
      newAnimator.addTarget(target);
    }
  }

  @Override
  public void start() {
    delegate.start();
  }

  @Override
  public void onModeChanged(GradientController controller, GradientMode oldMode,
      GradientMode newMode) {
    String msg = String.format("GradientMode changed from %s to %s", oldMode, newMode);

    // Read before transferTargets, because removing the last target from a scheduled delegate
    // stops it and clears its running flag.
    boolean isRunning = delegate.isRunning();
    IGradientAnimator newAnimator = AnimatorFactory.create(controller);
    transferTargets(delegate, newAnimator);

    if (isRunning) {
      delegate.stop();
      newAnimator.start();
    }

    delegate = newAnimator;
  }

  public void onRefresh() {
    refresh();
  }

  @Override
  public void stop() {
    delegate.stop();
  }

  @Override
  public synchronized boolean addTarget(GradientTarget target) {
    return delegate.addTarget(target);
  }

  @Override
  public synchronized boolean removeTarget(GradientTarget target) {
    return delegate.removeTarget(target);
  }

  @Override
  public void refresh() {
    delegate.refresh();
  }

  @Override
  public GradientController getController() {
    return delegate.getController();
  }

  @Override
  public boolean isRunning() {
    return delegate.isRunning();
  }

  public List<GradientTarget> getTargets() {
    return delegate.getTargets();
  }
}
