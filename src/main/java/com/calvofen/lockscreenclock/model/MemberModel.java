/*
 * Holds a user's membership record and a status code, using the values that the constants 0, 1 and
 * 2 name.
 */
package com.calvofen.lockscreenclock.model;

public class MemberModel {

    /**
     * Compare getMemberStatus against these constants; the setter accepts any int without checking
     * it.
     */
    public static final int MEMBER_NO = 0;
    public static final int MEMBER_OPENED = 1;
    public static final int MEMBER_EXPIRE = 2;

    /** app用户会员信息 */
    private UserMemberModel appUserMember;
    /** 会员状态 0：非会员 1：开通会员 2：会员过期 */
    private int memberStatus;

    public UserMemberModel getAppUserMember() {
        return appUserMember;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setAppUserMember(UserMemberModel appUserMember) {
        this.appUserMember = appUserMember;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }
}
