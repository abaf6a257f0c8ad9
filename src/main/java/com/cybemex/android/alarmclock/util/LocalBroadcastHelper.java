/*
 * Thin wrappers over LocalBroadcastManager for broadcasts within the app process. register adds a
 * receiver for a set of actions, send and sendWithExtras post an action intent, and unregister
 * removes the receiver. The same receiver instance must be passed to unregister.
 */
package com.cybemex.android.alarmclock.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcastHelper {

  public static void register(Context context, BroadcastReceiver broadcastReceiver,
      String... actions) {
    // Passing no actions gives a filter that matches nothing.
    IntentFilter intentFilter = new IntentFilter();
    for (String action : actions) {
      intentFilter.addAction(action);
    }
    LocalBroadcastManager.getInstance(context)
        .registerReceiver(broadcastReceiver, intentFilter);
  }

  public static void send(Context context, String action) {
    sendWithExtras(context, action, null);
  }

  public static void sendWithExtras(Context context, String action, Bundle extras) {
    // The intent carries only an action, so only receivers whose filters list that action get it.
    Intent intent = new Intent(action);
    if (extras != null) {
      intent.putExtras(extras);
    }
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  public static void unregister(Context context, BroadcastReceiver broadcastReceiver) {
    LocalBroadcastManager.getInstance(context)
        .unregisterReceiver(broadcastReceiver);
  }

}
