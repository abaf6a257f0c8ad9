/*
 * Holds one scratch-card record: a card count, an id, a reward count and an image string, plus two
 * lists of ticket records. The big and small ticket classes share an action id, a card id and a
 * reward count; big tickets also carry an icon list, a win icon and a win state. Only the nested
 * ticket classes implement Serializable, so a single ticket can be written with Java serialization
 * while the outer record cannot.
 */
package com.android.reward.bean;

import java.io.Serializable;
import java.util.List;

public class ScratchTaskBean {

    private int cardNum;
    private int id;
    private int rewardNum;
    /**
     * Image kept as a plain string; nothing here loads or checks it.
     */
    private String scratchCardImg;
    /**
     * Lists are stored by reference through the setters and stay null until set.
     */
    private List<AppBigScratchTicketListBean> appBigScratchTicketList;

    private List<AppSmallScratchTicketListBean> appSmallScratchTicketList;

    public List<AppBigScratchTicketListBean> getAppBigScratchTicketList() {
        return appBigScratchTicketList;
    }

    public List<AppSmallScratchTicketListBean> getAppSmallScratchTicketList() {
        return appSmallScratchTicketList;
    }

    public int getCardNum() {
        return cardNum;
    }

    public int getId() {
        return id;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public String getScratchCardImg() {
        return scratchCardImg;
    }

    public void setAppBigScratchTicketList(List<AppBigScratchTicketListBean> appBigScratchTicketList) {
        this.appBigScratchTicketList = appBigScratchTicketList;
    }

    public void setAppSmallScratchTicketList(List<AppSmallScratchTicketListBean> appSmallScratchTicketList) {
        this.appSmallScratchTicketList = appSmallScratchTicketList;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setScratchCardImg(String scratchCardImg) {
        this.scratchCardImg = scratchCardImg;
    }

    /**
     * Serializable, so one ticket can be passed on its own, for example as an Intent or Bundle
     * extra.
     */
    public static class AppBigScratchTicketListBean implements Serializable {

        private String actionId;

        private int cardId;

        /**
         * Icon strings for this ticket; winIcon and winState below are extra to what the small
         * ticket holds.
         */
        private List<String> iconList;

        private int rewardNum;

        private String winIcon;

        /**
         * An int with no range check in its setter.
         */
        private int winState;

        public String getActionId() {
            return actionId;
        }

        public int getCardId() {
            return cardId;
        }

        public List<String> getIconList() {
            return iconList;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public String getWinIcon() {
            return winIcon;
        }

        public int getWinState() {
            return winState;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public void setIconList(List<String> iconList) {
            this.iconList = iconList;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public void setWinIcon(String winIcon) {
            this.winIcon = winIcon;
        }

        public void setWinState(int winState) {
            this.winState = winState;
        }
    }

    /**
     * Reduced ticket with only the three shared fields and no icon or win data.
     */
    public static class AppSmallScratchTicketListBean implements Serializable {

        private String actionId;

        private int cardId;

        private int rewardNum;

        public String getActionId() {
            return actionId;
        }

        public int getCardId() {
            return cardId;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }
    }
}
