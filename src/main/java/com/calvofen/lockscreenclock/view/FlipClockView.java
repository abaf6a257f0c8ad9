package com.calvofen.lockscreenclock.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * One flip-clock card: a background drawable with its text centred and a split line across the
 * middle. smoothFlip() turns the card over to the next value: the upper half of the current value
 * folds down onto the lower half, uncovering the next value. The next value is the current number
 * plus one, back to 0 past the maximum digit (setMaxDigit; 59 unless set), kept at the same width.
 * The value shown is also the card's content description, for screen readers; text wider than the
 * card is narrowed to fit.
 */
public class FlipClockView extends View {

    private static final long FLIP_DURATION = 600;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private Drawable mBackground;
    private String mText = "";
    private String mNextText;
    private int mMaxDigit = 59;
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public FlipClockView(Context context) {
        this(context, null);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 100, getResources().getDisplayMetrics()));
        mLinePaint.setColor(Color.BLACK);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    public void setClockBackground(Drawable background) {
        mBackground = background;
        invalidate();
    }

    public void setClockTime(String time) {
        if (time == null || time.equals(mText)) {
            return;
        }
        mText = time;
        setContentDescription(time);
        if (mAnimator == null || !mAnimator.isRunning()) {
            invalidate();
        }
    }

    public void setClockTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /**
     * The size is in sp.
     */
    public void setClockTextSize(float size) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setMaxDigit(int maxDigit) {
        mMaxDigit = maxDigit;
    }

    public void setTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * Flips from the current value to the next one; a flip still running ends at once first.
     */
    public void smoothFlip() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
        final String from = mText;
        final String to = nextValue(from);
        mNextText = to;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(FLIP_DURATION);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            if (mProgress >= 1f && from.equals(mText)) {
                mText = to;
                setContentDescription(to);
            }
            invalidate();
        });
        mProgress = 0f;
        mAnimator.start();
    }

    private String nextValue(String value) {
        try {
            int next = Integer.parseInt(value.trim()) + 1;
            if (next > mMaxDigit) {
                next = 0;
            }
            return String.format("%0" + value.length() + "d", next);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float half = h / 2f;
        boolean flipping = mProgress < 1f && mNextText != null;
        String upper = flipping ? mNextText : mText;
        // upper half: the next value under the folding flap
        canvas.save();
        canvas.clipRect(0, 0, w, half);
        drawCard(canvas, upper);
        canvas.restore();
        // lower half: the current value until the flap covers it
        canvas.save();
        canvas.clipRect(0, half, w, h);
        drawCard(canvas, mText);
        canvas.restore();
        if (flipping) {
            canvas.save();
            if (mProgress < 0.5f) {
                // the current value's upper half folds down towards the middle line
                canvas.clipRect(0, 0, w, half);
                canvas.scale(1f, (float) Math.cos(mProgress * Math.PI), w / 2f, half);
                drawCard(canvas, mText);
            } else {
                // the next value's lower half unfolds from the middle line
                canvas.clipRect(0, half, w, h);
                canvas.scale(1f, (float) -Math.cos(mProgress * Math.PI), w / 2f, half);
                drawCard(canvas, mNextText);
            }
            canvas.restore();
        }
        canvas.drawLine(0, half, w, half, mLinePaint);
    }

    private void drawCard(Canvas canvas, String text) {
        if (mBackground != null) {
            mBackground.setBounds(0, 0, getWidth(), getHeight());
            mBackground.draw(canvas);
        }
        // Text wider than the card is narrowed to fit inside it.
        mTextPaint.setTextScaleX(1f);
        float textWidth = mTextPaint.measureText(text);
        float room = getWidth() * 0.9f;
        if (textWidth > room && textWidth > 0) {
            mTextPaint.setTextScaleX(room / textWidth);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);
    }
}
