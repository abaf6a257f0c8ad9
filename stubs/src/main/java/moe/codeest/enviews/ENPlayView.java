// Stand-in for ENViews 1.x (moe.codeest:enviews), which no served registry holds: the play/pause button
// the video player uses, drawn on a Canvas.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with a play triangle (paused) or two bars (playing); play() and pause() animate between
 * them over the set duration.
 */
public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private int duration = 1200;
    /**
     * 0 shows the triangle, 1 the bars.
     */
    private float playing;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Shows the playing look (bars).
     */
    public void play() {
        animateTo(1f);
    }

    /**
     * Shows the paused look (triangle).
     */
    public void pause() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (playing == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(playing, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            playing = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = size / 16f;
        float radius = size / 2f - stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius, paint);

        float inner = radius / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha((int) (255 * (1 - playing)));
        path.reset();
        path.moveTo(cx - inner * 0.6f, cy - inner);
        path.lineTo(cx + inner, cy);
        path.lineTo(cx - inner * 0.6f, cy + inner);
        path.close();
        canvas.drawPath(path, paint);

        paint.setAlpha((int) (255 * playing));
        float bar = inner / 2.5f;
        canvas.drawRect(cx - inner * 0.6f, cy - inner, cx - inner * 0.6f + bar, cy + inner, paint);
        canvas.drawRect(cx + inner * 0.6f - bar, cy - inner, cx + inner * 0.6f, cy + inner, paint);
    }
}
