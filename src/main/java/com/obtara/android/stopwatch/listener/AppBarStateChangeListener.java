/*
 * Reduces AppBarLayout offset changes to three states and reports only the transitions. An offset
 * of 0 means EXPANDED, an offset whose magnitude reaches the total scroll range means COLLAPSED,
 * and anything in between is IDLE. Subclasses implement onStateChanged and get one call per
 * change, not one per scroll step.
 */
package com.obtara.android.stopwatch.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听AppBarLayout滑动位置
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        /**
         * 展开
         */
        EXPANDED,
        /**
         * 折叠
         */
        COLLAPSED,
        /**
         * 空闲
         */
        IDLE
    }
    
    /**
     * The state starts as IDLE, so the first offset inside the range fires nothing. With a range
     * of 300, offsets of -150 and then -300 produce a single COLLAPSED call.
     */
    private State currentState = State.IDLE;
    
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            
            currentState = State.EXPANDED;
            
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
            
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }
    
    /**
     * 状态变化时回调
     *
     * @param appBarLayout 发生滑动的AppBarLayout
     * @param state        状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
