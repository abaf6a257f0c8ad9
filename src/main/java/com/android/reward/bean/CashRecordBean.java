/*
 * Plain data holder for one cash record, with getters and setters and no logic.
 */
package com.android.reward.bean;

public class CashRecordBean {

    private String cashStatus;
    /**
     * A double, so fractional amounts are kept, unlike the int gold count.
     */
    private double cashNum;
    private int goldNum;
    /**
     * Kept as a string; nothing here parses it.
     */
    private String createTime;

    public double getCashNum() {
        return cashNum;
    }

    public String getCashStatus() {
        return cashStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setCashNum(double cashNum) {
        this.cashNum = cashNum;
    }

    public void setCashStatus(String cashStatus) {
        this.cashStatus = cashStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }
}
