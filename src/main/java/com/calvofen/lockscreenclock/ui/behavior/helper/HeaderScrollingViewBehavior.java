package com.calvofen.lockscreenclock.ui.behavior.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

/**
 * Lays a scrolling content view out directly below its header (the first dependency the subclass
 * names) and gives it the parent's height minus the header plus the header's scroll range, so the
 * content fills the screen once the header has scrolled away.
 */
public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {

    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View header = findFirstDependency(parent.getDependencies(child));
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight == 0) {
                    availableHeight = parent.getHeight();
                }
                int height = availableHeight - header.getMeasuredHeight() + getScrollRange(header);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, height),
                        childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View header = findFirstDependency(parent.getDependencies(child));
        if (header == null) {
            super.layoutChild(parent, child, layoutDirection);
            return;
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int left = parent.getPaddingLeft() + lp.leftMargin;
        int top = header.getBottom() + lp.topMargin;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    /**
     * The header this view scrolls under, or null.
     */
    protected abstract View findFirstDependency(List<View> views);

    /**
     * How far the header can scroll away; by default all of it.
     */
    protected int getScrollRange(View v) {
        return v.getMeasuredHeight();
    }
}
