/*
 * Makes the content view follow the header whose id is scroll_header. The content declares that
 * header as its dependency. Whenever the header changes, the content sets its own translationY
 * from how far the header has moved toward the shared max offset, scaled by the header's scroll
 * range. Both values come from HeaderOffsets, which needs a non-zero max offset for the ratio.
 */
package com.calvofen.lockscreenclock.ui.behavior.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ui.behavior.helper.HeaderOffsets;
import com.calvofen.lockscreenclock.ui.behavior.helper.HeaderScrollingViewBehavior;

import java.util.List;

/**
 * 内容滚动监听以及解析,设置当前view的tranlation
 */
public class UcNewsContentBehavior extends HeaderScrollingViewBehavior {

    public UcNewsContentBehavior() {
    }

    public UcNewsContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getHeaderOffset() {
        return HeaderOffsets.getOffset();
    }

    private int getMaxHeaderOffset() {
        return HeaderOffsets.getMaxOffset();
    }

    @Override
    protected View findFirstDependency(List<View> views) {

        // Returns the first dependency carrying the header id, or null if none does.
        for (int i = 0, z = views.size(); i < z; i++) {
            View view = views.get(i);
            if (isHeaderView(view)) {
                return view;
            }
        }
        return null;
    }

    @Override
    protected int getScrollRange(View v) {

        if (isHeaderView(v)) {
            // The header's range is its measured height less the stored offset, never negative;
            // e.g. height 800 and offset 200 give 600.
            return Math.max(0, v.getMeasuredHeight() - getHeaderOffset());
        } else {
            return super.getScrollRange(v);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child,
                                   View dependency) {
        return isHeaderView(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                                          View child, View dependency) {
        updateHeaderTranslation(parent, child, dependency);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private boolean isHeaderView(View view) {
        return view != null && view.getId() == R.id.scroll_header;
    }

    private void updateHeaderTranslation(CoordinatorLayout parent, View child,
                                         View dependency) {
        // Example: max offset -300 and header translationY -150 give progress 150 / -300 = -0.5;
        // with range 600 the content moves to -300.
        float v = getMaxHeaderOffset() * 1.0f;
        float v1 = -dependency.getTranslationY() / v;
        float scrollRange = getScrollRange(dependency);
        int t = (int) (v1 * scrollRange);
        child.setTranslationY(t);
    }
}
