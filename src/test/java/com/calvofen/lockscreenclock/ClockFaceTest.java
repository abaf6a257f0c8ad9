/*
 * Robolectric tests that drive the home and lock screen activities and check what the clock faces
 * and the views around them show. Each test picks a preset skin with ClockTestSupport.useTheme
 * before an activity is built. It then pushes a time with tick, which writes the shared
 * ClockTimeStore digits and posts the display event the faces follow. The controller field holds
 * the activity built last, so a test that switches skins destroys the old activity before building
 * the next, and tearDown disposes of the final one.
 */
package com.calvofen.lockscreenclock;

import static com.calvofen.lockscreenclock.ClockTestSupport.idle;
import static com.calvofen.lockscreenclock.ClockTestSupport.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.lockscreenclock.activity.LockScreenActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.event.WeatherUpdateEvent;
import com.calvofen.lockscreenclock.fragment.FlipClockFragment;
import com.calvofen.lockscreenclock.fragment.FlipClockMultiFragment;
import com.calvofen.lockscreenclock.fragment.FlipClockNewYearFragment;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.EventModel;
import com.calvofen.lockscreenclock.model.WeatherModel;
import com.calvofen.lockscreenclock.themes.ThemeJobsTest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.server.StandInServer;

/** The clock faces, the chrome around them, and the gestures of the home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ClockFaceTest {
    /**
     * Set by home() and by the lock-screen test, so tearDown can dispose of whichever activity is
     * still alive when a test ends or fails.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        // Sticky events left over from an earlier test would be delivered to the new activity's
        // subscribers as soon as they register, so they are cleared before anything is built.
        EventBus.getDefault().removeAllStickyEvents();
        ClockTestSupport.freshState();
        ClockTestSupport.skipFirstRun();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Tests that already destroyed their activity reassign the field straight away through
            // home(), so this only tears down the activity that is still running.
            controller.pause().stop().destroy();
        }
    }

    private MainActivity home() {
        // setup() runs create, start, resume and visible, so the clock fragment is attached before
        // the looper is idled.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controller = c;
        // Lets posted layout and fragment transactions finish, so face(main) finds
        // R.id.clock_fragment and the views have sizes.
        idle();
        return c.get();
    }

    private Fragment face(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.clock_fragment);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void facesFollowTheThemeAndTheTicks() throws Exception {
        // Index 0 of the digital presets, whose layout carries tvHourAndMinuteTime and tvTimeUnit.
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetDigitalThemes(), 0);
        MainActivity main = home();
        // Worked example: 21:05:07 becomes store digits 2,1 / 0,5 / 0,7, and the digital face
        // shows them as "21:05:07".
        tick(21, 5, 7);
        View root = main.getWindow().getDecorView();
        assertEquals("21:05:07", text(root, R.id.tvHourAndMinuteTime));
        // In 12-hour mode hour 21 is shown as 21 - 12 = 9, zero-padded to "09", with the time-unit
        // text for the afternoon in tvTimeUnit.
        GlobalConfigManager.getInstance().setShow12Hour(true);
        tick(21, 5, 8);
        assertEquals("09:05:08", text(root, R.id.tvHourAndMinuteTime));
        assertEquals("下午", text(root, R.id.tvTimeUnit));
        // Set back before the analog and flip faces are built, so they read the same 24-hour hours
        // as the values asserted below.
        GlobalConfigManager.getInstance().setShow12Hour(false);
        controller.pause().stop().destroy();

        // analog: 3:45:30 puts the hour hand at 90 + 3 * 6 degrees
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetSimulationThemes(), 0);
        root = home().getWindow().getDecorView();
        tick(3, 45, 30);
        // The delta of 0 demands exact angles: minute 45 × 6 = 270 and second 30 × 6 = 180, and
        // the hour hand follows the rule in the comment above.
        assertEquals(108f, root.findViewById(R.id.iv_clock_hour).getRotation(), 0);
        assertEquals(270f, root.findViewById(R.id.iv_clock_minute).getRotation(), 0);
        assertEquals(180f, root.findViewById(R.id.iv_clock_second).getRotation(), 0);
        controller.pause().stop().destroy();

        // three cards (hour, minute, second), then one card per digit
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetFlipThemes(), 1);
        main = home();
        // Flip preset index 1 gives the three-card fragment, and index 0 gives the per-digit
        // fragment below.
        assertTrue(face(main) instanceof FlipClockFragment);
        tick(8, 30, 15);
        // Flip cards expose their shown value as content description, so the test reads that
        // rather than drawn text.
        assertEquals("08", main.findViewById(R.id.fcvHour).getContentDescription());
        assertEquals("30", main.findViewById(R.id.fcvMinute).getContentDescription());
        controller.pause().stop().destroy();
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetFlipThemes(), 0);
        main = home();
        assertTrue(face(main) instanceof FlipClockMultiFragment);
        tick(14, 7, 9);
        // Hour 14 is split into the two cards "1" and "4".
        assertEquals("1", main.findViewById(R.id.fcv_hour_first).getContentDescription());
        assertEquals("4", main.findViewById(R.id.fcv_hour_second).getContentDescription());
        // the seconds cards turn over to the coming second: 09 -> 10
        assertEquals("1", main.findViewById(R.id.fcv_second_first).getContentDescription());
        assertEquals("0", main.findViewById(R.id.fcv_second_second).getContentDescription());

        // the new-year clock is a flip skin that the picker offers
        ClockTestSupport.startServer();
        try {
            // The flip skins' list of the theme picker opened over the home.
            RecyclerView flips = ThemeJobsTest.skins(ThemeJobsTest.openThemePicker(main), 2, 4);
            // The home is paused and stopped while the picker is in front, as it would be on a
            // device, and is resumed further down so it can pick up the new skin.
            controller.pause().stop();
            // Scrolling brings position 3 into the list, and the 50 ms idle lets the RecyclerView
            // lay it out, so findViewHolderForAdapterPosition(3) is not null.
            flips.scrollToPosition(3);
            ClockTestSupport.idleFor(50);
            flips.findViewHolderForAdapterPosition(3).itemView.performClick(); // 新年翻牌
            // waitFor runs the looper in real time, because choosing a skin goes through the
            // server started above and finishes off the main thread.
            assertTrue(ClockTestSupport.waitFor(() -> ThemeManager.getInstance().getFlipType() == 2));
            controller.start().resume();
            idle();
            // The resumed home rebuilds its clock fragment from the new flip type.
            assertTrue(face(main) instanceof FlipClockNewYearFragment);
        } finally {
            // Stopped in finally so the port is free for the next test even when an assertion
            // fails.
            StandInServer.stop();
        }
    }

    /** In 12-hour mode midnight reads 12 on the digital and the flip faces. */
    @Test
    public void midnightReadsTwelveInTwelveHourMode() {
        // Set before the first activity is built, and set back in finally so later tests start in
        // 24-hour mode.
        GlobalConfigManager.getInstance().setShow12Hour(true);
        try {
            ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetDigitalThemes(), 0);
            MainActivity main = home();
            tick(0, 5, 8);
            // Hour 0 has no 0 in 12-hour mode: midnight is shown as 12, so 00:05:08 reads
            // "12:05:08".
            assertEquals("12:05:08", text(main.getWindow().getDecorView(), R.id.tvHourAndMinuteTime));
            controller.pause().stop().destroy();
            ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetFlipThemes(), 1);
            main = home();
            tick(0, 5, 8);
            // The three-card flip face (index 1) follows the same rule on its hour card.
            assertEquals("12", main.findViewById(R.id.fcvHour).getContentDescription());
        } finally {
            GlobalConfigManager.getInstance().setShow12Hour(false);
        }
    }

    @Test
    public void chromeShowsDateWeatherBatterySignatureAndCountdown() {
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetDigitalThemes(), 0);
        GlobalConfigManager config = GlobalConfigManager.getInstance();
        // A weather reply with temperature 13 that the date row renders as "13℃".
        config.setWeatherModel(new Gson().fromJson("{\"city\":\"北京\",\"realtime\":{\"temperature\":\"13\",\"wid\":\"01\"}}", WeatherModel.class));
        config.setShowSignature(true);
        config.setShowCountdownDay(true);
        // An event 3 days ahead of now, which the countdown shows as "3" days.
        config.updateEvent(new EventModel("生日", System.currentTimeMillis() + 3 * 24 * 3600 * 1000L, "#FFD922"));
        // the lock screen shows the battery
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class).setup();
        // Kept in the field so tearDown still destroys the lock screen if an assertion below
        // fails.
        controller = lock;
        // A sticky broadcast is also delivered to receivers registered later; level 57 of scale
        // 100 is shown as 57 / 100 = "57%".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        idle();
        View root = lock.get().getWindow().getDecorView();
        // The expected texts come from the default locale's own formats of today, so the test
        // holds in any locale the run uses.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), text(root, R.id.tvCurrentDate));
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date()), text(root, R.id.tvCurrentWeek));
        assertEquals("13℃", text(root, R.id.tvWeatherTemperature));
        assertEquals("57%", text(root, R.id.tvPowerText));
        assertEquals(View.VISIBLE, root.findViewById(R.id.llCountdownDayContainer).getVisibility());
        assertEquals("3", text(root, R.id.tvCountdownDays));
        // the texts take the skin's colour from the gradient animator (one colour in colourful mode)
        assertEquals(config.getSkinColor(), ((TextView) root.findViewById(R.id.tvCurrentDate)).getCurrentTextColor());
        controller.pause().stop().destroy();

        // on the home the signature shows in immersive mode, and a weather update reaches the clock
        MainActivity main = home();
        // Switches the home to immersive mode, in which the signature container is shown.
        main.onDesktopClick();
        root = main.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.signatureContainer).getVisibility());
        assertEquals(config.getCurrentSignature().getName(), text(root, R.id.tvSignature));
        // This reply has no city and a negative temperature; the text changes only after the
        // WeatherUpdateEvent below tells the clock to read the model again.
        config.setWeatherModel(new Gson().fromJson("{\"realtime\":{\"temperature\":\"-2\",\"wid\":\"13\"}}", WeatherModel.class));
        EventBus.getDefault().post(new WeatherUpdateEvent());
        idle();
        assertEquals("-2℃", text(root, R.id.tvWeatherTemperature));
        // Set back here because the config singleton keeps these flags for the tests that follow.
        config.setShowSignature(false);
        config.setShowCountdownDay(false);
    }

    @Test
    public void tapDragAndSwipeOnTheHome() {
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetDigitalThemes(), 0);
        MainActivity main = home();
        // touches go in where the user's finger would: at the window, over the clock face
        View pager = main.getWindow().getDecorView();
        // The decor view has a size only after setup laid it out; the check below guards the
        // fractions used for touch points.
        float w = pager.getWidth(), h = pager.getHeight();
        assertTrue(w > 0 && h > 0);

        // A tap in the centre toggles immersive mode: the first hides digitalBottomContainer and
        // the second shows it again.
        ClockTestSupport.tap(pager, w / 2, h / 2);
        assertTrue(main.mImmersiveScreen);
        assertEquals(View.GONE, main.findViewById(R.id.digitalBottomContainer).getVisibility());
        ClockTestSupport.tap(pager, w / 2, h / 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.digitalBottomContainer).getVisibility());

        WindowManager.LayoutParams before = main.getWindow().getAttributes();
        // A negative screenBrightness means the window still follows the system brightness and has
        // not yet been set by a gesture.
        assertTrue(before.screenBrightness < 0);
        // A drag up from 80% to 20% of the height must lift the window brightness above 128/255,
        // about 0.502.
        ClockTestSupport.drag(pager, w / 2, h * 0.8f, w / 2, h * 0.2f);
        float raised = main.getWindow().getAttributes().screenBrightness;
        assertTrue("brightness " + raised, raised > 128 / 255f);
        // The reverse drag must lower it again, below the value the first drag reached.
        ClockTestSupport.drag(pager, w / 2, h * 0.2f, w / 2, h * 0.8f);
        assertTrue(main.getWindow().getAttributes().screenBrightness < raised);

        Object background = BackgroundManager.getInstance().getCurrentBackground();
        // A leftward swipe from 90% to 10% of the width; a second of looper time lets the change
        // finish before the current background is compared with the one read before.
        ClockTestSupport.drag(pager, w * 0.9f, h / 2, w * 0.1f, h / 2);
        ClockTestSupport.idleFor(1000);
        assertNotEquals(background, BackgroundManager.getInstance().getCurrentBackground());
    }
}
