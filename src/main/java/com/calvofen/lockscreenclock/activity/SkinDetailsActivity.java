/*
 * Shows one theme's details fetched from the server and lets the user either buy it or apply it.
 * startActivity passes a theme id and a list position as extras, init reads them, and loadData
 * sends the detail request. A non-null result is stored in mThemeModel and drawn by refreshUi. The
 * pay button uses the same paid/unauthorized/non-VIP test as the price display, so a priced theme
 * opens the pay dialog after login and any other theme is applied. A purchase or use sets a flag
 * that onDestroy reports in one SkinDetailsEvent, and a login event reloads the details.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.reward.event.ValueHolder;
import com.android.reward.ui.WxLoginActivity;
import com.bumptech.glide.request.RequestOptions;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.event.SkinDetailsEvent;
import com.calvofen.lockscreenclock.event.SkinUpdateEvent;
import com.calvofen.lockscreenclock.fragment.SimulationClockFragment;
import com.calvofen.lockscreenclock.fragment.dialog.PayWayDialogFragment;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.calvofen.lockscreenclock.transform.PortraitRotateTransformation;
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

public class SkinDetailsActivity extends CustomToolBarActivity {

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.iv_skin_preview)
    ImageView ivSkinPreview;

    @BindView(R.id.tv_skin_name)
    TextView tvSkinName;

    @BindView(R.id.tv_skin_intro)
    TextView tvSkinIntro;

    @BindView(R.id.tv_discounted_price)
    TextView tvDiscountedPrice;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;

    /**
     * Sent as themeId in the detail request; null when the launching intent has no such extra.
     */
    private String mThemeId;
    /**
     * Stays -1 when the extra is absent, and is passed on unchanged to ThemeManager and
     * SkinDetailsEvent.
     */
    private int mSelectedPosition;
    /**
     * Stays null until a non-null response arrives; refreshUi and the pay click return early while
     * it is null.
     */
    private ThemeModel mThemeModel;
    /**
     * Read only in onDestroy, together with isPaySuccess, to decide whether a SkinDetailsEvent is
     * posted.
     */
    private boolean isUse;
    private boolean isPaySuccess;

    /**
     * Does nothing when ActivityStateHelper rejects the context. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity outside an existing
     * task.
     */
    public static void startActivity(Context context, String themeId, int selectedPosition) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, SkinDetailsActivity.class);
            intent.putExtra("themeId", themeId);
            intent.putExtra("selectedPosition", selectedPosition);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean canBack() {
        return true;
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
    protected int getContentViewId() {
        return R.layout.lsc_activity_skin_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("");
        // parseBundle fills mThemeId, which loadSkinDetails later sends to the server.
        parseBundle();
        initView();
    }

    @Override
    protected void loadData() {
        loadSkinDetails();
    }

    private void parseBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            mThemeId = intent.getStringExtra("themeId");
            mSelectedPosition = intent.getIntExtra("selectedPosition", -1);
        }
    }

    private void initView() {
        // Lets onLogin receive ValueHolder events; onDestroy unregisters it.
        EventBusUtils.register(this);
        TextPaint paint = tvPrice.getPaint();
        if (paint != null) {
            paint.setAntiAlias(true);
            // setFlags replaces every paint flag, so anti-aliasing is set again next to
            // strike-through. The result is that the original price appears crossed out beside the
            // discounted one.
            paint.setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG| TextPaint.ANTI_ALIAS_FLAG);
        }
    }

    private void loadSkinDetails() {
        // Only the loading indicator depends on canUpdateUi; the request is sent either way.
        if (canUpdateUi()) {
            onPageLoadingStatus(LoadCompleteType.LOADING);
        }
        // The public parameters are extended with userId and themeId, then serialized and
        // encrypted before the call.
        JsonObject baseRequest = RequestSupport.getPublicParams(mContext);
        baseRequest.addProperty("userId", UserManager.getInstance().getUserId());
        baseRequest.addProperty("themeId", mThemeId);
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        apiService.getThemeDetail(RequestSupport.encrypt(baseRequest.toString())).enqueue(new ResponseCallBack<ExtraDataModel<ThemeModel>>() {
            @Override
            public void onError(int code, String message) {
                // The callback can arrive after the screen is gone, so no toast or status change
                // is made then.
                if (!canUpdateUi()) {
                    return;
                }
                ToastUtils.showToast(mContext, message);
                onPageLoadingStatus(LoadCompleteType.NETWOEKERROR);
            }
            @Override
            public void onSuccess(ExtraDataModel<ThemeModel> result) {
                ThemeModel themeModel = result.getResult();
                if (!canUpdateUi()) {
                    return;
                }
                setDataForView(themeModel);
            }
        });
    }

    /**
     * A null model sets the no-content state and leaves mThemeModel as it was.
     */
    private void setDataForView(ThemeModel themeModel) {
        if (themeModel == null) {
            onPageLoadingStatus(LoadCompleteType.NOCONTENT);
            return;
        }
        onPageLoadingStatus(LoadCompleteType.OK);
        this.mThemeModel = themeModel;
        refreshUi();
    }

    private void refreshUi() {
        if (mThemeModel == null) {
            return;
        }
        // The cover image is drawn through PortraitRotateTransformation.
        GlideUtils.loadUrlWithOptions(mContext, mThemeModel.getBackgroundImage(), ivCover, RequestOptions.bitmapTransform(new PortraitRotateTransformation()));
        // Themes outside the simulation category show their preview image, or the default drawable
        // when the URL is empty. The simulation category instead hosts a SimulationClockFragment
        // in fl_clock.
        if (mThemeModel.getCategory() != ThemeManager.THEME_SIMULATION) {
            if (!TextUtils.isEmpty(mThemeModel.getPreviewSkinImage())) {
                GlideUtils.loadUrl(mContext, mThemeModel.getPreviewSkinImage(), ivSkinPreview);
            } else {
                ivSkinPreview.setImageResource(R.drawable.lsc_img_default);
            }
        } else {
            SimulationClockFragment fragment = SimulationClockFragment.newInstance(false);
            // Every refreshUi call, including the one after payment, replaces fl_clock with a
            // fresh fragment. commitAllowingStateLoss lets this run even after the state has been
            // saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_clock, fragment).commitAllowingStateLoss();
        }
        tvSkinName.setText(mThemeModel.getThemeName());
        tvSkinIntro.setText(mThemeModel.getIntro());
        // Example: a paid, unauthorized theme for a non-VIP user shows the discounted and the
        // original price, each trimmed by subZeroAndDot and formatted with money_desc. Any other
        // case shows the fixed use label and hides tvPrice, which nothing here shows again.
        if (mThemeModel.isPaid() && !mThemeModel.isAuthorized() && !UserManager.getInstance().isVip()) {
            tvDiscountedPrice.setText(getString(R.string.money_desc, StringUtil.subZeroAndDot(mThemeModel.getDiscountedPrice())));
            tvPrice.setText(getString(R.string.money_desc, StringUtil.subZeroAndDot(mThemeModel.getPrice())));
        } else {
            tvDiscountedPrice.setText("立即使用");
            tvPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until details have loaded. It then takes the buy or use branch using the same
     * condition refreshUi used for the label.
     */
    @OnClick(R.id.ll_pay_container)
    public void onPayContainerClick() {
        if (mThemeModel == null) {
            return;
        }
        if (mThemeModel.isPaid() && !mThemeModel.isAuthorized() && !UserManager.getInstance().isVip()) {
            handleBuy();
        } else {
            handleUse();
        }
    }

    /**
     * Logs the click with the theme name, which is empty before details load, then opens the VIP
     * screen whether or not details are present.
     */
    @OnClick(R.id.vip_container)
    public void onVipContainerClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "皮肤详情页");
        params.put("name", mThemeModel != null ? mThemeModel.getThemeName() : "");
        Statistics.safeOnEventWithMap(mContext, "click_xqy_linghuiyuan", params);
        VipMemberActivity.startActivity(mContext);
    }

    /**
     * A user who is not logged in is sent to WxLoginActivity and no dialog opens. After login,
     * onLogin reloads the details.
     */
    private void handleBuy() {
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launch(mContext);
            return;
        }
        // The dialog receives the theme id and the discounted price, the same amount shown in
        // tvDiscountedPrice.
        PayWayDialogFragment payWayDialogFragment = PayWayDialogFragment.newInstance(0, mThemeModel.getId(), mThemeModel.getDiscountedPrice());
        payWayDialogFragment.show(getSupportFragmentManager(), "PayWayDialogFragment");
        payWayDialogFragment.setPayListener(new PayWayDialogFragment.PayCallback() {
            @Override
            public void onPayFail() {

            }

            @Override
            public void onPaySuccess() {
                // Marking the theme authorized locally makes refreshUi switch to the use label
                // without a new request.
                if (mThemeModel != null) {
                    mThemeModel.setAuthorized(1);
                    if (canUpdateUi()) {
                        refreshUi();
                    }
                }
                // Set even when the UI can no longer update, so onDestroy still reports the
                // purchase.
                isPaySuccess = true;
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    private void handleUse() {
        isUse = true;
        // Applies the skin with the position received at launch. Listeners are then told through
        // SkinUpdateEvent before MainActivity opens.
        ThemeManager.getInstance().updateThemeSkin(mThemeModel, mSelectedPosition);
        EventBusUtils.post(new SkinUpdateEvent());
        ToastUtils.showToast(mContext, "更换成功");
        MainActivity.startActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // At most one event is posted, and it carries both flags, so one event can report both a
        // purchase and a use.
        if (isPaySuccess || isUse) {
            EventBusUtils.post(new SkinDetailsEvent(mThemeModel, mSelectedPosition, isPaySuccess, isUse));
        }
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(ValueHolder event) {
        // type 20 is the login event
        if (event != null && event.getType() == 20 && ActivityStateHelper.isContextValid(mContext)) {
            // Reloads through loadData, so price and authorization reflect the newly logged-in
            // user.
            loadData();
        }
    }
}
