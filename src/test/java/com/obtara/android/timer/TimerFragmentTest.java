/*
 * Drives TimerFragment inside a Robolectric FragmentActivity. Each test sets its three
 * NumberPickerView values or taps a preset, clicks views by id and moves the main looper's clock,
 * then checks the hh:mm:ss text and which of the picker and countdown layouts shows. The @Before
 * method builds a fresh activity and fragment for every test and keeps the fragment's view in
 * root, which every helper reads. The setup order matters: the holder and the ButterKnife static
 * are set before the fragment exists, the view is taken only after commitNow, and frames are
 * paused last, after the looper has run the start-up work.
 */
package com.obtara.android.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.cybemex.android.baseclocktool.util.ApplicationHolder;
import com.obtara.android.timer.fragment.TimerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerFragmentTest {

    /**
     * The fragment's content view, set anew by showTimer before each test; every helper looks its
     * views up from here.
     */
    private View root;

    @Before
    public void showTimer() {
        // Done first, before any activity or fragment is built; the false argument is passed as it
        // stands.
        ApplicationHolder.init(RuntimeEnvironment.getApplication(), false);
        // ButterKnife keeps "a click is being handled" in a static that the main looper clears; a test
        // that ended right after a click (its looper then emptied) would leave it set for this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // setup() takes the host activity through create, start and resume and makes it visible,
        // so the fragment added below is brought straight up to resumed.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimerFragment fragment = TimerFragment.newInstance();
        // commitNow runs the transaction before returning, unlike commit, so the fragment's view
        // already exists on the next line; it goes into the activity's content frame.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        // Runs what the fragment posted while starting up, so none of that work is left to run
        // inside a test's first wait.
        shadowOf(Looper.getMainLooper()).idle();
        // From here frames (the Lottie animation) run only as the test moves the clock, so they
        // take none of the countdown's time.
        ShadowChoreographer.setPaused(true);
    }

    private void click(int id) {
        // performClick calls the click listener at once; only the debouncer's reset waits for the
        // looper.
        root.findViewById(id).performClick();
        // ButterKnife's debouncing listener takes the next click only after the main looper ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One second at a time, as the countdown steps. */
    private void waitSeconds(int seconds) {
        // A count of zero or less advances nothing.
        for (int i = 0; i < seconds; i++) {
            // Moves the fake clock one second and runs every task due by then, including tasks
            // that the run tasks post within that second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * findViewById is generic, so the return type casts the result to NumberPickerView; an id
     * missing from the layout gives null, and the caller's next call then throws.
     */
    private NumberPickerView picker(int id) {
        return root.findViewById(id);
    }

    private String shown() {
        // Joins the three TextViews with colons, so the texts 01, 02 and 03 read as 01:02:03, the
        // form every display assertion uses.
        return ((TextView) root.findViewById(R.id.tv_hour)).getText() + ":"
                + ((TextView) root.findViewById(R.id.tv_minute)).getText() + ":"
                + ((TextView) root.findViewById(R.id.tv_second)).getText();
    }

    @Test
    public void pickedTimeCountsDownAndResetGoesBackToThePickers() {
        // One hour, two minutes and three seconds, set directly on the pickers before Start reads
        // them.
        picker(R.id.np_hour).setValue(1);
        picker(R.id.np_minute).setValue(2);
        picker(R.id.np_second).setValue(3);

        click(R.id.btn_start);
        // Start swaps the layouts: the countdown row shows and the picker row is gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_timer).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_timer_select).getVisibility());
        // No time has passed since the click, so the display still holds the picked time.
        assertEquals("01:02:03", shown());
        waitSeconds(5);
        // 01:02:03 is 3723 seconds; five one-second steps leave 3718, which is 1 h 1 min 58 s.
        assertEquals("01:01:58", shown());

        click(R.id.btn_reset);
        assertEquals("00:00:00", shown());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_timer_select).getVisibility());
        assertFalse(root.findViewById(R.id.btn_start).isSelected());
        // Two more seconds after reset must leave the display at zero, which shows the countdown
        // stopped rather than ticking on.
        waitSeconds(2);
        assertEquals("00:00:00", shown());
    }

    @Test
    public void eachPresetFillsThePickers() {
        // Each preset view is paired by index with the minutes it should load: layout_fqf loads 25
        // and layout_pbc loads 3.
        int[] presets = {R.id.layout_fqf, R.id.layout_zpx, R.id.layout_txd, R.id.layout_pbc};
        int[] minutes = {25, 10, 20, 3};
        // Nothing resets the pickers between presets, so each one must overwrite the hour, minute
        // and second left by the one before.
        for (int i = 0; i < presets.length; i++) {
            click(presets[i]);
            assertEquals(0, picker(R.id.np_hour).getValue());
            assertEquals(minutes[i], picker(R.id.np_minute).getValue());
            assertEquals(0, picker(R.id.np_second).getValue());
        }
    }

    @Test
    public void noTimePickedStartsNothingAndTheEndGoesBackToThePickers() {
        // No picker has been set, so Start must refuse; the toast text must match the fragment's
        // string exactly.
        click(R.id.btn_start);
        assertEquals("请选择计时时间", ShadowToast.getTextOfLatestToast());
        // Start staying unselected is the sign used here that no countdown began.
        assertFalse(root.findViewById(R.id.btn_start).isSelected());

        // Two seconds, so the countdown ends within the two one-second steps below.
        picker(R.id.np_second).setValue(2);
        click(R.id.btn_start);
        assertTrue(root.findViewById(R.id.btn_start).isSelected());
        waitSeconds(2);
        // The countdown reached zero and ended by itself, which clears Start's selection and
        // brings the pickers back.
        assertFalse(root.findViewById(R.id.btn_start).isSelected());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_timer_select).getVisibility());
        // The seconds picker keeps the 2 that was picked rather than dropping to zero.
        assertEquals(2, picker(R.id.np_second).getValue());
    }
}
