/*
 * A text view that draws its text and then a thin black bar across its full width at the vertical
 * middle, the split line of a flip-clock digit.
 */
package com.calvofen.lockscreenclock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 时钟日期的中间显示线
 */
public class FlipClockTextView extends AppCompatTextView {

    Paint mPaint;

    public FlipClockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public FlipClockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //进行初始化
        initPaint();
    }

    public FlipClockTextView(Context context) {
        this(context, null);
        //进行初始化
        initPaint();
    }

    private void initPaint() {
        // Opaque black anti-aliased fill; each constructor path builds it before any draw.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);//设置画笔的样式
        mPaint.setColor(0xFF000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text is drawn first so the bar covers it; the bar spans two pixels around half the
        // measured height, so a height of 101 gives 101 / 2 = 50 and rows 49 to 51.
        super.onDraw(canvas);

        /**
         * 只画布局中间的那条线
         */
        canvas.drawRect(0, getMeasuredHeight() / 2 - 1,getMeasuredWidth(),
                getMeasuredHeight() / 2 + 1, mPaint);
    }
}
