package com.calvofen.lockscreenclock.noise;

import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.click;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.idle;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.nextStarted;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.text;
import static com.calvofen.lockscreenclock.noise.NoiseTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.NoiseCategoryActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseDetailsActivity;
import com.calvofen.lockscreenclock.constant.TimeUnitIds;
import com.calvofen.lockscreenclock.event.NoiseDetailsEvent;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.calvofen.lockscreenclock.player.PlayerStatusListener;
import com.calvofen.lockscreenclock.utils.MusicPlayUtil;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.server.StandInServer;

/** The rules and error paths under the white-noise jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2", qualifiers = "w360dp-h1400dp")
public class NoiseRulesTest {

    @Before
    public void setUp() throws Exception {
        // The player manager, the notifier and the event bus outlive a single test, so they are
        // cleared before the server comes up.
        NoiseTestSupport.reset();
        ClockTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The server is stopped after every test because setUp starts it again for the next one.
        StandInServer.stop();
    }

    private static WhiteNoiseModel noise(String id, int paid, int authorized) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + id + "\",\"isPaid\":" + paid + ",\"authorized\":" + authorized
                + ",\"playUrl\":\"http://localhost:18080/audio/" + id + ".wav\"}", WhiteNoiseModel.class);
    }

    /** A prepared sound starts once (the handler's missing break); a stream that fails keeps the noise before it. */
    @Test
    public void aSoundStartsOnceAndAFailedStreamKeepsTheNoiseBefore() {
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        List<String> log = new ArrayList<>();
        // Each callback appends its name to the log, so the order of events can be checked as a
        // single list.
        player.addPlayerStatusListener(new PlayerStatusListener() {
            public void onSoundPrepared() {
                log.add("prepared");
            }

            public void onPlayStart() {
                log.add("start");
            }

            public void onPlayPause() {
                log.add("pause");
            }

            public void onPlayStop() {
                log.add("stop");
            }

            public void onSoundPlayComplete() {
                log.add("complete");
            }

            public void onSoundSwitch(WhiteNoiseModel oldModel, WhiteNoiseModel newModel) {
                log.add("switch");
            }

            public void onError(Exception e, int what, int extra) {
                log.add("error");
            }
        });
        WhiteNoiseModel sea = noise("n02", 0, 0), lost = noise("n99", 0, 0);
        player.playNoise(sea);
        idle();
        // After one play and one looper run, the log holds exactly these three names, so start is
        // reported a single time.
        assertEquals(Arrays.asList("prepared", "switch", "start"), log);
        // The media shadow throws this IOException when a player is given lost's URL, so preparing
        // that stream fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(lost.getPlayUrl()), new IOException("404"));
        player.playNoise(lost);
        idle();
        // After the failure, the current noise is still sea and the history holds only sea, so the
        // failed noise is never recorded.
        assertEquals(sea, player.getCurrentNoise());
        assertEquals(Collections.singletonList(sea), player.getNoisePlayHistory());
    }

    @Test
    public void historyKeepsTheFiftyNewestWithoutRepeats() {
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        // Adds 51 models, h0 through h50, one more than the history keeps, so the oldest one has
        // to drop out.
        for (int i = 0; i <= 50; i++) {
            player.updateNoise(noise("h" + i, 0, 0));
        }
        // Repeating h30 must not add a second entry. The size stays 50, with h50 still at index 0
        // and h1 at index 49.
        player.updateNoise(noise("h30", 0, 0));
        List<WhiteNoiseModel> history = player.getNoisePlayHistory();
        assertEquals(50, history.size());
        assertEquals("h50", history.get(0).getId());
        assertEquals("h1", history.get(49).getId());
        // The history is also saved as JSON under noise_play_history, and that saved list must
        // equal the one in memory.
        assertEquals(history, new Gson().fromJson(SpUtils.getString("noise_play_history"),
                new TypeToken<List<WhiteNoiseModel>>() { }.getType()));
    }

    /** A locked card opens its details; a payment reported from there unlocks the card in place. */
    @Test
    public void aLockedCardOpensItsDetailsAndAPaymentThereUnlocksIt() throws Exception {
        View root = NoiseTestSupport.openHome().getWindow().getDecorView();
        click(root, "鸟鸣");
        Intent details = nextStarted(WhiteNoiseDetailsActivity.class);
        // The card's id and the page it came from reach the details screen as intent extras.
        assertEquals("n03", details.getStringExtra("whiteNoiseId"));
        assertEquals(TimeUnitIds.ID_FOURTH, details.getIntExtra("from", 0));
        // Stands in for the details screen reporting a payment: the event carries n03 with isPaid
        // 1 and authorized 1, and idle delivers it to the home screen.
        EventBusUtils.post(new NoiseDetailsEvent(noise("n03", 1, 1), TimeUnitIds.ID_FOURTH, true, false));
        idle();
        click(root, "鸟鸣");
        // Once the card is unlocked, a click no longer starts the details screen.
        assertNull(nextStarted(WhiteNoiseDetailsActivity.class));
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        // Polls because the sound prepares asynchronously before it plays.
        assertTrue(waitFor(() -> player.isPlaying() && "鸟鸣".equals(player.getCurrentNoise().getName())));
        // on a scroll, a row of one card that reuses the view of a row of two shows no second card
        ListView list = root.findViewById(R.id.id_lv_data);
        // Passing row 6's view as the convertView for row 7 makes the adapter reuse a two-card
        // view for a row that has one card.
        View row = list.getAdapter().getView(7, list.getAdapter().getView(6, null, list), list);
        assertEquals("键盘", text(row.findViewById(R.id.item_section_1), R.id.name_tv_layout_item_home_noise));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.item_section_2).getVisibility());
    }

    /** The preview pauses the sound playing and leaving resumes it; a noise the server lacks shows an error. */
    @Test
    public void thePreviewPausesTheSoundAndLeavingResumesIt() throws Exception {
        NoisePlayerManager player = NoisePlayerManager.getInstance();
        // A sound is already playing, so the preview has something to pause.
        player.playNoise(noise("n02", 0, 0));
        idle();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WhiteNoiseDetailsActivity.class);
        ActivityController<WhiteNoiseDetailsActivity> details = Robolectric.buildActivity(WhiteNoiseDetailsActivity.class,
                open.putExtra("whiteNoiseId", "n03")).setup();
        View root = details.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> "鸟鸣".equals(text(root, R.id.tv_noise_name))));
        root.findViewById(R.id.tv_free_listen).performClick();
        assertTrue(waitFor(() -> MusicPlayUtil.getInstance().isFreeListenNoisePlaying()));
        assertTrue(player.isPaused());
        // A second click stops the preview, and the button shows its idle label again.
        root.findViewById(R.id.tv_free_listen).performClick();
        idle();
        assertEquals("试听", text(root, R.id.tv_free_listen));
        // Destroying the details screen must resume the sound it paused.
        details.pause().stop().destroy();
        assertTrue(player.isPlaying());

        // The same intent is reused with its id overwritten by n00, an id the server does not
        // have.
        Robolectric.buildActivity(WhiteNoiseDetailsActivity.class, open.putExtra("whiteNoiseId", "n00")).setup();
        assertTrue(waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** With the server out of reach, a screen toasts the app's own words, not the exception's. */
    @Test
    public void aFailedConnectionToastsThatTheNetworkIsDown() throws Exception {
        View home = NoiseTestSupport.openHome().getWindow().getDecorView();
        // The server is stopped only after the home list has loaded, so only the category screen's
        // request fails.
        StandInServer.stop();
        click(home, "冥想");
        // The category activity is built from the intent that the click started.
        Robolectric.buildActivity(NoiseCategoryActivity.class, nextStarted(NoiseCategoryActivity.class)).setup();
        assertTrue(waitFor(() -> "网络未连接".equals(ShadowToast.getTextOfLatestToast())));
    }
}
