/*
 * Records one int type meant to be TYPE_LOGIN or TYPE_LOGOUT; the constructor stores any int
 * unchecked.
 */
package com.calvofen.lockscreenclock.event;

public class LoginStatusEvent {

    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_LOGOUT = 2;

    private int type;

    public LoginStatusEvent(int type) {
        this.type = type;
    }
}
