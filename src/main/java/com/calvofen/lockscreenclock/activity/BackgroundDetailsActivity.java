/*
 * Shows one background's details and lets the user apply it or buy it. startActivity passes the
 * background id through the intent, and init reads it and strikes through the original price.
 * loadData fetches the detail with an encrypted request, and the result fills the views through
 * setDataForView and refreshUi. The pay button either applies the background or, for a paid,
 * unauthorized item and a non-VIP user, opens a payment dialog once the user is logged in.
 * isPaySuccess and isUse are kept until onDestroy, which posts one BackgroundDetailsEvent
 * summarizing them before unregistering from the event bus.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.reward.event.ValueHolder;
import com.android.reward.ui.WxLoginActivity;
import com.bumptech.glide.request.RequestOptions;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.BackgroundModel;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.event.BackgroundDetailsEvent;
import com.calvofen.lockscreenclock.event.BackgroundUpdateEvent;
import com.calvofen.lockscreenclock.fragment.dialog.PayWayDialogFragment;
import com.calvofen.lockscreenclock.transform.PortraitRotateTransformation;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.utils.StringUtil;
import com.google.gson.JsonObject;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackgroundDetailsActivity extends CustomToolBarActivity {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_skin_name)
    TextView tvSkinName;
    @BindView(R.id.tv_skin_intro)
    TextView tvSkinIntro;
    @BindView(R.id.tv_discounted_price)
    TextView tvDiscountedPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Id read from the intent extra and sent as themeId in the detail request; it stays null if
     * the intent had no such extra.
     */
    private String mBackgroundId;
    /**
     * Last loaded detail, null until a non-null result arrives; the click handlers check it before
     * use.
     */
    private BackgroundModel mBackgroundModel;
    /**
     * Set only by the payment success callback; onDestroy reads it to decide whether to post
     * BackgroundDetailsEvent.
     */
    private boolean isPaySuccess;
    /**
     * Set when the background is applied through handleUse, and reported in onDestroy as well.
     */
    private boolean isUse;

    public static void startActivity(Context context, String backgroundId) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, BackgroundDetailsActivity.class);
            intent.putExtra("backgroundId", backgroundId);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_background_details;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("");
        // Fills mBackgroundId, which loadBackgroundDetails sends as themeId.
        parseBundle();
        initView();
    }

    private void parseBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            mBackgroundId = intent.getStringExtra("backgroundId");
        }
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so onLogin receives ValueHolder events
        // for the activity's lifetime.
        EventBusUtils.register(this);

        // Strike-through for the original price
        TextPaint paint = tvPrice.getPaint();
        if (paint != null) {
            paint.setAntiAlias(true);
            // setFlags replaces the paint's whole flag set, so ANTI_ALIAS_FLAG is repeated here to
            // keep anti-aliasing alongside the strike-through.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isImmersiveScreen() {
        return true;
    }

    @Override
    protected boolean isAppBarLayoutTransparent() {
        return true;
    }

    @Override
    protected void loadData() {
        loadBackgroundDetails();
    }

    private void loadBackgroundDetails() {

        // The loading state is shown only when the UI can still be updated, but the request is
        // sent either way.
        if (canUpdateUi()) {
            onPageLoadingStatus(LoadCompleteType.LOADING);
        }

        // The public params are extended with the user id and the background id, serialized to
        // JSON, then passed through RequestSupport.encrypt as the request's single argument.
        JsonObject jsonObject = RequestSupport.getPublicParams(mContext);
        jsonObject.addProperty("userId", UserManager.getInstance().getUserId());
        jsonObject.addProperty("themeId", mBackgroundId);

        RetrofitManager.getInstance().create(ApiService.class)
                .getBackgroundDetail(RequestSupport.encrypt(jsonObject.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<BackgroundModel>>() {
            @Override
            public void onError(int code, String msg) {
                // Drops the error if the screen can no longer be updated; otherwise shows the
                // server message and the network-error state.
                if (!canUpdateUi()) {
                    return;
                }

                ToastUtils.showToast(mContext, msg);
                onPageLoadingStatus(LoadCompleteType.NETWOEKERROR);
            }

            @Override
            public void onSuccess(ExtraDataModel<BackgroundModel> extraDataModel) {
                // The result is read before the UI check; a null result reaches setDataForView,
                // which shows the no-content state.
                BackgroundModel backgroundModel = extraDataModel.getResult();
                if (!canUpdateUi()) {
                    return;
                }

                setDataForView(backgroundModel);
            }
        });
    }

    private void setDataForView(BackgroundModel backgroundModel) {
        // A null result shows the no-content state and leaves any earlier mBackgroundModel in
        // place.
        if (backgroundModel == null) {
            onPageLoadingStatus(LoadCompleteType.NOCONTENT);
            return;
        }

        onPageLoadingStatus(LoadCompleteType.OK);

        mBackgroundModel = backgroundModel;

        refreshUi();
    }

    private void refreshUi() {

        if (mBackgroundModel == null) {
            return;
        }

        // The cover image is loaded with PortraitRotateTransformation applied as a bitmap
        // transform.
        GlideUtils.loadUrlWithOptions(mContext, mBackgroundModel.getBackgroundUrl(), ivCover,
                RequestOptions.bitmapTransform(new PortraitRotateTransformation()));

        tvSkinName.setText(mBackgroundModel.getBackgroundName());
        tvSkinIntro.setText(mBackgroundModel.getIntro());

        // For a free, already authorized or VIP case, the button shows a fixed label and the
        // original price is hidden. Otherwise both prices are run through StringUtil.subZeroAndDot
        // and formatted with default_item_price. This test is the exact negation of the one in
        // onPayContainerClick, so the label and the click action always agree.
        if (!mBackgroundModel.isPaid() || mBackgroundModel.isAuthorized() || UserManager.getInstance().isVip()) {
            tvDiscountedPrice.setText("立即使用");
            tvPrice.setVisibility(View.GONE);
        } else {
            tvDiscountedPrice.setText(getString(R.string.default_item_price, StringUtil.subZeroAndDot(mBackgroundModel.getDiscountedPrice())));
            tvPrice.setText(getString(R.string.default_item_price, StringUtil.subZeroAndDot(mBackgroundModel.getPrice())));
        }
    }

    @OnClick(R.id.v_vip_container)
    public void onVipContainerClick() {
        // The statistics name falls back to an empty string before details load, but the VIP page
        // opens either way.
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "背景详情页");
        params.put("name", mBackgroundModel != null ? mBackgroundModel.getBackgroundName() : "");
        Statistics.safeOnEventWithMap(mContext, "click_xqy_linghuiyuan", params);

        VipMemberActivity.startActivity(mContext);
    }

    @OnClick(R.id.v_pay_container)
    public void onPayContainerClick() {
        // Clicks that come before the details have loaded are ignored.
        if (mBackgroundModel == null) {
            return;
        }

        // A purchase is started only for a paid item the user neither owns nor gets through VIP;
        // every other case applies the background directly.
        if (mBackgroundModel.isPaid() && !mBackgroundModel.isAuthorized() && !UserManager.getInstance().isVip()) {
            handleBuy();
        } else {
            handleUse();
        }
    }

    private void handleStatistics(BackgroundModel backgroundModel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("backgroundType", backgroundModel != null ? backgroundModel.getBackgroundName() : "");
        Statistics.safeOnEventWithMap(mContext, "click_zmsz_beijing_xzbj", params);
    }

    private void handleUse() {
        // Set before MainActivity is started, so onDestroy reports the use.
        isUse = true;

        handleStatistics(mBackgroundModel);

        BackgroundManager.getInstance().updateBackground(mBackgroundModel);
        // Posted sticky, which with EventBus lets subscribers that register later still receive
        // the latest update.
        EventBusUtils.postSticky(new BackgroundUpdateEvent());

        ToastUtils.showToast(mContext, "更换成功");

        MainActivity.startActivity(this);
    }

    private void handleBuy() {
        // Without a login, this opens WxLoginActivity and stops; the purchase does not resume by
        // itself, though onLogin reloads the details when a type 20 ValueHolder arrives.
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launch(mContext);
            return;
        }

        // The dialog gets 0, the background id and the discounted price, which is the same value
        // shown in tvDiscountedPrice.
        PayWayDialogFragment dialogFragment = PayWayDialogFragment.newInstance(0, mBackgroundModel.getId(), mBackgroundModel.getDiscountedPrice());
        dialogFragment.show(getSupportFragmentManager(), "PayWayDialogFragment");
        dialogFragment.setPayListener(new PayWayDialogFragment.PayCallback() {
            @Override
            public void onPaySuccess() {
                if (mBackgroundModel != null) {
                    // Updates only the local model, so the next refreshUi and the next click
                    // re-check isAuthorized without a new request.
                    mBackgroundModel.setAuthorized(1);
                    if (canUpdateUi()) {
                        refreshUi();
                    }
                }

                // Set even when the screen can no longer be updated, so onDestroy still reports
                // the purchase.
                isPaySuccess = true;
            }

            @Override
            public void onPayFail() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(ValueHolder event) {
        // Only ValueHolder events of type 20 reload the details, and only while the context is
        // valid.
        if (event != null && event.getType() == 20) {
            if (ActivityStateHelper.isContextValid(mContext)) {
                loadData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // One event carries both flags and the last model; nothing is posted if the user neither
        // paid nor applied a background.
        if (isPaySuccess || isUse) {
            EventBusUtils.post(new BackgroundDetailsEvent(mBackgroundModel, isPaySuccess, isUse));
        }

        // The post above is not sticky, so only subscribers already registered receive it.
        EventBusUtils.unregister(this);
    }
}
