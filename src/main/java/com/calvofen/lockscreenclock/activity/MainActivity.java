/*
 * Hosts the clock screen: refreshUi picks a clock fragment from the current theme, swaps it in,
 * then posts a follow-up that shows the privacy dialog or the new-user guide and pushes the
 * recommended video to the fragment. The onboarding chain runs agreement dialog, then guide
 * (forced portrait), then either WhiteNoiseActivity or the notification dialog. Touches go through
 * a GestureDetector: a tap toggles immersive mode and a vertical scroll changes window brightness,
 * whose level survives recreation through saved state. Locale and time receivers and EventBus
 * subscriptions are set up in init and released in onDestroy. Setting and skin events rebuild the
 * UI at once when visible, or set mDelayRefresh, which onResume consumes.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.reward.event.ValueHolder;
import com.android.reward.login.LoginResult;
import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.hybrid.HybridActivity;
import com.cybemex.android.video.VideoFeed;
import com.cybemex.android.video.model.VideoModel;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.helper.MemberApi;
import com.calvofen.lockscreenclock.helper.WeatherService;
import com.calvofen.lockscreenclock.event.SettingUpdateEvent;
import com.calvofen.lockscreenclock.event.SkinUpdateEvent;
import com.calvofen.lockscreenclock.event.WeatherUpdateEvent;
import com.calvofen.lockscreenclock.fragment.BaseClockFragment;
import com.calvofen.lockscreenclock.fragment.DigitalClockFragment;
import com.calvofen.lockscreenclock.fragment.FlipClockFragment;
import com.calvofen.lockscreenclock.fragment.FlipClockMultiFragment;
import com.calvofen.lockscreenclock.fragment.FlipClockNewYearFragment;
import com.calvofen.lockscreenclock.fragment.SimulationClockFragment;
import com.calvofen.lockscreenclock.fragment.dialog.NewUserVipDialogFragment;
import com.calvofen.lockscreenclock.fragment.dialog.NotificationOpenDialogFragment;
import com.calvofen.lockscreenclock.googleioclock.service.ClockService;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.PushManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.NewBenefitModel;
import com.calvofen.lockscreenclock.receiver.AlarmReceiver;
import com.calvofen.lockscreenclock.view.guide.IGuideCallback;
import com.calvofen.lockscreenclock.view.guide.IViewProvider;
import com.calvofen.lockscreenclock.view.guide.NewUserGuide;
import com.obtara.android.framework.fragment.BaseFragment;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.SpUtils;
import com.obtara.android.framework.util.TimeUtils;
import com.obtara.android.framework.util.ToastUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseClockActivity {

    /**
     * Replaced by a fresh instance on every refreshUi call; callers check instanceof
     * BaseClockFragment before using clock-specific methods.
     */
    private BaseFragment mCurrentFragment;
    /**
     * Flipped on each single tap and passed to the fragment, so it holds the last mode sent.
     */
    public boolean mImmersiveScreen;
    private GestureDetector mGestureDetector;
    /**
     * First item of the first video feed page; stays null until loadData succeeds, and every
     * refreshUi resends it to the new fragment.
     */
    public VideoModel mVideoModel;

    /**
     * Last brightness written by setBrightness, with -1 meaning no override; saved in
     * onSaveInstanceState and reapplied in init.
     */
    private float mLastBrightnessLevel = -1;

    private AlarmReceiver mAlarmReceiver;
    /**
     * Rebuilds the clock fragment when the system locale changes, so text is recreated under the
     * new locale.
     */
    private BroadcastReceiver mLocalChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_LOCALE_CHANGED)) {
                refreshUi();
            }
        }
    };
    /**
     * Null when the decor view is not a ViewGroup, and reset to null by the guide's finish
     * callback.
     */
    private NewUserGuide mNewUserGuide;
    /**
     * Held so a repeat call to showUserAgreementDialog while it is showing returns instead of
     * stacking a second dialog.
     */
    private AlertDialog mUserAgreementDialog;

    private NewUserGuide createNewUserGuide() {
        View windowDecorView = getWindow().getDecorView();
        if (windowDecorView != null && windowDecorView instanceof ViewGroup) {
            return new NewUserGuide((ViewGroup) windowDecorView);
        }
        return null;
    }

    /**
     * Converts stored progress into steps the guide skips: has_show_guide_complete true skips
     * guideStepSkin and guideStepTask; otherwise last_show_guide_step 1 skips only guideStepSkin,
     * and any other value skips nothing.
     */
    private void guideCompat() {
        if (mNewUserGuide == null) {
            return;
        }
        boolean hasShowGuideComplete = SpUtils.getBoolean("has_show_guide_complete", false);
        if (hasShowGuideComplete) {
            //如果之前已经显示过引导完成，意味这新用户引导已经显示完成了，那么新的也不用再显示了
            mNewUserGuide.addAlreadyShowGuide("guideStepSkin", "guideStepTask");
        } else {
            int lastShowGuideStep = SpUtils.getInt("last_show_guide_step", 0);
            //之前显示新引导完成了，但是未显示新引导完成
            if (lastShowGuideStep == 1) {
                mNewUserGuide.addAlreadyShowGuide("guideStepSkin");
            }
        }
    }

    private void handleNewGuide() {
        // Must run before hasCompleteShowGuide so the skipped steps count toward completion.
        guideCompat();
        if (mNewUserGuide == null || mNewUserGuide.hasCompleteShowGuide()) {
            handleOtherGuide();
        } else {
            //强制设置为竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            startNewGuide();
        }
    }

    private void handleOtherGuide() {
        showOpenNotificationGuide();
    }

    private void initView() {
        // Paired with EventBusUtils.unregister in onDestroy.
        EventBusUtils.register(this);
        mGestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true marks the tap consumed, so onTouchEvent does not pass it to
                // super.
                onDesktopClick();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the drag delta supplied by GestureDetector; onDesktopScroll decides
                // whether the scroll is consumed.
                return onDesktopScroll(distanceY);
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // Created here, before refreshUi posts the runnable that calls handleNewGuide.
        mNewUserGuide = createNewUserGuide();
    }

    /**
     * Runs from init, locale and configuration changes, onResume and bus events. Each call builds
     * a new fragment, so the old fragment's state is not carried over, and each call repeats the
     * agreement/guide check.
     */
    private void refreshUi() {
        updateRequestedOrientation();
        ThemeManager.ThemeType themeType = ThemeManager.getInstance().getThemeType();
        switch (themeType) {
            case THEME_SIMULATION:
                // 模拟挂钟样式
                mCurrentFragment = SimulationClockFragment.newInstance(false);
                break;
            case THEME_FLIP_CLOCK:
                // 翻页时钟
                mCurrentFragment = FlipClockFragment.newInstance(false);
                break;
            case THEME_FLIP_CLOCK_MULTI:
                // 翻页时钟2
                mCurrentFragment = FlipClockMultiFragment.newInstance(false);
                break;
            case THEME_FLIP_CLOCK_MULTI_NEW_YEAR:
                //新年时钟
                mCurrentFragment = FlipClockNewYearFragment.newInstance(false);
                break;
            // Any theme type not listed falls back to the digital clock.
            default:
                mCurrentFragment = DigitalClockFragment.newInstance(false);
                break;
        }
        // commitAllowingStateLoss lets the swap go ahead even after the state has been saved,
        // which plain commit would reject with an exception.
        getSupportFragmentManager().beginTransaction().replace(R.id.clock_fragment, mCurrentFragment).commitAllowingStateLoss();
        // Posted to the main looper so the dialog, guide and video update run on a later pass,
        // after the fragment transaction queued above.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (GlobalConfigManager.getInstance().showPrivacyPolicy()) {
                    showUserAgreementDialog();
                } else {
                    handleNewGuide();
                }
                // mVideoModel may still be null if loadData has not returned; the fragment then
                // receives null.
                updateRecommendVideo(mVideoModel);
            }
        });
    }

    private void registerLocalChangeReceiver() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        registerReceiver(mLocalChangeReceiver, intentFilter);
    }

    private void registerReceiver() {
        registerLocalChangeReceiver();
        mAlarmReceiver = new AlarmReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Time tick, clock set and timezone events all go to the same AlarmReceiver.
        intentFilter.addAction(Intent.ACTION_TIME_TICK); //每分钟变化，能时查时间变化广播
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED); //设置时间，时间发生变化
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED); //时区发生变化
        // A registration failure is only printed; mAlarmReceiver stays non-null, so the unregister
        // in onDestroy is also wrapped in try.
        try {
            registerReceiver(mAlarmReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the new-user benefit. On success it refreshes member info even when the UI is gone,
     * then shows the VIP dialog only if canUpdateUi allows. On error, code 1003 shows a fixed
     * toast and any other code shows the server message.
     */
    private void reportMemberInfo() {
        MemberApi.requestNewBenefit(mContext, new MemberApi.RequestCallback<NewBenefitModel>() {
            @Override
            public void onSuccess(NewBenefitModel result) {
                MemberApi.requestMemberInfo(mContext, null);
                if (!canUpdateUi()) {
                    return;
                }
                showNewUserVipGuide(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!canUpdateUi()) {
                    return;
                }
                if (errorCode == 1003) {
                    ToastUtils.showToast(mContext, "你已领取过该福利");
                } else {
                    ToastUtils.showToast(mContext, errorMessage);
                }
            }
        });
    }

    /**
     * Always returns true. When the user is logged in, the dialog's button calls reportMemberInfo
     * again; otherwise it launches WxLoginActivity, and a later onLogin event with result code 2
     * calls reportMemberInfo.
     */
    private boolean showNewUserVipGuide(NewBenefitModel newBenefitModel) {
        NewUserVipDialogFragment fragment = NewUserVipDialogFragment.newInstance(newBenefitModel);
        fragment.show(getSupportFragmentManager(), "NewUserVipDialogFragment");
        fragment.setLoginListener(new NewUserVipDialogFragment.OnLoginListener() {
            @Override
            public void onLogin() {
                if (LoginUserManager.getInstance().hasLogin()) {
                    Statistics.safeOnEvent(mContext, "click_vip_lingqu");
                    reportMemberInfo();
                } else {
                    Statistics.safeOnEvent(mContext, "click_vip_denglu");
                    WxLoginActivity.launchFrom(mContext, 2);
                }
            }

            public void onDismiss() {

            }
        });
        return true;
    }

    private void showOpenNotificationGuideDialog() {
        NotificationOpenDialogFragment fragment = NotificationOpenDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "NotificationOpenDialogFragment");
        // The show time is stored under notification_dialog_last_show right after the dialog is
        // shown.
        SpUtils.putLong("notification_dialog_last_show", TimeUtils.now());
    }

    /**
     * Builds a non-cancelable agreement dialog whose two bracketed titles are tappable links.
     * Agreeing stores user_agreement_ok and continues to handleNewGuide; declining finishes the
     * activity. Once agreed, later calls go straight to the guide.
     */
    private void showUserAgreementDialog() {
        boolean userAgreeOk = SpUtils.getBoolean("user_agreement_ok", false);
        if (userAgreeOk) {
            //已经同意过
            handleNewGuide();
            return;
        }
        if (mUserAgreementDialog != null && mUserAgreementDialog.isShowing()) {
            return;
        }
        String content = "感谢您信任并使用桌面锁屏时钟APP，当您开始使用桌面锁屏时钟时，请仔细阅读《用户协议》和《隐私政策》，并确定我们对您个人信息的处理规则，我们深知个人信息对您的重要性，并会全力保护您个人信息安全可靠。";
        StringBuilder stringBuilder = new StringBuilder(content);
        String userAgreement = "《用户协议》";
        String privacyPolicy = "《隐私政策》";
        // Both phrases occur in content, so the indices are non-negative; if one is removed from
        // the text, indexOf returns -1 and setSpan throws.
        int startIndex1 = stringBuilder.indexOf(userAgreement);
        int startIndex2 = stringBuilder.indexOf(privacyPolicy);
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        try {
            // Linkify runs before the custom spans are added; any exception from it is ignored.
            Linkify.addLinks(spannableString, Linkify.ALL);
        } catch (Exception throwable) {

        }
        // Each phrase gets a clickable span and a colour span over the same range; the click
        // classes remove the underline.
        ClickableSpan userAgreementClick = new UserAgreementClick();
        ClickableSpan privacyPolicyClick = new PrivacyPolicyClick();
        spannableString.setSpan(userAgreementClick, startIndex1, startIndex1 + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicyClick, startIndex2, startIndex2 + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#4051FF"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#4051FF"));
        spannableString.setSpan(foregroundColorSpan1, startIndex1, startIndex1 + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, startIndex2, startIndex2 + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("用户协议与隐私政策");
        builder.setMessage(spannableString);
        builder.setCancelable(false);
        builder.setPositiveButton("同意", (dialog, which) -> {
            Statistics.safeOnEvent(mContext, "click_yhxy_tongyi");
            SpUtils.putBoolean("user_agreement_ok", true);
            handleNewGuide();
        });
        builder.setNegativeButton("不同意", (dialog, which) -> finish());
        AlertDialog dialog = builder.show();
        mUserAgreementDialog = dialog;
        // The message view is looked up after show(), and LinkMovementMethod is what routes taps
        // to the ClickableSpans.
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, MainActivity.class);
            // A non-Activity context has no task to join, so NEW_TASK is added.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Reuses the guide after clearing its views without firing callbacks, or creates one; it
     * returns if the context is invalid or no guide can be built. The view provider reads
     * mCurrentFragment each time it is asked, so it follows fragment swaps.
     */
    private void startNewGuide() {
        if (!ActivityStateHelper.isContextValid(mContext)) {
            return;
        }
        if (mNewUserGuide == null) {
            mNewUserGuide = createNewUserGuide();
        } else {
            mNewUserGuide.removeViewsWithNoCallback();
        }
        if (mNewUserGuide == null) {
            return;
        }
        mNewUserGuide.setViewProvider(new IViewProvider() {
            @Override
            public View getRewardTaskView() {
                if (mCurrentFragment != null && mCurrentFragment instanceof BaseClockFragment) {
                    return ((BaseClockFragment) mCurrentFragment).getLavTask();
                }
                return null;
            }
        });
        mNewUserGuide.setGuideCallback(new IGuideCallback() {
            @Override
            public void finishGuide() {
                finish();
            }

            @Override
            public void enterStep(String step) {

            }

            // Private helper named finish; finishGuide resolves to this method, not
            // Activity.finish, so the activity stays open.
            private void finish() {
                mNewUserGuide = null;
                // 恢复屏幕方向为跟随系统去显示
                updateRequestedOrientation();
                // isNewUserForGuide false opens WhiteNoiseActivity; true moves on to the
                // notification guide.
                if (!GlobalConfigManager.getInstance().isNewUserForGuide()) {
                    WhiteNoiseActivity.startActivity(mContext);
                } else {
                    handleOtherGuide();
                }
            }
        });
        mNewUserGuide.showGuide();
    }

    private void startService() {
        try {
            Logger.t("ClockService").i("startService-当前时间：" + System.currentTimeMillis());
            Intent innerIntent = new Intent(MainActivity.this, ClockService.class);
            // From Android O on, background starts must use startForegroundService; any exception
            // from either call is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(innerIntent);
            } else {
                startService(innerIntent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Pairs with registerLocalChangeReceiver, called from init.
     */
    private void unregisteLocalChangeReceiver() {
        if (mLocalChangeReceiver != null) {
            unregisterReceiver(mLocalChangeReceiver);
        }
    }

    private void updateRequestedOrientation() {
        // Locks landscape when configured; otherwise orientation follows the sensor.
        setRequestedOrientation(GlobalConfigManager.getInstance().landscape()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR
        );
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Restores the saved brightness before building views; -1 means no override was ever set,
        // so the window keeps its default.
        if (savedInstanceState != null) {
            mLastBrightnessLevel = savedInstanceState.getFloat("screenBrightness", mLastBrightnessLevel);
            if (mLastBrightnessLevel != -1) {
                WindowManager.LayoutParams p = getWindow().getAttributes();
                p.screenBrightness = mLastBrightnessLevel;
                getWindow().setAttributes(p);
            }
        }
        // initView must come before refreshUi so mNewUserGuide exists when the posted runnable
        // calls handleNewGuide.
        initView();
        refreshUi();
        registerReceiver();
        startService();
    }

    @Override
    protected void loadData() {
        WeatherService.fetchCityFromIp();
        // Only the first item of a non-empty page is kept; errors are ignored, so mVideoModel can
        // stay null.
        VideoFeed.fetchFirstPage(mContext, new VideoFeed.ListCallback() {
            @Override
            public void onSuccess(List<VideoModel> result) {
                if (!CollectionUtils.isEmpty(result)) {
                    mVideoModel = result.get(0);
                    updateRecommendVideo(mVideoModel);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isFinishing()) {
            return;
        }
        // Back sends the task to the background instead of finishing, so the clock activity keeps
        // running.
        moveTaskToBack(true);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the fragment so the layout matches the new configuration.
        refreshUi();
    }

    public void onDesktopClick() {
        // Has no effect unless the current fragment is a BaseClockFragment.
        if (mCurrentFragment instanceof BaseClockFragment) {
            mImmersiveScreen = !mImmersiveScreen;
            ((BaseClockFragment) mCurrentFragment).setImmersiveMode(mImmersiveScreen);
        }
    }

    /**
     * Changes brightness only when the light option is on. The two tests reduce to distanceY > 0.5
     * for +10 and distanceY < -0.5 for -10; for example 3 gives +10, -3 gives -10, and 0.3 gives
     * nothing. It still returns true, consuming the scroll.
     */
    public boolean onDesktopScroll(float distanceY) {
        if (GlobalConfigManager.getInstance().isLightOpen()) {
            if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                setBrightness(10);
            }
            if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                setBrightness(-10);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both receivers; the alarm receiver is wrapped in try because its
        // registration may have failed.
        unregisteLocalChangeReceiver();
        // 取消注册广播receiver
        if (mAlarmReceiver != null) {
            try {
                unregisterReceiver(mAlarmReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Pairs with register in initView.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(ValueHolder valueHolder) {
        if (valueHolder != null) {
            // Only type 20 with a LoginResult payload is handled; other types are ignored.
            switch (valueHolder.getType()) {
                case 20:
                    Object o = valueHolder.getPayload();
                    if (o instanceof LoginResult) {
                        LoginResult result = (LoginResult) o;
                        UserManager.getInstance().saveUser(result.getUser());
                        // Result code 2 claims the benefit through reportMemberInfo; any other
                        // code only refreshes member info.
                        if (result.getResultCode() == 2) {
                            reportMemberInfo();
                        } else {
                            MemberApi.requestMemberInfo(mContext, null);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the refresh deferred by onSettingUpdate or onSkinUpdate while the activity was not
        // visible, then clears the flag.
        if (mDelayRefresh) {
            refreshUi();
            mDelayRefresh = false;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the value in effect, or -1, for init to reapply after recreation.
        outState.putFloat("screenBrightness", mLastBrightnessLevel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingUpdate(SettingUpdateEvent event) {
        if (event != null && ActivityStateHelper.isContextValid(mContext)) {
            // Refreshes now only when visible; otherwise onResume performs the refresh.
            if (mVisibleToUser) {
                refreshUi();
            } else {
                mDelayRefresh = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinUpdate(SkinUpdateEvent event) {
        if (event != null && ActivityStateHelper.isContextValid(mContext)) {
            // Same visible-now or deferred rule as onSettingUpdate.
            if (mVisibleToUser) {
                refreshUi();
            } else {
                mDelayRefresh = true;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall through to the default Activity handling.
        boolean gestureFlag = mGestureDetector.onTouchEvent(event);
        if (!gestureFlag) {
            return super.onTouchEvent(event);
        }
        return gestureFlag;
    }

    /**
     * The step is in 1/255 units and the result is clamped to 0.1–1.0. The window default is -1,
     * meaning no override, so the first step starts from the system brightness. From 0.5, a step
     * of +10 gives about 0.539.
     */
    public void setBrightness(float lightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (lp.screenBrightness < 0) {
            // The system setting is on a 0–255 scale, read with 128 as the fallback, so dividing
            // by 255 maps it into the window's 0–1 range.
            lp.screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
        }
        lp.screenBrightness += (lightness / 255f);
        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = 0.1f;
        }
        // Saved so the level survives recreation through onSaveInstanceState.
        mLastBrightnessLevel = lp.screenBrightness;
        getWindow().setAttributes(lp);
    }

    public void showOpenNotificationGuide() {
        // PushManager decides whether the dialog is due; showing it records the time.
        if (PushManager.shouldShowNotificationDialog(mContext)) {
            showOpenNotificationGuideDialog();
        }
    }

    public void updateRecommendVideo(VideoModel videoModel) {
        // A null model is passed through unchanged.
        if (mCurrentFragment instanceof BaseClockFragment) {
            ((BaseClockFragment) mCurrentFragment).showRecommendVideo(videoModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWeather(WeatherUpdateEvent event) {
        if (event != null && ActivityStateHelper.isContextValid(mContext)) {
            // Skipped when the current fragment is not a BaseClockFragment.
            if (mCurrentFragment instanceof BaseClockFragment) {
                ((BaseClockFragment) mCurrentFragment).refreshWeather();
            }
        }
    }

    /**
     * Opens the bundled privacy policy HTML in HybridActivity; startActivity here is the Activity
     * instance method, not the static MainActivity helper.
     */
    private class PrivacyPolicyClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(MainActivity.this.mContext, HybridActivity.class);
            intent.putExtra("title", getString(R.string.txt_privacy_policy_text));
            intent.putExtra("filePath", "agreement/privacyPolicy.html");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The underline is removed so only the colour span marks the link.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Opens the bundled user agreement HTML in HybridActivity, titled from the string resource.
     */
    private class UserAgreementClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(MainActivity.this.mContext, HybridActivity.class);
            intent.putExtra("title", getString(R.string.txt_user_agreement_text));
            intent.putExtra("filePath", "agreement/userAgreement.html");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

}
