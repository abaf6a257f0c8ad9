/*
 * Shows its image tinted by an animated gradient: applyGradient builds a linear, radial or sweep
 * shader from the stops and multiplies the bitmap by it in a ComposeShader. onDraw then paints
 * that shader over the whole view instead of the normal image. An animator can also drive the
 * colorFilter property through applyColor. onAnimationStart saves the filter and the animator, and
 * onAnimationEnd restores the filter and drops the shader, so drawing returns to the ImageView's
 * own.
 */
package com.cybemex.android.gradientcolor.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.GradientTarget;
import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.shader.ColorStops;
import com.cybemex.android.gradientcolor.shader.LinearStops;
import com.cybemex.android.gradientcolor.shader.RadialStops;
import com.cybemex.android.gradientcolor.shader.SweepStops;

import java.lang.ref.WeakReference;

public class GradientColorImageView extends ImageView implements GradientTarget<ImageView> {

    private final String tag = GradientColorImageView.class.getCanonicalName();
    private final OwnGradientAnimator ownAnimator = new OwnGradientAnimator(this);
    /**
     * Read by onDraw; when it is null or holds nothing, the normal ImageView drawing runs.
     */
    private WeakReference<Shader> shaderRef = new WeakReference<Shader>(null);
    /**
     * Set during an animation so that applyGradient can take the tile mode from that animator's
     * controller.
     */
    private WeakReference<IGradientAnimator> animatorRef;
    /**
     * Keeps the composed shader strongly reachable, so shaderRef is not cleared while the gradient
     * is on show.
     */
    private Shader currentShader;
    private ColorFilter savedColorFilter;
    private final Paint paint = new Paint();

    public GradientColorImageView(Context context)
    {
        super(context);
        setup(new GradientController());
    }

    public GradientColorImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup(new GradientController(context,attrs));
    }

    public GradientColorImageView(Context context, AttributeSet attrs, int defStyle)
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
        // Passes whether the view is already attached, because onAttachedToWindow, which starts
        // the animator, does not fire again for a view set up after attaching.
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
    public void prepareAnimator(ObjectAnimator objectAnimator)
    {
        // ObjectAnimator derives the setter from this name, so each frame calls setColorFilter
        // with the animated int color.
        objectAnimator.setPropertyName("colorFilter");
    }

    @Override
    public void applyGradient(ColorStops stops)
    {
        // Stays null for any other ColorStops subtype, and then nothing changes.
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

        Bitmap bm = getBitmap();
        // Without a bitmap drawable, such as a vector or color drawable, there is nothing to
        // multiply, so the previous shader stays in place.
        if ((shader != null) && (bm != null))
        {
            // MIRROR is used unless an animator is still reachable; in that case its controller's
            // tile mode sets how the bitmap repeats on both axes.
            Shader.TileMode tileMode = Shader.TileMode.MIRROR;
            if(animatorRef!=null)
            {
                IGradientAnimator iGradientAnimator = animatorRef.get();
                if(iGradientAnimator!=null)
                {
                    tileMode = iGradientAnimator.getController().getTileMode();
                }

            }
            // Multiply the image bitmap with the gradient
            Shader composedShader = new ComposeShader(new BitmapShader(bm,tileMode,tileMode),shader, PorterDuff.Mode.MULTIPLY);

            // Both references are refreshed together; postInvalidate schedules onDraw and may be
            // called from any thread.
            currentShader = composedShader;
            shaderRef = new WeakReference<Shader>(composedShader);
            postInvalidate();
        }


    }

    @Override
    public void applyColor(int i) {
        setColorFilter(i);
    }

    @Override
    public void onAnimationStart(IGradientAnimator animator) {
        animatorRef =new WeakReference<IGradientAnimator>(animator);
        // Saved so that onAnimationEnd can put back the filter the view had before colors were
        // animated.
        this.savedColorFilter = getColorFilter();

    }

    @Override
    public void onAnimationEnd(IGradientAnimator animator) {
        animatorRef =null;
        setColorFilter(this.savedColorFilter);
        // Clearing both references makes onDraw fall back to super.onDraw on the invalidation that
        // follows.
        this.shaderRef = null;
        this.currentShader = null;
        postInvalidate();
    }

    @Override
    public ImageView getTargetView()
    {
        return this;
    }

    @Override
    public void onDraw(final Canvas canvas)
    {
        if ((shaderRef != null) && (shaderRef.get() != null))
        {
            paint.setShader(shaderRef.get());
            Bitmap bm = getBitmap();
            if (bm != null)
            {
                // Fills the view's bounds with the composed shader; if the drawable is no longer a
                // bitmap, nothing is drawn on this pass.
                canvas.drawRect(0,0,getWidth(),getHeight(),paint);
            }
        }
        else
        {
            super.onDraw(canvas);
        }
    }

    private Bitmap getBitmap()
    {
        Drawable d = getDrawable();
        if (d instanceof BitmapDrawable)
        {
            BitmapDrawable bd = (BitmapDrawable)d;
            return bd.getBitmap();
        }
        return null;
    }
}
