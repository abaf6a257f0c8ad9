/*
 * Video-screen tests against a MockWebServer whose replies each test sets as a function of the
 * request. Every request is recorded first, and a null reply becomes HTTP 404. HttpConfigImpl is
 * overridden so all app requests reach the mock server. videos() builds list JSON and registers
 * each URL with ShadowMediaPlayer so playback can start. waitUntil() pumps the main looper while
 * network threads run, and paths(), query(), drag() and texts() inspect requests, simulate pulls
 * and read visible text. @After releases the shared GSYVideoManager player and shuts the server
 * down.
 */
package com.cybemex.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.reward.dao.AppUser;
import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.cybemex.android.host.http.config.HttpConfigImpl;
import com.cybemex.android.host.util.SdkInitializer;
import com.cybemex.android.http.RetrofitManager;
import com.cybemex.android.video.activity.VideoCategoryActivity;
import com.cybemex.android.video.activity.VideoPlayActivity;
import com.cybemex.android.video.fragment.VideoCategoryFragment;
import com.cybemex.android.video.fragment.VideoListFragment;
import com.cybemex.android.video.model.VideoModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obtara.android.framework.TestApplication;
import com.obtara.android.framework.util.AppContextHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The video jobs against a MockWebServer that answers as the app's server does
 * ({"id":200,"reason":..,"result":..}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class, shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class VideoJobsTest {

    private MockWebServer server;
    /**
     * The dispatcher adds from the server's threads while the test thread reads, so the list must
     * be safe for both.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * The replies function is set on the test thread and read on the dispatcher thread. Until a
     * test sets it, every request gets a 404.
     */
    private volatile Function<RecordedRequest, String> replies = r -> null;

    @Before
    public void startServer() throws Exception {
        Application app = AppContextHolder.getApplication();
        ClockTestSupport.freshState();
        SdkInitializer.initSdk(app); // the app's home service: signed out, not VIP
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String body = replies.apply(request);
                // Any non-null body is sent as HTTP 200, so server-level failures such as id 500
                // arrive as successful HTTP replies carrying an error id.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        RetrofitManager.getInstance().setConfig(new HttpConfigImpl() {
            @Override
            public String getServerNetAddressHost() {
                // The host is read from the started server on every call, so the app's base URL
                // follows whichever port it took.
                return server.url("/").toString();
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        // GSYVideoManager is a shared instance, so playback from one test must be released before
        // the next one starts.
        GSYVideoManager.releaseAllVideos();
        server.shutdown();
    }

    /**
     * The result is inserted raw, so callers pass ready JSON: an array, or a quoted string such as
     * "\"1\"".
     */
    private static String ok(String result) {
        return "{\"id\":200,\"reason\":\"成功\",\"result\":" + result + "}";
    }

    /** count videos named prefix-0.. ; each playable. */
    private String videos(String prefix, int count) {
        // For example, videos("p1", 2) gives ids p1-0 and p1-1, names 视频p1-0 and 视频p1-1, titles
        // 标题0 and 标题1, and URLs /media/p1-0.mp4 and /media/p1-1.mp4.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            String url = server.url("/media/" + prefix + "-" + i + ".mp4").toString();
            // Each URL is registered as 5000 ms of media with no preparation delay before the JSON
            // is returned, so the player can prepare it as soon as the list arrives.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(prefix).append('-').append(i)
                    .append("\",\"name\":\"视频").append(prefix).append('-').append(i)
                    .append("\",\"title\":\"标题").append(i).append("\",\"videoUrl\":\"").append(url)
                    .append("\",\"likeCount\":10,\"likeStatus\":0}");
        }
        return json.append("]").toString();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 8 s of wall time. Each pass moves the looper 50 ms and sleeps 5 ms so
        // OkHttp threads can deliver, and the final assertion fails if the condition never held.
        for (long end = System.currentTimeMillis() + 8000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<String> paths(String prefix) {
        List<String> out = new ArrayList<>();
        for (RecordedRequest r : requests) {
            if (r.getPath().startsWith(prefix)) {
                out.add(r.getPath());
            }
        }
        return out;
    }

    private static String query(String path, String name) {
        // A dummy host is prefixed so HttpUrl can parse a bare path. A missing parameter comes
        // back as null, which the last test relies on for check.
        return HttpUrl.get("http://h" + path).queryParameter(name);
    }

    /** A finger drag of dy pixels over the middle of view. */
    private static void drag(View view, float dy) {
        // The drag runs from the centre: down, ten moves each a tenth further at 10 ms intervals,
        // then up at 120 ms. With dy of -400, the finger ends 400 px higher, a pull up; a positive
        // dy pulls down.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * The walk is pre-order over visible views only; hidden branches contribute nothing, while
     * empty text views add "".
     */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    texts(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    @Test
    public void categoryTabsStartWithRecommendAndEachGridRefreshesAndLoadsMore() throws Exception {
        AtomicBoolean pageTwoFailed = new AtomicBoolean();
        // Replies: two categories; for category 0, page 1 gives 8 videos and other pages give 3.
        // getAndSet lets page 2 fail only on its first request.
        replies = r -> {
            String path = r.getPath();
            if (path.startsWith("/shortVideo/category?")) {
                return ok("[{\"id\":3,\"name\":\"搞笑\"},{\"id\":5,\"name\":\"美食\"}]");
            }
            if (path.startsWith("/shortVideo/0?")) {
                int page = Integer.parseInt(query(path, "pageNo"));
                if (page == 2 && !pageTwoFailed.getAndSet(true)) {
                    return "{\"id\":500,\"reason\":\"服务器繁忙\"}";
                }
                return ok(videos("p" + page, page == 1 ? 8 : 3));
            }
            return null;
        };
        VideoCategoryActivity activity = Robolectric.buildActivity(VideoCategoryActivity.class).setup().get();
        VideoCategoryFragment categories = (VideoCategoryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_content_fragment);
        assertNotNull(categories);
        // The three tabs are the locally added recommend tab plus the two categories from the
        // server.
        waitUntil(() -> categories.getTabLayout().getTabCount() == 3);
        TabLayout tabs = categories.getTabLayout();
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("搞笑", tabs.getTabAt(1).getText().toString());
        assertEquals("美食", tabs.getTabAt(2).getText().toString());
        // The category request carries check as a query parameter, which shows it went out in the
        // encrypted envelope.
        assertNotNull("categories are asked with the encrypted envelope", query(paths("/shortVideo/category").get(0), "check"));

        // the recommend tab's grid: page 1 of category 0, 8 a page
        VideoListFragment recommend = null;
        // The recommend grid is the child fragment whose categoryId argument is 0.
        for (Fragment f : categories.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("categoryId") == 0) {
                recommend = (VideoListFragment) f;
            }
        }
        View page = recommend.getView();
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 8);
        assertEquals("8", query(paths("/shortVideo/0").get(0), "pageSize"));
        waitUntil(() -> texts(page, new ArrayList<>()).contains("为你推荐了8条视频"));

        // pull up at the end: page 2 fails once; the next pull asks page 2 again and appends it
        View refresh = page.findViewById(R.id.refresh_layout);
        // Scrolling to the last of the 8 items puts the list at its end, so the pull up asks for
        // more.
        grid.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, -400);
        waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, a further second of looper time must leave the 8 items
        // untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(8, grid.getAdapter().getItemCount());
        drag(refresh, -400);
        // 8 + 3 = 11. Both the second and third list requests ask for page 2, so the failed page
        // is asked for again rather than skipped.
        waitUntil(() -> grid.getAdapter().getItemCount() == 11);
        assertEquals("2", query(paths("/shortVideo/0").get(1), "pageNo"));
        assertEquals("2", query(paths("/shortVideo/0").get(2), "pageNo"));

        // pull down at the top: page 1 again, in place of the list
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // At the top, a pull down makes a fourth request for page 1, and the count returns to 8
        // because the list is replaced, not extended.
        drag(refresh, 400);
        waitUntil(() -> paths("/shortVideo/0").size() == 4 && grid.getAdapter().getItemCount() == 8);
        assertEquals("1", query(paths("/shortVideo/0").get(3), "pageNo"));
    }

    @Test
    public void gridPlaysTheFirstFullyShownVideoWhenScrollingStopsAndReleasesItOutOfSight() throws Exception {
        // Only list requests for category 0 are answered, with 8 playable videos g-0 to g-7.
        replies = r -> r.getPath().startsWith("/shortVideo/0?") ? ok(videos("g", 8)) : null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoListFragment list = VideoListFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView grid = list.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 8);

        // A 1 px scroll down and back leaves the position unchanged but produces a scroll that
        // settles. The grid's autoplay reacts to that stop.
        grid.smoothScrollBy(0, 1);
        grid.smoothScrollBy(0, -1);
        waitUntil(() -> GSYVideoManager.instance().isPlaying());
        // The play tag equals "g-" plus the play position, so it holds the video id of the item at
        // that adapter index.
        assertEquals("g-" + GSYVideoManager.instance().getPlayPosition(), GSYVideoManager.instance().getPlayTag());
        grid.scrollToPosition(7);
        // Jumping to item 7 moves the playing item out of sight. Playback must stop and the tag
        // become empty.
        waitUntil(() -> !GSYVideoManager.instance().isPlaying() && GSYVideoManager.instance().getPlayTag().isEmpty());
    }

    @Test
    public void playerOpensAtTheTappedVideoPagesOnLoadsTheNextPagesAndPlacesAnAdPage() throws Exception {
        AtomicBoolean pageTwoFailed = new AtomicBoolean();
        // Category 7 gives 3 videos on pages 1 and 2 and one on later pages, and page 2 fails
        // once. The detail reply's result is itself a string holding JSON.
        replies = r -> {
            String path = r.getPath();
            if (path.startsWith("/shortVideo/7?")) {
                int page = Integer.parseInt(query(path, "pageNo"));
                if (page == 2 && !pageTwoFailed.getAndSet(true)) {
                    return "{\"id\":500,\"reason\":\"服务器繁忙\"}";
                }
                return ok(videos("c" + page, page <= 2 ? 3 : 1));
            }
            if (path.startsWith("/shortVideo/detail/")) {
                return ok("\"{\\\"mylikeStatus\\\":0}\"");
            }
            return null;
        };
        // the grid's first page of category 7, as VideoListFragment loads it
        List<VideoModel> firstPage = new ArrayList<>();
        Application app = AppContextHolder.getApplication();
        // This asks for category 7, page 1 of size 3, the same request the grid would make, and
        // becomes the player's starting list.
        VideoFeed.fetchVideos(app, 0, 7, 1, 3, new VideoFeed.ListCallback() {
            @Override
            public void onSuccess(List<VideoModel> videoList) {
                firstPage.addAll(videoList);
            }

            @Override
            public void onError(int errCode, String errorMsg) {
            }
        });
        waitUntil(() -> firstPage.size() == 3);

        // tapping the second video
        VideoPlayActivity.launch(app, 1, 3, new ArrayList<>(firstPage), 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        RecyclerView pager = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> pager.getChildCount() > 0 && GSYVideoManager.instance().isPlaying());
        TextView name = pager.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("视频c1-1", name.getText().toString());
        assertEquals("c1-1", GSYVideoManager.instance().getPlayTag());

        // paging on: each page plays in turn; the fourth change puts an ad page in place
        for (int target = 2; target <= 5; target++) {
            pager.smoothScrollToPosition(target);
            final int expected = target;
            waitUntil(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && pager.getChildCount() == 1 && pager.getChildAdapterPosition(pager.getChildAt(0)) == expected);
            // Target 5 is the ad page, so no playback is awaited there.
            if (target < 5) {
                waitUntil(() -> GSYVideoManager.instance().getPlayPosition() == expected && GSYVideoManager.instance().isPlaying());
            }
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        waitUntil(() -> adapter.getItemCount() == 8);
        assertEquals(1, adapter.getItemViewType(5));
        assertEquals(0, adapter.getItemViewType(6));
        // the user is not VIP and the app shows ads: the ad page holds the placeholder ad
        ViewGroup adContainer = pager.getChildAt(0).findViewById(R.id.fl_ad_container);
        waitUntil(() -> adContainer.getChildCount() == 1);

        // paging on past the ad takes it out, and the pages behind it play in turn
        for (String video : List.of("c2-2", "c3-0")) {
            // Each step moves one page past the current one. c2-2 was pushed from position 5 to 6
            // by the ad, and c3-0 follows it.
            pager.smoothScrollToPosition(pager.getChildAdapterPosition(pager.getChildAt(0)) + 1);
            waitUntil(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && video.equals(GSYVideoManager.instance().getPlayTag()) && GSYVideoManager.instance().isPlaying());
        }
        // Leaving the ad removes it, bringing the count from 8 back to 7.
        assertEquals(7, adapter.getItemCount());

        // next pages follow the grid's page: 2 (asked again after it failed), then 3 (short: the end), never page 1 again
        List<String> pages = new ArrayList<>();
        for (String path : paths("/shortVideo/7")) {
            pages.add(query(path, "pageNo"));
        }
        // Page 3 returned one video, fewer than the page size of 3, so no page 4 is asked for.
        assertEquals(List.of("1", "2", "2", "3"), pages);
    }

    @Test
    public void likeStatusComesFromTheServerAndLikesToggleOrRevert() throws Exception {
        // Like replies are consumed in order: two successes, then a 401 refusal. A signed-out tap
        // sends nothing, so only the three signed-in taps use them.
        List<String> likeReplies = new CopyOnWriteArrayList<>(List.of(ok("\"1\""), ok("\"1\""),
                "{\"id\":401,\"reason\":\"请先登录\"}"));
        replies = r -> {
            String path = r.getPath();
            if (path.startsWith("/shortVideo/detail/v1?")) {
                return ok("\"{\\\"mylikeStatus\\\":1}\"");
            }
            // The like request is a POST with no query string, so an exact path match works here.
            if (path.equals("/shortVideo/clicklike/v1")) {
                return likeReplies.remove(0);
            }
            // Any other list request gets an empty array, so the one-video player loads nothing
            // more.
            if (path.startsWith("/shortVideo/")) {
                return ok("[]");
            }
            return null;
        };
        // The local model says likeStatus 0, but the detail reply says 1. The full heart therefore
        // shows that the server's status wins.
        VideoModel video = new Gson().fromJson("{\"id\":\"v1\",\"name\":\"视频v1\",\"title\":\"标题\",\"videoUrl\":\"" + server.url("/media/v1.mp4") + "\",\"likeCount\":10,\"likeStatus\":0}", VideoModel.class);
        Application app = AppContextHolder.getApplication();
        VideoPlayActivity.launch(app, 1, 1, new ArrayList<>(List.of(video)), 0);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView pager = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> pager.getChildCount() > 0);
        View page = pager.getChildAt(0);
        TextView count = page.findViewById(R.id.tv_like_count);
        LottieAnimationView like = page.findViewById(R.id.lav_like);
        // the server says this user likes it: the heart is shown full
        waitUntil(() -> like.getProgress() > 0.9f);
        assertEquals("10", count.getText().toString());

        // liking is behind login: signed out, a tap opens the sign-in screen and changes nothing
        like.performClick();
        assertEquals("10", count.getText().toString());
        assertEquals(WxLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppUser user = new AppUser();
        user.setOpenId("u1");
        user.setToken("t1");
        // The saved user lets the next taps pass the login gate; the idle runs anything the save
        // posted.
        UserManager.getInstance().saveUser(user);
        shadowOf(Looper.getMainLooper()).idle();

        // so the first tap unlikes
        like.performClick();
        assertEquals("9", count.getText().toString());
        waitUntil(() -> like.isEnabled());
        like.performClick();
        assertEquals("10", count.getText().toString());
        waitUntil(() -> like.isEnabled());
        // a refused like goes back to what was shown
        like.performClick();
        assertEquals("9", count.getText().toString());
        waitUntil(() -> like.isEnabled());
        assertEquals("10", count.getText().toString());

        List<String> likes = paths("/shortVideo/clicklike/v1");
        // Exactly three like requests went out, each a POST whose form body carries the check
        // field.
        assertEquals(3, likes.size());
        for (RecordedRequest r : requests) {
            if (r.getPath().startsWith("/shortVideo/clicklike/")) {
                assertEquals("POST", r.getMethod());
                assertTrue(r.getBody().readUtf8().contains("check="));
            }
        }
    }

    @Test
    public void likedVideosWithoutSignInShowTheEmptyViewThatOpensTheCategories() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Category 1 is the liked list. Signed out, it shows the empty view without asking the
        // server for liked videos.
        VideoListFragment liked = VideoListFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, liked).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(liked.getView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("还没有喜欢的视频"));
        assertTrue(paths("/shortVideo/mylike").isEmpty());

        // The empty view's add button opens the category screen.
        liked.getView().findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced button take taps again
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoCategoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeRecommendedVideoIsTheFirstOfCategoryZero() throws Exception {
        // The home fetch must ask category 0 for page 1 with a page size of 1.
        replies = r -> r.getPath().startsWith("/shortVideo/0?") ? ok(videos("home", 1)) : null;
        List<VideoModel> got = new ArrayList<>();
        VideoFeed.fetchFirstPage(AppContextHolder.getApplication(), new VideoFeed.ListCallback() {
            @Override
            public void onSuccess(List<VideoModel> videoList) {
                got.addAll(videoList);
            }

            @Override
            public void onError(int errCode, String errorMsg) {
            }
        });
        waitUntil(() -> got.size() == 1);
        assertEquals("标题0", got.get(0).getTitle());
        String path = paths("/shortVideo/0").get(0);
        assertEquals("1", query(path, "pageNo"));
        assertEquals("1", query(path, "pageSize"));
        // the list is asked with plain public params
        assertEquals("com.calvofen.lockscreenclock", query(path, "packageName"));
        assertNull(query(path, "check"));
    }
}
