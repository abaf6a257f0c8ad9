/*
 * Draws a rounded-rectangle outline and a centered text label, both in one current color: the stop
 * color while stopped, the loading color otherwise. Sizes and colors come from XML attributes in
 * the constructor. onMeasure sizes the view and then builds the paints and border rectangle that
 * onDraw uses, so drawing relies on measurement having run first. setProgress records progress,
 * clamped at maxProgress, and reaching the maximum calls finish. After finish, toggleStop does
 * nothing and setProgress is ignored unless setStop(false) is called.
 */
package com.android.reward.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.reward.R;

/**
 * @func: 文字进度条
 */
public class FlikerProgressBar extends View {

	private int radius;

	private Bitmap bitmap;

	private Paint fillPaint;
	private Paint strokePaint;
	private Paint textPaint;
	private Rect textBounds;

	private int currentColor;
	private int loadingColor;
	private int stopColor;

	private int borderWidth;

	private float progress;

	/**
	 * Upper limit for progress, set to 100 in the constructor; a value at or above it finishes the
	 * bar.
	 */
	private float maxProgress;

	/**
	 * While true, setProgress ignores new values and the stop color is used.
	 */
	private boolean stopped;

	private RectF borderRect;

	/** 高度定义，默认值：35,单位为dp */
	private int defaultHeight = 35;

	private int textSize;

	private String text = "下载";

	/**
	 * Set only by finish; once true, toggleStop returns at once.
	 */
	private boolean finished;

	public FlikerProgressBar(Context context) {
		this(context, null);
	}

	public FlikerProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
		maxProgress = 100;
		text = "下载";
		this.readAttributes(attrs);
	}

	/**
	 * dp转化成px
	 */
	private int toPx(int dp) {
		// Truncates rather than rounds: 35 dp at density 1.5 is 52.5, giving 52 px.
		float scale = getContext().getResources().getDisplayMetrics().density;
		return (int) (dp * scale);
	}

	private void drawBorder(Canvas canvas) {
		strokePaint.setColor(currentColor);
		canvas.drawRoundRect(borderRect, radius, radius, strokePaint);
	}

	private void drawText(Canvas canvas) {
		textPaint.setColor(currentColor);

		textPaint.getTextBounds(text, 0, text.length(), textBounds);

		int textContentWidth = textBounds.width();
		int textContentHeight = textBounds.height() - 12;
		// Both operands are int, so the halving truncates before the float conversion: width 301
		// with text 80 wide gives textX 110, not 110.5.
		float textX = (getMeasuredWidth() - textContentWidth) / 2;
		// Adding the text height to the view height and halving puts the baseline below the
		// vertical middle, so the glyphs sit roughly centered.
		float textY = (getMeasuredHeight() + textContentHeight) / 2;

		canvas.drawText(text, textX, textY, textPaint);
	}

	private void initPaints() {
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(borderWidth);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(textSize);
		textBounds = new Rect();

		// Needs the measured size, which is why this runs from onMeasure after
		// setMeasuredDimension; insetting by borderWidth keeps the stroke, which is centered on
		// the edge, inside the view.
		borderRect = new RectF(borderWidth, borderWidth, getMeasuredWidth() - borderWidth,
				getMeasuredHeight() - borderWidth);

		// Takes the color from the current stop state, so a setStop made before measuring is kept
		// when the paints are rebuilt.
		if (stopped) {
			currentColor = stopColor;
		} else {
			currentColor = loadingColor;
		}
	}

	private void readAttributes(AttributeSet attributeSet) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.FlikerProgressBar);
		try {
			// Defaults given to getDimension are already pixels, so the text size falls back to 40
			// px and the border to 1 px whatever the density.
			textSize = (int) typedArray.getDimension(R.styleable.FlikerProgressBar_textSize, 40);
			loadingColor = typedArray.getColor(R.styleable.FlikerProgressBar_loadingColor,
					Color.parseColor("#40c4ff"));
			stopColor = typedArray.getColor(R.styleable.FlikerProgressBar_stopColor,
					Color.parseColor("#ff9800"));
			radius = (int) typedArray.getDimension(R.styleable.FlikerProgressBar_radius, 0);
			borderWidth = (int) typedArray.getDimension(R.styleable.FlikerProgressBar_borderWidth, 1);

		} finally {
			// Recycled in finally so the TypedArray is released even if a lookup throws.
			typedArray.recycle();
		}
	}

	/**
	 * 完成
	 */
	public void finish() {
		finished = true;
		setStop(true);
	}

	/**
	 * 切换 停止/开始
	 */
	public void toggleStop() {
		if (finished) {
			return;
		}

		if (stopped) {
			this.setStop(false);
		} else {
			this.setStop(true);
		}
	}

	public float getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		this.drawBorder(canvas);
		this.drawText(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		int measuredWidth = widthSpecSize;
		int measuredHeight = heightSpecSize;
		// AT_MOST, as with wrap_content, ignores the offered size and uses defaultHeight, 70 px at
		// density 2.0; EXACTLY and UNSPECIFIED keep the spec size, and the width always takes the
		// spec size.
		if (heightSpecMode == MeasureSpec.AT_MOST) {
			measuredHeight = toPx(defaultHeight);
		} else if (heightSpecMode != MeasureSpec.UNSPECIFIED && heightSpecMode != MeasureSpec.EXACTLY) {
			measuredHeight = 0;
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
		// When this runs, borderRect is rebuilt from the newly measured size.
		if (bitmap == null) {
			this.initPaints();
		}
	}

	public void setProgress(float progress) {
		if (stopped) {
			return;
		}

		// Values below the maximum are stored as given, negatives included; 150 with maxProgress
		// 100 stores 100 and finishes, which also stops the bar.
		if (progress < maxProgress) {
			this.progress = progress;
		} else {
			this.progress = maxProgress;
			this.finish();
		}

		this.invalidate();
	}

	/**
	 * Changes only the flag and the color, then requests a redraw; setProgress checks the flag on
	 * its next call.
	 */
	public void setStop(boolean stopped) {
		this.stopped = stopped;
		if (stopped) {
			currentColor = stopColor;
		} else {
			currentColor = loadingColor;
		}
		this.invalidate();
	}

	public void setText(String text) {
		this.text = text;
		this.invalidate();
	}
}
