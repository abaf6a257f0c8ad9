/*
 * Gives each target its own ObjectAnimator, kept in a weakly keyed map, that cycles the target's
 * color through the controller's colors with ARGB interpolation. Targets start animating as soon
 * as they are added, and start and stop walk every stored animator. Refresh cancels all of them
 * first, so that start re-reads the colors, the loop flag and the duration.
 */
package com.cybemex.android.gradientcolor.animator;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Drives each target's color with its own ObjectAnimator.
 */
public class ObjectAnimatorGradientAnimator extends BaseGradientAnimator {

  private ArgbEvaluator evaluator;
  private Map<GradientTarget, ObjectAnimator> animators;

  public ObjectAnimatorGradientAnimator(GradientController controller) {
    super(controller);
    evaluator = new ArgbEvaluator();
    animators = new WeakHashMap<>();
  }

  /**
   * Returns null when the target already has an animator, which makes addTarget report false.
   */
  private synchronized ObjectAnimator createAnimator(GradientTarget target) {
    ObjectAnimator animator = null;

    if (!animators.containsKey(target)) {
      animator = new ObjectAnimator();
      animator.setTarget(target.getTargetView());
      animators.put(target, animator);
    }

    return animator;
  }

  private void startAnimator(GradientTarget target, ObjectAnimator oa) {
    // An animator that is already playing is left alone, which is why refresh must cancel through
    // stop before start can apply new settings.
    if (oa.isRunning()) return;

    int[] colors = controller.getColors();

    if (controller.isLooping()) {
      oa.setIntValues(colors);
      // One duration step per color: four colors at a 1000 ms duration make a 4000 ms cycle that
      // repeats forever.
      oa.setDuration(colors.length * controller.getDuration());
      oa.setRepeatCount(ObjectAnimator.INFINITE);
    } else {
      // Without looping, the target is set straight to the first color with a zero-length
      // animation.
      oa.setIntValues(colors[0]);
      oa.setDuration(0);
      oa.setRepeatCount(0);
    }

    oa.setEvaluator(evaluator);
    oa.setRepeatMode(ObjectAnimator.RESTART);

    target.setAnimator(oa);
    oa.start();
  }

  private synchronized ObjectAnimator removeAnimator(GradientTarget target) {
    return animators.remove(target);
  }

  @Override
  public synchronized void start() {
    if (running) return;
    running = true;

    Map<GradientTarget, ObjectAnimator> map = new WeakHashMap<>(animators);
    for (GradientTarget target : map.keySet()) {
      ObjectAnimator oa = map.get(target);

      startAnimator(target, oa);
    }
  }

  @Override
  public synchronized void stop() {
    Map<GradientTarget, ObjectAnimator> map = new WeakHashMap<>(animators);
    for (GradientTarget target : map.keySet()) {
      ObjectAnimator animator = map.get(target);
      if (null != animator) {
        animator.cancel();
      }
    }
    running = false;
  }

  @Override
  public synchronized boolean addTarget(GradientTarget target) {
    boolean ret = super.addTarget(target);

    if (ret) {
      // create animator
      ObjectAnimator animator = createAnimator(target);

      // start
      if (animator != null) startAnimator(target, animator);

      ret = animator != null;
    }

    return ret;
  }

  @Override
  public synchronized boolean removeTarget(GradientTarget target) {
    boolean ret = super.removeTarget(target);

    if (ret) {
      ObjectAnimator removed = removeAnimator(target);
      // The animator is cancelled and detached, since addTarget may have started it even when
      // this animator is not running.
      if (removed != null) {
        removed.cancel();
        removed.setTarget(null);
      }

      ret = removed != null;
    }

    return ret;
  }

  @Override
  public void refresh() {
    stop();
    start();
  }
}
