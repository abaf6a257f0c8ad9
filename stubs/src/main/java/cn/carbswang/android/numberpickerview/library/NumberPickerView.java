// Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView, package
// cn.carbswang.android.numberpickerview.library), which no served registry holds: a vertical wheel of values
// (numbers min..max, or the displayed strings), the picked one in the middle row; drag or fling to turn it,
// tap a row above or below to step; it wraps around when it holds more values than it shows.
package cn.carbswang.android.numberpickerview.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

/**
 * Shows a fixed three-row wheel with fixed colours and text sizes, and reads none of the library's
 * npv_ XML attributes. It also has no value-change listener, so turning the wheel tells no one,
 * unlike the library, which reports each new value to its OnValueChangeListener.
 */
public class NumberPickerView extends View {

    /** Rows shown at once; the middle one is the picked value. */
    private static final int SHOWN_COUNT = 3;

    private String[] mDisplayedValues;
    private int mMinValue;
    private int mMaxValue;
    /** Wheel position in rows: row k (any integer when wrapping) sits in the middle at mPosition == k. */
    private float mPosition;

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(Color.parseColor("#333333"));
        mSelectedPaint.setTextSize(sp(22));
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(Color.parseColor("#999999"));
        mNormalPaint.setTextSize(sp(16));
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setDisplayedValues(String[] displayedValues) {
        mDisplayedValues = displayedValues;
        requestLayout();
        invalidate();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        setValue(getValue());
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        setValue(getValue());
    }

    /** Turns the wheel to the value at once. */
    public void setValue(int value) {
        stopMoving();
        int clamped = Math.max(mMinValue, Math.min(mMaxValue, value));
        mPosition = clamped - mMinValue;
        invalidate();
    }

    public int getValue() {
        return mMinValue + indexOfRow(Math.round(mPosition));
    }

    private int count() {
        return Math.max(1, mMaxValue - mMinValue + 1);
    }

    private boolean wraps() {
        return count() > SHOWN_COUNT;
    }

    private int indexOfRow(int row) {
        return wraps() ? Math.floorMod(row, count()) : Math.max(0, Math.min(count() - 1, row));
    }

    private String textOfIndex(int index) {
        if (mDisplayedValues != null && index < mDisplayedValues.length) {
            return mDisplayedValues[index];
        }
        return String.valueOf(mMinValue + index);
    }

    private float rowHeight() {
        return getHeight() > 0 ? (float) getHeight() / SHOWN_COUNT : 1f;
    }

    private float clampPosition(float position) {
        return wraps() ? position : Math.max(0, Math.min(count() - 1, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = mSelectedPaint.measureText("00");
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, mSelectedPaint.measureText(textOfIndex(i)));
        }
        Paint.FontMetrics fm = mSelectedPaint.getFontMetrics();
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) sp(24);
        int height = (int) ((fm.descent - fm.ascent) * 1.8f * SHOWN_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = rowHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int first = (int) Math.floor(mPosition) - SHOWN_COUNT / 2 - 1;
        int last = (int) Math.ceil(mPosition) + SHOWN_COUNT / 2 + 1;
        for (int row = first; row <= last; row++) {
            if (!wraps() && (row < 0 || row >= count())) {
                continue;
            }
            float distance = row - mPosition;
            float y = centerY + distance * rowHeight;
            boolean middle = Math.abs(distance) < 0.5f;
            Paint paint = middle ? mSelectedPaint : mNormalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(textOfIndex(indexOfRow(row)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopMoving();
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mPosition = clampPosition(mPosition + (mLastY - event.getY()) / rowHeight());
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    float target = mPosition;
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        float rowHeight = rowHeight();
                        int start = (int) (mPosition * rowHeight);
                        mScroller.fling(0, start, 0, (int) -velocity, 0, 0,
                                Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                        target = mScroller.getFinalY() / rowHeight;
                        mScroller.abortAnimation();
                    }
                    moveTo(Math.round(clampPosition(target)));
                } else {
                    // A tap on a row above or below the middle turns the wheel one step to it.
                    float fromCenter = event.getY() - getHeight() / 2f;
                    int step = Math.abs(fromCenter) < rowHeight() / 2 ? 0 : (fromCenter < 0 ? -1 : 1);
                    moveTo(Math.round(clampPosition(Math.round(mPosition) + step)));
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveTo(Math.round(mPosition));
                recycleVelocityTracker();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /** Turns the wheel smoothly to a whole row, then settles there. */
    private void moveTo(final int row) {
        stopMoving();
        float distance = Math.abs(row - mPosition);
        if (distance == 0f) {
            settle();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mPosition, row);
        mAnimator.setDuration((long) Math.min(800, 150 + 100 * distance));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    mPosition = row;
                    settle();
                }
            }
        });
        mAnimator.start();
    }

    private void stopMoving() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void settle() {
        // Keep the wheel position small when wrapping, so it never runs out of float precision.
        if (wraps()) {
            mPosition = indexOfRow(Math.round(mPosition));
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMoving();
        super.onDetachedFromWindow();
    }
}
