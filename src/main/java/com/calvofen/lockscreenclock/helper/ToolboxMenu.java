/*
 * Builds the toolbox entry list and routes a tapped entry to its screen. Each entry's first
 * constructor argument is an integer type, and handleMenuClick switches on that same integer, logs
 * a click event for most types and starts the matching activity. Types 9 and 10 go through
 * launchGatedFeature, which requires login and then VIP status before opening the screen. The two
 * entries built with the extra true flag are exactly these two types.
 */
package com.calvofen.lockscreenclock.helper;

import android.content.Context;

import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.model.ThemeInfo;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.AlarmClockActivity;
import com.calvofen.lockscreenclock.activity.ApplicationRecommendActivity;
import com.calvofen.lockscreenclock.activity.CountdownDayActivity;
import com.calvofen.lockscreenclock.activity.CustomBackgroundActivity;
import com.calvofen.lockscreenclock.activity.ReminderActivity;
import com.calvofen.lockscreenclock.activity.SettingActivity;
import com.calvofen.lockscreenclock.activity.SignatureActivity;
import com.calvofen.lockscreenclock.activity.SkinActivity;
import com.calvofen.lockscreenclock.activity.StopWatchActivity;
import com.calvofen.lockscreenclock.activity.TimerActivity;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseActivity;
import com.calvofen.lockscreenclock.activity.WidgetActivity;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ToolboxMenu {

    /**
     * Type 1 yields a fixed list of eleven entries. Any other value yields ten, plus the
     * time-management entry when GlobalConfigManager allows it. List order is display order and
     * differs between the two layouts.
     */
    public static List<ThemeInfo> buildMenuItems(int type) {
        List<ThemeInfo> skinInfos = new ArrayList<>();
        if (type == 1) {
            skinInfos.add(new ThemeInfo(13, R.drawable.xc_masker_toolbox_widget, "桌面插件"));
            skinInfos.add(new ThemeInfo(5, R.drawable.xc_masker_toolbox_white_noise, "白噪音"));
            skinInfos.add(new ThemeInfo(10, R.drawable.xc_masker_toolbox_count_down_day, "倒数日", true));
            skinInfos.add(new ThemeInfo(9, R.drawable.xc_masker_toolbox_constellation, "座右铭", true));
            skinInfos.add(new ThemeInfo(1, R.drawable.xc_masker_toolbox_time_report, "整点报时"));
            skinInfos.add(new ThemeInfo(3, R.drawable.xc_masker_toolbox_count_down, "倒计时"));
            skinInfos.add(new ThemeInfo(8, R.drawable.xc_masker_toolbox_skin, "更换皮肤"));
            skinInfos.add(new ThemeInfo(2, R.drawable.xc_masker_toolbox_alert_clock, "闹钟"));
            skinInfos.add(new ThemeInfo(6, R.drawable.xc_masker_toolbox_stop_watch, "秒表"));
            skinInfos.add(new ThemeInfo(11, R.drawable.xc_masker_toolbox_member, "免费VIP"));
            skinInfos.add(new ThemeInfo(12, R.drawable.xc_masker_toolbox_setting, "时钟设置"));
        } else {
            skinInfos.add(new ThemeInfo(8, R.drawable.xc_masker_toolbox_skin, "更换皮肤"));
            skinInfos.add(new ThemeInfo(1, R.drawable.xc_masker_toolbox_time_report, "整点报时"));
            skinInfos.add(new ThemeInfo(5, R.drawable.xc_masker_toolbox_white_noise, "白噪音"));
            skinInfos.add(new ThemeInfo(3, R.drawable.xc_masker_toolbox_count_down, "倒计时"));
            skinInfos.add(new ThemeInfo(9, R.drawable.xc_masker_toolbox_constellation, "座右铭", true));
            skinInfos.add(new ThemeInfo(11, R.drawable.xc_masker_toolbox_member, "免费VIP"));
            skinInfos.add(new ThemeInfo(10, R.drawable.xc_masker_toolbox_count_down_day, "倒数日", true));
            skinInfos.add(new ThemeInfo(2, R.drawable.xc_masker_toolbox_alert_clock, "闹钟"));

            // Inserted just before the stopwatch, so enabling it moves the stopwatch and settings
            // entries down one place.
            if (GlobalConfigManager.getInstance().showApplicationRecommend()) {
                skinInfos.add(new ThemeInfo(7, R.drawable.xc_masker_weather_uv, "时间管理"));
            }
            skinInfos.add(new ThemeInfo(6, R.drawable.xc_masker_toolbox_stop_watch, "秒表"));

            skinInfos.add(new ThemeInfo(12, R.drawable.xc_masker_toolbox_setting, "时钟设置"));
        }

        return skinInfos;
    }


    public static void handleMenuClick(Context context, ThemeInfo themeInfo) {
        // Returns silently on an invalid context or a null entry, before anything is logged or
        // started.
        if (!ActivityStateHelper.isContextValid(context)) {
            return;
        }
        if (themeInfo == null) {
            return;
        }

        // Dispatch keys must match the type integers used in buildMenuItems; an unmatched value
        // only shows a toast.
        int type = themeInfo.getType();
        switch (type) {
            // The skin, hourly chime and widget entries open their screens without logging a
            // statistics event.
            case 8: // 更换皮肤
                SkinActivity.startActivity(context);
                break;
            case 1: // 整点报时
                ReminderActivity.startActivity(context);
                break;
            case 3: // 倒计时
                Statistics.safeOnEvent(context, "click_zmsz_gongjuxiang_jsq");
                TimerActivity.startActivity(context);
                break;
            case 2: // 闹钟
                Statistics.safeOnEvent(context, "click_zmsz_gongjuxiang_nz");
                AlarmClockActivity.startActivity(context);
                break;
            case 4: // 自定义背景
                Statistics.safeOnEvent(context, "click_zmsz_gongjuxiang_bjzdy");
                CustomBackgroundActivity.startActivity(context);
                break;
            case 5: // 白噪音
                Statistics.safeOnEvent(context, "click_zmsz_gongjuxiang_bzy");
                WhiteNoiseActivity.startActivity(context);
                break;
            case 6: // 秒表
                Statistics.safeOnEvent(context, "click_zmsz_gongjuxiang_mb");
                StopWatchActivity.startActivity(context);
                break;
            // Passes 1 to the VIP screen, unlike the no-argument start that launchGatedFeature
            // uses for a non-VIP user.
            case 11: // 免费VIP
                Statistics.safeOnEvent(context, "click_gongjuxiang_mfvip");
                VipMemberActivity.startActivity(context, 1);
                break;
            case 12: // 时钟设置
                Statistics.safeOnEvent(context, "click_daoshuri_szsz");
                SettingActivity.startActivity(context);
                break;
            case 13: // 桌面插件
                WidgetActivity.startActivity(context);
                break;
            case 10: // 倒数日
                Statistics.safeOnEvent(context, "click_zmsz_gongjuxiang_dsr");
                // The click is logged before the gate, so it is counted even when the user is sent
                // to log in or to the VIP page.
                launchGatedFeature(context, type);
                break;
            case 7: // 时间管理
                Statistics.safeOnEvent(context, "click_zmsz_gongjuxiang_sjgl");
                ApplicationRecommendActivity.startActivity(context);
                break;
            case 9: // 座右铭
                Statistics.safeOnEvent(context, "click_zmsz_gongjuxiang_qm");
                launchGatedFeature(context, type);
                break;
            default:
                ToastUtils.showToast(context, "不支持该类型");
                break;
        }
    }

    /**
     * Checks run in order. A user who is not logged in gets WxLoginActivity and the method stops;
     * a logged-in user without VIP gets the VIP page; only a VIP reaches the feature itself.
     */
    private static void launchGatedFeature(Context context, int type) {
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launch(context);
            return;
        }

        if (!UserManager.getInstance().isVip()) {
            VipMemberActivity.startActivity(context);
        } else {
            // Types other than 9 and 10 do nothing here, even for a VIP.
            switch (type) {
                case 9:
                    SignatureActivity.startActivity(context);
                    break;
                case 10:
                    CountdownDayActivity.startActivity(context);
                    break;
            }
        }
    }
}
