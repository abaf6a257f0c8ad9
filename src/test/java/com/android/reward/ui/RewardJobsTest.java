/*
 * Runs the reward module's screens under Robolectric against the HTTP server StandInServer serves
 * on port 18080, started once for the class. Tests drive the screens with clicks, swipes and
 * main-looper idling, and they check coin balances in the reward database or in shared
 * preferences. Each test starts from the app-like setup in initLikeTheApp and ends in
 * closeScreens, which destroys every screen the helper open recorded and deletes the stored user,
 * so one test's sign-in does not carry into the next. signIn runs the WeChat login flow, and await
 * polls a condition while draining queued main-thread work; most tests lean on both.
 */
package com.android.reward.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.R;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.event.EventPoster;
import com.android.reward.grant.RewardGrant;
import com.android.reward.login.WeChatLogin;
import com.calvofen.lockscreenclock.wxapi.WXEntryActivity;
import com.android.reward.util.ConfigInit;
import com.android.reward.util.DaoManager;
import com.android.reward.util.SPUtils;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;
import com.cybemex.android.host.util.SdkInitializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.obtara.android.framework.TestApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The jobs of the coins-and-tasks area, against the backend stand-in and the WeChat stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class, shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class RewardJobsTest {

    private Application app;
    /**
     * Records every controller open creates, so closeScreens can tear down the screens still alive
     * when a test ends.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class; tests that stop it start it again on the same port,
        // because the app's requests go to 18080.
        StandInServer.start(18080);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** What the app's Application does at start for this module. */
    @Before
    public void initLikeTheApp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric builds a new Application for each test, so each of these start-up calls runs
        // again here against that instance.
        ConfigInit.init(app);
        DaoManager.getInstance().init(app);
        WeChatLogin.init(app);
        OkGo.getInstance().init(app);
        SdkInitializer.initSdk(app);
        OkDownload.getInstance().setFolder(null); // the folder of an earlier test class's app, which shares this JVM
    }

    /**
     * ButterKnife's click debounce is one static flag, set again by a task on the main looper: a
     * test that ended before that task ran leaves it off for the tests after it.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        // The field is not public, so reflection sets it; the receiver is null because the field
        // is static.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @org.junit.After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                // Screens go through pause and stop before destroy, the order a normal teardown
                // follows.
                c.pause().stop().destroy();
            }
        }
        new RewardDbHelperImpl().deleteAppUser(); // signed out: the reward database outlives the test
    }

    // ---- helpers ----

    private static void await(BooleanSupplier done) {
        // Polls for up to 10 seconds of wall time. Each round first runs the main looper's queued
        // tasks, so callbacks posted from network threads reach the screens, then sleeps 10 ms so
        // those threads can make progress. The final idle drains any work posted by the step that
        // made the condition true.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            SystemClock.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when the test reads them.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private Intent next() {
        // Removes and returns the oldest start request recorded on the application, or null when
        // none is left; each call consumes one request.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent nextOf(Class<?> type) {
        // Skips start requests for other classes until it finds one for type, so an earlier
        // unrelated start does not hide it. It returns null once the queue is empty, which the
        // sign-in test uses to show that no prompt was started.
        for (Intent i = next(); i != null; i = next()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        return null;
    }

    private AppUser user() {
        return new RewardDbHelperImpl().queryAppUser();
    }

    /** WeChat answers the sign-in with an auth code through the app's WXEntryActivity. */
    private WXEntryActivity answerSignIn(Intent wxEntry) {
        return open(WXEntryActivity.class, wxEntry);
    }

    /** A signed-in user with the synced task list (first sign-in grants task 7). */
    private AppUser signIn() {
        // The login request appears as the next started activity, and opening it delivers the auth
        // code. The wait needs both the user row and a finish count of 1 on task 7, so callers get
        // the task list already synced.
        WeChatLogin.loginWithWeChat(-1, "");
        answerSignIn(next());
        await(() -> user() != null && new RewardDbHelperImpl().queryRewardTaskById(7) != null
                && new RewardDbHelperImpl().queryRewardTaskById(7).getTaskFinishNum() == 1);
        return user();
    }

    private Fragment host(Fragment fragment) {
        AppCompatActivity activity = open(AppCompatActivity.class, null);
        // commitNow attaches the fragment synchronously; the idle then runs anything its creation
        // posted to the main thread.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Lays the screen out, as a frame would. */
    private static void layout(View view) {
        // A RecyclerView only has row views after a layout pass, and rowWithText and getChildAt
        // see only those rows. So the root is measured exactly at the display size and laid out
        // from (0,0).
        View root = view.getRootView();
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    private static View rowWithText(RecyclerView list, int id, String prefix) {
        // Only rows currently attached as children are searched, so a row outside the laid-out
        // area is not found and null comes back.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && text.getText().toString().startsWith(prefix)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // Sends a horizontal drag along the view's vertical middle: down at x 0, one move every 10
        // px up to the width, then up at the right edge, all with one time stamp. A 300 px wide
        // view gets 30 moves, at x 10 to 300.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 10; x <= view.getWidth(); x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
    }

    private int guestCoins() {
        // Reads the coins kept in shared preferences under history_coin_count, which is where the
        // draw tests expect prizes when no user is signed in. It returns 0 when the key is absent.
        return (int) SPUtils.get(app, "history_coin_count", 0);
    }

    // ---- WeChat sign-in ----

    @Test
    public void weChatSignInStoresOneUserAndClosesTheLoginScreen() {
        Activity home = open(Activity.class, null);
        TipLoginActivity.start(home, "");
        // nextOf scans past any other starts; a non-null intent shows the prompt was requested
        // while the database held no user.
        Intent tip = nextOf(TipLoginActivity.class);
        assertNotNull("the login prompt shows while no user is stored", tip);
        open(TipLoginActivity.class, tip).findViewById(R.id.btn_share).performClick();
        WxLoginActivity login = open(WxLoginActivity.class, nextOf(WxLoginActivity.class));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_invite_code).getVisibility());

        login.findViewById(R.id.btn_wxlogin).performClick();
        Intent wxEntry = next();
        // The login click starts the app's own WXEntryActivity, whose class name is built from the
        // package name; opening it with that intent plays WeChat's answer.
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", wxEntry.getComponent().getClassName());
        Activity entry = answerSignIn(wxEntry);
        // The wait ends when the login screen finishes, at the end of the whole exchange, and only
        // then is the user row read.
        await(() -> login.isFinishing());

        AppUser user = user();
        assertTrue(user.getOpenId().startsWith("wx"));
        assertTrue(entry.isFinishing());
        // The invite-code field was visible before sign-in; afterwards this preference, which
        // defaults to true, has to read false.
        assertFalse((boolean) SPUtils.get(app, "show_invite_code_input", true));
        TipLoginActivity.start(home, "");
        assertNull("no prompt for a signed-in user", nextOf(TipLoginActivity.class));

        // signing in again keeps one user row; a successful share answer only closes its screen
        SendAuth.Resp again = new SendAuth.Resp();
        // The code is built from the stored open id. The wait needs a non-empty token that differs
        // from the first one, and the count of 1 then shows the second sign-in updated that row
        // rather than adding a new one.
        again.code = "code-of-" + user.getOpenId();
        WeChatLogin.handleAuthResponse(again, new WeakReference<>(open(Activity.class, null)));
        await(() -> !"".equals(user().getToken()) && !user().getToken().equals(user.getToken()));
        assertEquals(1, DaoManager.getInstance().getDaoSession().getAppUserDao().count());
        // getType returning 2 marks this as a share response rather than a SendAuth response;
        // handling it has to finish the screen held by the weak reference.
        BaseResp shared = new BaseResp() {
            @Override
            public int getType() {
                return 2;
            }
        };
        Activity shareScreen = open(Activity.class, null);
        WeChatLogin.handleAuthResponse(shared, new WeakReference<>(shareScreen));
        assertTrue(shareScreen.isFinishing());
    }

    // ---- task center ----

    @Test
    public void taskCenterListsTheTasksByGroupAndRetriesAfterAFailure() throws Exception {
        // With the server stopped, the first load fails and the error view shows; once the server
        // is restarted, a tap on that view retries the load.
        StandInServer.stop();
        RewardFragment failed = (RewardFragment) host(RewardFragment.newInstance());
        await(() -> failed.networkErrorView.getVisibility() == View.VISIBLE);

        StandInServer.start(18080);
        failed.networkErrorView.performClick();
        // The 8 stored tasks plus the two group header rows found below make up the 10 adapter
        // items.
        await(() -> failed.recycler.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, failed.networkErrorView.getVisibility());
        layout(failed.recycler);
        assertNotNull(rowWithText(failed.recycler, R.id.text_header, "新人任务"));
        assertNotNull(rowWithText(failed.recycler, R.id.text_header, "日常任务"));
        assertEquals(8, new RewardDbHelperImpl().queryRewardTask().size());
        // The sync date is stored as the current day, in the form DateUtil.getCurrDay returns.
        assertEquals(com.android.reward.util.DateUtil.getCurrDay(), SPUtils.get(app, "query_task_date", ""));
    }

    // ---- new-user gift ----

    @Test
    public void newUserGiftGrantsTheTaskRewardOnce() {
        int before = signIn().getUsableGoldNum();
        RewardFragment tasks = (RewardFragment) host(RewardFragment.newInstance());
        layout(tasks.recycler);
        View gift = rowWithText(tasks.recycler, R.id.tv_taskName, "新人礼包");
        // Discards one pending start, so the request read after the click comes from the gift row.
        next();
        gift.findViewById(R.id.ll_item).performClick();
        Intent start = shadowOf(tasks.getActivity()).getNextStartedActivity();
        UserGActivity screen = open(UserGActivity.class, start);
        screen.findViewById(R.id.btn_get_gif).performClick();

        // The reward screen receives the 500-coin grant as its rewardCoin extra. The balance is
        // compared only after task 1, the gift's task, shows one finish.
        assertEquals(500, nextOf(AtActivity.class).getIntExtra("rewardCoin", 0));
        await(() -> new RewardDbHelperImpl().queryRewardTaskById(1).getTaskFinishNum() == 1);
        assertEquals(before + 500, user().getUsableGoldNum());
        assertTrue(screen.isFinishing());
    }

    // ---- lucky wheel ----

    @Test
    public void luckyWheelDrawsUntilTheDayIsUsedUp() throws Exception {
        // The page has to keep calling clickShoot and setShoot through the app object and defining
        // setResult, because the test drives those hooks directly instead of running the page's
        // script.
        try (InputStream page = app.getAssets().open("lucky/index.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("app.clickShoot()") && html.contains("app.setShoot(") && html.contains("function setResult("));
        }
        LuckCirclActivity wheel = open(LuckCirclActivity.class,
                new Intent(app, LuckCirclActivity.class).putExtra("taskId", 4).putExtra("avlCount", 5));
        WebView page = wheel.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("android_asset/lucky/index.html"));
        int won = 0;
        // Five draws are allowed, so after draw n the count left is 5 - n; after the third draw,
        // for example, 2 are left.
        for (int draw = 1; draw <= 5; draw++) {
            wheel.clickShoot();
            int left = 5 - draw;
            await(() -> wheel.getAvlCount() == left);
            String js = shadowOf(page).getLastEvaluatedJavascript();
            // Each result reaches the page as a setResult('N', …) call; the regex keeps only the
            // digits N, and setShoot(N) is the call the page would make when the wheel stops.
            int reward = Integer.parseInt(js.replaceAll("setResult\\('(\\d+)'.*", "$1"));
            wheel.setShoot(reward);
            won += reward;
        }
        // No user is signed in here, so the sum of the five prizes lands in the guest coin
        // preference.
        assertEquals(won, guestCoins());
        wheel.clickShoot();
        await(() -> "今日抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, wheel.getAvlCount());
    }

    // ---- lucky panel ----

    @Test
    public void luckyPanelDrawsAndStopsAskingWhenNoneAreLeft() throws Exception {
        LuckPanelActivity panel = open(LuckPanelActivity.class,
                new Intent(app, LuckPanelActivity.class).putExtra("taskId", 5).putExtra("avlCount", 1));
        next();
        panel.findViewById(R.id.btn_action).performClick();
        assertTrue(panel.luckyPanel.isRunning());
        // The one-element array lets the lambda keep the intent it found, since a lambda can
        // capture only effectively final locals.
        Intent[] result = new Intent[1];
        await(() -> (result[0] = nextOf(AtActivity.class)) != null);
        assertFalse(panel.luckyPanel.isRunning());
        // the highlight stays on the prize's cell (cells in the order the run walks them)
        Thread.sleep(300);
        // 300 ms of wall time plus an idle let the stopping run settle before the highlight is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getSort is 1-based, so sort 1 is item4 and sort 8 is item7. With sort 3, item2 must show
        // its overlay and item3 must not; (prize + 1) % 8 wraps sort 8's neighbour back to item4.
        int[] cells = {R.id.item4, R.id.item1, R.id.item2, R.id.item3, R.id.item6, R.id.item9, R.id.item8, R.id.item7};
        int prize = panel.luckyData.getSort() - 1;
        assertEquals(View.VISIBLE, panel.findViewById(cells[prize]).findViewById(R.id.overlay).getVisibility());
        assertEquals(View.INVISIBLE, panel.findViewById(cells[(prize + 1) % 8]).findViewById(R.id.overlay).getVisibility());
        assertEquals(panel.luckyData.getRewardNum(), result[0].getIntExtra("rewardCoin", -1));
        assertEquals(panel.luckyData.getRewardNum(), guestCoins());

        panel.findViewById(R.id.btn_action).performClick();
        // The single draw from avlCount 1 is spent, so a second tap must not start the panel and
        // must leave the button clickable.
        assertFalse("no spin without draws left", panel.luckyPanel.isRunning());
        assertTrue(panel.findViewById(R.id.btn_action).isClickable());
    }

    /** A draw the server refuses with HTTP 405 and an error body shows the server's refusal. */
    @Test
    public void luckyPanelShowsTheRefusalOfA405Reply() throws Exception {
        StandInServer.stop();
        // MockWebServer takes port 18080 and serves exactly one queued reply: a 405 status whose
        // JSON body still carries a result code, an error code and a reason.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(405)
                .setBody("{\"resultcode\":200,\"error_code\":1004,\"reason\":\"今日次数已用完\"}"));
        server.start(18080);
        try {
            LuckPanelActivity panel = open(LuckPanelActivity.class,
                    new Intent(app, LuckPanelActivity.class).putExtra("taskId", 5).putExtra("avlCount", 3));
            panel.findViewById(R.id.btn_action).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(app.getString(R.string.lottery_count_over), ShadowToast.getTextOfLatestToast());
            assertEquals(app.getString(R.string.avl_count, 0), panel.tvAvlCount.getText().toString());
        } finally {
            // The finally block frees the port and restarts the class's server, so later tests can
            // reach it again.
            server.shutdown();
            StandInServer.start(18080);
        }
    }

    // ---- scratch cards ----

    @Test
    public void scratchingACardPaysBothTicketsAndRemovesTheCardOnce() throws Exception {
        // the server's cards all win on their big ticket
        Field config = StandInServer.class.getDeclaredField("reward");
        // The server keeps its reward settings in a static JsonObject field named reward;
        // reflection edits it in place so that every scratch card wins on its big ticket.
        config.setAccessible(true);
        ((JsonObject) config.get(null)).getAsJsonObject("scratch").addProperty("winPercent", 100);
        int before = signIn().getUsableGoldNum();
        ScratchActivity cards = open(ScratchActivity.class, new Intent(app, ScratchActivity.class)
                .putExtra("taskId", 6).putExtra("avlCount", 0).putExtra("eventId", 6));
        await(() -> cards.tasks.size() == 5);
        layout(cards.recycler);
        // The first card's prizes are read before scratching, so the expected balances are known:
        // before + small after the small ticket, then before + small + big.
        int smallPrize = cards.tasks.get(0).getAppSmallScratchTicketList().get(0).getRewardNum();
        int bigPrize = cards.tasks.get(0).getAppBigScratchTicketList().get(0).getRewardNum();
        // Discards one pending start, so the request read after the card click is the detail
        // screen's.
        next();
        cards.recycler.getChildAt(0).findViewById(R.id.img_bg).performClick();
        ScratchDetailActivity card = open(ScratchDetailActivity.class, shadowOf(cards).getNextStartedActivity());
        layout(card.scratchSmall);

        swipe(card.scratchSmall);
        // The small ticket alone credits the user and counts task 6 once. The big ticket adds the
        // rest, after which both ticket views are gone and the list has one card fewer, 5 down to
        // 4.
        await(() -> user().getUsableGoldNum() == before + smallPrize
                && new RewardDbHelperImpl().queryRewardTaskById(6).getTaskFinishNum() == 1);
        swipe(card.scratchBig);
        await(() -> user().getUsableGoldNum() == before + smallPrize + bigPrize);
        assertEquals(View.GONE, card.scratchSmall.getVisibility());
        assertEquals(View.GONE, card.scratchBig.getVisibility());
        assertEquals(4, cards.tasks.size());

        // back on the list the next card is open; one won on its big ticket alone opens no other
        layout(cards.recycler);
        View nextCard = cards.recycler.getChildAt(0);
        // ll_lock gone means the card now first in the list can be opened. Once only its big
        // ticket is scratched, the list drops to 3 and the new first card shows its lock.
        assertEquals(View.GONE, nextCard.findViewById(R.id.ll_lock).getVisibility());
        nextCard.findViewById(R.id.img_bg).performClick();
        card = open(ScratchDetailActivity.class, shadowOf(cards).getNextStartedActivity());
        layout(card.scratchBig);
        swipe(card.scratchBig);
        await(() -> cards.tasks.size() == 3);
        layout(cards.recycler);
        assertEquals(View.VISIBLE, cards.recycler.getChildAt(0).findViewById(R.id.ll_lock).getVisibility());
    }

    // ---- app download ----

    @Test
    public void downloadedAppIsOfferedForInstallAndRewardedOnceInstalled() {
        int before = signIn().getUsableGoldNum();
        DownloadTaskActivity screen = open(DownloadTaskActivity.class, null);
        // The list has to hold three apps before the first row's progress text is tapped.
        await(() -> screen.downloads.size() == 3);
        layout(screen.recycler);
        next();
        screen.recycler.getChildAt(0).findViewById(R.id.text_progress).performClick();
        Intent[] install = new Intent[1];
        await(() -> (install[0] = next()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        // The balance is still unchanged here: the download and the install offer alone earn
        // nothing.
        assertEquals(before, user().getUsableGoldNum());

        // A PACKAGE_ADDED broadcast for the downloaded package plays the install; the balance then
        // rises by 300 and task 8 counts one finish.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:standin.app.ledger")));
        await(() -> user().getUsableGoldNum() != before);
        assertEquals(before + 300, user().getUsableGoldNum());
        assertEquals(1, new RewardDbHelperImpl().queryRewardTaskById(8).getTaskFinishNum());
    }

    // ---- reward screen and the double ----

    @Test
    public void rewardScreenDoublesTheGrantThroughARewardVideo() {
        int before = signIn().getUsableGoldNum();
        next();
        // Grants task 3 without going through a task screen; the reward screen this starts shows
        // the 200-coin grant.
        RewardGrant.rewardTask(app, 3, -1, "");
        AtActivity screen = open(AtActivity.class, nextOf(AtActivity.class));
        assertEquals("+200金币", ((TextView) screen.findViewById(R.id.tv_ringring)).getText().toString());
        // the double waits for the server's grant (event 32)
        assertEquals(screen.payload != null, screen.findViewById(R.id.btn_getdouble).isClickable());
        // Right after opening, the double button is clickable only if the payload has already
        // arrived. Once it arrives the balance is before + 200, and the double takes it to before
        // + 400.
        await(() -> screen.payload != null);
        assertTrue(screen.findViewById(R.id.btn_getdouble).isClickable());
        assertEquals(before + 200, user().getUsableGoldNum());

        screen.findViewById(R.id.btn_getdouble).performClick();
        await(() -> user().getUsableGoldNum() == before + 400);
        assertTrue(screen.isFinishing());
    }

    // ---- profile tab ----

    @Test
    public void profileShowsTheUserAndCopiesTheInviteCode() {
        AppUser user = signIn();
        MyFragment my = (MyFragment) host(MyFragment.newInstance());
        assertEquals(user.getUserName(), my.tvNickname.getText().toString());
        assertEquals(String.valueOf(user.getUsableGoldNum()), my.tvTotalcoin.getText().toString());
        assertEquals(user.getInviteId(), my.tvInviteCode.getText().toString());

        // The copy button puts the invite id into the clipboard as the first item of the primary
        // clip.
        my.tvCopyInviteCode.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getInviteId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // After event 24 is posted and the looper idles, no user is stored and the nickname shows
        // its default string.
        EventPoster.post(24);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(user());
        assertEquals(app.getString(R.string.nickname_default), my.tvNickname.getText().toString());
    }

    // ---- cash-out ----

    @Test
    public void cashOutListsRatesChecksTheBalanceAndRecordsTheRequest() {
        signIn();
        GetCashActivity cash = open(GetCashActivity.class, null);
        // Six cash rates load, and the first amount shown is 10000 coins. The freshly signed-in
        // balance falls short of it, so the first tap only shows the insufficient-coins toast.
        await(() -> cash.adapter.getData().size() == 6);
        assertEquals("10000", cash.tvWantCoin.getText().toString());

        cash.btnGetCash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.get_coin_insufficient), ShadowToast.getTextOfLatestToast());

        // a balance the device believes in is checked again by the server
        cash.appUser.setUsableGoldNum(20000);
        // Raising the balance on the activity's own user object gets past the on-device check. The
        // server still refuses, so the failure dialog shows commit_order_fail along with the
        // server's toast text.
        cash.btnGetCash.performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        TextView desc = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc);
        assertEquals(app.getString(R.string.commit_order_fail), desc.getText().toString());
        assertEquals(20000, user().getUsableGoldNum());

        // with the coins earned, the request goes through and shows in the history
        StandInServer.credit(user().getOpenId(), 20000);
        // Once the server is credited with the same 20000, the order goes through: 20000 minus the
        // 10000 rate leaves 10000, and the history then holds two entries.
        cash.btnGetCash.performClick();
        await(() -> user().getUsableGoldNum() == 10000);
        cash.btnGetRecord.performClick();
        CashRecordActivity records = open(CashRecordActivity.class, shadowOf(cash).getNextStartedActivity());
        await(() -> records.adapter.getItemCount() == 2);
    }

    /** A tap on the cash button while the rates failed to load sends no order. */
    @Test
    public void cashButtonSendsNoOrderWhileTheRatesFailedToLoad() throws Exception {
        signIn();
        Field config = StandInServer.class.getDeclaredField("reward");
        config.setAccessible(true);
        JsonObject reward = (JsonObject) config.get(null);
        // Removing cashProducts makes the rate request fail. The finally block puts it back right
        // after the failure toast and before the click, so only the app's own handling of the
        // failed load is tested.
        JsonElement products = reward.remove("cashProducts"); // the rate list fails on the server
        GetCashActivity cash;
        try {
            cash = open(GetCashActivity.class, null);
            await(() -> app.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            reward.add("cashProducts", products);
        }
        cash.btnGetCash.performClick();
        // With no condition to wait for, the looper runs for one second of wall time; an order
        // being sent would have shown up as a dialog.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    // ---- coin rules and policy pages ----

    @Test
    public void coinRulesAndPolicyPagesShow() {
        CoinDescripActivity rules = open(CoinDescripActivity.class, null);
        assertEquals(app.getString(R.string.coin_desc), rules.titleView.getText().toString());

        // WebViewActivity picks its page from the title extra: the privacy-policy title loads a
        // page ending in ys.html, and the terms title loads one ending in xy.html.
        WebViewActivity policy = open(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("common_extra_key_web_title", app.getString(R.string.privacy_policy_tip_privacy_policy)));
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("ys.html"));
        WebViewActivity terms = open(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("common_extra_key_web_title", "用户协议"));
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("xy.html"));
    }
}
