/*
 * The activity keeps no alarm state of its own. It reads the alarm once from the launching intent,
 * only to fill the time and title, and the service owns snoozing, dismissing and silencing. A
 * local receiver, registered at the end of initData and removed in onDestroy, is the only way the
 * service changes this screen.
 */
package com.cybemex.android.alarmclock.alarm.ringtone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.alarm.data.Alarm;
import com.cybemex.android.alarmclock.alarm.preference.AlarmPreferences;
import com.cybemex.android.alarmclock.alarm.ringtone.playback.AlarmRingtoneService;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.alarmclock.util.LocalBroadcastHelper;
import com.cybemex.android.alarmclock.util.ParcelHelper;
import com.cybemex.android.alarmclock.util.TimeFormatter;
import com.cybemex.android.baseclocktool.base.BasePresenter;

/**
 * Full screen shown, also over the lock screen, while an alarm rings. Snooze and dismiss go to
 * AlarmRingtoneService as its SNOOZE and DISMISS actions; the screen closes on the service's FINISH
 * broadcast and, once the service silenced the alarm by itself, says so instead of the buttons.
 */
public class AlarmRingingActivity extends BaseAppCompatActivity {

    /**
     * Found in initData before the receiver is registered, so the receiver never sees them null.
     */
    private View mButtonsContainer;
    private View mAutoSilencedContainer;
    private TextView mTvAutoSilenced;

    private final BroadcastReceiver ringingStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action, which with the registered filter can only be FINISH, closes the
            // screen.
            if ("com.calledex.clock.ringtone.action.SHOW_SILENCED".equals(intent.getAction())) {
                mButtonsContainer.setVisibility(View.GONE);
                mAutoSilencedContainer.setVisibility(View.VISIBLE);
                mTvAutoSilenced.setText(getString(R.string.alarm_auto_silenced_text,
                        AlarmPreferences.getSilenceAfter(AlarmRingingActivity.this)));
            } else {
                finish();
            }
        }
    };

    @Override
    protected void preInit() {
        // Set on the window so the screen appears over the keyguard, wakes the display and stays
        // on while the alarm rings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected boolean isUseBaseLayout() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_ringing;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The alarm arrives as bytes rather than as a Parcelable extra. The extra must be present,
        // since unmarshal reads the array's length.
        Alarm alarm = ParcelHelper.unmarshal(
                getIntent().getByteArrayExtra("com.calledex.clock.ringtone.extra.RINGING_OBJECT"), Alarm.CREATOR);
        ((TextView) findViewById(R.id.tv_time)).setText(TimeFormatter.formatTime(this, alarm.getHour(), alarm.getMinutes()));
        ((TextView) findViewById(R.id.title)).setText(alarm.getLabel().isEmpty() ? getString(R.string.alarm) : alarm.getLabel());
        mButtonsContainer = findViewById(R.id.buttons_container);
        mAutoSilencedContainer = findViewById(R.id.auto_silenced_container);
        mTvAutoSilenced = findViewById(R.id.auto_silenced_text);
        // Only the action is sent, with no alarm extra, and this screen neither changes nor closes
        // on a press.
        findViewById(R.id.btn_left).setOnClickListener(v -> sendToService("com.calledex.clock.ringtone.action.SNOOZE"));
        findViewById(R.id.btn_right).setOnClickListener(v -> sendToService("com.calledex.clock.ringtone.action.DISMISS"));
        // Registered last, so neither action can arrive before the views above are set.
        LocalBroadcastHelper.register(this, ringingStateReceiver,
                "com.calledex.clock.ringtone.action.FINISH",
                "com.calledex.clock.ringtone.action.SHOW_SILENCED");
    }

    private void sendToService(String action) {
        startService(new Intent(this, AlarmRingtoneService.class).setAction(action));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in initData, so a late
        // broadcast cannot reach a destroyed activity.
        LocalBroadcastHelper.unregister(this, ringingStateReceiver);
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
