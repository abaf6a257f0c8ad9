/*
 * Builds the settings screen from GlobalConfigManager. init sets each switch from its stored flag
 * while mBinding is true, and the eleven onSwitch handlers write the new flag and post
 * SettingUpdateEvent. The account rows and logout button follow LoginUserManager's login state
 * through refreshAccountViews, which runs at the end of init and after logout. Closing the account
 * is a server request whose success exits through LoginUserManager. The agreement and privacy rows
 * open HybridActivity with a title and a page path.
 */
package com.calvofen.lockscreenclock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.event.SettingUpdateEvent;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.AppConfigModel;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.cybemex.android.hybrid.HybridActivity;
import com.google.gson.JsonObject;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.AppInfoUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.ToastUtils;

/**
 * 设置: each switch writes the GlobalConfigManager flag the clock reads and posts SettingUpdateEvent,
 * so MainActivity rebuilds the clock; the account rows log out or close the account; the last rows
 * open the bundled agreement pages.
 */
public class SettingActivity extends CustomToolBarActivity {

    Switch switch12Hour;
    Switch switchShowSecond;
    Switch switchShowWeek;
    Switch switchShowDate;
    Switch switchShowWeather;
    Switch switchLandscape;
    Switch switchShowTask;
    Switch switchShowToolbox;
    Switch switchCorrectTime;
    Switch switchLockScreen;
    Switch switchLight;
    /**
     * Wraps the task switch, so init shows or hides it as one row.
     */
    View rlShowTask;
    /**
     * The close-account row and its divider share the login visibility with btnLogout.
     */
    View rlCloseAccount;
    View viewCloseAccountLine;
    TextView tvVersion;
    Button btnLogout;

    /**
     * True while init sets the switches from the stored flags, so those changes write nothing.
     */
    private boolean mBinding;

    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, SettingActivity.class);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.setting_title);
        GlobalConfigManager config = GlobalConfigManager.getInstance();
        // Set before the first setChecked: a setChecked that changes the state fires the switch's
        // change listener, and the handlers return early while this is true.
        mBinding = true;
        switch12Hour.setChecked(config.show12Hour());
        switchShowSecond.setChecked(config.showSecond());
        switchShowWeek.setChecked(config.showWeek());
        switchShowDate.setChecked(config.showDate());
        switchShowWeather.setChecked(config.showWeather());
        switchLandscape.setChecked(config.landscape());
        switchShowTask.setChecked(config.showTask());
        switchShowToolbox.setChecked(config.showToolbox());
        switchCorrectTime.setChecked(config.isCorrectTime());
        switchLockScreen.setChecked(config.isLockScreenOpen());
        switchLight.setChecked(config.isLightOpen());
        // Cleared only after all eleven switches are set; clearing it earlier would let the later
        // setChecked calls write their flags back and post needless SettingUpdateEvents.
        mBinding = false;
        // The task switch only matters where the server config shows the gold task.
        AppConfigModel appConfigModel = config.getAppConfigModel();
        // A missing config model hides the row just as a false flag does.
        rlShowTask.setVisibility(appConfigModel != null && appConfigModel.isShowGoldTask() ? View.VISIBLE : View.GONE);
        // The version name is formatted into the setting_version string.
        tvVersion.setText(getString(R.string.setting_version, AppInfoUtils.getVersionName()));
        refreshAccountViews();
    }

    private void refreshAccountViews() {
        // Logged in, the close-account row, its divider and the logout button are VISIBLE; logged
        // out, all three are GONE, so the layout closes up around them.
        int visibility = LoginUserManager.getInstance().hasLogin() ? View.VISIBLE : View.GONE;
        rlCloseAccount.setVisibility(visibility);
        viewCloseAccountLine.setVisibility(visibility);
        btnLogout.setVisibility(visibility);
    }

    private void onSettingChanged() {
        // The event is built without arguments, so receivers re-read GlobalConfigManager to learn
        // the new values.
        EventBusUtils.post(new SettingUpdateEvent());
    }

    /**
     * Switch handler: button is unused, and checked is the switch's new state.
     */
    public void onSwitch12Hour(CompoundButton button, boolean checked) {
        // Ignores the changes init makes while binding stored values to the switches.
        if (mBinding) {
            return;
        }
        // The flag is written before the post, so anything reacting to the event reads the new
        // value.
        GlobalConfigManager.getInstance().setShow12Hour(checked);
        onSettingChanged();
    }

    /**
     * Same pattern as onSwitch12Hour, for the seconds flag.
     */
    public void onSwitchShowSecond(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setShowSecond(checked);
        onSettingChanged();
    }

    /**
     * Same pattern, for the weekday flag.
     */
    public void onSwitchShowWeek(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setShowWeek(checked);
        onSettingChanged();
    }

    public void onSwitchShowDate(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setShowDate(checked);
        onSettingChanged();
    }

    public void onSwitchShowWeather(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setShowWeather(checked);
        onSettingChanged();
    }

    /**
     * Same pattern, for the landscape flag.
     */
    public void onSwitchLandscape(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setLandscape(checked);
        onSettingChanged();
    }

    /**
     * Its row is hidden unless the server config shows the gold task.
     */
    public void onSwitchShowTask(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setShowTask(checked);
        onSettingChanged();
    }

    public void onSwitchShowToolbox(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setShowToolbox(checked);
        onSettingChanged();
    }

    /**
     * Same pattern, for the time-correction flag.
     */
    public void onSwitchCorrectTime(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setCorrectTime(checked);
        onSettingChanged();
    }

    /**
     * Same pattern, for the lock-screen flag.
     */
    public void onSwitchLockScreen(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setLockScreenOpen(checked);
        onSettingChanged();
    }

    public void onSwitchLight(CompoundButton button, boolean checked) {
        if (mBinding) {
            return;
        }
        GlobalConfigManager.getInstance().setLightOpen(checked);
        onSettingChanged();
    }

    /**
     * 注销账号: the server deletes the user, then the app logs out and returns to the clock.
     */
    public void onCloseAccountClick() {
        // The common request fields plus openId, the id of the user to delete, form the JSON that
        // is sent encrypted.
        JsonObject params = RequestSupport.getPublicParams(mContext);
        params.addProperty("openId", UserManager.getInstance().getUserId());
        RetrofitManager.getInstance().create(ApiService.class)
                .deleteUserInfo(RequestSupport.encrypt(params.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<String>>() {
                    @Override
                    public void onSuccess(ExtraDataModel<String> response) {
                        // The message string is the text shown as the account closes; the other
                        // two arguments match those of onLogoutClick's logout call.
                        LoginUserManager.getInstance().exitToMain(0, getString(R.string.setting_close_account_done), true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The server's message is shown only while the page can still update;
                        // nothing else changes on error, so the user stays logged in.
                        if (canUpdateUi()) {
                            ToastUtils.showToast(mContext, msg);
                        }
                    }
                });
    }

    public void onLogoutClick() {
        // Logs out with the logout message, using the same other arguments as the close-account
        // exit.
        LoginUserManager.getInstance().logout(0, getString(R.string.setting_logout_done), true);
        // Re-reads the login state after logout, so the account rows follow it without reopening
        // the page.
        refreshAccountViews();
    }

    public void onAgreementClick() {
        // The user agreement opens under its title string, from the relative page path given.
        openPage(R.string.txt_user_agreement_text, "agreement/userAgreement.html");
    }

    public void onPrivacyPolicyClick() {
        // The privacy policy opens the same way, from its own page path.
        openPage(R.string.txt_privacy_policy_text, "agreement/privacyPolicy.html");
    }

    /**
     * Passes the title text and page path as the "title" and "filePath" extras; titleRes must be a
     * string resource.
     */
    private void openPage(int titleRes, String filePath) {
        Intent intent = new Intent(mContext, HybridActivity.class);
        intent.putExtra("title", getString(titleRes));
        intent.putExtra("filePath", filePath);
        startActivity(intent);
    }
}
