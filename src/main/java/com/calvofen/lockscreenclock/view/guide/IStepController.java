/*
 * Callbacks a guide page uses to drive its owner. NewUserGuide implements them, and pages call
 * nextStep to advance.
 */
package com.calvofen.lockscreenclock.view.guide;

public interface IStepController {

    /**
     * 移除自己
     */
    void removeSelf();

    /**
     * 进入下一步
     */
    void nextStep();

    /**
     * 设置背景透明
     */
    void setBackgroundTransparent();

    /**
     * 当前步骤
     */
    String getStep();
}
