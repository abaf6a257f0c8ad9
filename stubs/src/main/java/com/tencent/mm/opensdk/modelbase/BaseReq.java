/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), played by WXAppStandIn: a request the
 * app sends to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    /** The command this request is: 1 sign-in, 5 pay. */
    public abstract int getType();
}
