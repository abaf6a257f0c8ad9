/*
 * Runs hourly jobs off system time broadcasts. On each time tick, time change or time-zone change
 * that TimeUtils reports as the top of an hour, it refreshes the weather for the configured city,
 * may announce the hour, and at midnight posts a ZeroMorningEvent. Settings come from the
 * GlobalConfigManager singleton and playback goes through the MusicPlayUtil singleton, so the
 * receiver keeps no state of its own.
 */
package com.calvofen.lockscreenclock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import com.cybemex.android.host.config.AppConfig;
import com.calvofen.lockscreenclock.event.ZeroMorningEvent;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.utils.MusicPlayUtil;
import com.calvofen.lockscreenclock.helper.WeatherService;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.StatusBarUtil;
import com.obtara.android.framework.util.TimeUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * Description:
 *  将时间、天气等数据的定时任务都放在这里
 **/
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            String action = intent.getAction();
            // Only these three actions are handled; any other broadcast reaching this receiver is
            // ignored.
            if (TextUtils.equals(action, Intent.ACTION_TIME_CHANGED)
                    || TextUtils.equals(action, Intent.ACTION_TIMEZONE_CHANGED)
                    || TextUtils.equals(action, Intent.ACTION_TIME_TICK)) {
                // All work sits behind this check, so minutes that are not the top of an hour do
                // nothing. The weather fetch below runs whether or not the reminder is on.
                if (TimeUtils.isTopOfHour()) {
                    WeatherService.fetchWeather(GlobalConfigManager.getInstance().getCurrentCityName());
                    if (GlobalConfigManager.getInstance().isReminderOpen()) {
                        //语音播报播报当前的时间
                        int currentHour = Integer.parseInt(TimeUtils.formatCalendar(Calendar.getInstance(), "HH"));
                        if (!GlobalConfigManager.getInstance().getNotDisturbRange().contains(currentHour)) {
                            // An IOException from openFd, such as a missing asset, is caught and
                            // dropped, so that hour passes with no sound.
                            try {
                                // In silent mode the announcement becomes a one-second vibration,
                                // which is skipped on devices without a vibrator.
                                if (StatusBarUtil.isSilentMode(context)) {
                                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (vibrator.hasVibrator()) {
                                        vibrator.vibrate(1000);
                                    }
                                } else {
                                    GlobalConfigManager.ReminderType reminderType = GlobalConfigManager.getInstance().getReminderType();
                                    switch (reminderType) {
                                        case REMINDER_SPEECH_SOUNDS:
                                            // At 7 o'clock, %02d gives "07" and the asset is
                                            // voice/zh/chgirl/chgirl_07.m4a; Locale.US keeps the
                                            // digits ASCII.
                                            String assetName = "voice/zh/chgirl/chgirl_".concat(String.format(Locale.US, "%02d", currentHour)).concat(".m4a");
                                            MusicPlayUtil.getInstance().playReminder(context.getAssets().openFd(assetName));
                                            break;
                                        case REMINDER_DIDI_SOUND:
                                            // This type plays one fixed asset every hour, with
                                            // playback settings from
                                            // AppConfig.Reminder.DIDI_SOUND_PARAM.
                                            MusicPlayUtil.getInstance().playReminder(context.getAssets().openFd("voice/default/di.m4a"), AppConfig.Reminder.DIDI_SOUND_PARAM);
                                            break;
                                    }
                                }
                            } catch (IOException e) {
                            }
                        }
                    }

                    // This check is nested inside the top-of-hour check but outside the reminder
                    // check, so the midnight event is posted even when reminders are off.
                    if (TimeUtils.isMidnight()) {
                        // 发送粘性event
                        EventBusUtils.postSticky(new ZeroMorningEvent());
                    }
                }
            }
        }
    }
}
