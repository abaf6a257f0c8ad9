/*
 * Bundles membership purchase data: the user's membership record, the list of benefits, the list
 * of charge options and a status code. The field note gives 0 and 1 for status, while MemberModel
 * also names 2 for expired, and no helper maps the code here. Both lists stay null until set.
 */
package com.calvofen.lockscreenclock.model;

import java.util.List;

public class VipMemberModel {

    /** app用户会员信息 */
    private UserMemberModel appUserMember;
    /** 会员权限 */
    private List<MemberPrivilegeModel> memberAuthorities;
    /** 会员收费信息 */
    private List<MemberChargeModel> memberCharges;
    /** 会员状态 0：非会员 1：会员 */
    private int memberStatus;

    public UserMemberModel getAppUserMember() {
        return appUserMember;
    }

    public List<MemberPrivilegeModel> getMemberAuthorities() {
        return memberAuthorities;
    }

    public List<MemberChargeModel> getMemberCharges() {
        return memberCharges;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setAppUserMember(UserMemberModel appUserMember) {
        this.appUserMember = appUserMember;
    }

    public void setMemberAuthorities(List<MemberPrivilegeModel> memberAuthorities) {
        this.memberAuthorities = memberAuthorities;
    }

    public void setMemberCharges(List<MemberChargeModel> memberCharges) {
        this.memberCharges = memberCharges;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }
}
