/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), played by WXAppStandIn: the app's
 * handle on WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to WeChat; its answer comes back later through the app's wxapi activities. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from an intent and gives it to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
