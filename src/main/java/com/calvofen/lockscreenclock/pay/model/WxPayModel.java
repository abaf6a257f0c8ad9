/*
 * A read-only holder for the payment order strings: the app and partner ids, prepay id, package
 * value, nonce, timestamp and signature, plus outTradeNo. There are getters only, so the values
 * are read exactly as they were filled in.
 */
package com.calvofen.lockscreenclock.pay.model;

/**
 * 微信支付下单结果（pay/wxPay、appWhiteNoises/wxPay），字段原样交给微信 SDK。
 */
public class WxPayModel {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timestamp;
    private String sign;
    private String outTradeNo;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
