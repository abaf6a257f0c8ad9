/*
 * Static glue for the push helper library. init reads the push app id and channel from string
 * resources and initialises the library with the application context. onAppStart reports an app
 * start. shouldShowNotificationDialog decides whether to prompt the user to enable notifications.
 */
package com.calvofen.lockscreenclock.manager;

import android.content.Context;

import com.cybemex.android.push.PushHelper;
import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.NotificationUtils;
import com.obtara.android.framework.util.SpUtils;
import com.obtara.android.framework.util.TimeUtils;

public class PushManager {

    private static final String TAG = "PushManager";

    /**
     * 初始化
     */
    public static void init() {
        String pushAppId = AppContextHolder.getApplication().getString(R.string.push_app_id);
        String pushChannel = AppContextHolder.getApplication().getString(R.string.push_channel);
        PushHelper.initPush(AppContextHolder.getApplication(), pushAppId, pushChannel);
    }

    public static void onAppStart(Context context) {
        // A null context falls back to the application context.
        PushHelper.notifyAppStart(context == null ? AppContextHolder.getApplication() : context);
    }

    public static boolean shouldShowNotificationDialog(Context context) {
        if (context == null) {
            return false;
        }
        // Prompts only when notifications are disabled and the stored
        // "notification_dialog_last_show" time is not today; the default of 0 is never today, so
        // with no stored time the prompt appears.
        return !NotificationUtils.isNotificationEnabled(context)
                && !TimeUtils.isToday(SpUtils.getLong("notification_dialog_last_show", 0L));
    }
}
