/*
 * Checks the framework's static helpers under Robolectric. SpUtils must round-trip each value type
 * and fall back to the default after removal. EventBusUtils must tolerate repeated registration
 * and keep and clear sticky events. TimeUtils must count calendar days, build whole-day ranges and
 * format durations.
 */
package com.obtara.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.SpUtils;
import com.obtara.android.framework.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class FrameworkUtilsTest {

    public static class Listener {
        /**
         * Every String event received, in arrival order; because the subscription is sticky, it
         * also receives a stored sticky event when registered.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe(sticky = true)
        public void on(String event) {
            got.add(event);
        }
    }

    @Test
    public void spUtilsKeepsWhatItStores() {
        SpUtils.putInt("count", 3);
        SpUtils.putString("name", "钟");
        SpUtils.putBoolean("on", true);
        SpUtils.putPair("range", new Pair<>(22, 7));
        assertEquals(3, SpUtils.getInt("count", 0));
        assertEquals("钟", SpUtils.getString("name"));
        assertEquals(true, SpUtils.getBoolean("on", false));
        assertEquals(new Pair<>(22, 7), SpUtils.getPair("range", null));
        SpUtils.remove("count");
        // After remove the stored value is gone, so the supplied default 9 comes back.
        assertEquals(9, SpUtils.getInt("count", 9));
    }

    @Test
    public void eventBusUtilsDeliversOnceAndKeepsStickyEvents() {
        Listener listener = new Listener();
        EventBusUtils.register(listener);
        // Registering the same object twice must neither fail nor subscribe it twice, so the post
        // delivers exactly one "tick".
        EventBusUtils.register(listener);
        EventBusUtils.post("tick");
        assertEquals(List.of("tick"), listener.got);
        EventBusUtils.unregister(listener);
        EventBusUtils.post("late");
        assertEquals(1, listener.got.size());

        EventBusUtils.postSticky("sticky");
        // assertSame checks that the stored sticky event is the very instance that was posted.
        assertSame("sticky", EventBusUtils.getStickyEvent(String.class));
        EventBusUtils.register(listener);
        // Registering a sticky subscriber delivers the stored event at once, as the second entry
        // after "tick".
        assertEquals("sticky", listener.got.get(1));
        EventBusUtils.removeStickyEvent("sticky");
        assertNull(EventBusUtils.getStickyEvent(String.class));
        EventBusUtils.unregister(listener);
    }

    @Test
    public void timeUtilsCountsCalendarDaysAndFormatsDurations() {
        Calendar today = Calendar.getInstance();
        Calendar yesterdayLate = Calendar.getInstance();
        yesterdayLate.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayLate.set(Calendar.HOUR_OF_DAY, 23);
        // Counts calendar days, not 24-hour spans: yesterday at 23:00 may be less than a day
        // before now, yet the result is -1, and swapping the arguments gives 1.
        assertEquals(-1, TimeUtils.daysBetween(yesterdayLate, today));
        assertEquals(1, TimeUtils.daysBetween(today, yesterdayLate));
        long[] range = TimeUtils.getDayRange(0);
        // The range for offset 0 runs from the start of the day to its last millisecond:
        // 86,400,000 - 1 = 86,399,999 ms apart.
        assertEquals(24 * 3600 * 1000L - 1, range[1] - range[0]);
        // 307,000 ms is 5 min 7 s, shown as zero-padded minutes:seconds; 3,605,000 ms is 1 h 0 min
        // 5 s, where an hour field is added in front.
        assertEquals("05:07", TimeUtils.formatDuration(307_000));
        assertEquals("1:00:05", TimeUtils.formatDuration(3_605_000));
    }
}
