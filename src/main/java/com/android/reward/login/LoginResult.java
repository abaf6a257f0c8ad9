/*
 * Pairs the eventId that loginWithWeChat was called with and the user the server returned;
 * WeChatLogin posts it with event 20 after a successful sign-in.
 */
package com.android.reward.login;

import com.android.reward.dao.AppUser;

public class LoginResult {
    private int resultCode;//处理的eventId
    private AppUser user;

    public LoginResult(int resultCode, AppUser user) {
        this.resultCode = resultCode;
        this.user = user;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * 用户信息
     */
    public AppUser getUser() {
        return user;
    }
}
