package com.calvofen.lockscreenclock.event;

/**
 * Member info was fetched again: type 1 updated, 2 failed.
 */
public class MemberUpdateEvent {

    private int type;

    public MemberUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
