/*
 * Callback that ServerTimeClock runs once a sync has stored the new time digits.
 */
package com.calvofen.lockscreenclock.clock;

public interface TimeSyncCallback {
    /**
     * 同步完成的通知,回调会在异步线程中调用
     */
    void onComplete();
}
