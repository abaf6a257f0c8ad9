/*
 * Registered under the WxPay key; each createPayAction call returns a new WxPayAction bound to the
 * given activity.
 */
package com.cybemex.android.pay.wxpay;

import android.app.Activity;

import com.cybemex.android.host.service.pay.PayAction;
import com.cybemex.android.host.service.pay.PayActionFactory;

public class WXPayActionFactory implements PayActionFactory<WxPayRequest> {


    @Override
    public PayAction<WxPayRequest> createPayAction(Activity activity) {
        return new WxPayAction(activity);
    }
}
