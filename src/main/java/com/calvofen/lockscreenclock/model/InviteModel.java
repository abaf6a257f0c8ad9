/*
 * Holds invitation data: an integer effect code, another party's invite id and a time lag kept as
 * a string, each with a plain getter and setter.
 */
package com.calvofen.lockscreenclock.model;

public class InviteModel {

    private int isEffect;
    private String otherInviteId;
    private String timeLag;

    public int getIsEffect() {
        return isEffect;
    }

    public String getOtherInviteId() {
        return otherInviteId;
    }

    public String getTimeLag() {
        return timeLag;
    }

    public void setIsEffect(int isEffect) {
        this.isEffect = isEffect;
    }

    public void setOtherInviteId(String otherInviteId) {
        this.otherInviteId = otherInviteId;
    }

    public void setTimeLag(String timeLag) {
        this.timeLag = timeLag;
    }
}
