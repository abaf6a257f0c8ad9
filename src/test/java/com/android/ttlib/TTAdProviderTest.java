/*
 * Loads an express feed ad and a reward video through TTAdProvider under Robolectric, adding each
 * callback it hears to one shared list. Both loaders get the same activity, but only the express
 * loader gets a container, and that container must end up holding exactly one view. The callbacks
 * arrive only when the main looper is idled, so each check follows an idle. The final assertion
 * fixes the exact order of the entries across both loads.
 */
package com.android.ttlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.common.adlib.base.BaseAdLoader;
import com.common.adlib.bean.AdConfig;
import com.obtara.android.framework.TestApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class TTAdProviderTest {

    @Test
    public void expressAdFillsItsContainerAndRewardVideoReportsItsReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();

        // The feed config sets a slot id, while the video config below sets a code id instead.
        AdConfig feed = new AdConfig();
        feed.setAppId("tt-app");
        feed.setSlotId("feed-slot");
        FrameLayout container = new FrameLayout(activity);
        BaseAdLoader express = new TTAdProvider(feed);
        express.setActivity(activity);
        express.setContainer(container);
        express.loadExpressAd(new BaseAdLoader.ExpressAdCallback<TTNativeExpressAd>() {
            @Override
            public void onAdLoaded(TTNativeExpressAd ad) {
                heard.add("loaded");
            }

            @Override
            public void onAdError(int code, String msg) {
                heard.add("error " + code);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The ad view is added to the container given through setContainer. Index 1 is the second
        // line logged under the AdReporter tag, which has to name feed-slot together with SHOW.
        assertEquals(1, container.getChildCount());
        // the slot id is the code id the request carries
        assertTrue(ShadowLog.getLogsForTag("AdReporter").get(1).msg.contains("feed-slot SHOW"));

        AdConfig video = new AdConfig();
        video.setAppId("tt-app");
        video.setCodeId("video-code");
        BaseAdLoader reward = new TTAdProvider(video);
        reward.setActivity(activity);
        reward.loadRewardVideoAd(new BaseAdLoader.RewardVideoCallback<TTRewardVideoAd>() {
            @Override
            public void onAdError(int code, String msg) {
                heard.add("error " + code);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onAdShow() {
                heard.add("show");
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                heard.add("close");
            }

            @Override
            public void onVideoComplete() {
                heard.add("complete");
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                heard.add("reward " + rewardVerify + " " + rewardAmount + " " + rewardName);
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The entries come from the express load, then the video's show, complete, verified reward
        // of 3 with its name, and close, with no error entry anywhere. Callbacks with empty bodies
        // add nothing, so whether they run does not change the list.
        assertEquals(List.of("loaded", "show", "complete", "reward true 3 金币", "close"), heard);
    }
}
