/*
 * Tests the push helpers. initPush must initialise Umeng and log a device token through Logger,
 * which needs an AndroidLogAdapter so the output reaches ShadowLog. A notification click carrying
 * a go_custom body opens MainActivity, and ChangNotifyClickActivity then finishes. Logger's
 * adapters are static, so tearDown clears them after each test.
 */
package com.cybemex.android.push;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cybemex.android.host.util.SdkInitializer;
import com.obtara.android.framework.TestApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;

import com.calvofen.lockscreenclock.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PushTest {

    @After
    public void tearDown() {
        Logger.clearLogAdapters();
    }

    /**
     * Any tag counts, the match is by substring, and entries with a null message are skipped.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initPushRegistersWithADeviceToken() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        PushHelper.initPush(RuntimeEnvironment.getApplication(), "push-app-key", "push-channel");
        // Registration results are posted to the main looper, so it is idled before the token
        // message is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(logged("device token: "));
    }

    @Test
    public void notificationClickOpensTheHomeScreenAndTheClickScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.initSdk(app);
        // The body extra is a JSON object whose inner body holds after_open "go_custom" and custom
        // "center". The id and task_id extras go with it, as a notification click would send them.
        Intent intent = new Intent(app, ChangNotifyClickActivity.class)
                .putExtra("body", "{\"body\":{\"title\":\"提醒\",\"after_open\":\"go_custom\",\"custom\":\"center\"}}")
                .putExtra("id", "m1")
                .putExtra("task_id", "t1");
        ChangNotifyClickActivity activity = Robolectric.buildActivity(ChangNotifyClickActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Setup plus one idle is enough for the activity to start MainActivity and finish.
        assertTrue(activity.isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
