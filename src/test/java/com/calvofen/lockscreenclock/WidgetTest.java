/*
 * Robolectric tests create the digital, flip and analog home-screen widgets through
 * ShadowAppWidgetManager, set fake clock times with ClockTestSupport.tick, and read the views each
 * provider rendered. Widget providers subscribe to the default EventBus for the ticks, so each
 * test unregisters every provider it created before finishing, because the bus outlives the test.
 * The first test checks redraws on a tick, that a newer provider of a kind takes the ticks, and
 * that a tap opens MainActivity. The second checks that 12-hour mode reads 12 at midnight, and
 * that each widget's weather icon is set on creation. It puts back the 12-hour flag and the
 * weather in a finally block.
 */
package com.calvofen.lockscreenclock;

import static com.calvofen.lockscreenclock.ClockTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.appwidget.AppWidgetDigitalClockProvider;
import com.calvofen.lockscreenclock.appwidget.AppWidgetFlipClockProvider;
import com.calvofen.lockscreenclock.appwidget.AppWidgetSimulationClockProvider;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.model.WeatherModel;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widgets follow the clock ticks and open the app. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void widgetsRedrawOnEachTickAndOpenTheApp() {
        ClockTestSupport.freshState();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // 24-hour mode, so the 7:03 tick reads "07:03" and 19:42 reads "19:42".
        GlobalConfigManager.getInstance().setShow12Hour(false);
        // The time is set before any widget exists, so each widget's first render already shows
        // it.
        ClockTestSupport.tick(7, 3, 0);
        int digital = widgets.createWidget(AppWidgetDigitalClockProvider.class, R.layout.widget_digital_clock);
        int flip = widgets.createWidget(AppWidgetFlipClockProvider.class, R.layout.widget_flip_clock);
        int analog = widgets.createWidget(AppWidgetSimulationClockProvider.class, R.layout.appwidget_simulation_clock);
        View digitalView = widgets.getViewFor(digital);
        assertEquals("07:03", ((TextView) digitalView.findViewById(R.id.tv_time)).getText().toString());

        // every tick the service posts redraws each widget
        ClockTestSupport.tick(19, 42, 0);
        assertEquals("19:42", ((TextView) widgets.getViewFor(digital).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("42", ((TextView) widgets.getViewFor(flip).findViewById(R.id.tv_minute)).getText().toString());
        // For the analog widget, only the presence of the date view is checked, not its text.
        assertTrue(widgets.getViewFor(analog).findViewById(R.id.tv_date_short) != null);

        // a widget of the same kind added later takes over the ticks: one subscriber per provider
        int second = widgets.createWidget(AppWidgetDigitalClockProvider.class, R.layout.widget_digital_clock);
        // Creating a second digital widget moves the subscription from the first provider to the
        // new one, so only one digital provider receives ticks.
        assertFalse(EventBus.getDefault().isRegistered(widgets.getAppWidgetProviderFor(digital)));
        assertTrue(EventBus.getDefault().isRegistered(widgets.getAppWidgetProviderFor(second)));

        // a tap opens the clock home
        widgets.getViewFor(second).findViewById(R.id.rl_root).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        for (int id : new int[]{digital, flip, analog, second}) {
            EventBus.getDefault().unregister(widgets.getAppWidgetProviderFor(id));
        }
    }

    /** In 12-hour mode the widgets read 12 at midnight, and each shows its weather icon at once. */
    @Test
    public void widgetsReadTwelveAtMidnightAndShowTheWeatherIcon() {
        ClockTestSupport.freshState();
        // a new process: no weather icon an earlier test loaded is left in Glide's memory
        Glide.tearDown();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        GlobalConfigManager config = GlobalConfigManager.getInstance();
        // 12-hour mode, restored in the finally block below, because the setting outlives the
        // test.
        config.setShow12Hour(true);
        try {
            // 00:03: hour 0 in 12-hour mode should read 12, not 00.
            ClockTestSupport.tick(0, 3, 0);
            // each widget comes with a weather whose icon was not loaded yet
            weather("01");
            int digital = widgets.createWidget(AppWidgetDigitalClockProvider.class, R.layout.widget_digital_clock);
            // Midnight plus 3 minutes reads "12:03" on the digital widget.
            assertEquals("12:03", ((TextView) widgets.getViewFor(digital).findViewById(R.id.tv_time)).getText().toString());
            assertNotNull(((ImageView) widgets.getViewFor(digital).findViewById(R.id.iv_weather)).getDrawable());
            weather("02");
            int flip = widgets.createWidget(AppWidgetFlipClockProvider.class, R.layout.widget_flip_clock);
            // The flip widget's hour card reads "12" for hour 0.
            assertEquals("12", ((TextView) widgets.getViewFor(flip).findViewById(R.id.tv_hour)).getText().toString());
            assertNotNull(((ImageView) widgets.getViewFor(flip).findViewById(R.id.iv_weather)).getDrawable());
            weather("03");
            int analog = widgets.createWidget(AppWidgetSimulationClockProvider.class, R.layout.appwidget_simulation_clock);
            assertNotNull(((ImageView) widgets.getViewFor(analog).findViewById(R.id.iv_small_weather)).getDrawable());
            // Unregistering inside try keeps providers from earlier widgets off the shared bus
            // when the next test starts.
            for (int id : new int[]{digital, flip, analog}) {
                EventBus.getDefault().unregister(widgets.getAppWidgetProviderFor(id));
            }
        } finally {
            config.setShow12Hour(false);
            config.setWeatherModel(null);
        }
    }

    /**
     * Parses a minimal WeatherModel, with only a realtime temperature of 13 and the given wid.
     * Each widget above gets a different wid, so its icon cannot come from the previous widget's
     * load.
     */
    private static void weather(String wid) {
        GlobalConfigManager.getInstance().setWeatherModel(new Gson().fromJson(
                "{\"realtime\":{\"temperature\":\"13\",\"wid\":\"" + wid + "\"}}", WeatherModel.class));
    }
}
