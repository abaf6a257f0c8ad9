/*
 * Exposes app screens, dialogs, config flags and analytics to code that reaches this module
 * through IHomeService, registered with ARouter under /main/service. Each method is a thin bridge:
 * many log a Statistics event, and some check the context or login state, then start an activity,
 * show a dialog or delegate to a helper such as ToolboxMenu, GuideHelper or AdManager. The class
 * keeps no state of its own. Login, token, membership and feature flags come from the
 * LoginUserManager, UserManager and GlobalConfigManager singletons, so answers change as those
 * update. Several entry points send a logged-out user to WxLoginActivity instead of the requested
 * screen.
 */
package com.calvofen.lockscreenclock.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.reward.ui.GetCashActivity;
import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.model.ThemeInfo;
import com.cybemex.android.host.service.IHomeService;
import com.cybemex.android.hybrid.HybridActivity;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ad.AdManager;
import com.calvofen.lockscreenclock.activity.FavouriteVideoActivity;
import com.calvofen.lockscreenclock.activity.FeedbackActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.RewardTaskActivity;
import com.calvofen.lockscreenclock.activity.SettingActivity;
import com.calvofen.lockscreenclock.activity.ToolboxActivity;
import com.calvofen.lockscreenclock.activity.WidgetActivity;
import com.calvofen.lockscreenclock.helper.ToolboxMenu;
import com.calvofen.lockscreenclock.fragment.dialog.InviteCodeDialogFragment;
import com.calvofen.lockscreenclock.fragment.dialog.WidgetTipDialogFragment;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.AppConfigModel;
import com.calvofen.lockscreenclock.utils.MarketUtils;
import com.calvofen.lockscreenclock.view.guide.GuideHelper;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 首页服务的具体实现
 */
@Route(path = "/main/service")
public class HomeServiceImpl implements IHomeService {

    @Override
    public boolean isEnabled() {
        // A null config reads as disabled instead of failing on the lookup.
        AppConfigModel appConfigModel = GlobalConfigManager.getInstance().getAppConfigModel();
        if (appConfigModel == null){
            return false;
        }
        return appConfigModel.isShowGoldTask();
    }

    @Override
    public void init(Context context) {

    }

    /**
     * 隐私政策
     */
    @Override
    public void openFeed(Context context) {
        // Returns before touching resources when the context is no longer usable. Otherwise it
        // logs the click and opens HybridActivity on the privacy policy page, passing the title
        // string and the page path as extras.
        if (!ActivityStateHelper.isContextValid(context)) {
            return;
        }
        Statistics.safeOnEvent(context, "click_zmsz_shezhi_yszc");
        Intent intent = new Intent(context, HybridActivity.class);
        intent.putExtra("title", context.getString(R.string.setting_privacypolicy));
        intent.putExtra("filePath", "agreement/privacyPolicy.html");
        context.startActivity(intent);
    }

    /**
     * 工具箱菜单点击
     */
    @Override
    public void openItem(Context context, ThemeInfo menu) {
        ToolboxMenu.handleMenuClick(context,menu);
    }

    /**
     * 工具箱
     */
    @Override
    public void openRecord(Context context) {
        Statistics.safeOnEvent(context, "click_zmsz_wd_gongjuxiang_gd");
        ToolboxActivity.startActivity(context);
    }

    /**
     * 意见反馈
     */
    @Override
    public void openVip(Context context) {
        Statistics.safeOnEvent(context, "click_zmsz_wod_rqfk");
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * 我喜欢
     */
    @Override
    public void openMain(Context context) {
        Statistics.safeOnEvent(context, "click_wod_wdxh");
        // The event is logged before the login check, so clicks from logged-out users are counted
        // too. Those users land on the login screen instead of the favourites list.
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launch(context);
            return;
        }
        FavouriteVideoActivity.startActivity(context);
    }

    @Override
    public void openTab(Context context, int index) {
        // index is only forwarded to the login screen as its origin value. A logged-in user goes
        // straight to RewardTaskActivity, and index is not used.
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launchFrom(context, index);
        } else {
            RewardTaskActivity.startActivity(context);
        }
    }

    @Override
    public void openSearch(Context context) {
        // A null context falls back to the application context, so the store page for this app's
        // own package still opens.
        if (context == null) {
            context = AppContextHolder.getApplication();
        }
        MarketUtils.jumpMarket(context, context.getPackageName());
    }

    @Override
    public Class getHomeClass() {
        return MainActivity.class;
    }

    @Override
    public void reportEvent(String key, Map<String, String> extraStringMap) {
        // Uses the application context so callers can report an event without holding a context.
        Statistics.safeOnEventWithMap(AppContextHolder.getApplication(), key, extraStringMap);
    }

    @Override
    public boolean isSupported() {
        return GlobalConfigManager.getInstance().showInternalAd();
    }

    /**
     * 是否是会员
     */
    @Override
    public boolean isVip() {
        return UserManager.getInstance().isVip();
    }

    @Override
    public void openSettings(Context context) {
        if (!ActivityStateHelper.isContextValid(context)) {
            return;
        }
        Statistics.safeOnEvent(context, "click_zmsz_shezhi_yhxy");
        // Same flow as openFeed, but with the user agreement title and page.
        Intent intent = new Intent(context, HybridActivity.class);
        intent.putExtra("title", context.getString(R.string.setting_useragreement));
        intent.putExtra("filePath", "agreement/userAgreement.html");
        context.startActivity(intent);
    }

    @Override
    public void openProfile(Context context) {
        Statistics.safeOnEvent(context, "click_zmsz_wod_sz");
        SettingActivity.startActivity(context);
    }

    @Override
    public void openLive(Activity context) {
        AdManager.loadMineInterstitial(context, 280);
    }

    @Override
    public List<ThemeInfo> getItems(int size) {
        return ToolboxMenu.buildMenuItems(size);
    }

    /**
     * 提现
     */
    @Override
    public void showTab(FragmentActivity activity, int from) {
        // A logged-in user opens the cash-out screen. Otherwise the login screen starts with from
        // as its origin value, and a toast asks the user to log in.
        Statistics.safeOnEvent(activity, "click_zmsz_wod_tx");
        if (LoginUserManager.getInstance().hasLogin()) {
            GetCashActivity.start(activity);
        } else {
            WxLoginActivity.launchFrom(activity,from);
            ToastUtils.showToast(R.string.center_login);
        }
    }

    @Override
    public void requestPermissions(Activity context, String... permissions) {
        GuideHelper.handleNewGuide(context,permissions);
    }

    @Override
    public void openCenter(Context center) {
        MainActivity.startActivity(center);
    }

    @Override
    public void showDialog(FragmentActivity activity) {
        if (!ActivityStateHelper.isContextValid(activity)) {
            return;
        }
        InviteCodeDialogFragment.newInstance().show(activity.getSupportFragmentManager(), "NetTipDialogFragment");
    }

    @Override
    public boolean checkAuth(FragmentActivity activity) {
        if (!ActivityStateHelper.isContextValid(activity)) {
            return false;
        }
        // Shows the tip dialog and only then attaches the listener. onOk opens WidgetActivity from
        // the same activity, and onDismiss does nothing. The result is true whenever the dialog
        // was shown and false only for an invalid activity; it does not say whether the user
        // agreed.
        WidgetTipDialogFragment widgetTipDialogFragment = WidgetTipDialogFragment.newInstance();
        widgetTipDialogFragment.show(activity.getSupportFragmentManager(), "WidgetTipDialogFragment");
        widgetTipDialogFragment.setDismissListener(new WidgetTipDialogFragment.ActionListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onOk() {
                WidgetActivity.startActivity(activity);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Context context) {
        // TextUtils.isEmpty treats a null or empty token as missing, so a logged-in flag without a
        // token still redirects. true means the login screen was started; false means both checks
        // passed.
        if (!LoginUserManager.getInstance().hasLogin() || TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            WxLoginActivity.launch(context);
            return true;
        }
        return false;
    }

    @Override
    public String getChannelName() {
        // Returns the token from UserManager, the same value handleIntent checks for emptiness.
        return UserManager.getInstance().getToken();
    }

    @Override
    public boolean isTest() {
        return GlobalConfigManager.getInstance().showVideoModule();
    }
}
