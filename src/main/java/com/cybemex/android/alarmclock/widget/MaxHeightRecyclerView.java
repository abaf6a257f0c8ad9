/*
 * RecyclerView that caps its measured height at the maxHeight attribute read from XML. A value of
 * zero or below leaves the parent's measurement unchanged.
 */
package com.cybemex.android.alarmclock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.android.alarmclock.R;

/**
 * 可控制最大高度的RecyclerView(区分WrapContent与maxHeight)
 */

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 unless set in XML. getLayoutDimension may also return -1 for match_parent or -2 for
     * wrap_content, and onMeasure treats both like unset.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView, defStyleAttr, 0);
        if (arr != null) {
            maxHeight = arr.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
            arr.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced, not combined. For example, maxHeight 300px with
        // AT_MOST lets short content wrap and caps long content at 300px.
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

}
