package com.cybemex.android.alarmclock.alarm.ringtone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.cybemex.android.alarmclock.alarm.ringtone.playback.AlarmRingtoneService;

/**
 * Receives a due alarm from AlarmManager (set by AlarmScheduler) and starts ringing it: the
 * ringtone service and the ringing screen, both with the marshalled alarm under
 * "com.calledex.clock.ringtone.extra.RINGING_OBJECT".
 */
public class AlarmRingingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] alarm = intent.getByteArrayExtra("com.calledex.clock.ringtone.extra.RINGING_OBJECT");
        ContextCompat.startForegroundService(context, new Intent(context, AlarmRingtoneService.class)
                .putExtra("com.calledex.clock.ringtone.extra.RINGING_OBJECT", alarm));
        context.startActivity(new Intent(context, AlarmRingingActivity.class)
                .putExtra("com.calledex.clock.ringtone.extra.RINGING_OBJECT", alarm)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
