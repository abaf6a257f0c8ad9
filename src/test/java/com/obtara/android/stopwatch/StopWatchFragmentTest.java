package com.obtara.android.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.cybemex.android.baseclocktool.util.ApplicationHolder;
import com.obtara.android.stopwatch.fragment.StopWatchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StopWatchFragmentTest {

    private View root;

    private void click(int id) {
        root.findViewById(id).performClick();
        // ButterKnife's debouncing listener takes the next click only after the main looper ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown() {
        return ((TextView) root.findViewById(R.id.tv_ms)).getText().toString();
    }

    /** Lets the stopwatch's 40 ms ticker run on its pool thread, then delivers its ticks. */
    private void runFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startTickPauseLapAndReset() throws InterruptedException {
        ApplicationHolder.init(RuntimeEnvironment.getApplication(), false);
        // ButterKnife keeps "a click is being handled" in a static that the main looper clears; a test
        // that ended right after a click (its looper then emptied) would leave it set for this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StopWatchFragment fragment = StopWatchFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        assertEquals("00:00.00", shown());
        assertFalse(root.findViewById(R.id.btn_record).isEnabled());

        click(R.id.btn_start);
        assertTrue(root.findViewById(R.id.btn_start).isSelected());
        runFor(300);
        String running = shown();
        assertNotEquals("00:00.00", running);

        click(R.id.btn_record);
        RecyclerView laps = root.findViewById(R.id.rv_data);
        assertEquals(1, laps.getAdapter().getItemCount());
        TextView lapNumber = laps.getChildAt(0).findViewById(R.id.tv_number);
        assertEquals("记次1", lapNumber.getText().toString());

        click(R.id.btn_start);
        assertFalse(root.findViewById(R.id.btn_start).isSelected());
        String paused = shown();
        runFor(200);
        assertEquals(paused, shown());

        click(R.id.btn_reset);
        assertEquals("00:00.00", shown());
        assertEquals(0, laps.getAdapter().getItemCount());
        assertFalse(root.findViewById(R.id.btn_reset).isEnabled());
    }
}
