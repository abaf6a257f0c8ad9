/*
 * Settings screen for the home time zone, date and time, silence-after time, snooze length, alarm
 * volume and a screen-saver toggle. initSettings copies saved values from SpHelper and
 * AlarmPreferences into the views and stores each minute value as a tag on its TextView. itemClick
 * dispatches row taps by view ID. For the two minute rows, showSnoozeDialog reads the tag as the
 * current selection; when the user picks a value, it updates the tag, the label and the stored
 * preference. useEventBus returns true, and onMessageEvent refreshes the home-zone label when a
 * message with code 7 arrives.
 */
package com.cybemex.android.alarmclock.menu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.adapter.SnoozeListRvAdapter;
import com.cybemex.android.alarmclock.alarm.preference.AlarmPreferences;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.alarmclock.bean.CityTimeZoneBean;
import com.cybemex.android.alarmclock.clock.AddCityTimeActivity;
import com.cybemex.android.alarmclock.util.CityTimeZoneManager;
import com.cybemex.android.alarmclock.widget.CustomDialog;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.event.MessageEvent;
import com.cybemex.android.baseclocktool.util.SpHelper;

import java.util.Arrays;

public class SettingsActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_snooze_length)
    TextView mTvSnoozeLength;
    @BindView(R.id.tv_silence_after)
    TextView mTvSilenceAfter;
    @BindView(R.id.tv_home_time_zone)
    TextView mTvHomeTimeZone;
    @BindView(R.id.tb_screen_saver)
    ToggleButton mTbScreenSaver;

    private void initToolbar() {
        titleView.setText(R.string.ring_settings);
        appBarLayout.setVisibility(View.VISIBLE);
    }

    private void initSettings() {
        // The findCity result is used without a null check, so the saved home city must be one
        // that CityTimeZoneManager can find.
        CityTimeZoneBean timeZoneBean = CityTimeZoneManager.getInstance().findCity(SpHelper.getHomeCity());
        mTvHomeTimeZone.setText(getResources().getString(R.string.settings_time_zone, timeZoneBean.getGmtText(), timeZoneBean.getCityName()));
        int silenceAfterMins = AlarmPreferences.getSilenceAfter(this);
        int snoozeMins = AlarmPreferences.getSnoozeDuration(this);
        mTvSilenceAfter.setText(getResources().getString(R.string.alarm_detail_snooze_value_text_abbr, String.valueOf(silenceAfterMins)));
        // Storing the int under text_tag_key lets showSnoozeDialog read the current value without
        // parsing the label text.
        mTvSilenceAfter.setTag(R.id.text_tag_key, silenceAfterMins);

        mTvSnoozeLength.setText(getResources().getString(R.string.alarm_detail_snooze_value_text_abbr, String.valueOf(snoozeMins)));
        mTvSnoozeLength.setTag(R.id.text_tag_key, snoozeMins);

        // Because the listener is attached before setChecked, setChecked fires it whenever the
        // saved value differs from the layout's initial state, which writes the same value back
        // through SpHelper.setScreenSaver.
        mTbScreenSaver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SpHelper.setScreenSaver(isChecked);
            }
        });
        mTbScreenSaver.setChecked(SpHelper.isScreenSaver());
    }

    @OnClick({R.id.rl_home_time_zone, R.id.rl_change_date_and_time, R.id.rl_silence_after, R.id.rl_snooze_length, R.id.rl_alarm_volume})
    public void itemClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_home_time_zone) {
            AddCityTimeActivity.launch(this, "come_from_settings_page");
        } else if (viewId == R.id.rl_change_date_and_time) {
            Intent dateIntent = new Intent(Settings.ACTION_DATE_SETTINGS);
            startActivity(dateIntent);
        } else if (viewId == R.id.rl_silence_after) {
            String[] silenceAfters = getResources().getStringArray(R.array.silence_after_array);
            // 4097 marks the silence-after dialog and 4098 the snooze dialog; showSnoozeDialog
            // only tests for 4097, so 4098 takes its else branches.
            showSnoozeDialog(silenceAfters, mTvSilenceAfter, 4097);
        } else if (viewId == R.id.rl_snooze_length) {
            String[] snoozeMinutes = getResources().getStringArray(R.array.snooze_array);
            showSnoozeDialog(snoozeMinutes, mTvSnoozeLength, 4098);
        } else if (viewId == R.id.rl_alarm_volume) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // ADJUST_SAME with FLAG_SHOW_UI leaves the alarm volume unchanged and only brings up
            // the system volume panel for the alarm stream.
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    // type 4097 edits the silence-after time, any other type the snooze length
    private void showSnoozeDialog(String[] snoozeList, final TextView textView, final int type) {
        // Passes the stored minute value from the tag to the adapter as its selection. The tag
        // must be set before this runs, because casting a missing tag to int throws
        // NullPointerException.
        int selectIndex = (int) textView.getTag(R.id.text_tag_key);
        final SnoozeListRvAdapter adapter = new SnoozeListRvAdapter(R.layout.layout_custom_dialog_rv_item, Arrays.asList(snoozeList), selectIndex);
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(type == 4097 ? R.string.alarm_detail_silence_after_select_dialog_title : R.string.alarm_detail_snooze_select_dialog_title);
        builder.setNegativeButton(R.string.alarm_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        builder.setAdapter(adapter);
        final CustomDialog dialog = builder.create();
        dialog.show();

        // The selection listener captures dialog so it can dismiss it, and textView and type so it
        // knows which row and which preference to update.
        adapter.setSelectListener(new SnoozeListRvAdapter.SnoozeSelectListener() {
            @Override
            public void onSnoozeSelected(int snoozeMinutes) {
                // The tag is updated along with the label so that reopening the dialog preselects
                // the new value. For example, picking 10 in the snooze dialog (type 4098) sets the
                // tag to 10, shows "10" through snooze_value_text_abbr, and stores 10 as the
                // snooze duration.
                textView.setTag(R.id.text_tag_key, snoozeMinutes);
                textView.setText(getResources().getString(R.string.alarm_detail_snooze_value_text_abbr, String.valueOf(snoozeMinutes)));
                dialog.dismiss();
                if (type == 4097) {
                    AlarmPreferences.setSilenceAfter(SettingsActivity.this, snoozeMinutes);
                } else {
                    AlarmPreferences.setSnoozeDuration(SettingsActivity.this, snoozeMinutes);
                }
            }
        });
    }

    public static void start(Activity activity) {
        Intent i = new Intent(activity, SettingsActivity.class);
        activity.startActivity(i);
    }

    private void init() {
        initToolbar();
        initSettings();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onMessageEvent(MessageEvent message) {
        // code 7 carries the newly chosen home city
        if (message.getCode() == 7) {
            // The payload is cast without a type check, so any sender of code 7 must put a
            // CityTimeZoneBean in it.
            CityTimeZoneBean timeZoneBean = (CityTimeZoneBean) message.getPayload();
            mTvHomeTimeZone.setText(getResources().getString(R.string.settings_time_zone, timeZoneBean.getGmtText(), timeZoneBean.getCityName()));
        }
    }
}
