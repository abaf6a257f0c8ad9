/*
 * Receives the start and end of CountDownTextView's countdown animation.
 */
package com.android.reward.weight;

public interface CountdownListener {

    /**
     * 倒计时完成事件
     */
    void onFinish();

    /**
     * 倒计时开始事件
     */
    void start();

}
