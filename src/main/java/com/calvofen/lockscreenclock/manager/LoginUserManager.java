/*
 * Handles signing the user out and sending them to the main or login screen. logout clears user
 * data through UserManager, can show a message, and posts logout events to both the app's EventBus
 * and the reward module. exitToMain and exitToLogin build on logout by restarting MainActivity
 * from the application context, and exitToLogin then opens WxLoginActivity.
 */
package com.calvofen.lockscreenclock.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.reward.event.EventPoster;
import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.event.LoginStatusEvent;
import com.obtara.android.framework.BaseApplication;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.ToastUtils;

public class LoginUserManager {
    private static volatile LoginUserManager mInstance;
    private final String TAG = LoginUserManager.class.getSimpleName();

    private LoginUserManager() {
    }

    private void clearLoginInfo() {
        UserManager.getInstance().clearUserInfo();
    }

    public static LoginUserManager getInstance() {
        if (mInstance == null) {
            synchronized (LoginUserManager.class) {
                if (mInstance == null) {
                    mInstance = new LoginUserManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Logs out and restarts the main screen first, then launches WxLoginActivity from whatever
     * BaseApplication reports as the top activity.
     */
    public void exitToLogin(int errorCode, String errorMessage, boolean needTip) {
        exitToMain(errorCode, errorMessage, needTip);
        WxLoginActivity.launch(BaseApplication.getInstance().getTopActivity());
    }

    public void exitToMain(int errorCode, String errorMessage, boolean needTip) {
        Application context = AppContextHolder.getApplication();
        logout(errorCode, errorMessage, needTip);
        Intent intent = new Intent(context, MainActivity.class);
        // Starting from the application context needs NEW_TASK; CLEAR_TASK also drops the
        // activities left in the old task, so MainActivity starts a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ContextCompat.startActivity(context, intent, null);
    }

    /**
     * A null context is ignored; with an Activity context the login page opens in the caller's own
     * task.
     */
    public void gotoLogin(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WxLoginActivity.class);
        if (!(context instanceof Activity)) {
            // 非Activity的Context启动Activity时需要此标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Logged in means UserManager currently holds a user object.
     */
    public boolean hasLogin() {
        return UserManager.getInstance().getUser() != null;
    }

    /**
     * The toast shows only when needTip is set, errorCode is 0 and the message is non-empty; the
     * user data is cleared and the events are posted regardless.
     */
    public void logout(int errorCode, String errorMessage, boolean needTip) {
        Application context = AppContextHolder.getApplication();
        if (errorCode == 0 && !TextUtils.isEmpty(errorMessage)) {
            if (needTip) {
                ToastUtils.showToast(context, errorMessage);
            }
        }
        clearLoginInfo();
        EventBusUtils.post(new LoginStatusEvent(LoginStatusEvent.TYPE_LOGOUT));
        // The reward module's pages show the signed-out user on its own event 24.
        EventPoster.post(24);
    }
}
