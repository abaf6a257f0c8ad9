/*
 * Animates a source bitmap sliding horizontally through the shape of a destination bitmap, both
 * centred in the view. init decodes the two images from XML attributes into clamped bitmap shaders
 * joined with DST_ATOP, so the moving image shows only where the destination is opaque. onDraw
 * paints, advances the offset and calls updateProgress, which rebuilds the joined shader and
 * schedules the next redraw, so the loop keeps itself running.
 */
package com.calvofen.lockscreenclock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.calvofen.lockscreenclock.R;

public class ArrowAnimatedView extends View {

    private static final String TAG = ArrowAnimatedView.class.getName();

    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    /**
     * Source offset in pixels, wrapped between minus and plus the content width.
     */
    private float progress = 0;
    private float contentWidth;

    private float contentHeight;
    private static final float TRIANGLE_TRANSLATE_PER_SECOND = 100f;
    private static final int INVALIDATE_DELAY = 20;
    private Shader srcShader;
    private Shader desShader;

    public ArrowAnimatedView(Context context) {
        super(context);
        init(null, 0);
    }

    public ArrowAnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ArrowAnimatedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ArrowAnimatedView, defStyle, 0);

        Bitmap srcBitmap = null;
        if (a.hasValue(R.styleable.ArrowAnimatedView_srcImage)) {
            srcBitmap = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.ArrowAnimatedView_srcImage, 0));
        }

        Bitmap desBitmap = null;
        if (a.hasValue(R.styleable.ArrowAnimatedView_destImage)) {
            desBitmap = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.ArrowAnimatedView_destImage, 0));
        }

        a.recycle();
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        if (srcBitmap != null) {
            srcShader = new BitmapShader(srcBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            contentWidth = srcBitmap.getWidth();
            contentHeight = srcBitmap.getHeight();
            // Starts the source one width to the right; the first updateProgress replaces this
            // offset.
            matrix.setTranslate(contentWidth, 0);
            srcShader.setLocalMatrix(matrix);
        }
        if(desBitmap != null) {
            desShader = new BitmapShader(desBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Shader shader = new ComposeShader(srcShader, desShader, PorterDuff.Mode.DST_ATOP);
            paint.setShader(shader);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the content: a 300-pixel-wide view with a 200-pixel image gives translationX 50.
        float translationX = (getWidth() - contentWidth) / 2f;
        float translationY = (getHeight() - contentHeight) / 2f;
        Shader shader = paint.getShader();
        matrix.setTranslate(translationX, translationY);
        shader.setLocalMatrix(matrix);
        canvas.drawPaint(paint);
        // Move the source image left by one frame's step; wrap around once it has fully left
        progress -= TRIANGLE_TRANSLATE_PER_SECOND / (1000 / INVALIDATE_DELAY);
        float srcWidth = contentWidth;
        // With integer division 1000 / 20 = 50 frames per second, each frame moves 100 / 50 = 2
        // pixels; for a 200-pixel image the offset runs from 200 down to -200 and then jumps back
        // to 200.
        if (progress <= -srcWidth) {
            progress = srcWidth;
        }
        updateProgress(progress);
    }


    public void updateColor(int color) {
        if (paint != null) {
            // Equal end colours make a flat fill; under DST_ATOP it keeps the destination's alpha
            // but takes this colour, tinting its shape once updateProgress rebuilds the joined
            // shader.
            Shader standByShader = new LinearGradient(0, 0, 100, 100, color, color, Shader.TileMode.CLAMP);
            desShader = new ComposeShader(standByShader, desShader, PorterDuff.Mode.DST_ATOP);
            invalidate();
        }
    }

    public void updateProgress(float progress) {
        // Without both images there is nothing to compose, and no further redraw is scheduled.
        if (srcShader == null || desShader == null) {
            return;
        }
        matrix.setTranslate(progress, 0);
        srcShader.setLocalMatrix(matrix);
        Shader shader = new ComposeShader(srcShader, desShader, PorterDuff.Mode.DST_ATOP);
        paint.setShader(shader);
        // Schedules the next onDraw in 20 ms, which calls back here.
        postInvalidateDelayed(INVALIDATE_DELAY);
    }
}
