/*
 * Stand-in for the WeChat app behind the WeChat OpenSDK (com.tencent.mm.opensdk), which no registry
 * here serves as a service: it answers each request as WeChat would, by starting the app's own
 * <package>.wxapi.WXPayEntryActivity (pay) or <package>.wxapi.WXEntryActivity (sign-in) with the
 * answer in the intent, where handleIntent reads it. Pay answers unpaid (the user cancelled) unless
 * a test sets the next answer; sign-in answers with a fresh auth code ACCOUNT.NONCE, ACCOUNT being the
 * WeChat account of this phone (made on its first sign-in and kept), which the backend stand-in
 * turns into the same user each time.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public final class WXAppStandIn implements IWXAPI {

    private static final String TAG = "WXAppStandIn";

    private static int nextPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    /** For tests: the answer to the next pay request only (BaseResp.ErrCode). */
    public static void answerNextPay(int errCode) {
        nextPayErrCode = errCode;
    }

    private final Context context;
    private String appId;

    WXAppStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (context == null || req == null) {
            return false;
        }
        if (req instanceof PayReq) {
            PayReq payReq = (PayReq) req;
            PayResp resp = new PayResp();
            resp.errCode = nextPayErrCode;
            nextPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.prepayId = payReq.prepayId;
            resp.extData = payReq.extData;
            return answer(req, resp, ".wxapi.WXPayEntryActivity");
        }
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = account() + "." + UUID.randomUUID().toString().replace("-", "");
            resp.state = ((SendAuth.Req) req).state;
            return answer(req, resp, ".wxapi.WXEntryActivity");
        }
        Log.w(TAG, "request type " + req.getType() + " not handled");
        return false;
    }

    /** The WeChat account signed in on this phone. */
    private String account() {
        SharedPreferences prefs = context.getSharedPreferences("wx_app_standin", Context.MODE_PRIVATE);
        if (!prefs.contains("account")) {
            prefs.edit().putString("account", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        return prefs.getString("account", "");
    }

    private boolean answer(BaseReq req, BaseResp resp, String entryActivity) {
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + entryActivity);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Log.i(TAG, "app " + appId + ": type " + resp.getType() + " answered " + resp.errCode);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || handler == null) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt("wx_type")) {
            case 1:
                resp = new SendAuth.Resp();
                break;
            case 5:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
