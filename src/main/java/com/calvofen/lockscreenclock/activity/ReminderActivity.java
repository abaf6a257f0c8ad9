/*
 * Binds the hourly chime settings page to GlobalConfigManager. init sets the switch, the sound
 * choice and the quiet-hours text from stored values, then attaches listeners that write changes
 * straight back. The quiet-hours range is edited through two chained time pickers, start then end,
 * seeded from the stored "HH:mm-HH:mm" text through parse.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.event.SettingUpdateEvent;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.EventBusUtils;

import java.util.Locale;

/**
 * 整点报时设置：开关、报时声音（语音播报/滴滴声）、免打扰时段。整点时 AlarmReceiver 按这些设置报时。
 */
public class ReminderActivity extends CustomToolBarActivity {

    /**
     * Kept as a field so the end picker's callback can show the new range.
     */
    private TextView tvNotDisturb;

    public static void startActivity(Context context) {
        if (!ActivityStateHelper.isContextValid(context)) {
            return;
        }
        Intent intent = new Intent(context, ReminderActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reminder;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.title_reminder);
        GlobalConfigManager config = GlobalConfigManager.getInstance();

        Switch switchReminder = findViewById(R.id.switch_reminder);
        switchReminder.setChecked(config.isReminderOpen());
        // setChecked runs before this listener is attached, so the initial state is neither
        // written back nor posted.
        switchReminder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            config.setReminderOpen(isChecked);
            // Only the on/off switch posts SettingUpdateEvent; the sound type and quiet hours are
            // stored without one.
            EventBusUtils.post(new SettingUpdateEvent());
        });

        RadioGroup rgReminderType = findViewById(R.id.rg_reminder_type);
        // Any stored type other than the didi sound selects the speech button.
        rgReminderType.check(config.getReminderType() == GlobalConfigManager.ReminderType.REMINDER_DIDI_SOUND
                ? R.id.rb_didi_sound : R.id.rb_speech_sounds);
        // Any button other than the didi one stores the speech type; check() above ran before this
        // listener existed, so it wrote nothing.
        rgReminderType.setOnCheckedChangeListener((group, checkedId) -> config.setReminderType(checkedId == R.id.rb_didi_sound
                ? GlobalConfigManager.ReminderType.REMINDER_DIDI_SOUND : GlobalConfigManager.ReminderType.REMINDER_SPEECH_SOUNDS));

        tvNotDisturb = findViewById(R.id.tv_not_disturb);
        tvNotDisturb.setText(config.getNotDisturb());
        tvNotDisturb.setOnClickListener(v -> pickNotDisturb());
    }

    /**
     * 先选开始时间再选结束时间，存成 "HH:mm-HH:mm"。
     */
    private void pickNotDisturb() {
        // E.g. "22:00-07:30" splits into "22:00" and "07:30".
        String[] range = GlobalConfigManager.getInstance().getNotDisturb().split("-");
        int[] start = parse(range[0]);
        // The final true argument puts the picker in 24-hour mode, matching the stored format.
        TimePickerDialog startDialog = new TimePickerDialog(this, (view, startHour, startMinute) -> {
            // A stored value without "-" seeds the end picker with the start time.
            int[] end = parse(range.length > 1 ? range[1] : range[0]);
            TimePickerDialog endDialog = new TimePickerDialog(this, (view2, endHour, endMinute) -> {
                // E.g. a start of 22:00 and an end of 7:05 are stored as "22:00-07:05".
                String notDisturb = String.format(Locale.getDefault(), "%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
                // Saved only after both picks; cancelling either picker leaves the stored range
                // unchanged.
                GlobalConfigManager.getInstance().setNotDisturb(notDisturb);
                tvNotDisturb.setText(notDisturb);
            }, end[0], end[1], true);
            endDialog.setTitle(R.string.reminder_not_disturb_end);
            endDialog.show();
        }, start[0], start[1], true);
        startDialog.setTitle(R.string.reminder_not_disturb_start);
        startDialog.show();
    }

    /**
     * E.g. " 7:30" gives {7, 30}; a null string or one without two numeric parts falls back to {0,
     * 0}.
     */
    private static int[] parse(String time) {
        try {
            String[] parts = time.split(":");
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }
}
