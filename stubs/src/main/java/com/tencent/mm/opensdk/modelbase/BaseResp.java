/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), played by WXAppStandIn: WeChat's answer
 * to a request, handed to the app's IWXAPIEventHandler.onResp.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String transaction;

    /** The command answered: the type of the request. */
    public abstract int getType();

    /** Writes this answer into the extras of the intent that carries it back to the app. */
    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_type", getType());
        bundle.putInt("wx_err_code", errCode);
        bundle.putString("wx_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_err_code");
        transaction = bundle.getString("wx_transaction");
    }
}
