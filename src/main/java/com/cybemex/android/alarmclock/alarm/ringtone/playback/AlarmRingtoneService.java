/*
 * Rings for an Alarm on top of the generic RingtoneService. It supplies the vibration flag, the
 * ringtone URI and the silence timeout from the alarm and from preferences. It also builds the
 * ongoing notification, whose Snooze and Dismiss buttons send pending intents back to this same
 * service. Those actions arrive in onStartCommand, which hands the alarm to the AlarmScheduler
 * made in onCreate, stops itself and broadcasts the finish, then falls through to the base class.
 * Timeout silencing dismisses the alarm through the same scheduler call as the Dismiss button.
 */
package com.cybemex.android.alarmclock.alarm.ringtone.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.alarm.data.Alarm;
import com.cybemex.android.alarmclock.alarm.preference.AlarmPreferences;
import com.cybemex.android.alarmclock.alarm.preference.AlarmScheduler;
import com.cybemex.android.alarmclock.util.TimeFormatter;
import com.cybemex.android.baseclocktool.util.ApplicationHolder;

public class AlarmRingtoneService extends RingtoneService<Alarm> {

    /**
     * Created in onCreate and used here only to snooze or dismiss the ringing alarm.
     */
    private AlarmScheduler ringtonePlayer;

    @Override
    protected boolean shouldVibrate() {
        return getRingingObject().isVibrate();
    }

    @Override
    protected Notification buildNotification() {
        // An empty label falls back to the generic alarm string as the notification title.
        String title = getRingingObject().getLabel().isEmpty() ?
                getString(R.string.alarm) : getRingingObject().getLabel();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on; creating a channel whose id already exists does not
        // add a second one, so this can run on every rebuild.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Cuckoo_Clock_Alarm",
                    "Cuckoo_Clock",
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        // The content text is the time at which the notification is built. Each action uses the
        // alarm id as request code, so pending intents for different alarms stay distinct, and
        // FLAG_ONE_SHOT lets each fire once.
        return new NotificationCompat.Builder(ApplicationHolder.getApplication(), "Cuckoo_Clock_Alarm")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(TimeFormatter.formatTimeMillis(this, System.currentTimeMillis()))
                .setOngoing(true)
                .addAction(R.drawable.ic_snooze_24dp, getString(R.string.snooze), getServicePendingIntent("com.calledex.clock.ringtone.action.SNOOZE", getRingingObject().getId()))
                .addAction(R.drawable.ic_dismiss_alarm_24dp, getString(R.string.dismiss), getServicePendingIntent("com.calledex.clock.ringtone.action.DISMISS", getRingingObject().getId()))
                .build();
    }

    @Override
    protected Parcelable.Creator<Alarm> getCreator() {
        return Alarm.CREATOR;
    }

    @Override
    protected Uri getRingtoneUri() {
        String ringtone = getRingingObject().getRingtone();
        // A null or empty ringtone yields null, which the base class treats as silent: no player
        // is made, but vibration and the timeout still apply.
        if (ringtone == null || ringtone.isEmpty()) return null;
        return Uri.parse(ringtone);
    }

    @Override
    protected int getTimeoutMinutes() {
        // Minutes until the base class's silence callback fires; for example, 10 gives a delay of
        // 600000 ms.
        return AlarmPreferences.getSilenceAfter(this);
    }

    @Override
    protected void stopPlayback() {
        // Runs on timeout or on a missed-notification broadcast, and dismisses with the same
        // arguments as the Dismiss action.
        ringtonePlayer.dismissAlarm(getRingingObject(), false, true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ringtonePlayer = new AlarmScheduler(this, null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without an action goes straight to the base class, which reads the ringing
        // object from its extras.
        if (intent.getAction() != null) {
            if ("com.calledex.clock.ringtone.action.SNOOZE".equals(intent.getAction())) {
                ringtonePlayer.snoozeAlarm(getRingingObject());
            } else if ("com.calledex.clock.ringtone.action.DISMISS".equals(intent.getAction())) {
                ringtonePlayer.dismissAlarm(getRingingObject(), false, true);
            } else {
                // Any action other than snooze or dismiss is rejected.
                throw new UnsupportedOperationException();
            }

            //Stop self, and notify on finish
            stopSelf(startId);
            // stopSelf(startId) stops the service only if no newer start request has arrived; the
            // base onDestroy then releases the player, audio focus and vibration.
            sendFinishBroadcast();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
