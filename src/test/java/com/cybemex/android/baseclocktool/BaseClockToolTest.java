/*
 * Robolectric tests cover three pieces of the base library. The first is a BaseFragment subclass
 * that records each event-bus message it gets while attached, and gets none after it is removed.
 * The second is RingtoneUtils, which lists sounds from a fake one-row media store and names
 * built-in sounds from their ids. The third is RingtonePlayer, which loops a raw sound on the
 * alarm stream and drops its MediaPlayer when stopped.
 */
package com.cybemex.android.baseclocktool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cybemex.android.baseclocktool.base.BaseFragment;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.bean.RingtoneBean;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.event.EventMessage;
import com.cybemex.android.baseclocktool.ringtone.player.RingtonePlayer;
import com.cybemex.android.baseclocktool.util.ApplicationHolder;
import com.cybemex.android.baseclocktool.util.RingtoneUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseClockToolTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A minimal fragment that asks for the event bus and records each message as "code:payload".
     */
    public static class ClockFragment extends BaseFragment<BasePresenter> {
        final List<String> received = new ArrayList<>();

        @Override
        protected BasePresenter createPresenter() {
            return new BasePresenter();
        }

        @Override
        protected int getLayoutId() {
            // A platform layout is used, so the fragment needs no layout of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initData(View view, Bundle savedInstanceState) {
        }

        @Override
        protected boolean needsEventBus() {
            return true;
        }

        @Override
        protected void handleMessage(EventMessage msg) {
            received.add(msg.getCode() + ":" + msg.getPayload());
        }

        /**
         * Exposes the base class's root view, so the test can compare it with the view the
         * fragment manager holds.
         */
        View root() {
            return rootView;
        }
    }

    /** The system media store, holding one built-in alarm sound. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.toString().contains("internal")) {
                // The row has four values, and MatrixCursor rejects a row whose length differs
                // from the column count. The test therefore relies on RingtoneUtils asking for
                // exactly four columns.
                cursor.addRow(new Object[]{7, "晨光", "晨光", "晨光"});
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fragmentGetsEventMessagesByCodeWhileItsViewLives() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClockFragment fragment = new ClockFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertSame(fragment.getView(), fragment.root());

        EventBusUtils.register(fragment);
        EventBusUtils.post(7, "亚洲/上海");
        // No payload is sent, so the record reads "11:null".
        EventBusUtils.postEvent(11);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The fragment has been removed by now, so this message must not be recorded.
        EventBusUtils.sendEvent(5, "stopwatch");

        assertEquals(Arrays.asList("7:亚洲/上海", "11:null"), fragment.received);
    }

    @Test
    public void ringtoneUtilsListsSystemSoundsAndNamesBuiltInOnes() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        List<RingtoneBean> alarms = RingtoneUtils.getRingtoneList(app, RingtoneManager.TYPE_ALARM);
        assertEquals(1, alarms.size());
        assertEquals("晨光", alarms.get(0).getTitle());
        // The URI is the internal audio base followed by the row's id, 7.
        assertEquals("content://media/internal/audio/media/7", alarms.get(0).getUri());

        assertEquals("布谷鸟二", RingtoneUtils.getRingtoneTitle(app, String.valueOf(R.raw.cuckoo_two)));
        assertEquals("语音播报", RingtoneUtils.getRingtoneTitle(app, "123456"));
        // A null ringtone is titled "无".
        assertEquals("无", RingtoneUtils.getRingtoneTitle(app, null));
    }

    @Test
    public void ringtonePlayerLoopsRawSoundOnAlarmStream() {
        // The application holder is set up before the player is built.
        ApplicationHolder.init(app, false);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        // The raw resource id, written as a string, serves as the sound's URI.
        RingtonePlayer player = new RingtonePlayer(app, Uri.parse(String.valueOf(R.raw.cuckoo_one)));
        player.play();
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mediaPlayer");
        assertNotNull(mediaPlayer);
        assertTrue(mediaPlayer.isPlaying());
        assertTrue(mediaPlayer.isLooping());
        assertEquals(AudioManager.STREAM_ALARM, shadowOf(mediaPlayer).getTheAudioStreamType());

        player.stop();
        // Stopping releases the player and clears the field to null.
        assertNull(ReflectionHelpers.getField(player, "mediaPlayer"));
    }
}
