package com.cybemex.android.alarmclock.alarm.ringtone.playback;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.util.LocalBroadcastHelper;
import com.cybemex.android.alarmclock.util.ParcelHelper;
import com.cybemex.android.baseclocktool.ringtone.player.RingtonePlayer;

import java.util.concurrent.TimeUnit;

/**
 * A service which plays the ringtone and vibration for a ringing object.
 *
 * @param <T> The type of object that is ringing.
 */
public abstract class RingtoneService<T extends Parcelable> extends Service {

    /**
     * The object that is ringing.
     */
    private T ringingObject;

    /**
     * A handler which will fire a callback to silence the alarm.
     */
    private final Handler handler = new Handler();

    /**
     * The object which manages playing audio for alarms.
     */
    private RingtonePlayer player;

    /**
     * The audio manager on which audio focus is requested.
     */
    private AudioManager audioManager;

    /**
     * A vibration service.
     */
    private Vibrator vibrator;

    /**
     * A callback which is run when the alarm should be silenced.
     */
    private final Runnable silenceRunnable = new Runnable() {
        @Override
        public void run() {
            stopPlayback();

            // The silenced broadcast goes out before stopSelf. onDestroy then releases the player,
            // focus, vibrator and this callback.
            LocalBroadcastHelper.send(RingtoneService.this, "com.calledex.clock.ringtone.action.SHOW_SILENCED");
            stopSelf();
        }
    };

    /**
     * A broadcast receiver which stops playback and this service when a missed notification
     * is broadcast.
     */
    private final BroadcastReceiver missedCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopPlayback();
            stopSelf();
        }
    };

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends the finished broadcast.
     */
    protected void sendFinishBroadcast() {
        LocalBroadcastHelper.send(RingtoneService.this, "com.calledex.clock.ringtone.action.FINISH");
    }

    /**
     * Creates a one-shot intent which delivers the given action to this service.
     *
     * @return A service {@link PendingIntent}.
     */
    protected final PendingIntent getServicePendingIntent(@NonNull String action, int requestCode) {
        // FLAG_ONE_SHOT lets each PendingIntent fire only once.
        return PendingIntent.getService(this, requestCode,
                new Intent(this, getClass()).setAction(action),
                PendingIntent.FLAG_ONE_SHOT);
    }

    protected final T getRingingObject() {
        return ringingObject;
    }

    protected abstract boolean shouldVibrate();

    protected abstract Notification buildNotification();

    protected Parcelable.Creator<T> getCreator() {
        return null;
    }

    protected abstract Uri getRingtoneUri();

    protected abstract int getTimeoutMinutes();

    protected abstract void stopPlayback();

    @Override
    public void onCreate() {
        super.onCreate();

        LocalBroadcastHelper.register(this,
                missedCallReceiver,
                "com.calledex.clock.ringtone.action.NOTIFY_MISSED");
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.stop();
        }
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
        if (vibrator != null) {
            vibrator.cancel();
        }

        // Without this, a pending silence could fire after the service is destroyed.
        handler.removeCallbacks(silenceRunnable);

        stopForeground(true);

        LocalBroadcastHelper.unregister(this, missedCallReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ringingObject == null) {
            byte[] parcelBytes = intent.getByteArrayExtra("com.calledex.clock.ringtone.extra.RINGING_OBJECT");
            if (parcelBytes == null) {
                throw new IllegalStateException("Cannot start RingtoneService without a ringing object");
            }
            // Only the first start carries the object. Later starts, such as snooze or dismiss,
            // reuse it. getCreator returns null unless a subclass overrides it.
            ringingObject = (T) ParcelHelper.unmarshal(parcelBytes, getCreator());
        }

        try {
            // Runs on every start, so the notification is rebuilt each time. A failure here still
            // lets playback start.
            startForeground(R.id.ringtone_service_notification, buildNotification());
        } catch (Exception e) {
            // Failing to go foreground is ignored.
        }

        // Audio, vibration and the timeout are set up once per service instance. If focus is
        // denied, nothing plays and no timeout is posted. audioManager stays set, so later starts
        // never retry.
        if (audioManager == null && player == null) {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM,
                            AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (getRingtoneUri() != null) {
                    player = new RingtonePlayer(this, getRingtoneUri());
                    player.play();
                }

                if (shouldVibrate()) {
                    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    // The pattern is 0 ms delay, then 500 on, 500 off, 500 on. Repeat index 2
                    // loops from the pause, giving a steady 500/500 ms pulse until cancel.
                    vibrator.vibrate(new long[]{0, 500, 500, 500}, 2);
                }

                // For example, 10 minutes becomes 600000 ms. A value of 0 silences right away.
                handler.postDelayed(silenceRunnable, TimeUnit.MINUTES.toMillis(getTimeoutMinutes()));
            }
        }

        // If the process is killed, the service is not recreated with a null intent.
        return START_NOT_STICKY;
    }

}
