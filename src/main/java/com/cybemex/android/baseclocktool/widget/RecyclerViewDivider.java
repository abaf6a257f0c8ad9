/*
 * Reserves a gap after each row in getItemOffsets and paints the divider drawable into that gap in
 * onDraw. Both go through hasDivider, so space and drawing agree on which rows get one. Any
 * orientation other than vertical is treated as horizontal.
 */
package com.cybemex.android.baseclocktool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between the rows of a LinearLayoutManager list: below each row of a vertical
 * list, right of each row of a horizontal one, inset by margin at both ends.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final boolean showLastDivider;
    /**
     * Inset applied only across the list, at both ends of each divider line, never along the
     * scroll direction.
     */
    private final int margin;

    public RecyclerViewDivider(Context context, int orientation, @DrawableRes int dividerRes, boolean showLastDivider) {
        this(context, orientation, dividerRes, showLastDivider, 0);
    }

    public RecyclerViewDivider(Context context, int orientation, @DrawableRes int dividerRes, boolean showLastDivider, int margin) {
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.orientation = orientation;
        this.showLastDivider = showLastDivider;
        this.margin = margin;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // A child that has no adapter position gets neither space nor a divider.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 5 items, position 4 gives 4 < 4, which is false, so the last row gets a divider
        // only when showLastDivider is set. With no adapter every row gets one.
        return showLastDivider || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // The offset equals the drawable's intrinsic size, the same band onDraw fills, so the
            // divider does not overlap the next row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the bottom margin puts the divider below the row's margin, and adding the
                // translation makes it follow the row while the row is animated.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + margin,
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(c);
        }
    }
}
