/*
 * Robolectric tests of the alarm clock module: the alarm list fragment, the alarm editor,
 * scheduling through AlarmManager, and the ringing path from receiver to foreground service and
 * ringing screen. Started activities and services are not launched automatically. Each test takes
 * the started intent from a shadow and builds the screen or service itself with Robolectric.
 * Results are checked against the alarms table, which is read directly through AlarmsTableManager,
 * and against the trigger times ShadowAlarmManager records, usually compared with Alarm.ringsAt.
 */
package com.cybemex.android.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import butterknife.internal.DebouncingOnClickListener;

import com.cybemex.android.alarmclock.alarm.AlarmDetailActivity;
import com.cybemex.android.alarmclock.alarm.data.Alarm;
import com.cybemex.android.alarmclock.alarm.data.AlarmRepository;
import com.cybemex.android.alarmclock.alarm.preference.AlarmPreferences;
import com.cybemex.android.alarmclock.alarm.preference.AlarmScheduler;
import com.cybemex.android.alarmclock.alarm.ringtone.AlarmRingingActivity;
import com.cybemex.android.alarmclock.alarm.ringtone.AlarmRingingReceiver;
import com.cybemex.android.alarmclock.alarm.ringtone.playback.AlarmRingtoneService;
import com.cybemex.android.alarmclock.alarm.data.AlarmCursor;
import com.cybemex.android.alarmclock.alarm.data.AlarmsTableManager;
import com.cybemex.android.alarmclock.fragment.AlarmClockFragment;
import com.cybemex.android.alarmclock.permissions.PermissionsManageActivity;
import com.cybemex.android.alarmclock.util.TimeFormatter;
import com.cybemex.android.baseclocktool.bean.RingtoneBean;
import com.cybemex.android.baseclocktool.ringtone.player.RingtonePlayer;
import com.cybemex.android.baseclocktool.util.ApplicationHolder;
import com.cybemex.android.baseclocktool.util.SpHelper;
import com.obtara.android.framework.TestApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AlarmClockTest {

    /**
     * Robolectric gives each test a new application, so this field refers to the current test's
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The holder is initialized with this test's application before any alarm code runs.
        ApplicationHolder.init(app, false);
        // ButterKnife reopens its click guard from the main looper; a click at the end of an
        // earlier test can leave it shut when that test's looper is reset.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Reads every row of the alarms table in cursor order and closes the cursor; it returns an
     * empty list when no alarm is stored.
     */
    private List<Alarm> storedAlarms() {
        List<Alarm> alarms = new ArrayList<>();
        AlarmCursor cursor = new AlarmsTableManager(app).queryAlarms();
        while (cursor.moveToNext()) {
            alarms.add(cursor.getAlarm());
        }
        cursor.close();
        return alarms;
    }

    /**
     * commitNow attaches the fragment synchronously, and idling afterwards runs the work it posts,
     * such as the first-use default alarm and list loading.
     */
    private AlarmClockFragment showAlarmList(ActivityController<FragmentActivity> controller) {
        AlarmClockFragment fragment = AlarmClockFragment.newInstance();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * On first use, with storage permission already granted, the list creates one enabled default
     * alarm.
     */
    @Test
    public void alarmListMakesWeekdayAlarmOnFirstUse() {
        // The permission is granted before the fragment appears, so the default alarm is made at
        // once; the next test covers the case where permission is still missing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        AlarmClockFragment fragment = showAlarmList(controller);
        View view = fragment.getView();

        List<Alarm> alarms = storedAlarms();
        assertEquals(1, alarms.size());
        Alarm alarm = alarms.get(0);
        assertTrue(alarm.isEnabled());
        // Index 0 is off and indexes 1 to 5 are on, and those five days are shown as 周一 to 周五
        // below.
        assertFalse(alarm.getRecurringDays()[0]);
        assertTrue(alarm.getRecurringDays()[1] && alarm.getRecurringDays()[5]);
        assertFalse(SpHelper.isFirstUse());

        RecyclerView list = view.findViewById(R.id.rv_alarm_data);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView time = list.getChildAt(0).findViewById(R.id.tv_time);
        // The expected text follows a 12-hour clock with hour 0 shown as 12: hour 19 becomes 07,
        // and hour 0 becomes 12.
        assertEquals(String.format("%02d:%02d", alarm.getHour() % 12 == 0 ? 12 : alarm.getHour() % 12, alarm.getMinutes()), time.getText().toString());
        assertEquals("周一 周二 周三 周四 周五",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_alarm_repeat)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_latest_alarm).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_no_alarms).getVisibility());

        // The single enabled alarm is the next one scheduled, and it triggers exactly at ringsAt.
        assertEquals(alarm.ringsAt(), shadowOf(alarmManager()).getNextScheduledAlarm().triggerAtTime);
        controller.destroy();
    }

    /**
     * Without the permission, the list stays empty and the fragment starts
     * PermissionsManageActivity; granting the permission then creates the default alarm.
     */
    @Test
    public void defaultAlarmArrivesOnceStoragePermissionIsGranted() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AlarmClockFragment fragment = showAlarmList(host);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_alarm_data);
        assertEquals(0, list.getAdapter().getItemCount());

        // The fragment's first started activity is expected to be the permission screen.
        Intent ask = shadowOf(host.get()).getNextStartedActivity();
        PermissionsManageActivity permissions = Robolectric.buildActivity(PermissionsManageActivity.class, ask).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric shows no permission dialog, so the test calls the result callback directly
        // with request code 1 and a granted result.
        permissions.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // Once the permission is granted, the screen finishes itself, and the alarm it led to is
        // stored and shown in the list that is already displayed.
        assertTrue(permissions.isFinishing());
        assertEquals(1, storedAlarms().size());
        assertEquals(1, list.getAdapter().getItemCount());
        host.destroy();
    }

    /** Clicks and lets the main looper run (ButterKnife's click listeners ignore a click until then). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * fails with a NullPointerException on such a row.
     */
    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addEditSaveAndDeleteAlarm() {
        // Marks first use as done, so no default alarm is made and the list starts empty.
        SpHelper.setFirstUseDone();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AlarmClockFragment fragment = showAlarmList(host);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_alarm_data);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ll_no_alarms).getVisibility());

        // the add button opens a new weekday alarm that speaks the time
        fragment.onAddAlarmClick(null);
        ActivityController<AlarmDetailActivity> detail = Robolectric.buildActivity(AlarmDetailActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup();
        AlarmDetailActivity screen = detail.get();
        assertEquals("语音播报", ((TextView) screen.findViewById(R.id.tv_ringtone_name)).getText().toString());
        ((NumberPickerView) screen.findViewById(R.id.np_hour)).setValue(6);
        ((NumberPickerView) screen.findViewById(R.id.np_minute)).setValue(30);
        click(screen.findViewById(R.id.tb_vibrate));
        RecyclerView days = screen.findViewById(R.id.rv_recurring_days);
        // The new alarm starts with indexes 1 to 5 on; tapping row 1 turns index 1 off and tapping
        // row 6 turns index 6 on, giving the array checked after saving.
        click(row(days, 1).findViewById(R.id.cb_day_of_week));
        click(row(days, 6).findViewById(R.id.cb_day_of_week));

        click(screen.findViewById(R.id.ll_alarm_snooze));
        RecyclerView snoozes = ShadowDialog.getLatestDialog().findViewById(R.id.mhrv);
        // The first row of the snooze dialog is the 5-minute choice.
        click(row(snoozes, 0));
        assertEquals("5分钟", ((TextView) screen.findViewById(R.id.tv_alarm_snooze)).getText().toString());

        click(screen.findViewById(R.id.ll_ringtone));
        // The picker is started for a result, and it must receive the alarm's current ringtone
        // value under that extra key.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("123456", pick.getStringExtra("common_extra_key_ringtone_uri"));
        RingtoneBean cuckoo = new RingtoneBean();
        cuckoo.setTitle("布谷鸟二");
        cuckoo.setUri(String.valueOf(R.raw.cuckoo_two));
        // Delivers the picked ringtone as the picker would, with the raw resource id as a string
        // for its uri.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("common_extra_key_ringtone_bean", cuckoo));

        ((EditText) screen.findViewById(R.id.et_alarm_label)).setText("起床");
        click(screen.findViewById(R.id.tv_save));
        assertTrue(screen.isFinishing());
        List<Alarm> alarms = storedAlarms();
        assertEquals(1, alarms.size());
        Alarm saved = alarms.get(0);
        assertEquals(6, saved.getHour());
        assertEquals(30, saved.getMinutes());
        assertEquals("[false, false, true, true, true, true, true]", java.util.Arrays.toString(saved.getRecurringDays()));
        assertTrue(saved.isVibrate() && saved.isEnabled());
        assertEquals(5, saved.getSnoozeDuration());
        assertEquals(String.valueOf(R.raw.cuckoo_two), saved.getRingtone());
        assertEquals("起床", saved.getLabel());
        // Saving an enabled alarm schedules it at its own ringsAt.
        assertEquals(saved.ringsAt(), shadowOf(alarmManager()).getNextScheduledAlarm().triggerAtTime);

        // the list reloads on the save; its row opens the alarm for editing, which survives a recreation
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("06:30", ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString());
        click(row(list, 0));
        detail = Robolectric.buildActivity(AlarmDetailActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        // The recreation rebuilds the editor, and the hour is set on the new instance, so the
        // loaded alarm must survive it.
        detail.recreate();
        screen = detail.get();
        ((NumberPickerView) screen.findViewById(R.id.np_hour)).setValue(19);
        click(screen.findViewById(R.id.tv_save));
        alarms = storedAlarms();
        assertEquals(1, alarms.size());
        // Saving an edit updates the one stored row instead of adding a second.
        assertEquals(19, alarms.get(0).getHour());
        // an evening alarm reads on the 12-hour clock, beside its 下午 label
        assertEquals("07:30", ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("下午", ((TextView) row(list, 0).findViewById(R.id.tv_time_system)).getText().toString());

        click(row(list, 0));
        screen = Robolectric.buildActivity(AlarmDetailActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup().get();
        // Deleting removes the row and cancels its scheduled alarm, and the list falls back to its
        // empty view.
        click(screen.findViewById(R.id.ll_delete));
        assertTrue(storedAlarms().isEmpty());
        assertTrue(shadowOf(alarmManager()).getScheduledAlarms().isEmpty());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ll_no_alarms).getVisibility());
        host.destroy();
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Stores an alarm through the repository and scheduler with a 10-minute snooze, passing null
     * for the other constructor arguments.
     */
    private Alarm addAlarm(int hour, int minutes, boolean enabled, String ringtone) {
        Alarm alarm = Alarm.builder().hour(hour).minutes(minutes).enabled(enabled).ringtone(ringtone).build();
        alarm.setSnoozeDuration(10);
        new AlarmRepository(app, null, null, new AlarmScheduler(app, null)).add(alarm);
        return alarm;
    }

    @Test
    public void listToggleSchedulesAndCancelsAlarm() {
        SpHelper.setFirstUseDone();
        Alarm alarm = addAlarm(8, 0, true, "");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AlarmClockFragment fragment = showAlarmList(host);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_alarm_data);

        // Turning an alarm off both updates the stored row and removes its scheduled alarm.
        click(row(list, 0).findViewById(R.id.tb_enable));
        assertFalse(storedAlarms().get(0).isEnabled());
        assertTrue(shadowOf(alarmManager()).getScheduledAlarms().isEmpty());
        click(row(list, 0).findViewById(R.id.tb_enable));
        assertTrue(storedAlarms().get(0).isEnabled());
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarmManager()).getNextScheduledAlarm();
        assertEquals(alarm.ringsAt(), scheduled.triggerAtTime);
        // The pending intent that is scheduled targets AlarmRingingReceiver, which is what
        // fireNextAlarm invokes.
        assertEquals(AlarmRingingReceiver.class.getName(),
                shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName());
        host.destroy();
    }

    /** Fires the next scheduled alarm as AlarmManager would: the receiver starts the ringing service and screen. */
    private ServiceController<AlarmRingtoneService> fireNextAlarm() {
        // Throws a NullPointerException if nothing is scheduled, since getNextScheduledAlarm then
        // returns null.
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarmManager()).getNextScheduledAlarm();
        new AlarmRingingReceiver().onReceive(app, shadowOf(scheduled.operation).getSavedIntent());
        // The service start recorded by the receiver is built and run with flags 0 and start id 1.
        return Robolectric.buildService(AlarmRingtoneService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    private AlarmRingingActivity ringingScreen() {
        Intent screen = shadowOf(app).getNextStartedActivity();
        // The receiver must also have started the ringing screen, and it is built from the intent
        // it sent.
        assertEquals(AlarmRingingActivity.class.getName(), screen.getComponent().getClassName());
        return Robolectric.buildActivity(AlarmRingingActivity.class, screen).setup().get();
    }

    /** Hands the service the intent its notification action or the ringing screen sent. */
    private void deliver(ServiceController<AlarmRingtoneService> ringing, int startId) {
        // The caller supplies the start id, 2 after the first start, which gives each command a
        // new id as the system does.
        ringing.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, startId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firedAlarmRingsWithNotificationAndSnoozes() {
        // Every media source reports a 1000 ms duration with no preparation delay, so the ringtone
        // player can start playing in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Alarm alarm = Alarm.builder().hour(7).minutes(0).enabled(true)
                .ringtone(String.valueOf(R.raw.cuckoo_one)).setVibrate(true).build();
        alarm.setSnoozeDuration(10);
        new AlarmRepository(app, null, null, new AlarmScheduler(app, null)).add(alarm);

        ServiceController<AlarmRingtoneService> ringing = fireNextAlarm();
        AlarmRingingActivity screen = ringingScreen();
        assertEquals(TimeFormatter.formatTime(app, 7, 0), ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        Notification notification = shadowOf(ringing.get()).getLastForegroundNotification();
        assertEquals("闹钟", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("贪睡", notification.actions[0].title.toString());
        assertEquals("关闭", notification.actions[1].title.toString());
        // The player and its MediaPlayer are private fields, so they are read by reflection to
        // check that playback began.
        RingtonePlayer player = ReflectionHelpers.getField(ringing.get(), "player");
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mediaPlayer");
        assertTrue(mediaPlayer.isPlaying());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // Taken before the snooze click, so it gives a lower bound for the snooze deadline.
        long snoozedAt = System.currentTimeMillis();
        // btn_left is the snooze button; it sends the service an intent that deliver then hands
        // over.
        click(screen.findViewById(R.id.btn_left));
        deliver(ringing, 2);
        assertTrue(shadowOf(ringing.get()).isStoppedBySelf());
        assertTrue(screen.isFinishing());
        Alarm snoozed = storedAlarms().get(0);
        long tenMinutes = 10 * 60 * 1000L;
        // With a 10-minute snooze, that is 600000 ms, the deadline must fall between snoozedAt +
        // 600000 and the current time + 600000.
        assertTrue(snoozed.getSnoozingUntilMillis() >= snoozedAt + tenMinutes
                && snoozed.getSnoozingUntilMillis() <= System.currentTimeMillis() + tenMinutes);
        assertEquals(snoozed.getSnoozingUntilMillis(), shadowOf(alarmManager()).getNextScheduledAlarm().triggerAtTime);
        ringing.destroy();
        // Destroying the ringing service stops the vibration.
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void ringingIsDismissedOrSilencesItselfAfterSetMinutes() {
        // Ringing stops on its own after one minute.
        AlarmPreferences.setSilenceAfter(app, 1);
        Alarm once = addAlarm(7, 0, true, "");
        ServiceController<AlarmRingtoneService> ringing = fireNextAlarm();
        AlarmRingingActivity screen = ringingScreen();
        // btn_right dismisses the alarm; a one-time alarm is then disabled and nothing stays
        // scheduled.
        click(screen.findViewById(R.id.btn_right));
        deliver(ringing, 2);
        assertTrue(screen.isFinishing());
        assertFalse(storedAlarms().get(0).isEnabled());
        assertTrue(shadowOf(alarmManager()).getScheduledAlarms().isEmpty());
        ringing.destroy();

        Alarm weekdays = Alarm.builder().hour(6).minutes(0).enabled(true).ringtone("").build();
        for (int day = 1; day <= 5; day++) {
            weekdays.setRecurring(day, true);
        }
        new AlarmRepository(app, null, null, new AlarmScheduler(app, null)).add(weekdays);
        ringing = fireNextAlarm();
        screen = ringingScreen();
        // Advances the main looper by one minute, which runs the delayed auto-silence.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(shadowOf(ringing.get()).isStoppedBySelf());
        // When silenced, the screen hides its buttons and shows how many minutes it rang.
        assertEquals(View.GONE, screen.findViewById(R.id.buttons_container).getVisibility());
        assertEquals("闹钟已响1分钟，已自动停止",
                ((TextView) screen.findViewById(R.id.auto_silenced_text)).getText().toString());
        // a repeating alarm stays on and is set for its next day
        Alarm next = storedAlarms().get(1);
        assertTrue(next.isEnabled());
        assertEquals(next.ringsAt(), shadowOf(alarmManager()).getNextScheduledAlarm().triggerAtTime);
        ringing.destroy();
    }
}
