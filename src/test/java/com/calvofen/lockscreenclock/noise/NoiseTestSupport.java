package com.calvofen.lockscreenclock.noise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.WhiteNoiseActivity;
import com.calvofen.lockscreenclock.helper.ToolboxMenu;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.player.notification.ForegroundNotifier;
import com.calvofen.lockscreenclock.utils.MusicPlayUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Helpers of the white-noise tests: a clean player and bus per test, the main looper, views. */
final class NoiseTestSupport {
    /** The sources given to media players, in order. */
    static final List<DataSource> SOURCES = new ArrayList<>();

    private NoiseTestSupport() {
    }

    /**
     * The player manager, the notifier and the bus live as long as the test JVM: each test starts
     * with no noise, history or listeners, and without the screens of earlier tests on the bus.
     */
    static void reset() throws ReflectiveOperationException {
        EventBus bus = EventBus.getDefault();
        bus.removeAllStickyEvents();
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field(bus, "typesBySubscriber")).keySet())) {
            bus.unregister(subscriber);
        }
        ClockTestSupport.freshState();
        SOURCES.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            SOURCES.add(source);
            return new ShadowMediaPlayer.MediaInfo(3_600_000, 0);
        });
        MusicPlayUtil.getInstance().stopFreeListenNoise();
        NoisePlayerManager manager = NoisePlayerManager.getInstance();
        manager.release();
        manager.clearNoisePlayHistory();
        ((List<?>) field(manager, "mPlayerStatusListeners")).clear();
        set(manager, "mCurrentWhiteNoiseModel", null);
        set(manager, "mLastModel", null);
        set(null, ForegroundNotifier.class.getDeclaredField("instance"), null);
        // a click at the end of an earlier test leaves ButterKnife's clicks off until its looper runs
        set(null, butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled"), true);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        set(owner, owner.getClass().getDeclaredField(name), value);
    }

    private static void set(Object owner, Field f, Object value) throws ReflectiveOperationException {
        f.setAccessible(true);
        f.set(owner, value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toolbox's white-noise item opens the home; it waits for the list from the server. */
    static WhiteNoiseActivity openHome() throws Exception {
        ToolboxMenu.handleMenuClick(RuntimeEnvironment.getApplication(), ToolboxMenu.buildMenuItems(1).get(1));
        WhiteNoiseActivity home = Robolectric.buildActivity(WhiteNoiseActivity.class, nextStarted(WhiteNoiseActivity.class)).setup().get();
        assertTrue(waitFor(() -> ((ListView) home.findViewById(R.id.id_lv_data)).getCount() > 2));
        return home;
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

    /** The next activity started of the given class; other starts on the way are passed over. */
    static Intent nextStarted(Class<?> type) {
        return nextStarted(type.getName());
    }

    static Intent nextStarted(String className) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** The first shown view under root whose text is the given text. */
    static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    static void click(View root, String text) {
        View v = withText(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** A finger drags up across the middle of the view, as to load more. */
    static void dragUp(View target) {
        long down = SystemClock.uptimeMillis();
        float x = target.getWidth() / 2f, y = target.getHeight() * 0.8f;
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            target.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
        idle();
    }

    /** The view of the pager's page at the position (FragmentPagerAdapter tags). */
    static View page(FragmentActivity activity, int pagerId, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    /** The contrast ratio of the colour against the activity's window background image shrunk to one pixel (NATIVE graphics). */
    static double contrast(int color, Activity activity) {
        Bitmap background = ((BitmapDrawable) activity.getWindow().getDecorView().getBackground()).getBitmap();
        double a = Color.luminance(color), b = Color.luminance(Bitmap.createScaledBitmap(background, 1, 1, true).getPixel(0, 0));
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
