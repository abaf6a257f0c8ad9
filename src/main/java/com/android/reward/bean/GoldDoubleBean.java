/*
 * Holds a single int gold count behind a getter and setter.
 */
package com.android.reward.bean;

public class GoldDoubleBean {

    private int goldNum;

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }
}
