/*
 * Holds a user's membership record: the expiry date as a string, the first purchase type, a
 * recharge id, free days granted, a first-gift claim code, an open id and days remaining. Two
 * helpers turn these codes and counts into booleans.
 */
package com.calvofen.lockscreenclock.model;

public class UserMemberModel {

    /** 过期时间 */
    private String expireDate;
    /** 首次充值成功的会员类型 0：月卡 1：季卡，2：半年卡，3：年卡 */
    private int firstMemberType;
    /** 充值id */
    private String inAppid;
    /** 送的会员天数 */
    private int memberFreeDay;
    /** 是否领取首次会员赠送 1：未领取 2：已领取 */
    private int newType;
    /** 会员的openId */
    private String openId;
    /** 剩余天数 */
    private int overdueDay;

    public String getExpireDate() {
        return expireDate;
    }

    public int getFirstMemberType() {
        return firstMemberType;
    }

    public String getInAppid() {
        return inAppid;
    }

    public int getMemberFreeDay() {
        return memberFreeDay;
    }

    public int getNewType() {
        return newType;
    }

    public String getOpenId() {
        return openId;
    }

    public int getOverdueDay() {
        return overdueDay;
    }

    /** 是否存在兑换的会员 */
    public boolean hasExchangeVipMember() {
        // Any positive free-day count gives true; 0 or a negative value gives false.
        return memberFreeDay > 0;
    }

    public boolean hasReceived() {
        // Only newType 1 means not yet claimed, so 2 and any other value return true. An unset
        // field, which is 0, also reads as received.
        return newType != 1;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFirstMemberType(int firstMemberType) {
        this.firstMemberType = firstMemberType;
    }

    public void setInAppid(String inAppid) {
        this.inAppid = inAppid;
    }

    public void setMemberFreeDay(int memberFreeDay) {
        this.memberFreeDay = memberFreeDay;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOverdueDay(int overdueDay) {
        this.overdueDay = overdueDay;
    }
}
