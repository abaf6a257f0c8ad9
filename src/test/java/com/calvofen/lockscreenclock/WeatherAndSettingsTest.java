/*
 * Robolectric tests in which screens make real HTTP requests to StandInServer on port 18080;
 * ShadowRetrofitPlatform makes Retrofit deliver its callbacks on the main looper, as on a device.
 * The tests cover weather looked up from the IP's city, the clock's settings switches, and the
 * account rows through WeChat sign-in, logout and account closing. setUp clears sticky events,
 * resets state, skips the first run, selects the first digital preset and only then starts the
 * server, which tearDown stops after winding down MainActivity. Network results are awaited with
 * ClockTestSupport.waitFor, and local work with idle.
 */
package com.calvofen.lockscreenclock;

import static com.calvofen.lockscreenclock.ClockTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.MineActivity;
import com.calvofen.lockscreenclock.activity.SettingActivity;
import com.android.reward.login.WeChatLogin;
import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.helper.WeatherService;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.wxapi.WXEntryActivity;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.http.RetrofitManager;
import com.google.gson.JsonObject;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;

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

import standin.server.StandInServer;

/** The weather from the server, and the settings and the account rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class WeatherAndSettingsTest {
    /**
     * The MainActivity controller a test built, or null, for tearDown to wind down.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        ClockTestSupport.freshState();
        ClockTestSupport.skipFirstRun();
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetDigitalThemes(), 0);
        // Each test gets a server started for it, and tearDown stops it even when the test fails.
        StandInServer.start(18080);
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    @Test
    public void theCityFromTheIpGivesTheWeatherOnTheClock() throws Exception {
        GlobalConfigManager config = GlobalConfigManager.getInstance();
        // Clearing the model makes the wait below pass only once the home has fetched weather
        // during this test.
        config.setWeatherModel(null);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // the home asks for the city of its IP, then for that city's weather
        assertTrue(ClockTestSupport.waitFor(() -> config.getWeatherModel() != null));
        // The city name stored from the IP lookup is the one the server answers with.
        assertEquals("北京", config.getCurrentCityName());
        View root = main.get().getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.weatherContainer).getVisibility());
        // The temperature view shows the model's realtime temperature followed by "℃", so the text
        // is built from the same model rather than a fixed number.
        assertEquals(config.getWeatherModel().getRealtime().getTemperature() + "℃",
                ((TextView) root.findViewById(R.id.tvWeatherTemperature)).getText().toString());

        // a city the weather service does not know clears the weather
        WeatherService.fetchWeather("不存在");
        // An unknown city name makes the fetch clear the stored weather rather than keep the old
        // model.
        assertTrue(ClockTestSupport.waitFor(() -> config.getWeatherModel() == null));
    }

    @Test
    public void switchesChangeTheClockAndTheAccountRowsFollowTheLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNotNull(main.get().findViewById(R.id.tvHourAndMinuteTime));
        // SettingActivity is built while MainActivity still exists, so both screens share the same
        // GlobalConfigManager values.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch second = settings.findViewById(R.id.switch_show_second);
        assertTrue(second.isChecked());
        // The home is paused and stopped first so that start and resume below run again, which is
        // when the clock is rebuilt with the new switches.
        main.pause().stop();
        second.setChecked(false);
        ((Switch) settings.findViewById(R.id.switch_12_hour)).setChecked(true);
        ((Switch) settings.findViewById(R.id.switch_lock_screen)).setChecked(false);
        // Each switch writes to GlobalConfigManager as soon as it is toggled, so no click on a
        // save button is needed.
        assertFalse(GlobalConfigManager.getInstance().showSecond());
        assertTrue(GlobalConfigManager.getInstance().show12Hour());
        assertFalse(GlobalConfigManager.getInstance().isLockScreenOpen());
        // back on the home the clock is built again without seconds
        main.start().resume();
        idle();
        // 16:20:05 in 12-hour mode without seconds: 16 - 12 = 4, zero-padded to "04", and the :05
        // is dropped, giving "04:20".
        ClockTestSupport.tick(16, 20, 5);
        assertEquals("04:20", ((TextView) main.get().findViewById(R.id.tvHourAndMinuteTime)).getText().toString());
        // nobody is logged in: no logout or close-account rows
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.rl_close_account).getVisibility());
        // Puts back the values the test changed, so later tests start from seconds shown, 24-hour
        // time and the lock screen on.
        GlobalConfigManager.getInstance().setShowSecond(true);
        GlobalConfigManager.getInstance().setShow12Hour(false);
        GlobalConfigManager.getInstance().setLockScreenOpen(true);
    }

    /** Signs in with WeChat: the WeChat stand-in answers through the app's WXEntryActivity. */
    private void signIn() throws Exception {
        // The login call starts WXEntryActivity; building it from that intent delivers the reply,
        // and the wait lasts until LoginUserManager reports a login.
        WeChatLogin.loginWithWeChat(-1, "");
        Robolectric.buildActivity(WXEntryActivity.class, ClockTestSupport.nextStarted(WXEntryActivity.class)).setup();
        assertTrue(ClockTestSupport.waitFor(() -> LoginUserManager.getInstance().hasLogin()));
    }

    @Test
    public void logoutAndClosingTheAccountSignTheUserOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        // The user id is kept to check that signing in again returns the same user, and for the
        // raw delete request at the end.
        String openId = UserManager.getInstance().getUserId();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        // Logout takes effect within the click, so hasLogin is false and the button hidden without
        // idling the looper.
        settings.findViewById(R.id.btn_logout).performClick();
        assertFalse(LoginUserManager.getInstance().hasLogin());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
        // back on the mine page: the default name, and its login button signs in again
        idle();
        assertEquals(app.getString(R.string.nickname_default), ((TextView) mine.findViewById(R.id.tv_nickname)).getText().toString());
        mine.findViewById(R.id.btn_login).performClick();
        // With no user, the mine page's login button opens WxLoginActivity.
        assertNotNull(ClockTestSupport.nextStarted(WxLoginActivity.class));

        // the phone's WeChat account signs in as the same user again
        signIn();
        assertEquals(openId, UserManager.getInstance().getUserId());
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Closing the account goes through the server first, so the sign-out is awaited rather
        // than checked at once.
        settings.findViewById(R.id.rl_close_account).performClick();
        // the server deletes the user, then the app signs out and starts over at the clock
        assertTrue(ClockTestSupport.waitFor(() -> !LoginUserManager.getInstance().hasLogin()));
        assertNotNull(ClockTestSupport.nextStarted(MainActivity.class));
        // closed accounts are unknown to the server: closing again is refused
        JsonObject params = RequestSupport.getPublicParams(app);
        params.addProperty("openId", openId);
        // execute() runs the call on the test thread and returns the response directly, so no
        // looper idling is needed; the test expects 1001 for the refused repeat close.
        assertEquals(1001, RetrofitManager.getInstance().create(ApiService.class)
                .deleteUserInfo(RequestSupport.encrypt(params.toString())).execute().body().getResultCode());
    }
}
