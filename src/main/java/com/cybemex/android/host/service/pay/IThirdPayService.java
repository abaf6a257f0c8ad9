/*
 * ARouter provider contract that creates a PayAction from an activity and a payment type string,
 * and exposes set, remove and get methods for a PayCallback.
 */
package com.cybemex.android.host.service.pay;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IThirdPayService extends IProvider {

    PayAction createAction(Activity activity, String payType);

    void setCallback(PayAction.PayCallback callback);

    void removeCallback(PayAction.PayCallback callback);

    PayAction.PayCallback getCallback();

}
