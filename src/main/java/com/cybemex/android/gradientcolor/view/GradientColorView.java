/*
 * Shows an animated gradient or color as its background: applyGradient turns the stops into a
 * GradientDrawable and posts it as the background, and an animator can instead drive the
 * backgroundColor property through applyColor. Only the colors of the stops reach the drawable, so
 * their positions, the linear start and end points and the tile modes play no part. A linear
 * gradient follows one of eight orientations picked from its angle. The background is saved when
 * an animation starts and restored when it ends, and an animator of its own runs while the view is
 * attached.
 */
package com.cybemex.android.gradientcolor.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;
import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.shader.ColorStops;
import com.cybemex.android.gradientcolor.shader.LinearStops;
import com.cybemex.android.gradientcolor.shader.RadialStops;
import com.cybemex.android.gradientcolor.shader.SweepStops;

import java.lang.ref.WeakReference;

public class GradientColorView extends View implements GradientTarget<View>
{
    private final String tag = GradientColorView.class.getCanonicalName();
    private final OwnGradientAnimator ownAnimator = new OwnGradientAnimator(this);
    /**
     * The background from before animating; each onAnimationStart overwrites it, and applyGradient
     * fills it first when no animation start came before.
     */
    private Drawable savedBackground;
    /**
     * Makes applyGradient capture the background only on its first call, so later calls do not
     * save the gradient drawables it set itself.
     */
    private boolean backgroundSaved;

    public GradientColorView(Context context)
    {
        super(context);
        setup(new GradientController());
    }

    public GradientColorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup(new GradientController(context,attrs));
    }

    public GradientColorView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setup(new GradientController(context,attrs));
    }

    /**
     * A controller with colors gets an animator of its own, running while the view is attached.
     * Without colors the view waits to be added as a target by another animator.
     */
    public void setup(GradientController controller)
    {
        ownAnimator.setup(controller, isAttachedToWindow());
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ownAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        ownAnimator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    public View getTargetView()
    {
        return this;
    }

    // Maps the angle to one of the eight 45-degree drawable orientations
    private GradientDrawable.Orientation orientationFor(LinearStops linearStops)
    {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

        if (linearStops == null)
            return orientation;

        // Java's % keeps the sign, so the angle is brought into 0..359 first. For example, 405
        // gives 45 and then band 1 (BL_TR), while -90 gives 270 and band 6 (TOP_BOTTOM).
        int angleNorm = (((linearStops.getAngle() % 360) + 360) % 360) / 45;
        switch (angleNorm)
        {
            case 0:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
        }

        // Not reached, as every normalized angle falls in one of the cases above.
        return orientation;
    }

    @Override
    public void prepareAnimator(ObjectAnimator objectAnimator)
    {
        // ObjectAnimator derives setBackgroundColor from this name, so each frame calls it with
        // the animated int color.
        objectAnimator.setPropertyName("backgroundColor");
    }

    @Override
    public void applyGradient(ColorStops stops)
    {
        if (!backgroundSaved)
        {
            savedBackground = getBackground();
            backgroundSaved = true;
        }

        GradientDrawable drawable = null;
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (stops instanceof LinearStops)
        {
            LinearStops linearStops = (LinearStops)stops;

            // Only the colors are passed, and the drawable spreads them at even spacing.
            drawable = new GradientDrawable(orientationFor(linearStops), stops.getColors());
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        else if (stops instanceof RadialStops)
        {
            RadialStops radialStops = (RadialStops)stops;

            drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, stops.getColors());
            // The center goes to the drawable as a fraction of the view's size: a center x of 50
            // on a view 200 wide gives 0.25. This needs the view to be laid out, since the width
            // and height are read when applyGradient runs.
            drawable.setGradientCenter(radialStops.getCenterX() / viewWidth, radialStops.getCenterY() / viewHeight);
            // The radius is in pixels, unlike the fractional center.
            drawable.setGradientRadius(radialStops.getRadius());
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        }
        else if (stops instanceof SweepStops)
        {
            SweepStops sweepStops = (SweepStops)stops;

            drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, stops.getColors());
            drawable.setGradientCenter(sweepStops.getCenterX() / viewWidth, sweepStops.getCenterY() / viewHeight);
            drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        }

        if (drawable != null)
        {
            // Sizes the drawable to the view as it measured when applyGradient ran.
            drawable.setSize(viewWidth, viewHeight);
            final GradientDrawable background = drawable;
            // post runs setBackground later on the UI thread, so the switch happens in the view's
            // own message queue whichever thread called applyGradient.
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    setBackground(background);
                }
            });
        }
    }

    @Override
    public void applyColor(int i) {
        setBackgroundColor(i);
    }

    @Override
    public void onAnimationStart(IGradientAnimator animator) {
        new WeakReference<>(animator);
        // Replaces whatever applyGradient saved, so onAnimationEnd restores the background seen at
        // the start of this animation.
        savedBackground =getBackground();
    }

    @Override
    public void onAnimationEnd(IGradientAnimator animator) {
        // Restoring a null saved background leaves the view with none.
        setBackground(savedBackground);
    }

    @Override
    public void setBackground(Drawable drawable)
    {
        super.setBackground(drawable);
    }
}
