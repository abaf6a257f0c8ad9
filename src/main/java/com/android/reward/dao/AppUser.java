/*
 * Holds one signed-in user's profile, gold counts, invite ids and token as plain fields, with a
 * getter and setter for each. WeChatLogin fills it from the server's JSON with Gson, which matches
 * JSON keys to these field names. RewardDbHelperImpl then stores it as the single user row keyed
 * by _id. Nothing here checks or derives a value; each setter overwrites its field as given.
 */
package com.android.reward.dao;

public class AppUser {
    
    /**
     * Row key. insertAppUser copies the stored row's _id onto a freshly parsed user so that the
     * user row is overwritten rather than duplicated.
     */
    private Long _id;
    private int inAppid;
    private String openId;
    private String userName;
    private String userImg;
    private String loginTime;
    private int usableGoldNum;
    private int sumGoldNum;
    private int todayNum;
    private String appDate;
    /**
     * syncRewardTasks reads 0 as a first sign-in and grants task 7 then; any other value advances
     * task 7's finish count instead.
     */
    private int loginState;
    private String inviteId;
    private String otherInviteId;
    private String token;

    /**
     * Sets only the key; every int field stays 0 and every String field null.
     */
    public AppUser(Long _id) {
        this._id = _id;
    }

    /**
     * Assigns all fourteen fields in declaration order; neighbouring parameters often share a
     * type, so a swapped argument still compiles.
     */
    public AppUser(Long _id, int inAppid, String openId, String userName, String userImg, String loginTime, int usableGoldNum, int sumGoldNum, int todayNum, String appDate, int loginState, String inviteId, String otherInviteId, String token) {
        this._id = _id;
        this.inAppid = inAppid;
        this.openId = openId;
        this.userName = userName;
        this.userImg = userImg;
        this.loginTime = loginTime;
        this.usableGoldNum = usableGoldNum;
        this.sumGoldNum = sumGoldNum;
        this.todayNum = todayNum;
        this.appDate = appDate;
        this.loginState = loginState;
        this.inviteId = inviteId;
        this.otherInviteId = otherInviteId;
        this.token = token;
    }

    /**
     * No-argument form, which Gson can use to create the object before filling fields from JSON.
     */
    public AppUser() {
    }

    public String getAppDate() {
        return this.appDate;
    }

    public int getInAppid() {
        return this.inAppid;
    }

    public String getInviteId() {
        return this.inviteId;
    }

    public int getLoginState() {
        return this.loginState;
    }

    public String getLoginTime() {
        return this.loginTime;
    }

    public String getOpenId() {
        return this.openId;
    }

    public String getOtherInviteId() {
        return this.otherInviteId;
    }

    public int getSumGoldNum() {
        return this.sumGoldNum;
    }

    public int getTodayNum() {
        return this.todayNum;
    }

    public String getToken() {
        return this.token;
    }

    public int getUsableGoldNum() {
        return this.usableGoldNum;
    }

    public String getUserImg() {
        return this.userImg;
    }

    public String getUserName() {
        return this.userName;
    }

    public Long get_id() {
        return this._id;
    }

    public void setAppDate(String appDate) {
        this.appDate = appDate;
    }

    public void setInAppid(int inAppid) {
        this.inAppid = inAppid;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOtherInviteId(String otherInviteId) {
        this.otherInviteId = otherInviteId;
    }

    public void setSumGoldNum(int sumGoldNum) {
        this.sumGoldNum = sumGoldNum;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsableGoldNum(int usableGoldNum) {
        this.usableGoldNum = usableGoldNum;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }


}
