/*
 * Moves the header's translationY between 0 and the non-positive max offset from HeaderOffsets in
 * response to nested vertical scrolls. The header moves half as far as the scroll. When the scroll
 * stops, an OverScroller animation driven frame by frame by SettleRunnable settles it to one end.
 * The end of that animation updates state and notifies PagerStateListener.
 */
package com.calvofen.lockscreenclock.ui.behavior.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.calvofen.lockscreenclock.ui.behavior.helper.HeaderOffsets;
import com.calvofen.lockscreenclock.ui.behavior.helper.ViewOffsetBehavior;
import com.obtara.android.framework.BaseApplication;

import java.lang.ref.WeakReference;

public class UcNewsHeaderPagerBehavior extends ViewOffsetBehavior {

    private int state = 0; //0 打开 1 关闭
    private WeakReference<View> childRef;
    private WeakReference<CoordinatorLayout> parentRef;
    private boolean scrollEnabled = true;
    private UcNewsHeaderPagerBehavior.SettleRunnable settleRunnable;
    private OverScroller scroller;
    /**
     * Scroll distance is divided by this, e.g. a 60 px scroll moves the header 30 px.
     */
    private float dragFactor = 2.0F;
    private PagerStateListener pagerListener;

    public UcNewsHeaderPagerBehavior() {
        initScroller();
    }

    public UcNewsHeaderPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        scroller = new OverScroller(BaseApplication.getInstance());
    }


    /**
     * True when moving by v keeps translation within maxOffset..0; e.g. max -300, translation -100
     * and v 30 give -130, which is allowed.
     */
    private boolean canDragBy(View view, float v) {
        int y = (int) (view.getTranslationY() - v);
        return y >= getMaxOffset() && y <= 0;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    private void setState(int state) {
        // Only a change notifies: 0 calls onPagerOpened, any other value calls onPagerClosed;
        // since state starts at 0, a first settle at 0 fires nothing.
        if (this.state != state) {
            this.state = state;
            if (state == 0) {
                if (pagerListener != null) {
                    pagerListener.onPagerOpened();
                }
            } else {
                if (pagerListener != null) {
                    pagerListener.onPagerClosed();
                }
            }
        }
    }

    private int getMaxOffset() {
        return HeaderOffsets.getMaxOffset();
    }

    private boolean isFullyOpen(View view) {
        return view.getTranslationY() == this.getMaxOffset();
    }

    private void onFlingFinished(CoordinatorLayout parent, View layout) {
        // State 1 is recorded only when translation sits exactly at the max offset; anywhere else
        // records 0.
        boolean openState = isFullyOpen(layout);
        this.setState(openState ? 1 : 0);
    }

    private void settle(CoordinatorLayout parent, View child) {
        // The pending frame is removed first so that an earlier animation stops driving the view.
        if (settleRunnable != null) {
            child.removeCallbacks(settleRunnable);
            settleRunnable = null;
        }
        settleRunnable = new SettleRunnable(parent, child);

        // The threshold is a third of the max offset: with max -300, a translation of -150 settles
        // to -300 and anything from -100 up settles to 0.
        if (child.getTranslationY() < getMaxOffset() / 3F) {
            settleRunnable.settleToMax(300);
        } else {
            settleRunnable.settleToZero(300);
        }
    }

    public boolean isCollapsed() {
        return state == 1;
    }

    public void collapse() {
        collapseWithDuration(600);

    }

    @Override
    protected void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        super.layoutChild(coordinatorLayout, view, i);
        // Weak references let collapseWithDuration reach the views without keeping them alive;
        // layoutChild must run before that method is called.
        parentRef = new WeakReference<>(coordinatorLayout);
        childRef = new WeakReference<>(view);
    }

    public void collapseWithDuration(int ms) {

        View child = childRef.get();
        CoordinatorLayout parent = parentRef.get();
        // Runs only while state is 1 and the child is still alive, animating translation back to
        // 0.
        if (!isCollapsed() || child == null) {
            return;
        }

        if (settleRunnable != null) {
            child.removeCallbacks(settleRunnable);
            settleRunnable = null;
        }
        settleRunnable = new SettleRunnable(parent, child);
        settleRunnable.settleToZero(ms);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setPagerListener(PagerStateListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {

        // Takes the fling while the header rests between its ends, so the target does not fling
        // and the settle picks the end.
        return child.getTranslationY() != 0 && !isFullyOpen(child);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {

        if (!scrollEnabled) {
            return;
        }

        // A scroll with dy < 0 is left for the target while translation is at or above the max
        // offset; any part the target cannot use comes back through onNestedScroll.
        if (child.getTranslationY() >= getMaxOffset() && dy < 0) {
            return;
        }

        float translation = dy / dragFactor;
        // Past either end the header snaps to that end and nothing is consumed; otherwise the
        // whole dy is marked consumed, though the header moved only dy / dragFactor.
        if (!canDragBy(child, translation)) {
            child.setTranslationY(translation > 0 ? getMaxOffset() : 0);
        } else {
            child.setTranslationY(child.getTranslationY() - translation);
            consumed[1] = dy;
        }
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        if (!scrollEnabled) {
            return;
        }

        // Only scroll the target could not use moves the header here, with the same snap-to-end
        // rule.
        float translation = dyUnconsumed / dragFactor;

        if (!canDragBy(child, translation)) {
            child.setTranslationY(translation > 0 ? getMaxOffset() : 0);
        } else {
            child.setTranslationY(child.getTranslationY() - translation);
        }
    }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        settle(coordinatorLayout, child);
    }

    private class SettleRunnable implements Runnable {
        private final CoordinatorLayout parentLayout;
        private final View childView;

        SettleRunnable(CoordinatorLayout parent, View child) {
            this.parentLayout = parent;
            this.childView = child;

        }

        /**
         * While the scroller runs, this posts a fresh runnable for the next frame and keeps it in
         * settleRunnable so it can be removed; otherwise the state is settled at once.
         */
        private void continueSettle() {
            if (scroller.computeScrollOffset()) {
                settleRunnable = new SettleRunnable(parentLayout, childView);
                ViewCompat.postOnAnimation(childView, settleRunnable);
            } else {
                onFlingFinished(this.parentLayout, this.childView);
            }
        }

        public void settleToMax(int duration) {
            float y = ViewCompat.getTranslationY(childView);
            float distance = getMaxOffset() - y;
            // E.g. y -150 and max -300 give start round(-150.1) = -150 and distance round(-149.9)
            // = -150, ending at -300.
            scroller.startScroll(0, Math.round(y - 0.10f),
                    0, Math.round(distance + 0.10f), duration);
            continueSettle();
        }

        public void settleToZero(int duration) {

            float y = ViewCompat.getTranslationY(childView);
            // Both values truncate toward zero, e.g. -150.7 starts at -150 and moves 150 to end at
            // 0.
            scroller.startScroll(0, (int) y, 0, (int) -y, duration);
            continueSettle();
        }

        @Override
        public void run() {
            if (this.childView != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    ViewCompat.setTranslationY(this.childView, (float) scroller.getCurrY());
                    ViewCompat.postOnAnimation(this.childView, this);
                } else {
                    onFlingFinished(this.parentLayout, this.childView);
                }
            }

        }
    }

    public interface PagerStateListener {
        void onPagerOpened();

        void onPagerClosed();
    }

}
