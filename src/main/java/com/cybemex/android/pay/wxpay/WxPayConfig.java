/*
 * Holds the app id read whenever WxPayAction or WXPayEntryActivity creates its SDK handle.
 */
package com.cybemex.android.pay.wxpay;

public class WxPayConfig {
    public static String appId = "YOUR_WECHAT_APP_ID";
}
