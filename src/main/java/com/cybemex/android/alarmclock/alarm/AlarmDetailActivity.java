/*
 * Shows one alarm for editing and writes the result back. The alarm arrives as a parcelable extra
 * together with a launch type and is held in the static editingAlarm field. bindAlarm copies its
 * time, repeat days, ringtone, snooze, vibrate and label into the views. Ringtone, snooze and
 * vibrate changes replace or mutate editingAlarm as they happen, while hour, minute and label are
 * read from the views only when saving. saveAlarm then schedules the alarm and either updates or
 * adds it depending on launchType, and onSaveInstanceState stores both values under the same keys
 * that restoreAlarm reads back.
 */
package com.cybemex.android.alarmclock.alarm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.R2;
import com.cybemex.android.alarmclock.util.DurationFormatter;
import com.cybemex.android.alarmclock.adapter.RecurringDaysRvAdapter;
import com.cybemex.android.alarmclock.adapter.SnoozeListRvAdapter;
import com.cybemex.android.alarmclock.alarm.data.Alarm;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.alarmclock.widget.CustomDialog;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.bean.RingtoneBean;
import com.cybemex.android.baseclocktool.util.RingtoneUtils;
import com.cybemex.android.baseclocktool.util.MapUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AlarmDetailActivity extends BaseAppCompatActivity {

    @BindView(R2.id.rl_tool_bar)
    RelativeLayout mRlToolBar;
    @BindView(R2.id.view_blank)
    View blankView;
    @BindView(R2.id.time_picker)
    TimePicker mTimePicker;
    @BindView(R2.id.np_hour)
    NumberPickerView npHour;
    @BindView(R2.id.np_minute)
    NumberPickerView npMinute;
    @BindView(R2.id.rv_recurring_days)
    RecyclerView mRvRecurringDays;
    @BindView(R2.id.tv_alarm_set_for)
    TextView mTvAlarmSetFor;
    @BindView(R2.id.ll_ringtone)
    RelativeLayout mLlRingtone;
    @BindView(R2.id.tv_ringtone_name)
    TextView mTvRingtoneName;
    @BindView(R2.id.ll_alarm_snooze)
    LinearLayout mLlAlarmSnooze;
    @BindView(R2.id.tv_alarm_snooze)
    TextView mTvAlarmSnooze;
    @BindView(R2.id.tb_vibrate)
    ToggleButton mTbVibrate;
    @BindView(R2.id.et_alarm_label)
    EditText mEtAlarmLabel;

    /**
     * Extra and saved-state key for launchType; the alarm itself uses the literal key
     * common_extra_key_alarm wherever it is written or read.
     */
    private static final String EXTRA_KEY_TYPE = "type";

    /**
     * Static, so it is shared by every instance of this activity and keeps its value after an
     * instance is gone. Each change below assigns the newest Alarm to it, so later steps build on
     * the latest version.
     */
    private static Alarm editingAlarm;
    /**
     * A value of 1 makes saveAlarm update an existing alarm; anything else, including the default
     * of 0 when the extra is missing, makes it add a new one.
     */
    private int launchType;

    /**
     * Opens the editor; the keys written here must match the ones restoreAlarm reads.
     */
    public static void start(Activity activity, Alarm alarm, int launchType) {
        Intent intent = new Intent(activity, AlarmDetailActivity.class);
        intent.putExtra("common_extra_key_alarm", alarm);
        intent.putExtra(EXTRA_KEY_TYPE, launchType);
        activity.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_alarm_detail;
    }

    /**
     * Order matters: restoreAlarm must fill editingAlarm before bindAlarm copies it into the
     * views. The title bar's right action saves with a null view.
     */
    @Override protected void initData(Bundle savedInstanceState) {
        appBarLayout.setVisibility(View.VISIBLE);
        restoreAlarm(savedInstanceState);
        bindAlarm();
        titleView.setText("");
        setTitleBarRightImageAndListener(0, getString(R.string.alarm_save), v -> saveAlarm(null));
    }

    private void restoreAlarm(Bundle savedInstanceState) {
        // Saved state wins over the launch intent, so a recreated screen keeps edits such as a new
        // ringtone or vibrate setting.
        if (savedInstanceState != null) {
            editingAlarm = savedInstanceState.getParcelable("common_extra_key_alarm");
            launchType = savedInstanceState.getInt(EXTRA_KEY_TYPE);
        } else {
            Intent intent = getIntent();
            // With no intent, both fields keep their previous values, which for the static alarm
            // may be whatever an earlier instance left.
            if (intent != null) {
                editingAlarm = intent.getParcelableExtra("common_extra_key_alarm");
                launchType = intent.getIntExtra(EXTRA_KEY_TYPE, 0);
            }
        }
    }

    /**
     * The hour picker covers 0 to 23 and the minute picker 0 to 59, each showing labels from a
     * string array instead of the raw numbers.
     */
    private void initNumberPickers() {
        getActivity();
        npHour.setDisplayedValues(getResources().getStringArray(R.array.hour_array));
        npHour.setMaxValue(23);
        npHour.setMinValue(0);
        getActivity();
        npMinute.setDisplayedValues(getResources().getStringArray(R.array.minute_and_second_array));
        npMinute.setMaxValue(59);
        npMinute.setMinValue(0);
    }

    private void bindAlarm() {
        // With no alarm nothing is bound and the pickers stay unconfigured, so saving later only
        // finishes the screen and posts the event.
        if (editingAlarm != null) {
            // Shows the time remaining until the alarm's stored time, before any picker change.
            mTvAlarmSetFor.setText(DurationFormatter.formatDuration(this, editingAlarm.getTimeInMillis(), true));
            initNumberPickers();
            npHour.setValue(editingAlarm.getHour());
            npMinute.setValue(editingAlarm.getMinute());

            // Weekday letters come from a string array, and the adapter receives the alarm's
            // repeat days so it can mark them.
            RecurringDaysRvAdapter adapter = new RecurringDaysRvAdapter(R.layout.layout_recurringdays_rv_item,
                    Arrays.asList(getResources().getStringArray(R.array.day_of_week_prefix_letter_array)),
                    editingAlarm.getRepeatDays());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvRecurringDays.setLayoutManager(layoutManager);

            mRvRecurringDays.setAdapter(adapter);

            mTvRingtoneName.setText(RingtoneUtils.getRingtoneTitle(activity, editingAlarm.getRingtoneUri()));
            mTvAlarmSnooze.setText(getResources().getString(R.string.alarm_detail_snooze_value_text_abbr, String.valueOf(editingAlarm.getSnoozeDuration())));
            mTbVibrate.setChecked(editingAlarm.isVibrate());
            // The listener is attached after setChecked, so setting the initial state does not
            // fire it.
            mTbVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MapUtils.pairsToMap(
                            Pair.create("switch", isChecked ? "1" : "0")
                    );
                    // Each toggle rebuilds the alarm with the new vibrate flag, passes it to
                    // update on the old object and then keeps the new one, so saveAlarm starts
                    // from it.
                    Alarm.AlarmBuilder builder = editingAlarm.toBuilder();
                    builder.setVibrate(isChecked);
                    Alarm newAlarm = builder.build();
                    editingAlarm.update(newAlarm);
                    editingAlarm = newAlarm;
                }
            });
            mEtAlarmLabel.setText(editingAlarm.getLabel());
        }
    }

    @OnClick(R2.id.tv_cancel) public void cancelAlarm(View view) {
        finish();
    }

    /**
     * Removes the alarm only when both the data helper and an alarm exist; the screen closes
     * either way.
     */
    @OnClick(R2.id.ll_delete) public void clickDelete(View view) {
        if (alarmDataHelper != null && editingAlarm != null) {
            alarmDataHelper.delete(editingAlarm);
        }
        finish();
    }


    /**
     * Request code 1 ties the picker's result to the matching case in onActivityResult.
     */
    @OnClick(R2.id.ll_ringtone) public void clickRingtone(View view) {
        if (editingAlarm != null) {
            RingtoneListActivity.start(AlarmDetailActivity.this,
                    editingAlarm.getRingtoneUri(), 1);
        }
    }

    @OnClick(R2.id.ll_alarm_snooze) public void clickSnooze(View view) {
        if (editingAlarm == null) return;
        // Lists the snooze choices with the current duration marked; picking one changes the alarm
        // at once, while cancel leaves it alone.
        String[] snoozeArray = getResources().getStringArray(R.array.snooze_array);
        SnoozeListRvAdapter adapter = new SnoozeListRvAdapter(R.layout.layout_custom_dialog_rv_item,
                Arrays.asList(snoozeArray), editingAlarm.getSnoozeDuration());

        CustomDialog.Builder customDialogBuilder = new CustomDialog.Builder(this);
        customDialogBuilder.setTitle(R.string.alarm_detail_snooze_select_dialog_title);
        customDialogBuilder.setNegativeButton(R.string.alarm_cancel, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        customDialogBuilder.setAdapter(adapter);

        CustomDialog dialog = customDialogBuilder.create();
        dialog.show();
        adapter.setSelectListener(new SnoozeListRvAdapter.SnoozeSelectListener() {
            @Override public void onSnoozeSelected(int duration) {
                MapUtils.pairsToMap(
                        Pair.create("snooze_length", String.valueOf(duration))
                );

                // Unlike the vibrate and ringtone paths, the duration is set on the existing alarm
                // object rather than on a rebuilt copy; the summary text and dialog are updated
                // afterwards.
                editingAlarm.setSnoozeDuration(duration);
                mTvAlarmSnooze.setText(getResources()
                        .getString(R.string.alarm_detail_snooze_value_text_abbr,
                                String.valueOf(duration)));

                dialog.dismiss();
            }
        });
    }


    /**
     * Only request code 1, the ringtone picker, is handled; a cancelled result, missing data or an
     * empty bean leaves the alarm unchanged.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    RingtoneBean ringtoneBean = data.getParcelableExtra("common_extra_key_ringtone_bean");

                    if (ringtoneBean != null && !ringtoneBean.isEmpty()) {
                        String ringtoneUriString = ringtoneBean.getUri();
                        // The title is looked up from the bean's raw URI, while only the stored
                        // value below is normalized, so a null URI is saved as an empty string.
                        mTvRingtoneName.setText(RingtoneUtils.getRingtoneTitle(activity, ringtoneBean.getUri()));
                        ringtoneUriString = TextUtils.isEmpty(ringtoneUriString) ? "" : ringtoneUriString;
                        // If the static alarm was cleared in the meantime, it is reread from the
                        // launch intent before rebuilding.
                        if (editingAlarm == null) {
                            restoreAlarm(null);
                        }

                        Alarm.AlarmBuilder builder = editingAlarm.toBuilder();
                        builder.setRingtoneUri(ringtoneUriString);
                        Alarm newAlarm = builder.build();
                        editingAlarm.update(newAlarm);
                        editingAlarm = newAlarm;
                    }
                }
                break;
        }
    }

    /**
     * Writes the current alarm, including ringtone, snooze and vibrate edits, under the keys that
     * restoreAlarm checks first.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(EXTRA_KEY_TYPE, launchType);
        outState.putParcelable("common_extra_key_alarm", editingAlarm);
    }

    /**
     * Called from the save button with a view and from the title bar with null. The picker hour
     * and minute and the typed label go into a rebuilt alarm first, so the scheduling below uses
     * the picked time.
     */
    @OnClick(R2.id.tv_save) public void saveAlarm(View view) {
        if (editingAlarm != null) {
            Alarm.AlarmBuilder builder = editingAlarm.toBuilder();
            builder.setHour(npHour.getValue());
            builder.setMinute(npMinute.getValue());
            builder.label(mEtAlarmLabel.getText().toString());
            Alarm newAlarm = builder.build();
            editingAlarm.update(newAlarm);

            editingAlarm = newAlarm;
            // Refreshes the countdown text from the rebuilt alarm, although the screen closes
            // right after.
            mTvAlarmSetFor.setText(DurationFormatter.formatDuration(this, newAlarm.getTimeInMillis(), true));
        }
        // Saving always schedules the alarm, marks it enabled and refreshes its next trigger
        // before persisting it.
        if (alarmController != null && editingAlarm != null) {
            alarmController.schedule(editingAlarm, false, false);
            editingAlarm.setEnabled(true);
            editingAlarm.refreshNextTrigger();

            // type 1 updates an existing alarm, any other type adds a new one
            if (launchType == 1) {
                alarmController.updateAlarm(editingAlarm, true);
            } else {
                alarmDataHelper.add(editingAlarm);
            }
        }

        // The analytics event records the ringtone title of the saved alarm, for new and updated
        // alarms alike.
        if (editingAlarm != null) {
            Map<String, String> map = new HashMap<>();
            map.put("alarm_name", RingtoneUtils.getRingtoneTitle(activity, editingAlarm.getRingtoneUri()));
            MobclickAgent.onEvent(this, "alarm_create", map);
        }
        finish();
        // Event 11 is posted after finish on every path, including when no alarm was loaded.
        EventBusUtils.postEvent(11);
    }

    /**
     * No presenter; this screen calls alarmController and alarmDataHelper directly.
     */
    @Override protected BasePresenter createPresenter() {
        return null;
    }
}
