/*
 * Stand-in for Umeng push (com.umeng.message), which no registry here serves: what the app does with
 * an arriving message. A notification message is shown in the channel PushAgent was given; tapping
 * it opens the app.
 */
package com.umeng.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    private static final String CHANNEL_ID = "umeng_push";

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || msg == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = PushAgent.getInstance(context).notificationChannelName;
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    name == null ? CHANNEL_ID : name, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Only the channel name comes from PushAgent; the sound mode and resource package set
        // there play no part here, while the SDK applies them to its notifications.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(msg.message_id == null ? 0 : msg.message_id.hashCode(), builder.build());
    }
}
