/*
 * Robolectric tests of ClockService and the work it drives: the foreground notification, the
 * per-second time it writes to ClockTimeStore, the sleep countdown, the server-time sync, the lock
 * screen opened when the screen goes off, and the hourly reminder run by AlarmReceiver. Tests that
 * wait on real threads use ClockTestSupport.waitFor, which idles the main looper for up to ten
 * seconds of real time. Tests that move the default time zone or locale, or switch on the
 * reminder, put them back in finally, since these are process-wide. tearDown destroys the service
 * a test built.
 */
package com.calvofen.lockscreenclock;

import static com.calvofen.lockscreenclock.ClockTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvofen.lockscreenclock.activity.LockScreenActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.clock.data.ClockTimeStore;
import com.calvofen.lockscreenclock.clock.data.ServerTimeClock;
import com.calvofen.lockscreenclock.event.CountDownEvent;
import com.calvofen.lockscreenclock.event.ZeroMorningEvent;
import com.calvofen.lockscreenclock.googleioclock.service.ClockService;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.receiver.AlarmReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The clock service, the lock screen it opens, the hourly work of AlarmReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ClockServiceTest {
    /**
     * Left null by tests that never build the service, so tearDown skips them.
     */
    private ServiceController<ClockService> service;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registered on the EventBus for the countdown part only; it keeps each CountDownEvent type in
     * arrival order, so the test can check the first, the last and any in between.
     */
    public static class CountDownLog {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(CountDownEvent event) {
            types.add(event.getType());
        }
    }

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
        ClockTestSupport.freshState();
        ClockTestSupport.skipFirstRun();
        // Every test here runs with the first digital preset, whose layout has
        // tvHourAndMinuteTime.
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetDigitalThemes(), 0);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * Seconds since midnight, used to compare two times as one number; for example 21:05:07 gives
     * 21 × 3600 + 5 × 60 + 7 = 75907.
     */
    private static int secondsOfDay(int h, int m, int s) {
        return h * 3600 + m * 60 + s;
    }

    @Test
    public void serviceRunsInTheForegroundTicksCountsDownAndSyncsWithTheServer() throws Exception {
        // the app's server, whose clock runs 3 hours ahead of the device's: a MockWebServer, since the
        // stand-in's JDK server stamps every reply with the real time
        MockWebServer server3h = new MockWebServer();
        server3h.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every reply carries only a Date header set 3 hours after the current UTC time,
                // in the RFC 1123 form that HTTP date headers use.
                return new MockResponse().setHeader("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusHours(3)));
            }
        });
        // Port 18080 is also the one ClockTestSupport.startServer binds for StandInServer, so
        // requests the app sends to that port reach this server instead.
        server3h.start(18080);
        try {
            // startCommand is what puts the service into the foreground, so the last foreground
            // notification must be present afterwards.
            service = Robolectric.buildService(ClockService.class).create().startCommand(0, 1);
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

            // each second the service writes the time and posts the tick the open clock face follows
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            TextView face = home.get().findViewById(R.id.tvHourAndMinuteTime);
            ClockTimeStore store = ClockTimeStore.getInstance();
            // The service ticks on its own schedule, so the store time is compared with the device
            // clock within 2 seconds, and the face must show the same hours and minutes built from
            // the store's digits, for example "08:30".
            assertTrue(ClockTestSupport.waitFor(() -> {
                Calendar now = Calendar.getInstance();
                int shown = secondsOfDay(store.getHourTens() * 10 + store.getHourOnes(), store.getMinuteTens() * 10 + store.getMinuteOnes(),
                        store.getSecondTens() * 10 + store.getSecondOnes());
                return Math.abs(shown - secondsOfDay(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND))) <= 2
                        && face.getText().toString().startsWith(String.format("%d%d:%d%d", store.getHourTens(), store.getHourOnes(),
                        store.getMinuteTens(), store.getMinuteOnes()));
            }));
            home.pause().stop().destroy();

            // the sleep timer started from the play screen
            CountDownLog log = new CountDownLog();
            EventBus.getDefault().register(log);
            // A local broadcast asking for a one-minute sleep timer.
            LocalBroadcastManager.getInstance(app).sendBroadcast(
                    new Intent("com.calvofen.lockscreenclock.ACTION_COUNTDOWN_START").putExtra("countDownMinutes", 1));
            idle();
            // 61 seconds of looper time is a whole minute plus one second, so the countdown
            // reaches its finish before the log is read.
            ClockTestSupport.idleFor(61000);
            EventBus.getDefault().unregister(log);
            assertEquals(Integer.valueOf(CountDownEvent.TYPE_START), log.types.get(0));
            assertTrue(log.types.contains(CountDownEvent.TYPE_TICK));
            assertEquals(Integer.valueOf(CountDownEvent.TYPE_FINISH), log.types.get(log.types.size() - 1));

            // the server time comes from the Date header of the app's own server
            boolean[] synced = {false};
            ServerTimeClock.fetchServerTime(app, () -> synced[0] = true);
            assertTrue(ClockTestSupport.waitFor(() -> synced[0]));
            ServerTimeClock server = ServerTimeClock.getInstance();
            Calendar now = Calendar.getInstance();
            // The expected server time is the device time plus the 3 hours the dispatcher adds;
            // the 2-second tolerance covers the request's round trip.
            now.add(Calendar.HOUR_OF_DAY, 3);
            int serverSeconds = secondsOfDay(server.getHourTens() * 10 + server.getHourOnes(), server.getMinuteTens() * 10 + server.getMinuteOnes(),
                    server.getSecondTens() * 10 + server.getSecondOnes());
            assertTrue(Math.abs(serverSeconds - secondsOfDay(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND))) <= 2);
        } finally {
            // Shut down in finally so port 18080 is free again for StandInServer.
            server3h.shutdown();
        }
    }

    @Test
    public void screenOffOpensTheLockScreenAndASwipeUpUnlocksIt() throws Exception {
        // Only created, without a start command, so the test covers the screen-off handling that
        // create registers.
        service = Robolectric.buildService(ClockService.class).create();
        // Clears the starts recorded during create, so the next started activity must come from
        // the screen-off broadcast.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        // with the screen off the clock stops, even when it went off within a second of the start
        ClockTimeStore store = ClockTimeStore.getInstance();
        int stopped = store.getSecondTens() * 10 + store.getSecondOnes();
        // A real 2.5-second sleep crosses at least two whole seconds, so a clock that was still
        // running would have changed the seconds digits.
        Thread.sleep(2500);
        assertEquals(stopped, store.getSecondTens() * 10 + store.getSecondOnes());

        // Built from the intent the service sent, as the system would start it.
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class, lock).setup();
        LockScreenActivity activity = controller.get();
        idle();
        View swipe = activity.findViewById(R.id.swipeRightView);
        float w = swipe.getWidth(), h = swipe.getHeight();
        // a short swipe, or a long one far off the vertical (more than 20 degrees), does not unlock
        ClockTestSupport.drag(swipe, w / 2, h * 0.3f, w / 2, h * 0.25f);
        ClockTestSupport.drag(swipe, w * 0.1f, h * 0.9f, w * 0.9f, h * 0.1f);
        // the content dragged along with the finger goes back to rest on release
        View content = activity.findViewById(R.id.lockScreenFrameLayout);
        // Checked straight after the releases, so the content must be back at rest without running
        // any animation time.
        assertEquals(0f, content.getTranslationY(), 0);
        assertEquals(1f, content.getAlpha(), 0);
        ClockTestSupport.idleFor(600);
        assertTrue(!activity.isFinishing());
        // A straight swipe up over 80% of the height; the 600 ms idle lets the unlock run to the
        // point where the activity finishes.
        ClockTestSupport.drag(swipe, w / 2, h * 0.9f, w / 2, h * 0.1f);
        ClockTestSupport.idleFor(600);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        // with the lock screen switched off, the screen going off opens nothing
        GlobalConfigManager.getInstance().setLockScreenOpen(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Set back because the setting outlives this test in the config singleton.
        GlobalConfigManager.getInstance().setLockScreenOpen(true);
    }

    /** Puts the default time zone where the wall clock reads hour:minute now. */
    private static void wallClockAt(int hour, int minute) {
        // Only the UTC hour and minute are read, so the zone set below puts the wall clock on the
        // requested minute while the seconds keep running.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int diff = hour * 60 + minute - (utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE));
        // floorMod keeps the difference in 0..1439 minutes, and offsets above 720 become negative,
        // so the offset always lies within 12 hours either side of UTC.
        diff = Math.floorMod(diff, 1440);
        // Worked example: UTC 23:30 and target 10:00 give 600 - 1410 = -810, floorMod 630, an
        // offset of +10:30; UTC 05:00 and target 00:00 give 1140, which exceeds 720 and becomes
        // -300, an offset of -5:00.
        TimeZone.setDefault(new SimpleTimeZone((diff > 720 ? diff - 1440 : diff) * 60000, "wall"));
    }

    @Test
    public void topOfTheHourChimesQuietlyOutsideTheNightAndMidnightIsAnnounced() {
        TimeZone saved = TimeZone.getDefault();
        try {
            GlobalConfigManager.getInstance().setReminderOpen(true);
            ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

            wallClockAt(10, 0);
            // The receiver is called directly with a time-tick intent instead of through a
            // broadcast, at a wall clock of exactly 10:00.
            new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
            assertEquals(1000, shadowOf(vibrator).getMilliseconds());
            // setUp cleared sticky events, so none can be left from an earlier test.
            assertNull(EventBus.getDefault().getStickyEvent(ZeroMorningEvent.class));

            // midnight lies in the not-disturb range: no chime, but the new day is announced
            vibrator.cancel();
            wallClockAt(0, 0);
            new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
            assertTrue(shadowOf(vibrator).isCancelled());
            assertNotNull(EventBus.getDefault().getStickyEvent(ZeroMorningEvent.class));
        } finally {
            TimeZone.setDefault(saved);
            GlobalConfigManager.getInstance().setReminderOpen(false);
        }
    }

    /** The hourly voice reminder plays also when the default locale writes Arabic-Indic digits. */
    @Test
    public void hourlyVoiceReminderPlaysUnderArabicDigits() {
        TimeZone savedZone = TimeZone.getDefault();
        Locale savedLocale = Locale.getDefault();
        List<DataSource> played = new ArrayList<>();
        // Records every data source a MediaPlayer is given and reports it as 1000 ms long with no
        // preparation delay, so playback can be counted without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        try {
            // The "nu-arab" extension makes locale-aware formatting of numbers write Arabic-Indic
            // digits, so the receiver's time handling runs under that digit set.
            Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"));
            GlobalConfigManager.getInstance().setReminderOpen(true);
            wallClockAt(10, 0);
            new AlarmReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
            // Exactly one sound must be handed to the player for the hour.
            assertEquals(1, played.size());
        } finally {
            Locale.setDefault(savedLocale);
            TimeZone.setDefault(savedZone);
            GlobalConfigManager.getInstance().setReminderOpen(false);
        }
    }
}
