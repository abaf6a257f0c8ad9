/*
 * Turns lifecycle start and stop events into foreground and background callbacks. Once this
 * observer is added to a Lifecycle, ON_START calls onForeground and ON_STOP calls onBackground on
 * the callback given at construction. A null callback makes both events do nothing.
 */
package com.obtara.android.framework.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 用来监听是否切入前台和后台
 */
public class LifecycleChecker implements LifecycleObserver {
    
    /**
     * 监听app前后台切换回调
     */
    public interface LifecycleCallback {
        /**
         * 切入前台回调
         */
        void onForeground();
        
        /**
         * 切入后台回调
         */
        void onBackground();
    }
    
    private LifecycleCallback callback;
    
    public LifecycleChecker(LifecycleCallback callback) {
        this.callback = callback;
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onMoveToBackground() {
        if (callback != null) {
            callback.onBackground();
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onMoveToForeground() {
        if (callback != null) {
            callback.onForeground();
        }
    }
}
