/*
 * Robolectric tests drive the alarm clock's screens the way a user would: picking a ringtone,
 * adding world-clock cities and choosing a home city, changing alarm settings through dialogs, and
 * following the keep-alive guide into its help pages. A fake media-store provider supplies the
 * system sounds. Shared helpers click a view and then run the main looper, read a row's text, and
 * take the chosen ringtone from an activity's result. Each test starts by initializing
 * ApplicationHolder and reopening ButterKnife's click guard. After the UI steps, the tests check
 * the stored values through SpHelper and AlarmPreferences.
 */
package com.cybemex.android.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.cybemex.android.alarmclock.alarm.CustomRingtoneListActivity;
import com.cybemex.android.alarmclock.alarm.RingtoneListActivity;
import com.cybemex.android.alarmclock.alarm.preference.AlarmPreferences;
import com.cybemex.android.alarmclock.clock.AddCityTimeActivity;
import com.cybemex.android.alarmclock.menu.HelpNoteActivity;
import com.cybemex.android.alarmclock.menu.HelpNoteDetailActivity;
import com.cybemex.android.alarmclock.menu.SettingTipActivity;
import com.cybemex.android.alarmclock.menu.SettingsActivity;
import com.cybemex.android.baseclocktool.bean.RingtoneBean;
import com.cybemex.android.baseclocktool.ringtone.player.RingtonePlayer;
import com.cybemex.android.baseclocktool.util.ApplicationHolder;
import com.cybemex.android.baseclocktool.util.SpHelper;
import com.obtara.android.framework.TestApplication;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AlarmSettingsTest {

    /**
     * The runtime application builds every intent and gives the tests the package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The system media store: one alarm sound and two phone ringtones on the internal volume. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each row holds the sound's id, its title, and the keyword that a query selection must
         * contain to list it.
         */
        private static final Object[][] SOUNDS = {{7L, "晨光", "is_alarm"}, {11L, "铃声一", "is_ringtone"}, {12L, "铃声二", "is_ringtone"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's own projection, so any columns the app asks for exist;
            // queries on any volume other than internal get an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.toString().contains("internal")) {
                return cursor;
            }
            for (Object[] sound : SOUNDS) {
                // A row matches when the URI ends in its id (a single-sound lookup) or the
                // selection names its kind. For example, ".../media/11" returns only 铃声一, and a
                // selection containing "is_ringtone" returns rows 11 and 12.
                boolean wanted = uri.getLastPathSegment().equals(String.valueOf(sound[0]))
                        || (selection != null && selection.contains((String) sound[2]));
                if (wanted) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Every column except _id gets the title, so whichever title column the
                        // app reads, it gets the sound's name.
                        row[i] = "_id".equals(projection[i]) ? sound[0] : sound[1];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /**
         * The provider is read-only: the write methods do nothing and report no rows changed.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        ApplicationHolder.init(app, false);
        // ButterKnife reopens its click guard from the main looper; a click at the end of an
        // earlier test can leave it shut when that test's looper is reset.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Clicks and lets the main looper run (ButterKnife's click listeners ignore a click until then). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // This returns the bound row's view; it assumes the row at that position has been laid
        // out, and fails otherwise.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static RingtoneBean pickedRingtone(Activity screen) {
        // The result code is checked first, so a screen that set no result fails here rather than
        // while reading the extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getParcelableExtra("common_extra_key_ringtone_bean");
    }

    @Test
    public void ringtoneListPicksBuiltInSoundOrPhoneRingtone() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Every media source reports a 1000 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare and play right away.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The extra carries the alarm's current ringtone; the library test shows RingtoneUtils
        // titling this value as the voice announcement.
        RingtoneListActivity list = Robolectric.buildActivity(RingtoneListActivity.class,
                new Intent(app, RingtoneListActivity.class).putExtra("common_extra_key_ringtone_uri", "123456")).setup().get();
        RecyclerView sounds = list.findViewById(R.id.rv_system_ringtone_list);
        String[] titles = new String[sounds.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = text(row(sounds, i), R.id.tv_ringtone_name);
        }
        // The order is the two special rows, then the three built-in cuckoo sounds, then the
        // provider's single is_alarm sound; the phone ringtones are not listed here.
        assertEquals(Arrays.asList("语音播报", "静音", "布谷鸟一", "布谷鸟二", "布谷鸟三", "晨光"), Arrays.asList(titles));
        // The custom ringtone row stays hidden while the current ringtone is not a media-store
        // sound.
        assertEquals(View.GONE, list.findViewById(R.id.rl_item_root).getVisibility());

        // a tap previews the sound: the voice row speaks the time on the alarm stream until the next tap
        click(row(sounds, 0));
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never initializes by itself, so success is reported by hand; the time
        // is spoken only after that.
        shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(voice).getLastSpokenText().matches("现在时间\\d+点\\d+分"));
        assertEquals(AudioManager.STREAM_ALARM, ShadowTextToSpeech.getLastParams().getInt(TextToSpeech.Engine.KEY_PARAM_STREAM));
        // Row 3 is 布谷鸟二. Tapping it must shut the voice down and start the looping player instead.
        click(row(sounds, 3));
        assertTrue(shadowOf(voice).isShutdown());
        RingtonePlayer preview = ReflectionHelpers.getField(list, "ringtonePlayer");
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(preview, "mediaPlayer")).isPlaying());
        // Back returns the last tapped sound. A built-in sound is identified by its raw resource
        // id written as a string.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(String.valueOf(R.raw.cuckoo_two), pickedRingtone(list).getUri());

        // an alarm with a phone ringtone shows it as the custom row; the phone list picks another one
        String phoneRingtone = "content://media/internal/audio/media/11";
        list = Robolectric.buildActivity(RingtoneListActivity.class,
                new Intent(app, RingtoneListActivity.class).putExtra("common_extra_key_ringtone_uri", phoneRingtone)).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_item_root).getVisibility());
        assertEquals("铃声一", text(list.getWindow().getDecorView(), R.id.tv_ringtone_name));
        click(list.findViewById(R.id.ll_add_custom_ringtone));
        // The phone list is started for a result. Its intent is used both to build that screen and
        // to send the result back to the list.
        Intent phoneListIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        CustomRingtoneListActivity phoneList = Robolectric.buildActivity(CustomRingtoneListActivity.class, phoneListIntent).setup().get();
        RecyclerView phoneSounds = phoneList.findViewById(R.id.rv_custom_ringtone_list);
        // Two rows appear: the provider's two is_ringtone sounds.
        assertEquals(2, phoneSounds.getAdapter().getItemCount());
        // Row 1 is 铃声二, with id 12.
        click(row(phoneSounds, 1));
        phoneList.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // When the phone list's result arrives, the ringtone list finishes at once with that
        // ringtone as its own result.
        shadowOf(list).receiveResult(phoneListIntent, Activity.RESULT_OK, shadowOf(phoneList).getResultIntent());
        assertTrue(list.isFinishing());
        assertEquals("content://media/internal/audio/media/12", pickedRingtone(list).getUri());
    }

    /** A ringtone picked before the screen is recreated (a rotation) is still returned on back. */
    @Test
    public void ringtonePickSurvivesRecreation() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<CustomRingtoneListActivity> phoneList = Robolectric.buildActivity(CustomRingtoneListActivity.class,
                new Intent(app, CustomRingtoneListActivity.class)).setup();
        click(row(phoneList.get().findViewById(R.id.rv_custom_ringtone_list), 1));
        // Recreation runs the save-and-restore cycle, so the pick must be carried in the saved
        // state to reach the result.
        phoneList.recreate();
        phoneList.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("content://media/internal/audio/media/12", pickedRingtone(phoneList.get()).getUri());

        ActivityController<RingtoneListActivity> list = Robolectric.buildActivity(RingtoneListActivity.class,
                new Intent(app, RingtoneListActivity.class).putExtra("common_extra_key_ringtone_uri", "123456")).setup();
        click(row(list.get().findViewById(R.id.rv_system_ringtone_list), 3));
        list.recreate();
        list.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(String.valueOf(R.raw.cuckoo_two), pickedRingtone(list.get()).getUri());
    }

    private AddCityTimeActivity pickCity(Intent intent, String search) {
        AddCityTimeActivity cities = Robolectric.buildActivity(AddCityTimeActivity.class, intent).setup().get();
        ((EditText) cities.findViewById(R.id.et_search)).setText(search);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cities.findViewById(R.id.rv_city_time);
        // The search must match exactly one city, so the click below chooses it without ambiguity.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0));
        // Choosing a city finishes the screen.
        assertTrue(cities.isFinishing());
        return cities;
    }

    @Test
    public void worldClockAddsCityAndSetsHomeCity() {
        // This origin extra makes the chosen city go into the world-clock list.
        pickCity(new Intent(app, AddCityTimeActivity.class)
                .putExtra("common_extra_key_add_city_time_come_from", "come_from_clock_page"), "东京");
        // Cities are stored under the localized region-and-city name.
        assertEquals(Collections.singletonList("亚洲/东京"), SpHelper.getCityList());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Before a home city is chosen, the row shows Beijing with its fixed +08:00 offset.
        assertEquals("GMT+08:00 亚洲/北京", text(settings.getWindow().getDecorView(), R.id.tv_home_time_zone));
        click(settings.findViewById(R.id.rl_home_time_zone));
        // The settings screen opens the city screen with its own intent; choosing a city from
        // there sets the home city instead of adding a world clock.
        pickCity(shadowOf(settings).getNextStartedActivity(), "伦敦");
        assertEquals("Europe/伦敦", SpHelper.getHomeCity());
        // London keeps summer time
        String london = TimeZone.getTimeZone("Europe/London").inDaylightTime(new Date()) ? "GMT+01:00" : "GMT+00:00";
        assertEquals(london + " Europe/伦敦", text(settings.getWindow().getDecorView(), R.id.tv_home_time_zone));
    }

    private void pickFromDialog(String value) {
        // Reads the list in whichever dialog was shown most recently.
        RecyclerView values = ShadowDialog.getLatestDialog().findViewById(R.id.mhrv);
        for (int i = 0; i < values.getAdapter().getItemCount(); i++) {
            // Only an exact text match counts; the first match is clicked.
            if (text(row(values, i), R.id.tv_text).equals(value)) {
                click(row(values, i));
                return;
            }
        }
        // The missing value becomes the failure message.
        throw new AssertionError(value);
    }

    @Test
    public void alarmSettingsKeepSilenceSnoozeAndScreenSaver() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With nothing stored, silence-after defaults to 15 minutes and snooze to 10.
        assertEquals("15分钟", text(settings.getWindow().getDecorView(), R.id.tv_silence_after));
        assertEquals("10分钟", text(settings.getWindow().getDecorView(), R.id.tv_snooze_length));

        click(settings.findViewById(R.id.rl_silence_after));
        pickFromDialog("5分钟");
        // The choice is stored as a whole number of minutes.
        assertEquals(5, AlarmPreferences.getSilenceAfter(app));
        assertEquals("5分钟", text(settings.getWindow().getDecorView(), R.id.tv_silence_after));
        // Choosing a value also closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(settings.findViewById(R.id.rl_snooze_length));
        pickFromDialog("20分钟");
        assertEquals(20, AlarmPreferences.getSnoozeDuration(app));

        // One click turns the screen saver off, so it starts out on.
        click(settings.findViewById(R.id.tb_screen_saver));
        assertFalse(SpHelper.isScreenSaver());

        click(settings.findViewById(R.id.rl_change_date_and_time));
        // This row opens the system date settings screen rather than a screen of the app.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void keepAliveGuideAndHelpPages() {
        // The real maker is saved here and restored in finally, so later tests see the real value
        // even if an assertion fails.
        String maker = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            SettingTipActivity guide = Robolectric.buildActivity(SettingTipActivity.class).setup().get();
            // No activity answers the maker's auto-start intent yet, so the auto-start section is
            // hidden.
            assertEquals(View.GONE, guide.findViewById(R.id.auto_start).getVisibility());
            assertEquals(View.VISIBLE, guide.findViewById(R.id.battery_optimiza).getVisibility());
            assertEquals(View.VISIBLE, guide.findViewById(R.id.screen_locked).getVisibility());

            click(guide.findViewById(R.id.btn_closeDoze));
            Intent battery = shadowOf(guide).getNextStartedActivity();
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
            // The battery request names this app's own package as a package: URI.
            assertEquals("package:" + app.getPackageName(), battery.getDataString());

            click(guide.findViewById(R.id.btn_third_soft));
            HelpNoteActivity help = Robolectric.buildActivity(HelpNoteActivity.class,
                    shadowOf(guide).getNextStartedActivity()).setup().get();
            RecyclerView phones = help.findViewById(R.id.recycler_view);
            RecyclerView apps = help.findViewById(R.id.recycler_view1);
            // There are four phone makers and five apps.
            assertEquals(4, phones.getAdapter().getItemCount());
            assertEquals(5, apps.getAdapter().getItemCount());

            click(row(phones, 0).findViewById(R.id.icon));
            Intent huawei = shadowOf(help).getNextStartedActivity();
            // Each help entry passes a short key in the "json" extra, which the detail screen uses
            // to show its steps.
            assertEquals("hw", huawei.getStringExtra("json"));
            HelpNoteDetailActivity steps = Robolectric.buildActivity(HelpNoteDetailActivity.class, huawei).setup().get();
            RecyclerView stepList = steps.findViewById(R.id.recycler_view);
            assertEquals(2, stepList.getAdapter().getItemCount());
            assertTrue(text(row(stepList, 0), R.id.title).contains("手机管家"));

            // Index 4 is the last of the five app rows.
            click(row(apps, 4).findViewById(R.id.icon));
            Intent tencent = shadowOf(help).getNextStartedActivity();
            assertEquals("t", tencent.getStringExtra("json"));
            steps = Robolectric.buildActivity(HelpNoteDetailActivity.class, tencent).setup().get();
            assertEquals(2, ((RecyclerView) steps.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
            // A valid key keeps the detail screen open.
            assertFalse(steps.isFinishing());

            // on a phone with the maker's auto-start screen, that section's tip stands beside its button
            ResolveInfo autoStart = new ResolveInfo();
            autoStart.activityInfo = new ActivityInfo();
            autoStart.activityInfo.packageName = "com.miui.securitycenter";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("miui.intent.action.OP_AUTO_START"), autoStart);
            guide = Robolectric.buildActivity(SettingTipActivity.class).setup().get();
            // The looper runs so that layout finishes before positions are compared.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, guide.findViewById(R.id.auto_start).getVisibility());
            // The tip ends at or before the left edge of its button, so the two do not overlap.
            assertTrue(guide.findViewById(R.id.mustSetting_selfStart).getRight() <= guide.findViewById(R.id.btn_selfStart).getLeft());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        }
    }
}
