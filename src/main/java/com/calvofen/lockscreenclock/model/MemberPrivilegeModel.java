/*
 * Holds one membership benefit as a title and a logo string. It is Serializable so that
 * NewBenefitModel, which lists these and is itself Serializable, can be serialized whole.
 */
package com.calvofen.lockscreenclock.model;

import java.io.Serializable;

public class MemberPrivilegeModel implements Serializable {

    /** 权益的名称 */
    private String authorityTitle;
    /** 权益的图标 */
    private String authorityLogo;

    public String getAuthorityLogo() {
        return authorityLogo;
    }

    public String getAuthorityTitle() {
        return authorityTitle;
    }

    public void setAuthorityLogo(String authorityLogo) {
        this.authorityLogo = authorityLogo;
    }

    public void setAuthorityTitle(String authorityTitle) {
        this.authorityTitle = authorityTitle;
    }
}
