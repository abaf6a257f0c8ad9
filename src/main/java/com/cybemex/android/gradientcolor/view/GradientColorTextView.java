/*
 * Paints its text with an animated gradient or color. applyGradient sets a linear, radial or sweep
 * shader on the text paint, while an animator driving the textColor property also sets a matching
 * shadow glow on every frame. onAnimationStart records the paint shader, the shadow settings and
 * the text colors, and onAnimationEnd puts all of them back. As in the other views, an animator of
 * its own runs while the view is attached, and a custom font can be loaded from a layout
 * attribute.
 */
package com.cybemex.android.gradientcolor.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;
import com.cybemex.android.gradientcolor.R;
import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.shader.ColorStops;
import com.cybemex.android.gradientcolor.shader.LinearStops;
import com.cybemex.android.gradientcolor.shader.RadialStops;
import com.cybemex.android.gradientcolor.shader.SweepStops;

import java.lang.ref.WeakReference;

public class GradientColorTextView extends TextView implements GradientTarget<TextView> {

    private final String tag = GradientColorTextView.class.getCanonicalName();
    private final OwnGradientAnimator ownAnimator = new OwnGradientAnimator(this);
    /**
     * The paint's shader from before the animation began, possibly null, restored at the end.
     */
    private Shader savedShader;

    private int savedShadowColor;
    /**
     * Shadow settings captured at animation start; these are separate from the public shadowRadius
     * used for the glow.
     */
    private float savedShadowRadius = 0f;
    private float savedShadowDx = 0f;
    private float savedShadowDy = 0f;
    private ColorStateList savedTextColors;

    public GradientColorTextView(Context context)
    {
        super(context);
        // The one-argument constructor has no attributes, so no custom font is applied.
        setup(new GradientController());
    }

    public GradientColorTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup(new GradientController(context,attrs));
        CustomFontApplier.applyCustomFont(this, attrs);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setup(new GradientController(context,attrs));
        CustomFontApplier.applyCustomFont(this, attrs);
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
    public TextView getTargetView()
    {
        return this;
    }

    @Override
    public void prepareAnimator(ObjectAnimator objectAnimator)
    {
        // ObjectAnimator derives setTextColor from this name, so each frame sets the text color to
        // the animated int.
        objectAnimator.setPropertyName("textColor");

        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                // Draws a glow in the current animated color with zero offset and the radius from
                // the shadowRadius field; with the default radius of 0, no shadow shows.
                GradientColorTextView.this.setShadowLayer(shadowRadius, 0, 0, (Integer)valueAnimator.getAnimatedValue());
            }
        });
    }

    @Override
    public void applyGradient(ColorStops stops)
    {
        // Left null for unknown stop types, in which case the paint keeps its current shader.
        Shader shader = null;
        if (stops instanceof LinearStops)
        {
            LinearStops stop = (LinearStops)stops;
            shader = new LinearGradient(stop.getStartX(), stop.getStartY(), stop.getEndX(), stop.getEndY(),
                stop.getColors(), stop.getPositions(), stop.getTileMode());
        }
        else if (stops instanceof RadialStops)
        {
            RadialStops stop = (RadialStops)stops;
            shader = new RadialGradient(stop.getCenterX(), stop.getCenterY(), stop.getRadius(),
                stop.getColors(), stop.getPositions(), stop.getTileMode());
        }
        else if (stops instanceof SweepStops)
        {
            SweepStops stop = (SweepStops)stops;
            shader = new SweepGradient(stop.getCenterX(), stop.getCenterY(), stop.getColors(), stop.getPositions());
        }

        if (shader != null)
        {
            // The shader goes on the paint directly, so it governs how the text is colored until
            // it is replaced or restored.
            getPaint().setShader(shader);
            postInvalidate();
        }
    }

    @Override
    public void applyColor(int i) {
        setTextColor(i);
    }

    @Override
    public void onAnimationStart(IGradientAnimator animator) {
        new WeakReference<>(animator);
        TextPaint paint = getPaint();
        savedShader = paint.getShader();
        // getShadowRadius is overridden below, so the super call saves the TextView's own shadow
        // radius rather than the field.
        savedShadowRadius = super.getShadowRadius();
        savedShadowDx = getShadowDx();
        savedShadowDy = getShadowDy();
        savedShadowColor = getShadowColor();
        savedTextColors = getTextColors();
    }

    @Override
    public void onAnimationEnd(IGradientAnimator animator) {
        // setTextColor with a ColorStateList restores the per-state colors, not only the default
        // one.
        if(savedTextColors!=null)setTextColor(savedTextColors);

        // Restoring a null shader returns the paint to plain text color.
        getPaint().setShader(savedShader);
        // Uses the saved TextView radius, not the glow field.
        setShadowLayer(savedShadowRadius, savedShadowDx, savedShadowDy, savedShadowColor);
    }

    /**
     * Glow radius for the animation's shadow layer; setting it through setShadowRadius leaves the
     * TextView's own shadow radius unchanged.
     */
    public float shadowRadius = 0f;

    @Override
    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    /**
     * Reads the gradient_customFont attribute and, when it is set, loads that file from the assets
     * fonts folder as the view's typeface.
     */
    public static final class CustomFontApplier {

        public static void applyCustomFont(TextView textView, AttributeSet attrs) {
            Context context = textView.getContext();
            TypedArray a =
                    context
                            .obtainStyledAttributes(attrs, new int[]{R.attr.gradient_customFont});

            String fontFileName;
            try {
                fontFileName = a.getString(0);
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading it fails.
                a.recycle();
            }

            if (fontFileName != null) {
                Typeface customFont =
                        Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFileName);
                textView.setTypeface(customFont);
            }
        }
    }
}
