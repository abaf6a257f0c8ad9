package com.calvofen.lockscreenclock.view.guide;

/**
 * enterStep gets each step key as it is shown. finishGuide is called only from removeAll.
 */
public interface IGuideCallback {
    /**
     * 引导完成
     */
    void finishGuide();

    /**
     * 进入新步骤
     *
     * @param step 当前步骤
     */
    void enterStep(String step);
}
