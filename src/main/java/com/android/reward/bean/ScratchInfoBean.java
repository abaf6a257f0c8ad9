/*
 * Plain record of one scratch result: an int reward count, an int win state, a string action id
 * and a list of icon strings.
 */
package com.android.reward.bean;

import java.util.List;

public class ScratchInfoBean {

    private int rewardNum;
    private int winState;
    private String actionId;
    /**
     * The setter keeps the caller's list itself rather than a copy, and the field may be null.
     */
    private List<String> iconList;

    public String getActionId() {
        return actionId;
    }

    public List<String> getIconList() {
        return iconList;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public int getWinState() {
        return winState;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setIconList(List<String> iconList) {
        this.iconList = iconList;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setWinState(int winState) {
        this.winState = winState;
    }
}
