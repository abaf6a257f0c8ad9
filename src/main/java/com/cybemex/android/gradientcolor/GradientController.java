/*
 * Holds the gradient settings, filled from XML attributes or from setters, and notifies registered
 * listeners. Setters never trigger a redraw: a caller changes any number of values, then calls
 * apply, and each refresh listener re-reads them through the getters. setGradientMode is the one
 * setter that calls listeners at once. getColorCount, isLooping and getDuration derive their value
 * instead of returning the field.
 */
package com.cybemex.android.gradientcolor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.cybemex.android.gradientcolor.animator.IGradientAnimator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings the gradient animators read: colors, color count, looping, step duration, frame
 * rate, angle, tile mode and mode. Setters only store; apply() makes the listening animators
 * re-read them, and a mode change is reported at once to the mode listeners.
 */
public class GradientController {

    public interface RefreshListener {
        void onRefresh();
    }

    public interface ModeChangeListener {
        void onModeChanged(GradientController controller, IGradientAnimator.GradientMode oldMode,
                IGradientAnimator.GradientMode newMode);
    }

    private static final int DEFAULT_DURATION = 1000;
    private static final int DEFAULT_FRAME_RATE = 30;

    /**
     * Copy-on-write lists let a listener add listeners while apply or setGradientMode iterates,
     * without ConcurrentModificationException; the loop sees the list as it was when the loop
     * began.
     */
    private final List<RefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private final List<ModeChangeListener> modeChangeListeners = new CopyOnWriteArrayList<>();

    /**
     * Empty until set, so getColorCount returns 0 when neither colors nor a count were given.
     */
    private int[] colors = new int[0];
    private int colorCount;
    private boolean looping = true;
    private boolean quickFinish;
    private long duration = DEFAULT_DURATION;
    private int frameRate = DEFAULT_FRAME_RATE;
    private int angle;
    private Shader.TileMode tileMode = Shader.TileMode.MIRROR;
    private IGradientAnimator.GradientMode gradientMode = IGradientAnimator.GradientMode.LINEAR;

    public GradientController() {
    }

    public GradientController(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientColor);
        try {
            int colorsId = a.getResourceId(R.styleable.GradientColor_gradient_colors, 0);
            if (colorsId != 0) {
                // gradient_colors names an array resource; each entry is read as a color, and an
                // entry without a color gives 0.
                TypedArray array = context.getResources().obtainTypedArray(colorsId);
                colors = new int[array.length()];
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = array.getColor(i, 0);
                }
                array.recycle();
            }
            colorCount = a.getInt(R.styleable.GradientColor_gradient_colorCount, colorCount);
            looping = a.getBoolean(R.styleable.GradientColor_gradient_looping, looping);
            // getInt needs an int default, so the long duration is cast for the lookup.
            duration = a.getInt(R.styleable.GradientColor_gradient_duration, (int) duration);
            frameRate = a.getInt(R.styleable.GradientColor_gradient_frameRate, frameRate);
            angle = a.getInt(R.styleable.GradientColor_gradient_angle, angle);
            // The attribute's integer indexes values() directly, so it must follow the enum's
            // ordinal order, and an out-of-range value throws ArrayIndexOutOfBoundsException. The
            // same holds for the mode below.
            tileMode = Shader.TileMode.values()[a.getInt(R.styleable.GradientColor_gradient_tileMode,
                    tileMode.ordinal())];
            gradientMode = IGradientAnimator.GradientMode.values()[a.getInt(
                    R.styleable.GradientColor_gradient_mode, gradientMode.ordinal())];
        } finally {
            // Recycled in finally, so the styled attributes are returned even when an index above
            // throws.
            a.recycle();
        }
    }

    public void addRefreshListener(RefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void addModeChangeListener(ModeChangeListener listener) {
        modeChangeListeners.add(listener);
    }

    /**
     * Makes every listening animator re-read the settings.
     */
    public void apply() {
        // Listeners run in the order they were added, on the caller's thread.
        for (RefreshListener listener : refreshListeners) {
            listener.onRefresh();
        }
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * Number of color slots in a frame; 0 means one per color.
     */
    public int getColorCount() {
        // With 4 colors, a count of 0 or below gives 4, and a count of 6 gives 6.
        return colorCount > 0 ? colorCount : colors.length;
    }

    public void setCount(int count) {
        this.colorCount = count;
    }

    /**
     * Same as setCount.
     */
    public void setRepeatCount(int count) {
        setCount(count);
    }

    /**
     * While quick finish is on the animators draw a still frame instead of looping.
     */
    public boolean isLooping() {
        return looping && !quickFinish;
    }

    public void setAnimationEnabled(boolean enabled) {
        // Stores only the looping flag; quick finish still overrides it in isLooping.
        this.looping = enabled;
    }

    public void setAnimated(boolean animated) {
        setAnimationEnabled(animated);
    }

    public void setQuickFinish(boolean quickFinish) {
        this.quickFinish = quickFinish;
    }

    /**
     * Milliseconds per color step. The speed setting is the same value; 0 or less (speed never
     * set) gives the default.
     */
    public long getDuration() {
        return duration > 0 ? duration : DEFAULT_DURATION;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getSpeed() {
        // With no speed set, this returns the default 1000. A duration above Integer.MAX_VALUE
        // does not survive the int cast.
        return (int) getDuration();
    }

    public void setSpeed(int speed) {
        setDuration(speed);
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Milliseconds between two frames.
     */
    public void setInterval(int interval) {
        // Integer division: 33 ms gives 30 frames per second and 7 ms gives 142. An interval above
        // 1000 gives 0, and 0 throws ArithmeticException.
        this.frameRate = 1000 / interval;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public Shader.TileMode getTileMode() {
        return tileMode;
    }

    public void setTileMode(Shader.TileMode tileMode) {
        this.tileMode = tileMode;
    }

    public IGradientAnimator.GradientMode getGradientMode() {
        return gradientMode;
    }

    public void setGradientMode(IGradientAnimator.GradientMode gradientMode) {
        IGradientAnimator.GradientMode oldMode = this.gradientMode;
        this.gradientMode = gradientMode;
        // Listeners run only on a real change, synchronously and after the field is updated, so
        // getGradientMode inside a callback already returns the new mode.
        if (oldMode != gradientMode) {
            for (ModeChangeListener listener : modeChangeListeners) {
                listener.onModeChanged(this, oldMode, gradientMode);
            }
        }
    }
}
