/*
 * Binds each Alarm to a list row showing its 12-hour time, AM/PM label, repeat days, ringtone
 * state and an on/off toggle. convert fills the row from the alarm and calls parseRingtoneUri to
 * find the ringtone whose title is shown. Tapping the toggle writes the new state into the alarm
 * and passes it to the shared AlarmScheduler to schedule or cancel. Tapping anywhere else on the
 * row opens the alarm's detail screen.
 */
package com.cybemex.android.alarmclock.adapter;

import android.app.Activity;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.alarm.AlarmDetailActivity;
import com.cybemex.android.alarmclock.alarm.preference.AlarmScheduler;
import com.cybemex.android.alarmclock.alarm.data.Alarm;
import com.cybemex.android.baseclocktool.util.RingtoneUtils;

import java.text.DecimalFormat;
import java.util.List;

public class AlarmRvAdapter extends BaseQuickAdapter<Alarm, AlarmRvAdapter.AlarmRvViewHolder> {

    public class AlarmRvViewHolder extends BaseViewHolder {

        private final TextView timeText;
        private final TextView amPmText;
        private final TextView repeatText;
        private final TextView ringtoneSwitch;
        private final TextView ringtoneNameText;
        private final ToggleButton enableToggle;

        public AlarmRvViewHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.tv_time);
            amPmText = itemView.findViewById(R.id.tv_time_system);
            repeatText = itemView.findViewById(R.id.tv_alarm_repeat);
            ringtoneSwitch = itemView.findViewById(R.id.tv_ringtone_switch);
            ringtoneNameText = itemView.findViewById(R.id.tv_ringtone_name);
            enableToggle = itemView.findViewById(R.id.tb_enable);
        }
    }

    /**
     * Pads hour and minute to at least two digits, so 7 becomes "07".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");

    /**
     * May be null; the toggle's click then leaves the alarm untouched and only the button changes.
     */
    private AlarmScheduler scheduler;

    public AlarmRvAdapter(int layoutResId, @Nullable List<Alarm> data, AlarmScheduler scheduler) {
        super(layoutResId, data);

        this.scheduler = scheduler;
    }

    /**
     * Falls back to the system's default alarm ringtone when the alarm stores none. That default
     * can itself be null, which convert turns into an empty string.
     */
    private Uri parseRingtoneUri(Alarm alarm) {
        String uriStr = alarm.getRingtone();
        return TextUtils.isEmpty(uriStr)
                ? RingtoneManager.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_ALARM)
                : Uri.parse(uriStr);
    }

    @Override
    protected void convert(final AlarmRvViewHolder holder, final Alarm alarm) {
        // The selected state of each text follows the enabled flag, so selectors keyed on
        // selection style enabled and disabled rows apart.
        holder.timeText.setSelected(alarm.isEnabled());
        holder.amPmText.setSelected(alarm.isEnabled());
        holder.repeatText.setSelected(alarm.isEnabled());
        holder.ringtoneNameText.setSelected(alarm.isEnabled());

        int hour = alarm.getHour();
        holder.timeText.setText(mContext.getString(R.string.stopwatch_minute_second_noms,
                timeFormat.format(hour % 12 == 0 ? 12 : hour % 12), timeFormat.format(alarm.getMinutes())));
        // Hours 12 and above get the PM label. The time text above shows the hour on a 12-hour
        // clock, e.g. 14:30 shows "02" and 0:30 shows "12".
        holder.amPmText.setText(mContext.getString(hour >= 12 ? R.string.abbrev_PM : R.string.abbrev_am));

        // Day flags and abbreviations are matched by index, so the abbreviation array must be at
        // least as long as the flag array. With only the first and third days set, the text is
        // those two abbreviations separated by one space, once the trailing space is trimmed.
        StringBuilder sb = new StringBuilder();
        boolean[] daysOfWeeks = alarm.getRecurringDays();
        String[] daysAbbr = mContext.getResources().getStringArray(R.array.day_of_week_abbreviation_text_array);
        for (int i = 0; i < daysOfWeeks.length; i++) {
            if (daysOfWeeks[i]) {
                sb.append(daysAbbr[i]).append(" ");
            }
        }
        // An alarm with no recurring days yields an empty string, and the repeat text is hidden.
        holder.repeatText.setVisibility(sb.toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
        holder.repeatText.setText(sb.toString().trim());

        // An empty stored ringtone shows the closed switch background. Any other value shows the
        // normal one.
        holder.ringtoneSwitch.setBackgroundResource(TextUtils.isEmpty(alarm.getRingtone())
                ? R.drawable.selector_alarm_ringtone_switch_close
                : R.drawable.selector_alarm_ringtone_switch);
        holder.ringtoneSwitch.setSelected(alarm.isEnabled());
        Uri uri = parseRingtoneUri(alarm);
        holder.ringtoneNameText.setText(RingtoneUtils.getRingtoneTitle(mContext, uri == null ? "" : uri.toString()));
        holder.enableToggle.setChecked(alarm.isEnabled());
        // Set on every bind, replacing the listener left from the alarm this row showed before.
        holder.enableToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scheduler != null) {
                    // A ToggleButton flips its checked state before click listeners run, so
                    // isChecked is already the new state here.
                    alarm.setEnabled(holder.enableToggle.isChecked());
                    if (alarm.isEnabled()) {
                        scheduler.scheduleAlarm(alarm, true);
                    } else {
                        scheduler.cancelAlarm(alarm, true, false);
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context must be an Activity, or this cast throws
                // ClassCastException.
                AlarmDetailActivity.start((Activity) mContext, alarm, 1);
            }
        });
    }
}
