/*
 * Reports whether the user allows notifications for this app through NotificationManagerCompat,
 * using AppContextHolder's application when no context is passed.
 */
package com.obtara.android.framework.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 消息相关的工具方法
 */
public class NotificationUtils {

  public static boolean isNotificationEnabled(Context context) {
    if (context == null
        && null != AppContextHolder.getApplication()) {
      context = AppContextHolder.getApplication();
    }
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }

}
