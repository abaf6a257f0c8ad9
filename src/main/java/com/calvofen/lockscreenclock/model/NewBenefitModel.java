/*
 * Pairs a number of benefit days with the list of benefits granted. Because the class is
 * Serializable, every MemberPrivilegeModel in the list must be too, and it is.
 */
package com.calvofen.lockscreenclock.model;

import java.io.Serializable;
import java.util.List;

public class NewBenefitModel implements Serializable {

    /** 权益的天数 */
    private int benefitsDay;
    /** 权益集合 */
    private List<MemberPrivilegeModel> memberAuthorities;

    public int getBenefitsDay() {
        return benefitsDay;
    }

    public List<MemberPrivilegeModel> getMemberAuthorities() {
        return memberAuthorities;
    }

    public void setBenefitsDay(int benefitsDay) {
        this.benefitsDay = benefitsDay;
    }

    public void setMemberAuthorities(List<MemberPrivilegeModel> memberAuthorities) {
        this.memberAuthorities = memberAuthorities;
    }
}
