/*
 * Lists stored alarms, shows the time until the soonest enabled alarm rings, and seeds a default
 * alarm on first use. initData loads rows from the alarms table into alarmList, which the adapter
 * shares, then refreshAlarmList re-queries, rebuilds that same list and toggles the empty state;
 * event code 0 triggers the same refresh later. The scheduler and repository come from the host
 * activity when it is a BaseAppCompatActivity, otherwise from lazily built local instances. The
 * add action builds a new alarm and hands it to the detail screen instead of saving it.
 */
package com.cybemex.android.alarmclock.fragment;

import android.Manifest;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybemex.android.alarmclock.R;
import com.cybemex.android.alarmclock.R2;
import com.cybemex.android.alarmclock.util.DurationFormatter;
import com.cybemex.android.alarmclock.adapter.AlarmRvAdapter;
import com.cybemex.android.alarmclock.alarm.AlarmDetailActivity;
import com.cybemex.android.alarmclock.alarm.preference.AlarmScheduler;
import com.cybemex.android.alarmclock.alarm.preference.AlarmPreferences;
import com.cybemex.android.alarmclock.alarm.data.Alarm;
import com.cybemex.android.alarmclock.alarm.data.AlarmCursor;
import com.cybemex.android.alarmclock.alarm.data.AlarmsTableManager;
import com.cybemex.android.alarmclock.alarm.data.AlarmRepository;
import com.cybemex.android.alarmclock.alarm.data.AlarmChangeListener;
import com.cybemex.android.alarmclock.base.BaseAppCompatActivity;
import com.cybemex.android.alarmclock.permissions.PermissionCallback;
import com.cybemex.android.alarmclock.permissions.PermissionHelper;
import com.cybemex.android.baseclocktool.base.BaseFragment;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.bean.NotificationBean;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.event.EventMessage;
import com.cybemex.android.baseclocktool.util.CommonUtils;
import com.cybemex.android.baseclocktool.util.SpHelper;
import com.cybemex.android.baseclocktool.widget.RecyclerViewDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class AlarmClockFragment extends BaseFragment implements AlarmChangeListener {

    @BindView(R2.id.rv_alarm_data)
    RecyclerView mRvAlarmData;
    @BindView(R2.id.ll_latest_alarm)
    LinearLayout mLlLatestAlarm;
    @BindView(R2.id.tv_latest_alarm)
    TextView mTvLatestAlarm;
    @BindView(R2.id.ll_no_alarms)
    LinearLayout mLlNoAlarms;

    /**
     * Shared with alarmAdapter and only cleared and refilled in place, never replaced, so the
     * adapter always sees the current rows.
     */
    private List<Alarm> alarmList = new ArrayList<>();
    private AlarmsTableManager alarmsTable;
    private AlarmRvAdapter alarmAdapter;
    /**
     * Used only when the host is not a BaseAppCompatActivity; otherwise the activity's own
     * instances are returned.
     */
    public AlarmScheduler alarmHelper;
    public AlarmRepository alarmRepository;

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    /**
     * Outside a BaseAppCompatActivity the scheduler is created once and cached, so repeated calls
     * reuse the same instance.
     */
    private AlarmScheduler getAlarmHelper() {
        if (getActivity() != null && getActivity() instanceof BaseAppCompatActivity) {
            BaseAppCompatActivity act = (BaseAppCompatActivity) getActivity();
            return act.alarmController;
        } else {
            if (alarmHelper == null) {
                alarmHelper = new AlarmScheduler(getContext(), rootView);
            };
        }
        return alarmHelper;
    }

    private AlarmRepository getAlarmRepository() {
        if (getActivity() != null && getActivity() instanceof BaseAppCompatActivity) {
            BaseAppCompatActivity act = (BaseAppCompatActivity) getActivity();
            return act.alarmDataHelper;
        } else {
            if (alarmRepository == null) {
                // Built with getAlarmHelper() so the repository gets its scheduler from the same
                // source as the adapter.
                alarmRepository = new AlarmRepository(getContext(), rootView, null, getAlarmHelper());
            };
        }
        return alarmRepository;
    }


    private void loadAlarms() {
        alarmsTable = new AlarmsTableManager(getActivity());
        // Rows are appended without clearing alarmList first.
        AlarmCursor cursor = alarmsTable.queryAlarms();
        while (cursor.moveToNext()) {
            alarmList.add(cursor.getAlarm());
        }
        cursor.close();
        // 如果是首次启动应用，添加一个默认闹钟提示
        if (SpHelper.isFirstUse()) {
            // Seeding happens only when the table is empty and only after READ_EXTERNAL_STORAGE is
            // granted; on denial nothing is inserted.
            if (alarmList.size() == 0) {
                PermissionHelper.request(getContext(), true, new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        // The fragment may have lost its context by the time this callback runs,
                        // so it returns early in that case.
                        if (getContext() == null) {
                            return;
                        }
                        // If there is no default alarm ringtone, the alarm stores an empty
                        // ringtone string.
                        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);
                        Calendar c = Calendar.getInstance(TimeZone.getDefault());
                        Alarm.AlarmBuilder builder = Alarm.builder();
                        builder.hour(c.get(Calendar.HOUR_OF_DAY));
                        builder.minutes(c.get(Calendar.MINUTE));
                        builder.enabled(true);
                        builder.ringtone(ringtone == null ? "" : ringtone.toString());
                        Alarm alarm = builder.build();
                        boolean workingDay = true;
                        // Marks recurrence indices 1 through 5, the same set onAddAlarmClick uses.
                        alarm.setRecurring(1, workingDay);
                        alarm.setRecurring(2, workingDay);
                        alarm.setRecurring(3, workingDay);
                        alarm.setRecurring(4, workingDay);
                        alarm.setRecurring(5, workingDay);
                        alarm.setSnoozeDuration(AlarmPreferences.getSnoozeDuration(getContext()));
                        // Unlike onAddAlarmClick, this alarm is saved directly through the
                        // repository and is not flagged as newly added.
                        alarm.setNewlyAdded(false);
                        getAlarmRepository().insertAlarm(alarm);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Runs whether or not alarms existed or permission was granted, so seeding is
            // attempted at most once.
            SpHelper.setFirstUseDone();
        }
    }

    public static AlarmClockFragment newInstance() {
        return new AlarmClockFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_clock;
    }

    @Override
    protected void handleMessage(EventMessage message) {
        int code = message.getCode();
        // Only code 0 refreshes the list; every other code is ignored here.
        if (code == 0) {
            refreshAlarmList();
        }
    }

    @Override
    protected void initData(View parent, Bundle savedInstanceState) {
        // Posts event code 5 with a NotificationBean of 0 before any alarms are loaded.
        EventBusUtils.post(5, new NotificationBean(0));
        // Must come before the adapter is created so alarmsTable and alarmList are ready;
        // refreshAlarmList at the end re-queries anyway.
        loadAlarms();
        alarmAdapter = new AlarmRvAdapter(R.layout.layout_alarm_rv_item, alarmList, getAlarmHelper());
        alarmAdapter.openLoadAnimation(1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        RecyclerViewDivider divider = new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_vertical_default, true);
        mRvAlarmData.addItemDecoration(divider);

        mRvAlarmData.setLayoutManager(layoutManager);
        mRvAlarmData.setAdapter(alarmAdapter);

        refreshAlarmList();
    }

    private void refreshAlarmList() {
        // Returns early while the views are unbound, for example after unbind has cleared them.
        if (mLlLatestAlarm == null || mLlNoAlarms == null || mRvAlarmData == null) {
            return;
        }
        if (alarmsTable == null) {
            alarmsTable = new AlarmsTableManager(getActivity());
        }
        AlarmCursor cursor = alarmsTable.queryAlarms();
        alarmList.clear();
        while (cursor.moveToNext()) {
            alarmList.add(cursor.getAlarm());
        }
        cursor.close();
        // With an empty table, only the no-alarms view is shown.
        if (alarmList.size() == 0) {
            mLlLatestAlarm.setVisibility(View.GONE);
            mLlNoAlarms.setVisibility(View.VISIBLE);
            mRvAlarmData.setVisibility(View.GONE);
        } else {
            // Only enabled alarms contribute, and the smallest next ring time is shown: enabled
            // times 1700 and 1200 sort to [1200, 1700] and 1200 is formatted. If every alarm is
            // disabled, the banner is hidden while the list stays visible.
            List<Long> tmpList = new ArrayList<>();
            for (Alarm alarm : alarmList) {
                if (alarm.isEnabled()) {
                    tmpList.add(alarm.getNextRingTime());
                }
            }
            if (tmpList.size() != 0) {
                mLlLatestAlarm.setVisibility(View.VISIBLE);
                Collections.sort(tmpList);
                mTvLatestAlarm.setText(DurationFormatter.formatDuration(getActivity(), tmpList.get(0), true));
            } else {
                mLlLatestAlarm.setVisibility(View.GONE);
            }

            mRvAlarmData.setVisibility(View.VISIBLE);
            mLlNoAlarms.setVisibility(View.GONE);
        }
        // A full refresh is used because the list may have changed in any way.
        alarmAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Empties the shared list as the view goes away, since loadAlarms appends to it on the
        // next initData.
        if (alarmList != null) {
            alarmList.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onAlarmChanged(long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onAddAlarmClick(FloatingActionButton conteng) {
        // Returns only when a button is passed but has no context; a null button still proceeds.
        if (conteng != null && conteng.getContext() == null) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "alarm_crate_fab");
        Alarm.AlarmBuilder builder = Alarm.builder();
        builder.hour(CommonUtils.getHour());
        builder.minutes(CommonUtils.getMinute());
        builder.enabled(true);
        builder.ringtone("123456");
        Alarm alarm = builder.build();

        boolean workingDay = true;
        alarm.setRecurring(1, workingDay);
        alarm.setRecurring(2, workingDay);
        alarm.setRecurring(3, workingDay);
        alarm.setRecurring(4, workingDay);
        alarm.setRecurring(5, workingDay);
        // Snooze length comes from the stored preference, the same as for the seeded alarm.
        alarm.setSnoozeDuration(AlarmPreferences.getSnoozeDuration(getContext()));
        // Flagged as newly added and passed to the detail screen with 0, rather than inserted
        // here.
        alarm.setNewlyAdded(true);
        AlarmDetailActivity.start(getActivity(), alarm, 0);
    }


}
