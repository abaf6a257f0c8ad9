/*
 * Plain record of an int reward count, an int sort value and a string action id, with setters that
 * store values unchecked.
 */
package com.android.reward.bean;

public class LuckyDataBean {

    private int rewardNum;
    private int sort;
    private String actionId;

    public String getActionId() {
        return actionId;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public int getSort() {
        return sort;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
