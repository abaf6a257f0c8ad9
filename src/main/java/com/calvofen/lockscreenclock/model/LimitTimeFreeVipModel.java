/*
 * Bundles membership data for earning free days by inviting friends: the user's membership record,
 * image URLs of invited friends, the count of valid friends and the list of invite ways, each an
 * InviteWayModel. Both lists stay null until set, and getters return the stored list itself.
 */
package com.calvofen.lockscreenclock.model;

import java.util.List;

public class LimitTimeFreeVipModel {

    /** app用户会员信息 */
    private UserMemberModel appUserMember;
    /** 邀请的朋友 */
    private List<String> friendImgs;
    /** 好友有效数 */
    private int friendValidNum;
    /** 邀请方式 */
    private List<InviteWayModel> memberFriendAllocations;
    /** 会员状态 0：非会员 1：会员 */
    private int memberStatus;

    public UserMemberModel getAppUserMember() {
        return appUserMember;
    }

    public List<String> getFriendImgs() {
        return friendImgs;
    }

    public int getFriendValidNum() {
        return friendValidNum;
    }

    public List<InviteWayModel> getMemberFriendAllocations() {
        return memberFriendAllocations;
    }

    /**
     * This is a raw code. Its note gives only 0 and 1, unlike MemberModel where 2 also occurs, and
     * no helper here turns it into a boolean.
     */
    public int getMemberStatus() {
        return memberStatus;
    }

    public void setAppUserMember(UserMemberModel appUserMember) {
        this.appUserMember = appUserMember;
    }

    public void setFriendImgs(List<String> friendImgs) {
        this.friendImgs = friendImgs;
    }

    public void setFriendValidNum(int friendValidNum) {
        this.friendValidNum = friendValidNum;
    }

    public void setMemberFriendAllocations(List<InviteWayModel> memberFriendAllocations) {
        this.memberFriendAllocations = memberFriendAllocations;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }
}
