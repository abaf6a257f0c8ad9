package com.cybemex.android.host.callback;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the one screen that wants WeChat's answers (the WeChat sign-in screen sets itself while it
 * is open and clears itself with null).
 */
public class WxCallbackManager {

    public interface WxCallback {
        void onWxResponse(Object event, WeakReference<Activity> activity);
    }

    private static final WxCallbackManager INSTANCE = new WxCallbackManager();

    private WxCallback wxCallback;

    public static WxCallbackManager getInstance() {
        return INSTANCE;
    }

    public void setWxCallBack(WxCallback callback) {
        this.wxCallback = callback;
    }
}
