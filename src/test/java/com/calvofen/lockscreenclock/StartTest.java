/*
 * Robolectric tests drive the app's opening path: WelcomeActivity into MainActivity, then the
 * first-run privacy agreement, the new-user guide and the notification prompt. They also cover
 * declining the agreement and rotating the screen while it is open. Before each test, setUp clears
 * sticky EventBus events, resets stored state through ClockTestSupport and selects the first
 * preset flip theme. tearDown winds down whatever MainActivity the test left in `main`. Only the
 * welcome test skips the first run and starts StandInServer; it stops the server in a finally
 * block, so a timed-out wait still frees port 18080.
 */
package com.calvofen.lockscreenclock;

import static com.calvofen.lockscreenclock.ClockTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.WelcomeActivity;
import com.calvofen.lockscreenclock.fragment.FlipClockMultiFragment;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.obtara.android.framework.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The start, and the first run on the clock home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Holds the MainActivity controller a test built, so tearDown can pause, stop and destroy it.
     * JUnit makes a new instance per test, so it starts null each time.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // The default EventBus is process-wide, so sticky events posted by an earlier test would
        // otherwise reach subscribers created here.
        EventBus.getDefault().removeAllStickyEvents();
        ClockTestSupport.freshState();
        // Index 0 of the preset flip themes is the skin the welcome test expects to show as a
        // FlipClockMultiFragment.
        ClockTestSupport.useTheme(ThemeManager.getInstance().getPresetFlipThemes(), 0);
    }

    @After
    public void tearDown() {
        // A test that fails before building MainActivity leaves `main` null, and nothing needs
        // winding down then.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void welcomeEntranceOpensTheClockHomeWithTheThemesFace() throws Exception {
        ClockTestSupport.skipFirstRun();
        // With the stored config cleared, the wait below can only pass on a config loaded during
        // this test, not one left from an earlier run.
        GlobalConfigManager.getInstance().clearAppConfig();
        WelcomeActivity welcome;
        // The server runs only while the welcome screen loads the app config; everything after the
        // finally block works without it.
        StandInServer.start(18080);
        try {
            welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // the remote switches come from the app config of the Parse server (the stand-in)
            assertTrue(ClockTestSupport.waitFor(() -> GlobalConfigManager.getInstance().getAppConfigModel() != null));
        } finally {
            // Stopped in finally so a failed wait does not leave port 18080 bound for the next
            // test.
            StandInServer.stop();
        }
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.view_pager).getVisibility());
        // The entrance button both starts MainActivity and finishes the welcome screen, as the
        // next three assertions check.
        welcome.findViewById(R.id.btn_entrance).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // MainActivity is built from the captured intent, so the home receives whatever extras the
        // welcome screen put on it.
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        // The default skin is the first flip preset: the card-per-digit flip clock.
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.clock_fragment) instanceof FlipClockMultiFragment);
        // The clock service is started with the home.
        assertEquals("com.calvofen.lockscreenclock.googleioclock.service.ClockService",
                shadowOf(main.get()).getNextStartedService().getComponent().getClassName());
        // From now on the welcome screen leads on by itself.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // On a repeat visit the pager is hidden, so the screen shows no pages before moving on.
        assertEquals(View.GONE, again.findViewById(R.id.view_pager).getVisibility());
        // Advances the main looper by 1500 ms so the welcome screen's delayed move on can run
        // before isFinishing is checked.
        ClockTestSupport.idleFor(1500);
        assertTrue(again.isFinishing());
    }

    @Test
    public void firstRunAsksForTheAgreementThenGuidesThenOffersNotifications() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, the prompt to enable them becomes due once the guide step is
        // dismissed.
        shadowOf(notifications).setNotificationsEnabled(false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The agreement is the latest AlertDialog shown; its message must carry the policy link
        // text quoted below.
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        assertTrue(((TextView) privacy.findViewById(android.R.id.message)).getText().toString().contains("《隐私政策》"));
        // Accepting stores "user_agreement_ok" as true, which the test reads back after idling.
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(SpUtils.getBoolean("user_agreement_ok", false));

        // The new-user guide covers the screen: the landscape tip first.
        View iKnow = main.get().getWindow().getDecorView().findViewById(R.id.linear_layout_i_know_container);
        assertNotNull(iKnow);
        iKnow.performClick();
        idle();
        // The guide flag is still set after the landscape step, because only that step has been
        // recorded in "already_show_guide_step".
        assertTrue(GlobalConfigManager.getInstance().isNewUserForGuide());
        assertTrue(SpUtils.getString("already_show_guide_step").contains("guideStepLandscape"));
        // Then, once a day, the prompt to turn notifications on.
        assertNotNull(main.get().getSupportFragmentManager().findFragmentByTag("NotificationOpenDialogFragment"));
        // A stored show time above 0 proves the prompt recorded when it appeared, which is what
        // the once-a-day limit is measured from.
        assertTrue(SpUtils.getLong("notification_dialog_last_show", 0) > 0);
    }

    @Test
    public void disagreeingLeavesTheApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The negative button declines the agreement; the flag must stay false and the activity
        // must finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.get().isFinishing());
        assertFalse(SpUtils.getBoolean("user_agreement_ok", false));
    }

    /** Turning the device while the agreement is open keeps a single agreement dialog. */
    @Test
    public void rotatingKeepsASingleAgreementDialog() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // "+land" switches the qualifiers to landscape, and configurationChange applies the change
        // to the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        main.configurationChange();
        idle();
        // Counts only dialogs still showing among all that were shown, so a dismissed original
        // does not count, but a second copy would.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }
}
