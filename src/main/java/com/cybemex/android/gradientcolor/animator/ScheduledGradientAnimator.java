/*
 * Animates a gradient by recomputing colors on a timer and handing each target a shader built by
 * the subclass. In looping mode, start spins up a single-thread scheduler that runs the frame task
 * at the controller's frame rate; without looping, the task runs once on the calling thread. Each
 * frame blends every color toward its neighbour by elapsed time, and after a full step the palette
 * rotates by one. Frames, start, stop and target changes all lock on this instance, and stop saves
 * the elapsed time so a later start resumes mid-step.
 */
package com.cybemex.android.gradientcolor.animator;

import android.animation.ArgbEvaluator;
import android.os.SystemClock;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;
import com.cybemex.android.gradientcolor.shader.ColorStops;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class ScheduledGradientAnimator extends BaseGradientAnimator {

  public ArgbEvaluator evaluator;
  public long lastFrameTime;
  public long elapsed;
  protected int colorOffset;
  private ScheduledFuture<?> scheduledTask;
  private ScheduledExecutorService service;
  private Runnable frameTask;
  private boolean pendingStart; // 调用start时，animator无target
  private long savedElapsed;

  public ScheduledGradientAnimator(GradientController controller) {
    super(controller);
    String className = this.getClass().getCanonicalName();
    evaluator = new ArgbEvaluator();
    colorOffset = 0;
    lastFrameTime = 0;
    scheduledTask = null;
    elapsed = 0;
  }

  private Runnable getFrameTask() {
    if (null == frameTask) frameTask = new Runnable() {
      public void run() {
        synchronized (ScheduledGradientAnimator.this) {
        // stop nulls frameTask, so a run already in progress or queued from the cancelled schedule
        // sees that it is stale and draws nothing.
        if (frameTask != this) return;
        try {
          long now = SystemClock.uptimeMillis();
          long dt = now - lastFrameTime;
          elapsed = elapsed + dt;
          // With a 1000 ms duration and 250 ms elapsed, fraction is 0.25; a late tick past 1000 ms
          // is clamped to 1.
          float fraction = elapsed / (float) (controller.getDuration()); // [0,1]
          fraction = fraction > 1 ? 1 : fraction;
          int[] frameColors = getFrameColors(); // 获取颜色，会去调用控制器
          int[] colors = controller.getColors();
          for (int i = 0; i < frameColors.length; i++) {
            // Color i moves from colors[i+offset] to the next one, wrapping with %: with three
            // colors and offset 2, color 0 blends colors[2] toward colors[0].
            frameColors[i] =
                (Integer) evaluator.evaluate(fraction, colors[(i + colorOffset) % colors.length],
                    colors[(i + 1 + colorOffset) % colors.length]);
          }

          if (fraction == 1) {
            elapsed = 0;
            // Once a step completes, the offset advances so the next step starts where this one
            // ended.
            colorOffset = (colorOffset + 1) % colors.length;
          }

          for (GradientTarget target : getTargets()) {
            int width = target.getTargetView().getWidth();
            int height = target.getTargetView().getHeight();
            // Views not yet laid out, with zero width or height, are skipped for this frame.
            if (width > 0 && height > 0) {
              ColorStops shader = createShader(target, frameColors);
              target.setShader(shader);
            }
          }
          lastFrameTime = now;
        } catch (Exception e) {
          e.printStackTrace();
        }
        }
      }
    };

    return frameTask;
  }

  @Override
  public synchronized void start() {
    if (running) return;
    if (scheduledTask != null) return;

    if (targets.size() <= 0) {
      pendingStart = true;
    } else {
      frameTask = getFrameTask();
      // Resumes from the point saved by stop instead of restarting the step; the time stopped
      // does not count.
      elapsed = savedElapsed;
      lastFrameTime = SystemClock.uptimeMillis();
      if (controller.isLooping()) {
        running = true;
        service = Executors.newSingleThreadScheduledExecutor();
        // Integer division: 30 fps gives a 33 ms period, and a frame rate of 0 throws
        // ArithmeticException.
        int interval = 1000 / controller.getFrameRate();
        scheduledTask =
            service.scheduleAtFixedRate(frameTask, 0, interval, TimeUnit.MILLISECONDS);
      } else {
        // Without looping, running stays false and no schedule exists, so each later start
        // repaints once again.
        frameTask.run();
      }
    }
  }

  public int[] getFrameColors() {
    return Arrays.copyOf(controller.getColors(), controller.getColorCount());
  }

  @Override
  public synchronized void stop() {
    if (scheduledTask != null) {
      savedElapsed = elapsed;
      scheduledTask.cancel(true);
      if (service != null) {
        service.shutdown();
        service = null;
      }
      frameTask = null;
      scheduledTask = null;
      running = false;
    }
    pendingStart = false;
  }

  @Override
  public synchronized boolean addTarget(GradientTarget target) {
    boolean ret = super.addTarget(target);

    // In non-looping mode, every added target triggers a one-shot repaint of all targets.
    if (ret && (pendingStart || !controller.isLooping())) {
      pendingStart = false;
      start();
    }

    return ret;
  }

  @Override
  public synchronized boolean removeTarget(GradientTarget target) {
    boolean ret = super.removeTarget(target);

    // Removing the last target stops the animator and, if it was running, arms pendingStart, so
    // the next added target starts it again.
    if (ret && targets.size() <= 0) {
      boolean wasRunning = running;
      stop();
      pendingStart = wasRunning;
    }

    return ret;
  }

  abstract public ColorStops createShader(GradientTarget target, int[] colors);

  @Override
  public void refresh() {
    stop();
    start();
  }
}
