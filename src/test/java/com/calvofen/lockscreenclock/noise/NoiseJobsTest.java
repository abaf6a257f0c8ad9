/*
 * Robolectric tests drive the white-noise screens against StandInServer: the home's banners,
 * shortcuts and play bar, categories and rankings, paid details, play history, the clock service's
 * timer and notification, and a member's download. ShadowRetrofitPlatform makes Retrofit deliver
 * its callbacks on the main looper, and the w360dp-h1400dp qualifier gives a tall screen so more
 * list rows are laid out at once. Before each test NoiseTestSupport.reset and
 * ClockTestSupport.startServer run; after it the server stops. Private helpers share the repeated
 * steps: reading an icon's resource id, counting adapter items, signing in, opening the first
 * banner's details, and opening the history dialog. Network results are awaited with waitFor,
 * local work with idle.
 */
package com.calvofen.lockscreenclock.noise;

import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.click;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.contrast;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.dragUp;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.idle;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.nextStarted;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.page;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.text;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.waitFor;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.login.WeChatLogin;
import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.BackgroundDetailsActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.NoiseCategoryActivity;
import com.calvofen.lockscreenclock.activity.PlayActivity;
import com.calvofen.lockscreenclock.activity.RankingActivity;
import com.calvofen.lockscreenclock.activity.SkinActivity;
import com.calvofen.lockscreenclock.activity.SkinDetailsActivity;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseDetailsActivity;
import com.calvofen.lockscreenclock.download.DownloadTaskManager;
import com.calvofen.lockscreenclock.fragment.dialog.NetTipDialogFragment;
import com.calvofen.lockscreenclock.fragment.dialog.PayWayDialogFragment;
import com.calvofen.lockscreenclock.googleioclock.service.ClockService;
import com.calvofen.lockscreenclock.helper.MemberApi;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.share.ShareDialogFragment;
import com.calvofen.lockscreenclock.utils.MusicPlayUtil;
import com.calvofen.lockscreenclock.wxapi.WXEntryActivity;
import com.cybemex.android.hybrid.HybridActivity;
import com.cybemex.android.hybrid.HybridActivityTest;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;
import com.google.android.material.tabs.TabLayout;
import com.obtara.android.framework.util.SpUtils;
import com.youth.banner.Banner;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.server.StandInServer;

/** The white-noise jobs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2", qualifiers = "w360dp-h1400dp")
public class NoiseJobsTest {
    /**
     * The Robolectric application, used for system services and as the context for MemberApi
     * calls.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        NoiseTestSupport.reset();
        ClockTestSupport.startServer();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so icon checks compare
     * R.drawable or R.mipmap ids rather than pixels.
     */
    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts adapter items, not laid-out children, so rows scrolled off screen still count.
     */
    private static int count(View page, int listId) {
        return ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Signs in with WeChat: the WeChat stand-in answers through the app's WXEntryActivity. */
    private void signIn() throws Exception {
        // The login call starts WXEntryActivity; building it from that intent delivers the reply,
        // and the wait lasts until LoginUserManager reports a login.
        WeChatLogin.loginWithWeChat(-1, "");
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted(WXEntryActivity.class)).setup();
        assertTrue(waitFor(() -> LoginUserManager.getInstance().hasLogin()));
    }

    /** The details of the paid noise that the home's first banner names. */
    private ActivityController<WhiteNoiseDetailsActivity> openBannerDetails() throws Exception {
        // Adapter position 1 of the banner's inner RecyclerView is the first banner; the home test
        // likewise selects i + 1 for banner i.
        Banner banner = NoiseTestSupport.openHome().findViewById(R.id.banner_layout_home_banner);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityController<WhiteNoiseDetailsActivity> details = Robolectric.buildActivity(WhiteNoiseDetailsActivity.class,
                nextStarted(WhiteNoiseDetailsActivity.class)).setup();
        // The details load from the server, so the name is awaited before the controller is handed
        // back.
        assertTrue(waitFor(() -> "鸟鸣".equals(text(details.get().getWindow().getDecorView(), R.id.tv_noise_name))));
        return details;
    }

    /** From the toolbox. */
    @Test
    public void homeShowsBannersShortcutsGroupsAndPlayBarAndEachOpens() throws Exception {
        WhiteNoiseActivity home = NoiseTestSupport.openHome();
        View root = home.getWindow().getDecorView();
        // banners: each click type opens its screen
        Banner banner = root.findViewById(R.id.banner_layout_home_banner);
        // getRealCount counts the five configured banners, one for each screen in `opens` below.
        assertEquals(5, banner.getRealCount());
        Class<?>[] opens = {WhiteNoiseDetailsActivity.class, BackgroundDetailsActivity.class, SkinDetailsActivity.class,
                SkinActivity.class, HybridActivity.class};
        Intent opened = null;
        // Each pass selects banner i + 1 without animation, idles so the page is bound, and clicks
        // the current page; the class name is the failure message.
        for (int i = 0; i < opens.length; i++) {
            banner.setCurrentItem(i + 1, false);
            idle();
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            // After the last pass, `opened` holds the HybridActivity intent, which is built below.
            pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
            assertNotNull(opens[i].getSimpleName(), opened = nextStarted(opens[i]));
        }
        // the web banner's page is the server's: its title (which the web engine, not run here, reads off it) shows in the bar
        HybridActivity web = Robolectric.buildActivity(HybridActivity.class, opened).setup().get();
        idle();
        // The WebView only records the URL it was asked to load. The test fetches that page itself
        // over java.net.URL and hands its <title> to the chrome client, as a browser engine would.
        WebView webView = HybridActivityTest.find(web.findViewById(R.id.ll_page_container));
        String url = shadowOf(webView).getLastLoadedUrl();
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8));
        // Falls back to the URL when the page has no title; the regex does not span line breaks,
        // so the title must sit on one line.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title.find() ? title.group(1) : url);
        assertEquals("锁屏时钟", text(web.getWindow().getDecorView(), R.id.center_title));
        // shortcuts: the ranking and a category
        click(root, "排行榜");
        assertNotNull(nextStarted(RankingActivity.class));
        click(root, "冥想");
        // getIntExtra defaults to 0, so a missing categoryId fails the check instead of passing by
        // chance.
        assertEquals(3, nextStarted(NoiseCategoryActivity.class).getIntExtra("categoryId", 0));
        // four titled groups of at most four cards, two a row, after the banner and shortcut rows
        assertEquals(2 + 4 + 2 + 2 + 1 + 2, ((ListView) root.findViewById(R.id.id_lv_data)).getCount());
        assertNotNull(withText(root, "海浪"));
        // a group's "more" opens its category
        click(root, "更多");
        assertEquals(1, nextStarted(NoiseCategoryActivity.class).getIntExtra("categoryId", 0));
        // the play bar shows the preset noise; share opens the share dialog
        assertEquals("雨声", text(root, R.id.tv_play_history_name));
        // The right-hand bar text is the share action; the dialog appears after idling, under the
        // tag "ShareDialogFragment".
        root.findViewById(R.id.nav_right_text).performClick();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment") instanceof ShareDialogFragment);
    }

    /** A free card plays from the home, and the play bar toggles it. */
    @Test
    public void aFreeCardPlaysAndThePlayBarTogglesIt() throws Exception {
        View root = NoiseTestSupport.openHome().getWindow().getDecorView();
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        // A free card plays straight from the home; start-up goes through the player, so the test
        // waits for isPlaying.
        click(root, "海浪");
        assertTrue(waitFor(player::isPlaying));
        assertEquals("海浪", text(root, R.id.tv_play_history_name));
        // While the sound plays, the play bar shows the pause icon; after the toggle it shows the
        // start icon.
        assertEquals(R.drawable.ic_play_pause, icon(root, R.id.iv_play_history_flag));
        root.findViewById(R.id.iv_play_history_flag).performClick();
        idle();
        assertTrue(player.isPaused());
        assertEquals(R.drawable.ic_play_start, icon(root, R.id.iv_play_history_flag));
        // Pausing leaves the play bar's icon view visible.
        assertTrue(root.findViewById(R.id.iv_icon).isShown());
        root.findViewById(R.id.iv_play_history_flag).performClick();
        idle();
        assertTrue(player.isPlaying());
        // Resuming keeps the same noise rather than starting another one.
        assertEquals("海浪", player.getCurrentNoise().getName());
    }

    /** From the play bar; the timer runs in the clock service. */
    @Test
    public void nowPlayingPlaysPausesStopsOnTheTimerAndGoesHome() throws Exception {
        WhiteNoiseActivity home = NoiseTestSupport.openHome();
        click(home.getWindow().getDecorView(), "海浪");
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        assertTrue(waitFor(player::isPlaying));
        // The clock service is created before the timer is chosen, so the countdown it runs has a
        // service to run in.
        ServiceController<ClockService> service = Robolectric.buildService(ClockService.class).create();
        home.findViewById(R.id.ll_play_bar).performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, nextStarted(PlayActivity.class)).setup().get();
        View root = play.getWindow().getDecorView();
        assertEquals("海浪", text(root, R.id.tv_name));
        // btn_stop shows while playing and btn_play when paused; the play screen uses mipmap ids,
        // not the bar's drawables.
        assertEquals(R.mipmap.btn_stop, icon(root, R.id.iv_play_flag));
        root.findViewById(R.id.iv_play_flag).performClick();
        idle();
        assertTrue(player.isPaused());
        assertEquals(R.mipmap.btn_play, icon(root, R.id.iv_play_flag));

        // a 10 minute limit starts the sound again, counts down and stops it
        root.findViewById(R.id.iv_play_set_time).performClick();
        idle();
        // The timer options live in a DialogFragment, so the click is made inside its dialog
        // window by the option's text.
        click(((DialogFragment) play.getSupportFragmentManager().findFragmentByTag("TimeSettingDialogFragment"))
                .getDialog().getWindow().getDecorView(), "10分钟后停止播放");
        // Choosing a limit also resumes the paused sound.
        assertTrue(player.isPlaying());
        // After 61 s of the 600 s limit, 539 s remain, or 8:59, which matches "08:\d\d".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_countDown).getVisibility());
        assertTrue(text(root, R.id.tv_countDown).matches("08:\\d\\d"));
        // Nine more minutes bring the total to 10 minutes 1 second, past the limit, so playback
        // stops and the countdown is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, root.findViewById(R.id.tv_countDown).getVisibility());
        assertEquals(R.mipmap.btn_play, icon(root, R.id.iv_play_flag));
        // The service is destroyed only after the timer has fired, since the countdown runs in it.
        service.destroy();
        // the stopped sound plays again
        root.findViewById(R.id.iv_play_flag).performClick();
        idle();
        assertTrue(player.isPlaying());

        root.findViewById(R.id.iv_play_home).performClick();
        assertNotNull(nextStarted(MainActivity.class));
    }

    /** From the home's shortcuts; titles and tabs read on the dark background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void categoryTabsPageAndRankingsListHotAndNew() throws Exception {
        WhiteNoiseActivity homeScreen = NoiseTestSupport.openHome();
        View home = homeScreen.getWindow().getDecorView();
        // The helper's contrast ratio for the title color on this screen must be at least 4.5;
        // NATIVE graphics mode lets real colors be measured.
        assertTrue(contrast(((TextView) home.findViewById(R.id.title_tv_layout_home_title)).getCurrentTextColor(), homeScreen) >= 4.5);
        click(home, "冥想");
        NoiseCategoryActivity categories = Robolectric.buildActivity(NoiseCategoryActivity.class,
                nextStarted(NoiseCategoryActivity.class)).setup().get();
        TabLayout tabs = categories.findViewById(R.id.mTabLayout);
        // The tabs come from the server, so the test waits until all five exist.
        assertTrue(waitFor(() -> tabs.getTabCount() == 5));
        ColorStateList tabText = tabs.getTabTextColors();
        // The selected tab's text color must differ from the default color, and both must reach
        // the 4.5 ratio.
        int selected = tabText.getColorForState(new int[] {android.R.attr.state_selected}, 0);
        assertNotEquals(tabText.getDefaultColor(), selected);
        assertTrue(contrast(selected, categories) >= 4.5 && contrast(tabText.getDefaultColor(), categories) >= 4.5);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("冥想", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // Page 3 of the pager belongs to the preselected tab and holds 2 noises.
        assertTrue(waitFor(() -> count(page(categories, R.id.mViewPager, 3), R.id.rv_noise_category_list) == 2));
        // "全部" pages by twelve: a pull past the end asks the next page
        tabs.getTabAt(0).select();
        View all = page(categories, R.id.mViewPager, 0);
        // The first page of "全部" holds 12 items; the drag and 300 ms of looper time trigger the
        // next page, which brings the list to 14.
        assertTrue(waitFor(() -> count(all, R.id.rv_noise_category_list) == 12));
        dragUp(all.findViewById(R.id.refresh_layout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(waitFor(() -> count(all, R.id.rv_noise_category_list) == 14));

        click(home, "排行榜");
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, nextStarted(RankingActivity.class)).setup().get();
        View hot = page(ranking, R.id.mViewPager, 0);
        // The hot list holds 8 entries, the first of them "键盘"; its row text is checked against
        // the ranking screen for contrast too.
        assertTrue(waitFor(() -> count(hot, R.id.recycler_view) == 8));
        TextView first = ((RecyclerView) hot.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_wall_paper_name);
        assertEquals("键盘", first.getText().toString());
        assertTrue(contrast(first.getCurrentTextColor(), ranking) >= 4.5);
        ((TabLayout) ranking.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        View fresh = page(ranking, R.id.mViewPager, 1);
        // The new list holds 14 entries, the first of them "心跳".
        assertTrue(waitFor(() -> count(fresh, R.id.recycler_view) == 14));
        assertEquals("心跳", text(((RecyclerView) fresh.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_wall_paper_name));
        // a paid noise of the ranking opens its details
        click(hot, "键盘");
        // A one-element array lets the lambda store the intent it found, since a captured local
        // must be effectively final.
        Intent[] details = new Intent[1];
        assertTrue(waitFor(() -> (details[0] = nextStarted(WhiteNoiseDetailsActivity.class)) != null));
        // The details screen is told which noise to show by the "whiteNoiseId" extra.
        assertEquals("n07", details[0].getStringExtra("whiteNoiseId"));
    }

    /** From the home's banner. */
    @Test
    public void paidDetailsPreviewAndUnlockBehindLoginAndPay() throws Exception {
        WhiteNoiseDetailsActivity details = openBannerDetails().get();
        View root = details.getWindow().getDecorView();
        // A paid noise the user does not own shows the unlock text with its price row.
        assertEquals("解锁声音", text(root, R.id.tv_btn_text));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_price_container).getVisibility());
        // the free preview streams the noise
        root.findViewById(R.id.tv_free_listen).performClick();
        assertTrue(waitFor(() -> MusicPlayUtil.getInstance().isFreeListenNoisePlaying()));
        assertEquals("停止", text(root, R.id.tv_free_listen));
        // the VIP row opens the limited-time free VIP tab
        root.findViewById(R.id.ll_vip_container).performClick();
        idle();
        // pagerIndex 1 selects the limited-time free VIP tab on VipMemberActivity.
        assertEquals(1, nextStarted(VipMemberActivity.class).getIntExtra("pagerIndex", 0));
        // unlocking asks for a login first, then pays through WeChat, which does not pay
        root.findViewById(R.id.ll_pay_container).performClick();
        idle();
        // Without a login the unlock button only opens WxLoginActivity; after signIn the same tap
        // opens the pay dialog.
        assertNotNull(nextStarted(WxLoginActivity.class));
        signIn();
        root.findViewById(R.id.ll_pay_container).performClick();
        idle();
        PayWayDialogFragment pay = (PayWayDialogFragment) details.getSupportFragmentManager().findFragmentByTag("PayWayDialogFragment");
        pay.getDialog().findViewById(R.id.rl_pay_now_container).performClick();
        Intent[] wechat = new Intent[1];
        // The pay request goes through the server first, so the start of the pay entry activity is
        // awaited by its class name.
        assertTrue(waitFor(() -> (wechat[0] = nextStarted("com.calvofen.lockscreenclock.wxapi.WXPayEntryActivity")) != null));
        // The intent names the app's pay entry activity, and this library activity is built from
        // it to deliver the payment result.
        Robolectric.buildActivity(com.cybemex.android.pay.wxpay.WXPayEntryActivity.class, wechat[0]).setup();
        idle();
        assertEquals("解锁声音", text(root, R.id.tv_btn_text));
        // A payment that does not complete leaves the button on "解锁声音" and shows the cancel toast.
        assertEquals("微信支付已取消", ShadowToast.getTextOfLatestToast());
        // leaving stops the preview
        details.onBackPressed();
        assertFalse(MusicPlayUtil.getInstance().isFreeListenNoisePlaying());
    }

    /** From the play bar. */
    @Test
    public void historyReplaysDeletesARowAndClears() throws Exception {
        WhiteNoiseActivity home = NoiseTestSupport.openHome();
        View root = home.getWindow().getDecorView();
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        click(root, "海浪");
        assertTrue(waitFor(player::isPlaying));
        click(root, "咖啡馆");
        // The second tap switches the player to "咖啡馆", so both noises end up in the history, the
        // newer one first.
        assertTrue(waitFor(() -> player.isPlaying() && "咖啡馆".equals(player.getCurrentNoise().getName())));
        View dialog = openHistory(home);
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("咖啡馆", text(rows.getChildAt(0), R.id.tv_title));
        // The row of the noise now playing shows the playing marker.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_playing_status).getVisibility());
        // replay
        click(dialog, "海浪");
        assertTrue(waitFor(() -> player.isPlaying() && "海浪".equals(player.getCurrentNoise().getName())));
        // delete a row: gone from the list and from the stored history
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("海浪", text(rows.getChildAt(0), R.id.tv_title));
        assertFalse(SpUtils.getString("noise_play_history").contains("咖啡馆"));
        // clear all, after a confirm
        dialog.findViewById(R.id.btn_clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(player.getNoisePlayHistory().isEmpty());
        // The stored history becomes an empty string.
        assertEquals("", SpUtils.getString("noise_play_history"));
    }

    /** Deleting the last history row with its delete button shows the empty-history text. */
    @Test
    public void deletingTheLastHistoryRowShowsTheEmptyText() throws Exception {
        WhiteNoiseActivity home = NoiseTestSupport.openHome();
        View root = home.getWindow().getDecorView();
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        click(root, "海浪");
        assertTrue(waitFor(player::isPlaying));
        View dialog = openHistory(home);
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The empty text is absent while a row exists, and appears only once the last row is
        // deleted.
        assertNull(withText(dialog, "暂无播放记录"));
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertNotNull(withText(dialog, "暂无播放记录"));
    }

    /** Opens the play history from the play bar and returns its dialog's window. */
    private static View openHistory(WhiteNoiseActivity home) {
        // The history dialog is a child fragment of the player bar fragment, so it is looked up
        // through that fragment's manager, not the activity's.
        home.getWindow().getDecorView().findViewById(R.id.iv_play_history_more).performClick();
        idle();
        DialogFragment history = (DialogFragment) home.getSupportFragmentManager().findFragmentById(R.id.id_fl_player_bar_container)
                .getChildFragmentManager().findFragmentByTag("PlayHistoryDialogFragment");
        return history.getDialog().getWindow().getDecorView();
    }

    /** The clock service's notification while a noise plays. */
    @Test
    public void theNotificationsButtonPausesAndResumes() throws Exception {
        click(NoiseTestSupport.openHome().getWindow().getDecorView(), "海浪");
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        assertTrue(waitFor(player::isPlaying));
        // Creating the clock service posts the notification for the noise that is playing.
        ServiceController<ClockService> service = Robolectric.buildService(ClockService.class).create();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("海浪", shadowOf(shown).getContentTitle().toString());
        assertEquals("暂停", shown.actions[0].title.toString());
        // send() fires the action's PendingIntent as a tap would, and idling lets the player act
        // on it.
        shown.actions[0].actionIntent.send();
        idle();
        assertTrue(player.isPaused());
        // The notification is read again, because pausing replaces it with one whose action reads
        // "播放".
        shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("播放", shown.actions[0].title.toString());
        shown.actions[0].actionIntent.send();
        idle();
        assertTrue(player.isPlaying());
        service.destroy();
    }

    /** A member downloads the banner's paid noise on its details, then plays the file. */
    @Test
    public void aDownloadedNoisePlaysFromItsFile() throws Exception {
        signIn();
        // A one-element array lets the callback report success to the wait below.
        boolean[] claimed = {false};
        // Claims the new-member benefit; onError is left empty, so a refused claim shows up as a
        // wait that times out.
        MemberApi.requestNewBenefit(app, new MemberApi.RequestCallback<Object>() {
            public void onError(int code, String msg) {
            }

            public void onSuccess(Object benefit) {
                claimed[0] = true;
            }
        });
        assertTrue(waitFor(() -> claimed[0]));
        // The member info is fetched with no callback; the wait lasts until UserManager reports
        // VIP.
        MemberApi.requestMemberInfo(app, null);
        assertTrue(waitFor(() -> UserManager.getInstance().isVip()));

        ActivityController<WhiteNoiseDetailsActivity> details = openBannerDetails();
        View root = details.get().getWindow().getDecorView();
        // A member sees "立即播放" whether or not the noise is downloaded yet.
        assertEquals("立即播放", text(root, R.id.tv_btn_text));
        // not downloaded yet: the tap downloads it, on mobile data after the data prompt
        root.findViewById(R.id.ll_pay_container).performClick();
        idle();
        // The first tap brings up the data-use prompt; its OK button starts the download from the
        // URL below.
        NetTipDialogFragment tip = (NetTipDialogFragment) details.get().getSupportFragmentManager().findFragmentByTag("NetTipDialogFragment");
        tip.getDialog().findViewById(R.id.btn_ok).performClick();
        String url = "http://localhost:18080/audio/n03.wav";
        assertTrue(waitFor(() -> DownloadTaskManager.getInstance().isDownloaded(url)));
        assertEquals("立即播放", text(root, R.id.tv_btn_text));
        // downloaded: the tap closes the page and the home plays the file
        root.findViewById(R.id.ll_pay_container).performClick();
        // The second tap hands playback to the home; destroying the details and idling let that
        // start.
        details.pause().stop().destroy();
        idle();
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        assertTrue(player.isPlaying());
        assertEquals("鸟鸣", player.getCurrentNoise().getName());
        String file = DownloadTaskManager.getInstance().getDownloadedFilePath(url);
        // NoiseTestSupport.SOURCES records the data sources given to the player, and the last one
        // must be the downloaded file, not the stream URL.
        assertEquals(DataSource.toDataSource(file), NoiseTestSupport.SOURCES.get(NoiseTestSupport.SOURCES.size() - 1));
    }
}
