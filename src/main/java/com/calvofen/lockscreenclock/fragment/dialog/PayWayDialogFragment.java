/*
 * Runs a one-item purchase from a dialog. When the user is logged in, pressing pay creates an
 * order through one of two endpoint pairs chosen by paySource and hands the returned WxPayModel to
 * PayActionHelper.appPay. On a zero result code it polls an order-query endpoint once a second
 * until the query reports success or failure, or the retries run out. Without a login, the press
 * launches WxLoginActivity instead. updateButtonStates locks the dialog while a payment runs, and
 * showPayError and handlePaySuccess end the run by restoring the button or dismissing the dialog,
 * each reporting to the PayCallback.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.host.service.pay.PayAction;
import com.cybemex.android.host.service.pay.PayResult;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.manager.handler.HandlerManager;
import com.calvofen.lockscreenclock.pay.PayActionHelper;
import com.calvofen.lockscreenclock.pay.model.WxPayModel;
import com.calvofen.lockscreenclock.utils.StringUtil;
import com.google.gson.JsonObject;
import com.obtara.android.framework.activity.BaseActivity;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.ToastUtils;

import java.util.HashMap;

/**
 * 支付的dialog
 */
public class PayWayDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ib_cancel)
    ImageButton ibCancel;
    @BindView(R.id.rl_pay_now_container)
    RelativeLayout rlPayNowContainer;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.pb_pay_loading)
    ProgressBar pbPayLoading;

    private PayCallback listener;
    private PayActionHelper payActionHelper;
    /**
     * Selects the request shape: 1 uses noisesId and the noise endpoints, 2 sends goodsId with
     * payType 2, and any other value sends goodsId with payType 1.
     */
    private int paySource = 1;
    private double payPrice;
    private String itemId;

    /**
     * Copied from the create-order reply and sent back unchanged in every order query.
     */
    private String outTradeNo;
    private String appId;
    private String nonceStr;


    /**
     * vipId is stored under "id" and used as the item id for either kind of order.
     */
    public static PayWayDialogFragment newInstance(int paySource, String vipId, double price){
        PayWayDialogFragment fragment = new PayWayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("paySource", paySource);
        bundle.putString("id", vipId);
        bundle.putDouble("payPrice", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void parseArguments() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // Falls back to 0 only if the key is missing; 0 takes the goodsId, payType 1 path.
            paySource = bundle.getInt("paySource", 0);
            itemId = bundle.getString("id");
            payPrice = bundle.getDouble("payPrice");
        }
    }

    @Override
    protected void initData() {
        // payActionHelper stays null outside a BaseActivity, in which case startPay reports the
        // default error.
        if(getActivity() instanceof BaseActivity){
            this.payActionHelper = new PayActionHelper((BaseActivity) getActivity());
        }
    }

    @Override
    public void initView(View view) {
        // The price passes through StringUtil.subZeroAndDot before filling the pay_now string.
        tvPayNow.setText(getString(R.string.pay_now, StringUtil.subZeroAndDot(payPrice)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_pay_way;
    }

    @OnClick(R.id.ib_cancel)
    public void onCancelClick(){
        dismissAllowingStateLoss();
        if(listener != null){
            listener.onDismiss();
        }
        listener = null;
    }

    @OnClick(R.id.rl_pay_now_container)
    public void onPayNowClick(){
        if(LoginUserManager.getInstance().hasLogin()){
            // Locks both controls and makes the dialog non-cancelable until the order ends in
            // success or error.
            updateButtonStates(false, false);
            pbPayLoading.setVisibility(View.VISIBLE);
            tvPayNow.setText("正在购买...");
            beginPayment();
        }else {
            // No order is created without a login; the button stays enabled so the user can press
            // again after logging in.
            WxLoginActivity.launch(getContext());
        }
    }

    private void beginPayment(){
        createPayOrder();
    }

    /**
     * Example: paySource 2 and itemId "7" send goodsId "7", payType 2 and the user id, encrypted,
     * to wxPay.
     */
    private void createPayOrder(){
        JsonObject object = RequestSupport.getPublicParams(mContext);
        if(paySource == 1){
            object.addProperty("noisesId", itemId);
        }else {
            object.addProperty("goodsId", itemId);
            if(paySource == 2){
                object.addProperty("payType", 2);
            }else {
                object.addProperty("payType", 1);
            }
        }
        object.addProperty("userId", UserManager.getInstance().getUserId());
        HashMap<String, String> map = RequestSupport.encrypt(object.toString());
        (paySource == 1
                ? RetrofitManager.getInstance().create(ApiService.class).wxNoisePay(map)
                : RetrofitManager.getInstance().create(ApiService.class).wxPay(map))
                .enqueue(new ResponseCallBack<ExtraDataModel<WxPayModel>>() {
            @Override
            public void onError(int code, String msg) {
                showPayError(msg);
            }

            @Override
            public void onSuccess(ExtraDataModel<WxPayModel> data) {
                // A null result still reaches startPay, which then shows the default error and
                // unlocks the dialog.
                WxPayModel model = data.getResult();
                if(model != null){
                    appId = model.getAppId();
                    outTradeNo = model.getOutTradeNo();
                    nonceStr = model.getNonceStr();
                }
                startPay(model);
            }
        });
    }

    /**
     * On result code 0 the first order query is scheduled one second later on the main handler;
     * any other code, or a null result, ends in showPayError.
     */
    private void startPay(WxPayModel model){
        if(payActionHelper != null && model != null){
            payActionHelper.appPay(model, new PayAction.PayCallback() {
                @Override
                public void onResult(PayResult result) {
                    if(result != null){
                        if(result.code == 0){
                            HandlerManager.obtainMainHandler().postDelayed(queryRunnable, 1000);
                        }else {
                            showPayError(result.message);
                        }
                    }else {
                        showDefaultPayError();
                    }
                }
            });
        }else {
            showDefaultPayError();
        }
    }

    private void showDefaultPayError(){
        showPayError("支付失败");
    }

    /**
     * An empty or null message falls back to the default failure text. The pay button then gets
     * back its price label, cancel and pay are re-enabled, and onPayFail is reported while the
     * dialog stays open for another try.
     */
    private void showPayError(String message){
        if(TextUtils.isEmpty(message)){
            ToastUtils.showToast(mContext, "支付失败");
        }else {
            ToastUtils.showToast(mContext, message);
        }

        pbPayLoading.setVisibility(View.GONE);
        tvPayNow.setText(getString(R.string.pay_now, StringUtil.subZeroAndDot(payPrice)));
        updateButtonStates(false, true);
        if(listener != null){
            listener.onPayFail();
        }
    }

    /**
     * Leaves pay disabled and cancel enabled, dismisses, then reports onPaySuccess; unlike the
     * cancel path, the listener is kept.
     */
    private void handlePaySuccess(){
        ToastUtils.showToast(mContext, "支付成功");
        pbPayLoading.setVisibility(View.GONE);
        tvPayNow.setText("购买成功");
        updateButtonStates(true, false);
        dismissAllowingStateLoss();
        if(listener != null){
            listener.onPaySuccess();
        }
    }

    /**
     * One instance is reused for every delayed query.
     */
    private final Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            queryPayResult();
        }
    };

    /**
     * Shared by both retry branches and never reset, so retries used on code 555 count toward the
     * limit for pending states. Example: two 555 replies raise it to 2, leaving three more pending
     * polls before it reaches 5.
     */
    private int retryCount= 0;

    /**
     * Sends the saved order fields to the noise or the general query endpoint, matching the
     * endpoint pair that created the order.
     */
    private void queryPayResult(){
        JsonObject jsonObject = RequestSupport.getPublicParams(mContext);
        jsonObject.addProperty("outTradeNo", outTradeNo);
        jsonObject.addProperty("nonceStr", nonceStr);
        jsonObject.addProperty("appid", appId);
        HashMap<String, String> encryptMap = RequestSupport.encrypt(jsonObject.toString());
        (paySource == 1
                ? RetrofitManager.getInstance().create(ApiService.class).wxNoiseOrderQuery(encryptMap)
                : RetrofitManager.getInstance().create(ApiService.class).wxOrderQuery(encryptMap))
                .enqueue(new ResponseCallBack<ExtraDataModel<String>>() {
            @Override
            protected void onError(int code, String msg, ExtraDataModel<String> extraData) {
                // 555 and the pending states under 999 are polled again after a delay
                if(code == 555){
                    // At most three re-queries: a 555 reply that arrives with retryCount already
                    // at 3 shows the error.
                    if(retryCount < 3){
                        retryCount++;
                        HandlerManager.obtainMainHandler().postDelayed(queryRunnable, 1000);
                    }else {
                        showPayError(msg);
                    }
                }else if(code == 999){
                    // The state may arrive as an Integer or a numeric String; any other type
                    // leaves it at -1, which falls through to the error branch.
                    Object object = extraData.getResult();
                    if(object != null){
                        int state = -1;
                        if(object instanceof Integer){
                            state = (int)object;
                        }else if(object instanceof String){
                            state = Integer.parseInt((String)object);
                        }
                        if(state ==  0){
                            // 支付成功
                            handlePaySuccess();
                        }else if(state ==  2 || state == 5|| state == 6){
                            // States 2, 5 and 6 keep polling once a second until retryCount
                            // reaches 5.
                            if(retryCount < 5){
                                retryCount++;
                                HandlerManager.obtainMainHandler().postDelayed(queryRunnable, 1000);
                            }else {
                                showPayError(msg);
                            }
                        }else {
                            showPayError(msg);
                        }
                    }
                }else {
                    showPayError(msg);
                }

            }

            @Override
            public void onError(int code, String msg) {
                showPayError(msg);
            }

            // A success reply is treated as a paid order without its result being checked.
            @Override
            public void onSuccess(ExtraDataModel<String> data) {
                handlePaySuccess();
            }
        });
    }

    /**
     * Example: (false, false) disables both controls and blocks cancelling; (false, true) enables
     * both; (true, false) enables only cancel. Only the both-false call stops the dialog from
     * being cancelled.
     */
    private void updateButtonStates(boolean enableCancel, boolean enablePay){
        ibCancel.setEnabled(enableCancel || enablePay);
        rlPayNowContainer.setEnabled(enablePay);
        setCancelable(enableCancel || enablePay);
    }

    /**
     * onDismiss follows the cancel button, onPaySuccess follows a confirmed order, and onPayFail
     * follows each error shown.
     */
    public interface PayCallback{
        void onDismiss();
        void onPaySuccess();
        void onPayFail();
    }

    public PayWayDialogFragment setPayListener(PayCallback listener) {
        this.listener = listener;
        return this;
    }
}
