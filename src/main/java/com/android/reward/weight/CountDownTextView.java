/*
 * Text view that can draw a ring around its text and drive it with a linear ValueAnimator lasting
 * duration milliseconds. Each animation frame copies the animated integer into sweepAngle, redraws
 * the arc from the top and, if enabled, replaces the text with the whole seconds left. The
 * animator's start and end are forwarded to a CountdownListener. Detaching cancels the animation,
 * drops the listener and resets sweepAngle, so a later startCountdown can run again.
 */
package com.android.reward.weight;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.reward.R;

public class CountDownTextView extends AppCompatTextView {
    /**
     * Milliseconds; read when startCountdown builds the animator and on every frame to compute the
     * seconds shown.
     */
    private int duration = 5000;
    /**
     * 360 means idle: it is the starting value and the one restored on detach, and startCountdown
     * refuses to run otherwise.
     */
    private int sweepAngle = 360;
    private Paint arcPaint;
    private ValueAnimator animator;
    /**
     * Holds 4 dp only until initStroke replaces it with a pixel value, taken from the attribute or
     * from the converted default.
     */
    private float strokePadding = 4.0F;
    private CountdownListener listener;
    private boolean countdownText = false;
    private boolean showArc = true;
    private RectF arcBounds = new RectF();
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            sweepAngle = (Integer) animation.getAnimatedValue();
            if (showArc) {
                invalidate();
            }
            if (countdownText) {
                //剩余时间 单位:秒
                int timeRemaining = (duration -
                        (int) (animation.getAnimatedFraction() * duration)) / 1000;
                setText(String.valueOf(timeRemaining));
            }
        }
    };
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (listener != null)
                listener.start();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Also reached after cancel, but onDetachedFromWindow removes this listener before
            // cancelling, so detaching does not report a finish.
            if (listener != null)
                listener.onFinish();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStroke(attrs);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 2 dp at density 2.75 is 5.5, giving 6
        // px.
        return (int) (dp * scale + 0.5f);
    }

    private void initStroke(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GLHCountdownStyle);

        int strokeColor = Color.WHITE;
        float strokeWidth = dpToPx(getContext(), 2.0F);

        if (a != null) {
            // Attribute dimensions arrive in px, so the default is the dp-converted value above.
            strokeWidth = a.getDimension(R.styleable.GLHCountdownStyle_glh_stroke_width, strokeWidth);
            strokeColor = a.getColor(R.styleable.GLHCountdownStyle_glh_stroke_color, strokeColor);
            strokePadding = a.getDimension(R.styleable.GLHCountdownStyle_glh_stroke_padding, dpToPx(getContext(), strokePadding));
            showArc = a.getBoolean(R.styleable.GLHCountdownStyle_glh_stroke_show, showArc);
            a.recycle();
        }

        // With the ring disabled arcPaint stays null; onDraw checks showArc before using it, so
        // both must stay in agreement.
        if (!showArc) return;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(strokeColor);
    }

    /**
     * 将文字替换为倒计时的秒数，前提是必须开启圆环动画
     */
    public void setCountdownText(boolean countdownText) {
        this.countdownText = countdownText;
    }

    public void startCountdown() {
        //防止动画重复执行
        if (sweepAngle != 360) return;
        // ValueAnimator.ofInt with a single value treats it as the end value, so sweepAngle moves
        // toward 360 over duration.
        animator = ValueAnimator.ofInt(sweepAngle).setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Listeners are removed before cancel so the cancel triggers neither onFinish nor
            // further frame updates.
            animator.removeUpdateListener(updateListener);
            animator.removeListener(animatorListener);
            animator.cancel();
        }
        // Resetting to 360 lets startCountdown run again if the view is reattached; the listener
        // must also be set again.
        sweepAngle = 360;
        if (listener != null) {
            listener = null;
        }
        animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showArc) {
            // The padding is already in pixels.
            int strokePadding = (int) this.strokePadding;
            arcBounds.left = strokePadding;
            arcBounds.top = strokePadding;
            arcBounds.right = getWidth() - strokePadding;
            arcBounds.bottom = getHeight() - strokePadding;
            // -90 degrees starts the arc at the top of the bounds; drawing before super.onDraw
            // keeps the text on top of the ring.
            canvas.drawArc(arcBounds, -90, sweepAngle, false, arcPaint);
        }

        super.onDraw(canvas);
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setDuration(int duration) {
        // Takes effect when startCountdown next builds the animator.
        this.duration = duration;
    }
}
