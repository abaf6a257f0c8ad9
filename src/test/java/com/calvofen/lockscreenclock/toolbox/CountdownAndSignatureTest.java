/*
 * Tests the toolbox's countdown-day and signature tools and how their settings appear on the clock
 * home. openGatedTool walks one toolbox entry through its gates: a guest goes to login, a
 * signed-in non-member and a member with an ended membership go to the VIP centre, and only after
 * becomeVip does the tool's screen open. The tests change settings through the real screens, then
 * check them in GlobalConfigManager and on a MainActivity that clock() builds from the intent the
 * tool launched. setUp applies the first preset digital theme before every test, so each clock is
 * built with the same skin.
 */
package com.calvofen.lockscreenclock.toolbox;

import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.cell;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.click;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.idle;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.next;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.CountdownDayActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.SignatureActivity;
import com.calvofen.lockscreenclock.activity.ToolboxActivity;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.adapter.ColorAdapter;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.MemberModel;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The countdown day and the signature, both behind login and VIP, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class CountdownAndSignatureTest {
    /**
     * Set only by clock(); tests call onDesktopClick on it, and tearDown destroys it when a test
     * got that far.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        ToolboxTestSupport.start();
        ThemeManager.getInstance().updateThemeSkin(ThemeManager.getInstance().getPresetDigitalThemes().get(0));
    }

    @After
    public void tearDown() throws Exception {
        if (home != null) {
            // Runs the activity down through pause, stop and destroy. The signature test destroys
            // one clock itself and then builds another, so this always ends the latest one.
            home.pause().stop().destroy();
        }
        ToolboxTestSupport.stop();
    }

    /**
     * Taps the toolbox tool as a guest (login screen: signs in), as a member-less user (VIP page:
     * claims the new-user VIP), then as a VIP, and returns the tool's screen.
     */
    private <T extends Activity> T openGatedTool(String tool, Class<T> screen) throws Exception {
        // One toolbox is built and its grid tapped four times; each tap's launch is taken with
        // next in order, so a gate that let the user through too early would make the wrong screen
        // come next.
        RecyclerView grid = Robolectric.buildActivity(ToolboxActivity.class).setup().get().findViewById(R.id.id_recycler_view);
        click(grid, tool);
        // First tap as a guest: the login screen's intent is used to sign in.
        ToolboxTestSupport.signIn(next(WxLoginActivity.class));
        click(grid, tool);
        next(VipMemberActivity.class);
        // a membership that has run out is refused as well
        UserManager.getInstance().saveMember(new Gson().fromJson("{\"memberStatus\":2}", MemberModel.class));
        click(grid, tool);
        next(VipMemberActivity.class);
        ToolboxTestSupport.becomeVip();
        click(grid, tool);
        // open starts the launched intent as the requested type, so callers get the tool's screen
        // already typed.
        return open(next(screen));
    }

    private View clock() throws Exception {
        // Built with the intent the tool last launched MainActivity with, not a plain intent, so
        // the clock starts the way the tool opened it.
        home = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup();
        idle();
        return home.get().getWindow().getDecorView();
    }

    private static void pickDate(FragmentActivity screen, Calendar day) {
        screen.findViewById(R.id.tv_target_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
        // Calendar.MONTH is zero-based and updateDate takes a zero-based month as well, so the
        // value passes unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void countdownDayIsNamedDatedColouredAndShownOnTheClock() throws Exception {
        CountdownDayActivity screen = openGatedTool("倒数日", CountdownDayActivity.class);
        TextView open = screen.findViewById(R.id.btn_open);
        assertEquals("开启倒数日", open.getText().toString());
        // On an empty form the button is disabled; it is only clicked after the name, date and
        // colour are all set.
        assertFalse(open.isEnabled());
        ((EditText) screen.findViewById(R.id.edt_event_name)).setText("期末考试");
        Calendar day = Calendar.getInstance();
        // Ten days ahead, so the clock must show 10 days left.
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickDate(screen, day);
        // The third colour cell; the clock must then draw the days in #FFD922, the colour the
        // editor test finds at the same position.
        cell(screen.findViewById(R.id.mRecyclerView), 2).performClick();
        open.performClick();
        idle();
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());

        // the clock home opens with the countdown: name, days left, colour
        View clock = clock();
        assertEquals(View.VISIBLE, clock.findViewById(R.id.llCountdownDayContainer).getVisibility());
        assertEquals("距离期末考试还有", ((TextView) clock.findViewById(R.id.tvCountdownDayPrefix)).getText().toString());
        TextView days = clock.findViewById(R.id.tvCountdownDays);
        assertEquals("10", days.getText().toString());
        assertEquals(Color.parseColor("#FFD922"), days.getCurrentTextColor());

        // the same button turns it off again
        screen = Robolectric.buildActivity(CountdownDayActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.btn_open)).performClick();
        idle();
        assertFalse(GlobalConfigManager.getInstance().showCountdownDay());
        assertEquals("开启倒数日", ((TextView) screen.findViewById(R.id.btn_open)).getText().toString());
    }

    @Test
    public void signatureIsPickedEditedShownOnTheClockAndHidden() throws Exception {
        SignatureActivity screen = openGatedTool("座右铭", SignatureActivity.class);
        GlobalConfigManager config = GlobalConfigManager.getInstance();
        Switch show = screen.findViewById(R.id.switch_signature);
        assertFalse(show.isChecked());
        // The switch is marked pressed before the click, as a real touch would leave it.
        show.setPressed(true);
        show.performClick();
        assertTrue(config.showSignature());

        // a tap picks a signature and goes to the clock
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // The third signature is picked; the tap also launches MainActivity, and next takes that
        // launch so the later calls to next see only newer ones.
        cell(list, 2).performClick();
        idle();
        assertEquals("慢慢来，比较快", config.getCurrentSignature().getName());
        next(MainActivity.class);
        // the pen edits one in the dialog: text and colour
        cell(list, 0).findViewById(R.id.iv_modify).performClick();
        idle();
        DialogFragment editor = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SignatureDialogFragment");
        ((EditText) editor.getDialog().findViewById(R.id.edt_signature)).setText("今日事今日毕");
        // The fourth colour cell; the clock must then draw the text in #00FFD3.
        cell(editor.getDialog().findViewById(R.id.recycler_view), 3).performClick();
        // OK saves and launches MainActivity; clock() below builds the home from that launch.
        editor.getDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("设置成功。", ShadowToast.getTextOfLatestToast());

        // the clock shows it in immersive mode, in its colour
        View clock = clock();
        home.get().onDesktopClick();
        TextView text = clock.findViewById(R.id.tvSignature);
        assertEquals(View.VISIBLE, clock.findViewById(R.id.signatureContainer).getVisibility());
        assertEquals("今日事今日毕", text.getText().toString());
        assertEquals(Color.parseColor("#00FFD3"), text.getCurrentTextColor());

        // after a restart, an edit of the signature in use reaches the clock
        home.pause().stop().destroy();
        ToolboxTestSupport.reset();
        screen = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        // The first signature is edited again; it is the one set above, so the new text must reach
        // the clock.
        cell(screen.findViewById(R.id.rv_content), 0).findViewById(R.id.iv_modify).performClick();
        idle();
        editor = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SignatureDialogFragment");
        ((EditText) editor.getDialog().findViewById(R.id.edt_signature)).setText("早起的鸟儿有虫吃");
        editor.getDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        clock = clock();
        home.get().onDesktopClick();
        assertEquals("早起的鸟儿有虫吃", ((TextView) clock.findViewById(R.id.tvSignature)).getText().toString());

        // switched off, the clock no longer shows it
        show.setPressed(true);
        show.performClick();
        assertFalse(config.showSignature());
        // Clicked twice, so the clock ends in the same mode as before and the only change checked
        // is the switch.
        home.get().onDesktopClick();
        home.get().onDesktopClick();
        assertEquals(View.GONE, clock.findViewById(R.id.signatureContainer).getVisibility());
    }

    /** The pen of a yellow signature opens the editor with yellow ticked, not white. */
    @Test
    public void theSignatureEditorTicksTheSignaturesOwnColour() throws Exception {
        // Built directly, past the toolbox gates, since only the editor's preset is checked.
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        cell(screen.findViewById(R.id.rv_content), 1).findViewById(R.id.iv_modify).performClick();
        idle();
        DialogFragment editor = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SignatureDialogFragment");
        assertEquals("今天也要加油鸭", ((EditText) editor.getDialog().findViewById(R.id.edt_signature)).getText().toString());
        RecyclerView colours = editor.getDialog().findViewById(R.id.recycler_view);
        // The second signature is yellow, so cell 2 carries the tick and cell 0 does not.
        assertEquals(View.VISIBLE, cell(colours, 2).findViewById(R.id.iv_select).getVisibility()); // #FFD922
        assertFalse(cell(colours, 0).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE);
    }

    @Test
    public void countdownRefusesPastDaysKeepsItsColourAndHintsOnlyOnce() throws Exception {
        GlobalConfigManager config = GlobalConfigManager.getInstance();
        CountdownDayActivity screen = Robolectric.buildActivity(CountdownDayActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_event_name)).setText("纪念日");
        // The fifth colour cell; its stored colour, #0FA9F3, is what the reopened screen must
        // select again.
        cell(screen.findViewById(R.id.mRecyclerView), 4).performClick();
        Calendar day = Calendar.getInstance();
        // Yesterday: the start is refused with a toast and the countdown stays off.
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(screen, day);
        screen.findViewById(R.id.btn_open).performClick();
        idle();
        assertEquals("请选择今天之后的日期", ShadowToast.getTextOfLatestToast());
        assertFalse(config.showCountdownDay());
        // today is fine
        pickDate(screen, Calendar.getInstance());
        screen.findViewById(R.id.btn_open).performClick();
        idle();
        assertTrue(config.showCountdownDay());

        // while it is on, the first visit hints that it must be closed to edit; the stored colour is selected
        screen = Robolectric.buildActivity(CountdownDayActivity.class).setup().get();
        idle();
        assertEquals("关闭倒数日后即可编辑", ShadowToast.getTextOfLatestToast());
        // The stored colour is selected again: position 4, the cell picked above.
        assertEquals(4, ((ColorAdapter) ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getAdapter()).getSelectedPosition());
        // Off, then on again; the stored colour must still be #0FA9F3, the colour of cell 4.
        screen.findViewById(R.id.btn_open).performClick();
        idle();
        screen.findViewById(R.id.btn_open).performClick();
        idle();
        assertEquals("#0FA9F3", config.getCurrentEvent().getColor());
        // The toast count is taken, a third screen opened and the count compared, so the hint
        // shows only on the first visit.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(CountdownDayActivity.class).setup();
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
