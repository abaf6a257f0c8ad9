/*
 * Robolectric tests that drive the mine page and the toolbox the way a user would. Each test
 * builds a screen, clicks its views, then pulls the intent that click started with next and builds
 * that screen with open to check its title or content. Data from the server, such as video
 * categories, sign-in, coins, VIP state and recommended apps, is awaited with waitFor, which keeps
 * idling the main looper until its condition holds or ten seconds pass. setUp and tearDown reset
 * preferences, cached singletons, the signed-in user and the server around every test.
 */
package com.calvofen.lockscreenclock.toolbox;

import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.click;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.idle;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.next;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.open;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.util.SPUtils;

import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.AlarmClockActivity;
import com.calvofen.lockscreenclock.activity.CountdownDayActivity;
import com.calvofen.lockscreenclock.activity.ApplicationRecommendActivity;
import com.calvofen.lockscreenclock.activity.MineActivity;
import com.calvofen.lockscreenclock.activity.ReminderActivity;
import com.calvofen.lockscreenclock.activity.SettingActivity;
import com.calvofen.lockscreenclock.activity.SkinActivity;
import com.calvofen.lockscreenclock.activity.StopWatchActivity;
import com.calvofen.lockscreenclock.activity.TimerActivity;
import com.calvofen.lockscreenclock.activity.ToolboxActivity;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseActivity;
import com.calvofen.lockscreenclock.activity.WidgetActivity;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.cybemex.android.alarmclock.fragment.AlarmClockFragment;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;
import com.cybemex.android.video.fragment.VideoCategoryFragment;
import com.obtara.android.stopwatch.fragment.StopWatchFragment;
import com.obtara.android.timer.fragment.TimerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The toolbox, the mine page, the widget page and dialogs, the recommended apps and rate us. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ToolboxAndMineTest {

    /**
     * Runs before each test, ahead of any screen being built, because screens read preferences and
     * cached settings as they are created.
     */
    @Before
    public void setUp() throws Exception {
        ToolboxTestSupport.start();
    }

    /**
     * Stops the server and clears the signed-in user, so a sign-in or a VIP state from one test
     * does not carry into the next.
     */
    @After
    public void tearDown() throws Exception {
        ToolboxTestSupport.stop();
    }

    /** The screen's title; its bar shows one back arrow, the toolbar's own. */
    private static String title(Activity screen) {
        // The layout's own left text, if present, must be hidden so that it does not duplicate the
        // toolbar's navigation icon as a second back arrow.
        View left = screen.findViewById(R.id.nav_left_text);
        assertTrue(left == null || !left.isShown());
        // The activity's class name is the assertion message, so a missing navigation icon reports
        // which screen lacks it.
        assertNotNull(screen.getLocalClassName(), ((Toolbar) screen.findViewById(R.id.toolBar)).getNavigationIcon());
        // The title is read from the centered TextView, not from the toolbar's own title, so a
        // screen without that view fails here with a cast or null error.
        return ((TextView) screen.findViewById(R.id.center_title)).getText().toString();
    }

    /**
     * Walks every cell of the toolbox grid and checks both the screen each cell starts and that
     * screen's title.
     */
    @Test
    public void toolboxGridOpensEachToolAndShowsTheVideoPager() throws Exception {
        // the mine page's "more" opens the toolbox
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Lets work posted during the mine page's creation run before the click, so that listener
        // setup and dialogs are settled.
        idle();
        mine.findViewById(R.id.tv_tool_box_more).performClick();
        // next discards any other started intents until one for ToolboxActivity appears, and open
        // then builds and idles that screen.
        ToolboxActivity toolbox = open(next(ToolboxActivity.class));
        RecyclerView grid = toolbox.findViewById(R.id.id_recycler_view);
        assertEquals("工具箱", title(toolbox));
        // Eleven items are expected, matching the eleven rows of the table below; the order of the
        // rows does not matter because click searches cells by title.
        assertEquals(11, grid.getAdapter().getItemCount());
        // Each row holds a cell title, the activity class that tapping it must start, and the
        // title that activity must show; the 座右铭 and 倒数日 cells are expected to open the login
        // screen rather than a tool screen.
        Object[][] tools = {
                {"更换皮肤", SkinActivity.class, "更换皮肤"}, {"整点报时", ReminderActivity.class, "整点报时"},
                {"白噪音", WhiteNoiseActivity.class, "白噪音"}, {"倒计时", TimerActivity.class, "倒计时"},
                {"座右铭", WxLoginActivity.class, "微信登录"}, {"免费VIP", VipMemberActivity.class, "会员中心"},
                {"倒数日", WxLoginActivity.class, "微信登录"}, {"闹钟", AlarmClockActivity.class, "闹钟"},
                {"时间管理", ApplicationRecommendActivity.class, "推荐应用"}, {"秒表", StopWatchActivity.class, "秒表"},
                {"时钟设置", SettingActivity.class, "设置"}};
        // The toolbox stays open across iterations; each click adds a started intent to the
        // application's queue, and next consumes it together with anything queued before it.
        for (Object[] tool : tools) {
            click(grid, (String) tool[0]);
            Activity screen = open(next((Class<?>) tool[1]));
            assertEquals(tool[2], title(screen));
            // These three screens host their tool as a fragment in R.id.fragment, so the check
            // confirms that the right fragment class was placed there.
            if (screen instanceof StopWatchActivity || screen instanceof TimerActivity || screen instanceof AlarmClockActivity) {
                Class<?> host = screen instanceof StopWatchActivity ? StopWatchFragment.class
                        : screen instanceof TimerActivity ? TimerFragment.class : AlarmClockFragment.class;
                assertTrue(host.isInstance(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment)));
            }
        }
        // below the grid, the recommended videos and the server's video categories as tabs
        VideoCategoryFragment videos = (VideoCategoryFragment) toolbox.getSupportFragmentManager().findFragmentById(R.id.ll_video);
        // The tab count comes from the server's categories, so the looper is idled until exactly
        // five tabs exist.
        waitFor(() -> videos.getTabLayout() != null && videos.getTabLayout().getTabCount() == 5);
        assertEquals("风景", videos.getTabLayout().getTabAt(1).getText().toString());
        // After this call, tabs holds the tab strip's x and y position in the window; only y is
        // compared.
        int[] tabs = new int[2];
        videos.getTabLayout().getLocationInWindow(tabs);
        // The tab strip's top must not sit above the grid's bottom edge, meaning the video pager
        // is drawn below the tool grid.
        assertTrue(tabs[1] >= grid.getBottom());
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the id is not on the screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Covers the guest's coin total, signing in, the merge of coins into the account, the VIP
     * badge, and the page's settings, grid and VIP entry points.
     */
    @Test
    public void minePageShowsTheUserCoinsAndVipBadgeAndOpensSettingsAndTools() throws Exception {
        // the gold row shows when the app config enables gold tasks (the Parse config keeps them off; the
        // server's ad config turns them on)
        GlobalConfigManager.getInstance().updateAppConfig();
        // updateAppConfig is asynchronous, so the test idles until the model exists, before any
        // screen reads it.
        waitFor(() -> GlobalConfigManager.getInstance().getAppConfigModel() != null);
        // The coins are written to preferences before the mine page is built, so the page shows
        // 300 from its first layout.
        SPUtils.put(RuntimeEnvironment.getApplication(), "history_coin_count", 300);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
        assertEquals("300", text(mine, R.id.tv_totalcoin));
        // A guest has no membership, so the badge is gone rather than merely invisible.
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip_icon).getVisibility());

        // signing in brings the account: its name and the coins the server holds (the guest's came along)
        mine.findViewById(R.id.btn_login).performClick();
        // The login button's intent is taken from the queue and handed to signIn, which finishes
        // the login flow and idles until a user is logged in.
        ToolboxTestSupport.signIn(next(WxLoginActivity.class));
        waitFor(() -> UserManager.getInstance().getUser().getUserName().equals(text(mine, R.id.tv_nickname)));
        // The account's usable gold must be at least the guest's 300, which shows that the guest
        // coins were added to the account.
        assertTrue(new RewardDbHelperImpl().queryAppUser().getUsableGoldNum() >= 300);
        // The displayed total must then catch up to whatever the database holds, since the server
        // may hold more than 300.
        waitFor(() -> text(mine, R.id.tv_totalcoin).equals(String.valueOf(new RewardDbHelperImpl().queryAppUser().getUsableGoldNum())));
        ToolboxTestSupport.becomeVip();
        // The badge switches to VISIBLE only after the member state reported by the server makes
        // isVip true.
        waitFor(() -> mine.findViewById(R.id.iv_vip_icon).getVisibility() == View.VISIBLE);

        // the settings icon, the tool grid and the get-VIP button
        mine.findViewById(R.id.nav_right_text).performClick();
        open(next(SettingActivity.class));
        // The mine page's own tool grid, which is separate from the toolbox's grid but also has
        // eleven items.
        RecyclerView grid = mine.findViewById(R.id.recycler_view);
        assertEquals(11, grid.getAdapter().getItemCount());
        // These two cells are only checked for the screen they start; the screens themselves are
        // not built.
        click(grid, "桌面插件");
        next(WidgetActivity.class);
        click(grid, "倒数日");
        next(CountdownDayActivity.class);
        mine.findViewById(R.id.btn_get_vip).performClick();
        // getIntExtra returns its default 0 when the extra is absent, so the button must
        // explicitly pass pagerIndex 1.
        assertEquals(1, next(VipMemberActivity.class).getIntExtra("pagerIndex", 0));
    }

    /**
     * Covers the one-time widget tip on the mine page and the two ways a widget is added on the
     * widget page.
     */
    @Test
    public void widgetTipLeadsToTheWidgetPageWhoseGuideShowsTheGallery() throws Exception {
        // the first visit of the mine page offers the widgets once
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
        // The tip is found by its fragment tag; if it did not show on this first visit, the next
        // line fails with a NullPointerException.
        DialogFragment tip = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("WidgetTipDialogFragment");
        tip.getDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        // After tv_ok is clicked and the looper is idled, the dialog fragment must be removed from
        // its manager.
        assertFalse(tip.isAdded());
        // Confirming the tip also started the widget page, which is built here for the checks
        // further down.
        WidgetActivity widgets = open(next(WidgetActivity.class));
        // A second mine page, built in the same test with the same preferences, must not show the
        // tip again, so its shown state persists.
        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("WidgetTipDialogFragment"));

        // where the launcher cannot pin widgets, adding one shows how to add it by hand
        widgets.findViewById(R.id.btn_add_flip).performClick();
        idle();
        DialogFragment gallery = (DialogFragment) widgets.getSupportFragmentManager().findFragmentByTag("WidgetGalleryDialogFragment");
        ViewPager pages = gallery.getDialog().findViewById(R.id.ad_view_pager);
        // The manual guide is a pager of three pages.
        assertEquals(3, pages.getAdapter().getCount());
        gallery.getDialog().findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(gallery.isAdded());
        // where it can, the launcher is asked to pin it and no guide shows
        shadowOf(AppWidgetManager.getInstance(widgets)).setRequestPinAppWidgetSupported(true);
        widgets.findViewById(R.id.btn_add_digital).performClick();
        idle();
        // No gallery fragment is added under its tag when the launcher can pin the widget itself.
        assertNull(widgets.getSupportFragmentManager().findFragmentByTag("WidgetGalleryDialogFragment"));
    }

    @Test
    public void recommendedAppsOpenTheirMarketPageAndRateUsOpensTheApps() throws Exception {
        ApplicationRecommendActivity apps = Robolectric.buildActivity(ApplicationRecommendActivity.class).setup().get();
        RecyclerView list = apps.findViewById(R.id.recycler_view);
        // The list is filled asynchronously, so the looper is idled until the three apps are
        // present.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // cell scrolls the list, measures it at 1080 wide, lays it out, and returns the view at
        // position 1.
        View row = ToolboxTestSupport.cell(list, 1);
        assertEquals("番茄钟", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        row.performClick();
        // The row's click starts an activity whose data is the market page of that app's package
        // id.
        assertEquals("market://details?id=standin.app.tomato", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
        // ll_praise is the rate-us entry; it must open the market page for this app's own package
        // with ACTION_VIEW.
        mine.findViewById(R.id.ll_praise).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.calvofen.lockscreenclock", market.getDataString());
    }
}
