/*
 * Describes one way of inviting friends: the number of valid friends it needs, the days it awards,
 * its id and a text. LimitTimeFreeVipModel keeps a list of these.
 */
package com.calvofen.lockscreenclock.model;

public class InviteWayModel {

    /** 赠送的天数 */
    private int awardDay;
    /** 有效好友数 */
    private int friendNum;
    /** 邀请方式id */
    private String id;
    /** 会员权益说明 */
    private String introduce;

    public int getAwardDay() {
        return awardDay;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setAwardDay(int awardDay) {
        this.awardDay = awardDay;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
