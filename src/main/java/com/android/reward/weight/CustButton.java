/*
 * Button that, when it has a left compound drawable, shifts its drawing so the icon, padding and
 * text sit as one block centered horizontally.
 */
package com.android.reward.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * @func: 按钮: 左侧 Drawable 与文字整体水平居中
 */
@SuppressLint("AppCompatCustomView")
public class CustButton extends Button {
    public CustButton(Context context) {
        super(context);
    }

    public CustButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            // Index 0 of the compound drawable array is the left one; with no left drawable the
            // button draws normally.
            Drawable left = drawables[0];
            if (left != null) {
                float textWidth = getPaint().measureText(getText().toString());
                float drawablePadding = getCompoundDrawablePadding();
                float drawableWidth = left.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;

                int tx = getWidth();
                // Shifts by half the leftover space: width 300, text 100, icon 24 and padding 8
                // give a body of 132 and a shift of 84 px.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }

        super.onDraw(canvas);
    }
}
