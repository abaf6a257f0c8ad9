/*
 * Checks three things about ShareSdk.share, given a share object and a callback. It must start the
 * QQ or WeChat channel activity, that activity must be finishing once it has run, and the callback
 * must hear start and then result for each platform. The share helper fires the share from a bare
 * host activity, reads the intent that was started, asserts its target class and runs that target
 * with the same intent. Callback events pile up in heard across all shares of one test, so the
 * final assertion checks their whole order.
 */
package com.seltarel.light2345.sharelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obtara.android.framework.TestApplication;
import com.seltarel.light2345.sharelib.bean.ShareLinkObject;
import com.seltarel.light2345.sharelib.bean.ShareObject;
import com.seltarel.light2345.sharelib.bean.ShareTextObject;
import com.seltarel.light2345.sharelib.callback.ShareCallback;
import com.seltarel.light2345.sharelib.channel.qq.QQChannelActivity;
import com.seltarel.light2345.sharelib.channel.wx.WXChannelActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ShareChannelTest {

    /**
     * Events as text, in arrival order; JUnit makes a new instance for each test method, so the
     * list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Records each event with its platform number, e.g. onStart(1) adds "start 1"; an error also
     * carries its code, so an unexpected failure shows up in the list comparison.
     */
    private final ShareCallback callback = new ShareCallback() {
        @Override
        public void onStart(int platform) {
            heard.add("start " + platform);
        }

        @Override
        public void onResult(int platform) {
            heard.add("result " + platform);
        }

        @Override
        public void onCancel(int platform) {
            heard.add("cancel " + platform);
        }

        @Override
        public void onError(int platform, int errCode, Throwable throwable) {
            heard.add("error " + platform + " " + errCode);
        }
    };

    /** Shares through ShareSdk and runs the channel activity it starts; returns that activity. */
    private Activity share(ShareObject shareObject, Class<? extends Activity> channel) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareSdk.getInstance().share(activity, shareObject, callback);
        // This is null if the share started nothing, and the next line then throws a
        // NullPointerException instead of failing the assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(channel.getName(), intent.getComponent().getClassName());
        // The channel is built with the very intent the SDK made, so it gets whatever the SDK put
        // into that intent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(channel, intent).setup();
        // Runs work the channel posted during create and resume, so its callbacks and its
        // finishing happen before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void sharesToQQFriendAndMomentsReportStartAndResult() {
        // Platform 1 with a text object goes to QQChannelActivity, and platforms 3 and 4 with link
        // objects go to WXChannelActivity; the last share passes an int 0 where the second passes
        // an image URL.
        assertTrue(share(new ShareTextObject(100, 1, "标题", "描述", "https://example.com/a", null), QQChannelActivity.class).isFinishing());
        assertTrue(share(new ShareLinkObject(103, 3, "标题", "描述", "https://example.com/t.png", "https://example.com/a"), WXChannelActivity.class).isFinishing());
        assertTrue(share(new ShareLinkObject(103, 4, "标题", "描述", 0, "https://example.com/a"), WXChannelActivity.class).isFinishing());
        // Order counts: each share must report start before result, and the three shares must
        // report in the order they were made.
        assertEquals(List.of("start 1", "result 1", "start 3", "result 3", "start 4", "result 4"), heard);
    }
}
