package com.calvofen.lockscreenclock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvofen.lockscreenclock.clock.data.ClockDisplay;
import com.calvofen.lockscreenclock.clock.data.ClockTimeStore;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.obtara.android.framework.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.net.BindException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Helpers of the clock tests: the first-run flags, the theme, the time store, the main looper, touches. */
public final class ClockTestSupport {
    private ClockTestSupport() {
    }

    /**
     * Each test has a new Application with empty preferences and database, but SpUtils keeps the
     * preferences, and UserManager the database helper, of the first one they met: both are
     * pointed at the current ones.
     */
    public static void freshState() {
        try {
            java.lang.reflect.Field cache = SpUtils.class.getDeclaredField("sPreferencesCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            java.lang.reflect.Field users = com.calvofen.lockscreenclock.manager.UserManager.class.getDeclaredField("mInstance");
            users.setAccessible(true);
            users.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend stand-in on the port of the server_host setting (waits while another run holds it). */
    public static void startServer() throws Exception {
        for (int i = 0; ; i++) {
            try {
                StandInServer.start(18080);
                return;
            } catch (BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** The privacy dialog, the guide and today's notification prompt count as done. */
    static void skipFirstRun() {
        SpUtils.putBoolean("user_agreement_ok", true);
        SpUtils.putString("already_show_guide_step", "[\"guideStepLandscape\"]");
        SpUtils.putLong("notification_dialog_last_show", System.currentTimeMillis());
    }

    /** Chooses the preset theme of the given list and index as the current clock skin. */
    static ThemeModel useTheme(List<ThemeModel> presets, int index) {
        ThemeModel theme = presets.get(index);
        ThemeManager.getInstance().updateThemeSkin(theme);
        return theme;
    }

    /** Writes the time digits the clock service keeps and posts the tick the clock faces follow. */
    static void tick(int hour, int minute, int second) {
        ClockTimeStore store = ClockTimeStore.getInstance();
        store.setHourTens(hour / 10);
        store.setHourOnes(hour % 10);
        store.setMinuteTens(minute / 10);
        store.setMinuteOnes(minute % 10);
        store.setSecondTens(second / 10);
        store.setSecondOnes(second % 10);
        EventBus.getDefault().post(ClockDisplay.loadFromSettings());
        idle();
    }

    /** The next activity started of the given class; other starts on the way are passed over. */
    static android.content.Intent nextStarted(Class<?> type) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds of real time. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** A finger put down at (x0, y0), moved in steps to (x1, y1) and lifted. */
    static void drag(View target, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            float x = x0 + (x1 - x0) * i / 10, y = y0 + (y1 - y0) * i / 10;
            target.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    public static void tap(View target, float x, float y) {
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
