/*
 * Checks that Statistics.init starts Umeng and that the safe event helpers log under both the
 * MobclickAgent and AtKitAnalytics tags. Robolectric's ShadowLog captures both, compared as
 * ordered lists.
 */
package com.cybemex.android.host.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obtara.android.framework.TestApplication;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class StatisticsTest {

    /**
     * This keeps only the message text for one tag, in logging order, so whole lists can be
     * compared with List.of.
     */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void initThenEventsReachUmengAndAtKit() {
        Application app = RuntimeEnvironment.getApplication();
        Statistics.init(app, "umeng-key");
        assertTrue(UMConfigure.getInitStatus());
        Statistics.safeOnEvent(app, "click_a");
        // an empty attribute map goes out as a plain event
        Statistics.safeOnEventWithMap(app, "click_b", Collections.<String, String>emptyMap());
        // The expected lists show that an empty event id reaches neither tag. Only the
        // MobclickAgent list carries the page-mode line written during init, and only
        // AtKitAnalytics prints the empty map as "{}".
        Statistics.safeOnEvent(app, "");
        assertEquals(List.of("page mode LEGACY_AUTO", "event click_a", "event click_b"), logs("MobclickAgent"));
        assertEquals(List.of("event click_a", "event click_b {}"), logs("AtKitAnalytics"));
    }
}
