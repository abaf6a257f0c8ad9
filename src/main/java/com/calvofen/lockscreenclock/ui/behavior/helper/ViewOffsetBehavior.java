/*
 * CoordinatorLayout behavior that lets the parent lay out the child through the overridable
 * layoutChild hook. It then passes the child to a lazily created ViewOffsetHelper, which records
 * the new layout position and reapplies offsets on top of it. Pending offsets are applied once at
 * the next layout, then reset to zero.
 */
package com.calvofen.lockscreenclock.ui.behavior.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper offsetHelper;
    private int pendingTopOffset = 0;
    private int pendingLeftOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void layoutChild(CoordinatorLayout layout, V child, int layoutDirection) {
        layout.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout layout, V child, int layoutDirection) {
        this.layoutChild(layout, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }

        // Saving after the parent's layout keeps the current offsets across relayouts instead of
        // losing them.
        this.offsetHelper.saveLayout();
        if (this.pendingTopOffset != 0) {
            this.offsetHelper.setTopAndBottomOffset(this.pendingTopOffset);
            this.pendingTopOffset = 0;
        }

        if (this.pendingLeftOffset != 0) {
            this.offsetHelper.setLeftAndRightOffset(this.pendingLeftOffset);
            this.pendingLeftOffset = 0;
        }

        return true;
    }
}
