/*
 * Starts an app payment through the third-party pay service looked up from the service router, and
 * ties callback cleanup to the hosting activity's lifecycle. The constructor registers itself as
 * the activity's lifecycle callback and fetches the service once. appPay validates the model, asks
 * the service for a "WxPay" action and starts it with a request copied from the model. When the
 * model, service or action is missing, it reports a result with code -1 to the caller instead. The
 * callback passed to appPay is stored so that onDestroy can remove it from the service.
 */
package com.calvofen.lockscreenclock.pay;

import android.text.TextUtils;

import com.cybemex.android.host.ServiceRouter;
import com.cybemex.android.host.service.pay.IThirdPayService;
import com.cybemex.android.host.service.pay.PayAction;
import com.cybemex.android.host.service.pay.PayResult;
import com.cybemex.android.pay.wxpay.WxPayRequest;
import com.calvofen.lockscreenclock.pay.model.WxPayModel;
import com.obtara.android.framework.activity.BaseActivity;

/**
 * 支付操作统一管理类
 */
public class PayActionHelper implements BaseActivity.LifecycleCallback {

    private static final String TAG = "PayActionHelper";

    private BaseActivity                mActivity;
    private IThirdPayService mService;

    /**
     * Callback from the most recent appPay call that passed validation; this is the one onDestroy
     * unregisters.
     */
    private PayAction.PayCallback mCallBack;

    public PayActionHelper(BaseActivity activity) {
        this.mActivity = activity;

        // A null activity is accepted. No lifecycle callback is then registered, so nothing from
        // the activity triggers onDestroy.
        if (activity != null) {
            activity.setLifecycleCallback(this);
        }
        // appPay treats a null service as a failure, so the lookup result is only checked there.
        mService = ServiceRouter.getInstance().getService(IThirdPayService.class);
    }

    /**
     * Copies the seven request fields one to one. It returns null for a null model, but appPay
     * only calls it after isValid has rejected null.
     */
    private WxPayRequest createWxPayRequest(WxPayModel payModel) {
        if (payModel == null) {
            return null;
        }

        WxPayRequest wxPayRequest = new WxPayRequest();
        wxPayRequest.setAppid(payModel.getAppId());
        wxPayRequest.setNoncestr(payModel.getNonceStr());
        wxPayRequest.setPackageValue(payModel.getPackageValue());
        wxPayRequest.setPartnerid(payModel.getPartnerId());
        wxPayRequest.setPrepayid(payModel.getPrepayId());
        wxPayRequest.setSign(payModel.getSign());
        wxPayRequest.setTimestamp(payModel.getTimestamp());
        return wxPayRequest;
    }

    /**
     * Only the app id is checked. Other fields may be empty and are passed on as they are.
     */
    private boolean isValid(WxPayModel payModel) {
        return payModel != null && !TextUtils.isEmpty(payModel.getAppId());
    }

    private void unRegisterPayCallback() {
        if (mService != null && mCallBack != null) {
            mService.removeCallback(mCallBack);
        }
    }

    /**
     * Removes the stored callback from the service when the activity is destroyed. It does nothing
     * if appPay never stored one.
     */
    @Override
    public void onDestroy() {
        unRegisterPayCallback();
    }

    public void appPay(WxPayModel payModel, PayAction.PayCallback callBack) {
        // An invalid model or a missing service reports code -1 at once and leaves mCallBack
        // unchanged.
        if (!isValid(payModel) || mService == null) {
            if (callBack != null) {
                PayResult payResult = new PayResult();
                payResult.code = -1;
                payResult.message = "支付失败";
                callBack.onResult(payResult);
            }
            return;
        }
        this.mCallBack = callBack;

        // The name "WxPay" selects the action from the service. A null action gets the same -1
        // result as the checks above.
        PayAction action = mService.createAction(mActivity, "WxPay");
        if (action != null) {
            WxPayRequest wxPayRequest = this.createWxPayRequest(payModel);
            action.startPay(wxPayRequest, callBack);
        } else if (callBack != null) {
            PayResult payResult = new PayResult();
            payResult.code = -1;
            payResult.message = "支付失败";
            callBack.onResult(payResult);
        }
    }
}
