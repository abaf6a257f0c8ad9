/*
 * Builds a PendingIntent that opens the home activity class named by HomeServiceHelper, passing
 * the page to select and an action string as extras.
 */
package com.cybemex.android.alarmclock.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cybemex.android.host.service.HomeServiceHelper;

public final class AlarmPendingIntents {

  public static PendingIntent createPendingActivity(Context context, int selectPage, String action, int request) {
    Intent intent = new Intent(context, HomeServiceHelper.getHomeClass());
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("common_extra_key_selected_page", selectPage);
    intent.putExtra("common_extra_key_current_action", action);
    // With FLAG_UPDATE_CURRENT, a matching PendingIntent for the same request code is reused and
    // its extras are replaced.
    return PendingIntent.getActivity(context, request, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
  }

}
