/*
 * Starts a WeChat payment for one WxPayRequest: the callback is parked in IThirdPayService, then
 * the request fields are copied into an SDK PayReq and sent. The result does not come back here;
 * WXPayEntryActivity reads the parked callback when the payment app returns.
 */
package com.cybemex.android.pay.wxpay;

import android.app.Activity;

import com.cybemex.android.host.ServiceRouter;
import com.cybemex.android.host.service.pay.IThirdPayService;
import com.cybemex.android.host.service.pay.PayAction;
import com.cybemex.android.host.service.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayAction implements PayAction<WxPayRequest> {
    private IWXAPI wxApi;

    public WxPayAction(Activity activity) {
        this.wxApi = WXAPIFactory.createWXAPI(activity, WxPayConfig.appId, false);
    }

    /**
     * 发起微信支付请求
     */
    private void sendPayRequest(WxPayRequest wxRequest) {
        // Every field is taken from the request as given; nothing is computed or signed here.
        PayReq req = new PayReq();
        req.appId = wxRequest.getAppid();
        req.partnerId = wxRequest.getPartnerid();
        req.prepayId = wxRequest.getPrepayid();
        req.nonceStr = wxRequest.getNoncestr();
        req.timeStamp = wxRequest.getTimestamp();
        req.packageValue = wxRequest.getPackageValue();
        req.sign = wxRequest.getSign();
        wxApi.sendReq(req);
    }

    @Override
    public void startPay(WxPayRequest request, PayCallback payCallback) {
        // With the parameter typed WxPayRequest, a null request is what reaches this branch; it
        // reports code -1 at once and sends nothing.
        if (request == null || !(request instanceof WxPayRequest)) {
            if (payCallback != null) {
                PayResult payResult = new PayResult();
                payResult.code = -1;
                payResult.message = "微信支付IPayRequest必须是WxPayRequest";
                payCallback.onResult(payResult);
            }
            return;
        }

        // The callback is stored before sending because the reply arrives in another activity that
        // finds it only through the service; without the service the request is still sent but no
        // result is delivered.
        IThirdPayService service = ServiceRouter.getInstance().getService(IThirdPayService.class);
        if (service != null) {
            service.setCallback(payCallback);
        }
        sendPayRequest(request);
    }
}
