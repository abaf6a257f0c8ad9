/*
 * Builds and reposts one ongoing, low-importance notification whose title, text and action button
 * follow NoisePlayerManager's current noise and playing flag. A single instance, holding the
 * application context, keeps the activity given to createNotification. Later rebuilds therefore
 * open the same screen when tapped, and only after createNotification has run. Every build first
 * makes sure the channel exists. It then wraps the control broadcast and the activity launch in
 * PendingIntents with FLAG_UPDATE_CURRENT, so repeated builds update the same pending intents.
 */
package com.calvofen.lockscreenclock.player.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.calvofen.lockscreenclock.player.receiver.PlayerReceiver;

/**
 * The clock service's foreground notification. It names the current white noise, opens the given
 * screen when tapped and has a play/pause button that broadcasts ACTION_CONTROL_START_PAUSE to
 * PlayerReceiver. The show* and refresh methods rebuild it in place; a null notification (the
 * plain fallback was posted) is left alone.
 */
public class ForegroundNotifier {

    /**
     * Set on the control intent in build; that intent also names PlayerReceiver explicitly, so
     * delivery does not depend on an intent filter matching this action.
     */
    public static final String ACTION_CONTROL_START_PAUSE = "com.cybemex.android.ACTION_CONTROL_START_PAUSE";
    /**
     * Shared by both notification kinds; createChannel registers it only when the system has no
     * channel with this id.
     */
    private static final String CHANNEL_ID = "clock_foreground";

    private static ForegroundNotifier instance;

    private final Context context;
    /**
     * Set by createNotification and read on every later build; while it is null, built
     * notifications have no tap action.
     */
    private Class<?> contentActivity;

    private ForegroundNotifier(Context context) {
        // The application context keeps the long-lived singleton from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ForegroundNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new ForegroundNotifier(context);
        }
        return instance;
    }

    /**
     * The notification with the noise controls; the tap opens contentActivity.
     */
    public Notification createNotification(Context context, Class<?> contentActivity) {
        // Stored before building so this notification and every later refresh open the same screen
        // when tapped.
        this.contentActivity = contentActivity;
        // The starting look comes from the player manager at call time: playing gives the pause
        // action, otherwise the resume action.
        return build(NoisePlayerManager.getInstance().isPlaying());
    }

    /**
     * A plain "running" notification with no controls, used when the full one cannot be built.
     */
    public Notification createDefaultNotification(Context context) {
        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown, so the channel is ensured first.
        createChannel();
        return new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(this.context.getString(R.string.app_name))
                .setContentText(this.context.getString(R.string.app_notification_name))
                .setOngoing(true)
                .build();
    }

    /**
     * Redraws the notification for the current noise and playing state.
     */
    public void refreshNotification(NotificationManager manager, Notification notification, int id) {
        // Unlike the two methods below, this asks the player manager for the real state instead of
        // forcing one.
        update(manager, notification, id, NoisePlayerManager.getInstance().isPlaying());
    }

    public void showPlayingState(NotificationManager manager, Notification notification, int id) {
        // Forces the playing look whatever the player manager reports.
        update(manager, notification, id, true);
    }

    public void showPausedState(NotificationManager manager, Notification notification, int id) {
        update(manager, notification, id, false);
    }

    private void update(NotificationManager manager, Notification notification, int id, boolean playing) {
        // An id of 0 is rejected as well as missing objects.
        if (manager == null || notification == null || id == 0) {
            return;
        }
        // The passed notification only serves as a guard; a freshly built one is posted under the
        // same id, which replaces the one shown.
        manager.notify(id, build(playing));
    }

    private Notification build(boolean playing) {
        createChannel();
        WhiteNoiseModel noise = NoisePlayerManager.getInstance().getCurrentNoise();
        // With no current noise the app name is the title.
        String title = noise != null ? noise.getName() : context.getString(R.string.app_name);
        String text = context.getString(playing ? R.string.is_playing : R.string.app_notification_name);

        Intent control = new Intent(ACTION_CONTROL_START_PAUSE);
        control.setClass(context, PlayerReceiver.class);
        // The control broadcast uses request code 1 and the content intent 0, and
        // FLAG_UPDATE_CURRENT reuses each one on every rebuild.
        PendingIntent controlIntent = PendingIntent.getBroadcast(context, 1, control, PendingIntent.FLAG_UPDATE_CURRENT);

        // Ongoing keeps it from being swiped away, and only-alert-once stops each refresh from
        // alerting again. The button shows what a tap will do: stop icon and pause label while
        // playing, play icon and resume label otherwise.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(playing ? R.mipmap.btn_stop : R.mipmap.btn_play,
                        context.getString(playing ? R.string.notification_status_pause : R.string.notification_status_resume),
                        controlIntent);
        if (contentActivity != null) {
            Intent open = new Intent(context, contentActivity);
            // Starting an activity from the application context requires NEW_TASK.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return builder.build();
    }

    private void createChannel() {
        // Channels exist only from Android 8; on older versions NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                // Low importance shows the notification without sound.
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.system_default_channel), NotificationManager.IMPORTANCE_LOW);
                manager.createNotificationChannel(channel);
            }
        }
    }
}
