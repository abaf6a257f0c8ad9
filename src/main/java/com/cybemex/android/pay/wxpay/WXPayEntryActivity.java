/*
 * Receives the WeChat SDK's return after a payment and turns it into a PayResult for the callback
 * held by IThirdPayService. Both onCreate and onNewIntent pass the incoming intent to the SDK
 * handle, which calls back into onResp. onResp maps the response code to a result code and
 * message, delivers it to the stored callback, and closes the screen.
 */
package com.cybemex.android.pay.wxpay;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cybemex.android.host.ServiceRouter;
import com.cybemex.android.host.service.pay.IThirdPayService;
import com.cybemex.android.host.service.pay.PayAction;
import com.cybemex.android.host.service.pay.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信第三方支付
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, WxPayConfig.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that first
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from the other app are not acted on; only responses are.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String body = "";
        if (resp instanceof PayResp) {
            body = ((PayResp) resp).extData;
        }

        // These defaults stand for any response that is not a pay response or carries an unlisted
        // errCode, for example errCode -4 yields code -1 with the failure message. errCode -1
        // keeps code -1 and changes only the message.
        int code = -1;
        String msg = "微信支付失败";

        // 5: WeChat pay response
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                msg = "微信支付成功";
                code = 0;
            } else if (resp.errCode == -2) {
                msg = "微信支付已取消";
                code = -2;
            } else if (resp.errCode == -1) {
                msg = "微信支付时遇到错误";
            } else if (resp.errCode == -3) {
                code = -3;
                msg = "微信支付请求发送失败";
            } else if (resp.errCode == -5) {
                code = -5;
                msg = "微信支付未支持";
            }
        }

        PayResult payResult = new PayResult();
        payResult.code = code;
        payResult.message = msg;

        // The callback is delivered once, then passed back to removeCallback as the same instance,
        // which ThirdPayServiceImpl clears. A repeated response then finds no callback.
        IThirdPayService service = ServiceRouter.getInstance().getService(IThirdPayService.class);
        if (service != null) {
            PayAction.PayCallback callback = service.getCallback();
            if (callback != null) {
                callback.onResult(payResult);
                service.removeCallback(callback);
            }
        }
        // Finishes whether or not a callback was found, so the screen does not stay open after a
        // response.
        finish();
    }
}
