/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the handle it makes talks to
 * WXAppStandIn, which plays the WeChat app.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXAppStandIn(context, appId);
    }
}
