/*
 * Pairs an int reward count with a string action id; the setters store any value given, with no
 * checks.
 */
package com.android.reward.bean;

public class RewardCoinBean {

    private int rewardNum;
    private String actionId;

    public String getActionId() {
        return actionId;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }
}
