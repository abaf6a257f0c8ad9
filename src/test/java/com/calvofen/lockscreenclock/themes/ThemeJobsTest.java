/*
 * Drives the theme screens end to end under Robolectric, with a local server started for each
 * test. Each test starts from fresh state with the first preset flip skin and opens screens the
 * way a user would. It follows the app's activity starts by building each started activity from
 * the intent that asked for it. The static helpers backgrounds and skins select a category tab and
 * wait for its list, and ThemeRulesTest reuses them. Assertions read view text, selection and
 * visibility, and the background and theme managers.
 */
package com.calvofen.lockscreenclock.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.BackgroundActivity;
import com.calvofen.lockscreenclock.activity.BackgroundDetailsActivity;
import com.calvofen.lockscreenclock.activity.CustomBackgroundActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.SkinActivity;
import com.calvofen.lockscreenclock.activity.SkinDetailsActivity;
import com.calvofen.lockscreenclock.activity.ThemeActivity;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.adapter.BackgroundPagerAdapter;
import com.calvofen.lockscreenclock.fragment.BackgroundFragment;
import com.calvofen.lockscreenclock.fragment.DigitalClockFragment;
import com.calvofen.lockscreenclock.fragment.SimulationClockFragment;
import com.calvofen.lockscreenclock.fragment.SkinFragment;
import com.calvofen.lockscreenclock.fragment.dialog.PayWayDialogFragment;
import com.calvofen.lockscreenclock.helper.ToolboxMenu;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.model.IconConfigModel;
import com.calvofen.lockscreenclock.ui.album.ZRActivityMultiImageSelector;
import com.cybemex.android.host.model.ThemeInfo;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The theme picker, backgrounds, skins and the custom background. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ThemeJobsTest {
    /**
     * The home screen, built in setUp; tests pause and stop it while another screen is in front,
     * then resume it to see what changed.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Support.fresh();
        // Pins the clock to the first preset flip skin before the home screen is built, so the
        // skin tab opens on the flip category and the current skin id starts from a known value.
        ThemeManager.getInstance().updateThemeSkin(ThemeManager.getInstance().getPresetFlipThemes().get(0));
        // Started before any screen is built, so whatever the home screen requests on creation has
        // a server to answer it.
        ClockTestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the main looper's posted work so the home tabs exist before a test looks for them.
        Support.idle();
    }

    @After
    public void tearDown() {
        Support.done();
    }

    /**
     * Joins the tab labels in order with a bar between them, e.g. tabs A, B and C give "A|B|C"; a
     * layout with no tabs gives an empty string.
     */
    private static String tabs(TabLayout t) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < t.getTabCount(); i++) {
            s.append(i == 0 ? "" : "|").append(t.getTabAt(i).getText());
        }
        return s.toString();
    }

    /** The clock home's theme tab opens the picker. */
    public static ThemeActivity openThemePicker(MainActivity main) {
        TabLayout bar = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < bar.getTabCount(); i++) {
            // Every tab's tag must be an IconConfigModel or the cast throws; each tab of type 1 is
            // clicked through its custom view, and if none is, open fails with "ThemeActivity not
            // started".
            if (((IconConfigModel) bar.getTabAt(i).getTag()).getType() == 1) {
                bar.getTabAt(i).getCustomView().performClick();
            }
        }
        // The picker is built from the intent the click started rather than a new one, so any
        // extras the app put in it are kept.
        return Support.open(ThemeActivity.class);
    }

    @Test
    public void thePickerHasBackgroundAndSkinTabs() throws Exception {
        ThemeActivity picker = openThemePicker(main.get());
        TabLayout top = picker.findViewById(R.id.tab_layout);
        assertEquals("背景|皮肤", tabs(top));
        BackgroundFragment backgrounds = Support.fragment(picker, BackgroundFragment.class);
        // The category tabs appear after the layout, so their count of four is awaited before the
        // labels are read.
        Support.waitFor(() -> ((TabLayout) backgrounds.getView().findViewById(R.id.tab_layout)).getTabCount() == 4);
        assertEquals("全部|风景|简约|城市", tabs(backgrounds.getView().findViewById(R.id.tab_layout)));
        assertEquals(View.VISIBLE, backgrounds.getView().findViewById(R.id.btn_custom_background).getVisibility());
        top.getTabAt(1).select();
        SkinFragment skins = Support.fragment(picker, SkinFragment.class);
        // The skin fragment's view may not exist until its tab is shown, hence the null check
        // inside the wait.
        Support.waitFor(() -> skins.getView() != null && ((TabLayout) skins.getView().findViewById(R.id.tab_layout)).getTabCount() == 3);
        TabLayout skinTabs = skins.getView().findViewById(R.id.tab_layout);
        assertEquals("数字|指针|翻页", tabs(skinTabs));
        // it opens on the category of the clock's skin (a flip clock)
        assertEquals(2, skinTabs.getSelectedTabPosition());
    }

    @Test
    public void backgroundsPageByCategoryAndAFreeOneBecomesTheClocksBackground() throws Exception {
        ThemeActivity picker = openThemePicker(main.get());
        // "all": the built-in background first, then a page of 15 of the server's 18
        RecyclerView grid = backgrounds(picker, 0, 16);
        // The helper waits for at least 16 rows; this pins it to exactly 16, so the first page is
        // not already the whole list.
        assertEquals(16, grid.getAdapter().getItemCount());
        // Scrolls far past the end so the list rests at its bottom before the drag.
        grid.scrollBy(0, 100000);
        Support.idle();
        // Drags the refresh layout around the grid up by 400 pixels, which asks for the next page.
        Support.drag((View) grid.getParent(), -400);
        // 16 rows plus the server's remaining 3 backgrounds gives 19: the built-in one and all 18.
        Support.waitFor(() -> grid.getAdapter().getItemCount() == 19);
        // a category's tab lists only its backgrounds
        RecyclerView sceneryGrid = backgrounds(picker, 1, 6);
        // Exactly 6, not merely at least 6 as the helper waited for.
        assertEquals(6, sceneryGrid.getAdapter().getItemCount());

        // The home screen is paused and stopped while the picker is in front, and resumed only
        // after the picker finishes.
        main.pause().stop();
        // Children of the picker's decor view before the click; one more afterwards is the ad's
        // layer.
        int layers = Support.root(picker).getChildCount();
        Support.row(sceneryGrid, 1).findViewById(R.id.rl_background).performClick(); // 海边, free
        assertEquals("a guest sees the ad", layers + 1, Support.root(picker).getChildCount());
        assertEquals("b02", BackgroundManager.getInstance().getCurrentBackground().getId());
        // The row is fetched again through Support.row, which scrolls to it and lets a frame pass
        // before reading the selection.
        assertTrue(Support.row(sceneryGrid, 1).findViewById(R.id.rl_background).isSelected());
        picker.finish();
        main.start().resume();
        Support.idle();
        ViewPager pager = main.get().findViewById(R.id.background_pager);
        BackgroundPagerAdapter adapter = (BackgroundPagerAdapter) pager.getAdapter();
        // The pager's current item is mapped to an inner position by the adapter; the background
        // there must be the one chosen in the picker.
        assertEquals("b02", adapter.getItem(adapter.getInnerPosition(pager.getCurrentItem())).getId());
    }

    @Test
    public void aPaidBackgroundIsBoughtBehindLoginAndStaysLockedUnpaid_aFreeOneIsApplied() throws Exception {
        RecyclerView grid = backgrounds(openThemePicker(main.get()), 1, 6);
        // Row 2 of the scenery list shows the paid marker before it is clicked.
        assertEquals(View.VISIBLE, Support.row(grid, 2).findViewById(R.id.iv_charged).getVisibility());
        Support.row(grid, 2).findViewById(R.id.rl_background).performClick(); // 森林, paid: its details
        BackgroundDetailsActivity details = Support.open(BackgroundDetailsActivity.class);
        // Name and prices load after the screen is built, so the name is awaited before the prices
        // are read.
        Support.waitFor(() -> "森林".contentEquals(((TextView) details.findViewById(R.id.tv_skin_name)).getText()));
        assertEquals("¥1", ((TextView) details.findViewById(R.id.tv_discounted_price)).getText().toString());
        assertEquals("¥3", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());

        // buying asks for a login first
        details.findViewById(R.id.v_pay_container).performClick();
        // The first pay click only starts the login screen; signIn then signs in with event id -1
        // and waits until the user is logged in.
        Support.started(WxLoginActivity.class);
        Support.signIn(-1);
        Support.idle();
        // The second click, now signed in, shows the pay dialog that Support.pay looks up.
        details.findViewById(R.id.v_pay_container).performClick();
        Support.idle();
        // A null code leaves the payment answer at its default, a cancel, so the latest toast is
        // the cancel message.
        PayWayDialogFragment dialog = Support.pay(details, null);
        assertEquals("微信支付已取消", Support.toast());
        // After the cancel the dialog stays open with the same price and an enabled pay button, so
        // the user can try again.
        assertEquals("立即支付 ¥1", ((TextView) dialog.getDialog().findViewById(R.id.tv_pay_now)).getText().toString());
        assertTrue(dialog.getDialog().findViewById(R.id.rl_pay_now_container).isEnabled());
        // unpaid: still locked, here and on the server
        assertEquals("¥1", ((TextView) details.findViewById(R.id.tv_discounted_price)).getText().toString());
        // A new details screen from the same intent loads the state anew; its still showing the
        // price means nothing was bought.
        BackgroundDetailsActivity again = Robolectric.buildActivity(BackgroundDetailsActivity.class, details.getIntent()).setup().get();
        Support.waitFor(() -> "¥1".contentEquals(((TextView) again.findViewById(R.id.tv_discounted_price)).getText()));

        // a free one's details: use it
        BackgroundDetailsActivity free = Robolectric.buildActivity(BackgroundDetailsActivity.class,
                details.getIntent().putExtra("backgroundId", "b05")).setup().get();
        // putExtra changes the first screen's own intent too, so details.getIntent now also names
        // b05.
        Support.waitFor(() -> "立即使用".contentEquals(((TextView) free.findViewById(R.id.tv_discounted_price)).getText()));
        free.findViewById(R.id.v_pay_container).performClick();
        // Applying a free background is immediate: the manager is checked without waiting.
        assertEquals("b05", BackgroundManager.getInstance().getCurrentBackground().getId());
        // Using the background then sends the user back to the home screen.
        Support.started(MainActivity.class);
    }

    /** The background list of the picker's background tab (0 all, 1 scenery, 2 plain, 3 city). */
    static RecyclerView backgrounds(ThemeActivity picker, int tab, int count) {
        BackgroundFragment backgrounds = Support.fragment(picker, BackgroundFragment.class);
        // The category tabs must exist before one can be selected, so their count of four is
        // awaited.
        Support.waitFor(() -> ((TabLayout) backgrounds.getView().findViewById(R.id.tab_layout)).getTabCount() == 4);
        ((TabLayout) backgrounds.getView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        Support.idle();
        // Finds the child fragment whose category argument matches the tab: tab 0 maps to -1 and
        // any other tab to 10 + tab, e.g. tab 1 to 11. findFirst().get() throws if no child
        // fragment has that category, and every child checked needs arguments.
        return Support.list(backgrounds.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("category") == (tab == 0 ? -1 : 10 + tab)).findFirst().get(), R.id.recycler_view, count);
    }

    /** The skin list for the category (0 digital, 1 analog, 2 flip) in the picker's skin tab or the skin screen. */
    public static RecyclerView skins(FragmentActivity host, int category, int count) {
        // Only the picker needs its skin tab selected first; on the skin screen SkinFragment is
        // already shown.
        if (host instanceof ThemeActivity) {
            ((TabLayout) host.findViewById(R.id.tab_layout)).getTabAt(1).select();
        }
        SkinFragment skins = Support.fragment(host, SkinFragment.class);
        Support.waitFor(() -> skins.getView() != null && ((TabLayout) skins.getView().findViewById(R.id.tab_layout)).getTabCount() == 3);
        ((TabLayout) skins.getView().findViewById(R.id.tab_layout)).getTabAt(category).select();
        Support.idle();
        // Here the category argument equals the tab index itself, unlike the backgrounds mapping,
        // and the list's id is rv.
        return Support.list(skins.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("category") == category).findFirst().get(), R.id.rv, count);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the clock's hands are read off their pixels
    public void aFreeSkinChangesTheClock_aPaidOneOpensItsDetails_detailsApplyAFreeOne() throws Exception {
        // the toolbox's skin tool
        ToolboxMenu.handleMenuClick(main.get(), new ThemeInfo(8, 0, "更换皮肤"));
        // The skin tool starts SkinActivity, whose digital list must reach at least 3 rows.
        RecyclerView digital = skins(Support.open(SkinActivity.class), 0, 3);
        main.pause().stop();
        Support.row(digital, 2).performClick(); // 薄荷数字, free
        // The current skin changes after the click's work runs, hence a wait rather than a direct
        // assert.
        Support.waitFor(() -> "s03".equals(ThemeManager.getInstance().getCurrentThemeSkin().getId()));
        assertEquals(View.VISIBLE, Support.row(digital, 2).findViewById(R.id.iv_selected).getVisibility());
        main.start().resume();
        Support.idle();
        // Once resumed, the home screen shows a digital clock for the digital skin just chosen.
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.clock_fragment) instanceof DigitalClockFragment);

        // a paid one: its details, with the price; buying asks for a login
        assertEquals(View.VISIBLE, Support.row(digital, 1).findViewById(R.id.iv_lock).getVisibility());
        Support.row(digital, 1).performClick(); // 霓虹数字
        // The paid row's click starts an activity only after looper work, so the start is awaited
        // before open takes it.
        Support.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SkinDetailsActivity details = Support.open(SkinDetailsActivity.class);
        Support.waitFor(() -> "霓虹数字".contentEquals(((TextView) details.findViewById(R.id.tv_skin_name)).getText()));
        assertEquals("¥3", ((TextView) details.findViewById(R.id.tv_discounted_price)).getText().toString());
        details.findViewById(R.id.ll_pay_container).performClick();
        Support.started(WxLoginActivity.class);
        // Being sent to login leaves the current skin as it was.
        assertEquals("s03", ThemeManager.getInstance().getCurrentThemeSkin().getId());

        // a free analog skin's details show its clock and apply it
        SkinDetailsActivity free = Robolectric.buildActivity(SkinDetailsActivity.class, details.getIntent().putExtra("themeId", "s11")).setup().get();
        // As with the background details, putExtra alters details' intent in place, and the new
        // screen loads skin s11.
        Support.waitFor(() -> "立即使用".contentEquals(((TextView) free.findViewById(R.id.tv_discounted_price)).getText()));
        // The details screen previews the skin with an analog clock fragment.
        assertTrue(free.getSupportFragmentManager().findFragmentById(R.id.fl_clock) instanceof SimulationClockFragment);
        free.findViewById(R.id.ll_pay_container).performClick();
        assertEquals("s11", ThemeManager.getInstance().getCurrentThemeSkin().getId());
        Support.started(MainActivity.class);
        Support.idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.clock_fragment) instanceof SimulationClockFragment);
        // the face draws the skin's dial and hands as served: the hour hand is a bar on a clear ground
        ImageView hour = main.get().findViewById(R.id.iv_clock_hour);
        // The hand's drawable is set later; once it is a bitmap, the corner (0,0) must be fully
        // clear and the pixel at half width and two fifths height fully opaque, e.g. for a 20 by
        // 100 bitmap the pixel at (10, 40).
        Support.waitFor(() -> hour.getDrawable() instanceof BitmapDrawable);
        Bitmap hand = ((BitmapDrawable) hour.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(hand.getPixel(0, 0)));
        assertEquals(255, Color.alpha(hand.getPixel(hand.getWidth() / 2, hand.getHeight() * 2 / 5)));
    }

    @Test
    public void aCustomBackgroundIsPickedFromTheAlbumCroppedAndApplied_behindLoginAndVip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a real 300 by 600 JPEG under the app's files directory, so the album and the
        // cropper have a file they can decode.
        File photo = new File(app.getFilesDir(), "DCIM/photo.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album will list exactly this one photo; the provider is registered under the
        // authority "media".
        AlbumProvider.IMAGES.clear();
        AlbumProvider.IMAGES.add(photo.getPath());
        Robolectric.setupContentProvider(AlbumProvider.class, "media");
        // Storage permissions are granted up front so the album does not ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the preview screen (tool type 4), whose bar button chooses a background
        ToolboxMenu.handleMenuClick(main.get(), new ThemeInfo(4, 0, "自定义背景"));
        // Tool type 4 starts the preview screen; its bar button starts the background chooser.
        CustomBackgroundActivity preview = Support.open(CustomBackgroundActivity.class);
        preview.findViewById(R.id.nav_right_text).performClick();
        BackgroundActivity choose = Support.open(BackgroundActivity.class);
        View custom = Support.fragment(choose, BackgroundFragment.class).getView().findViewById(R.id.btn_custom_background);
        // The custom button is gated twice: the first click starts login, the second, once signed
        // in, starts the VIP screen, and the third, once a member, opens the album.
        custom.performClick();
        Support.started(WxLoginActivity.class);
        Support.signIn(-1);
        Support.idle();
        custom.performClick();
        Support.started(VipMemberActivity.class);
        Support.becomeVip();
        custom.performClick();

        ZRActivityMultiImageSelector album = Support.open(ZRActivityMultiImageSelector.class);
        GridView grid = album.findViewById(R.id.grid);
        // Exactly one image, the photo placed in IMAGES.
        Support.waitFor(() -> grid.getAdapter().getCount() == 1);
        // the folder list names the photo's folder, with its path below the name
        album.findViewById(R.id.category_btn).performClick();
        ListPopupWindow folders = shadowOf(app).getLatestListPopupWindow();
        Support.idle();
        // The photo's folder is read at index 1 of the popup's list.
        View folder = folders.getListView().getChildAt(1);
        assertEquals("DCIM", ((TextView) folder.findViewById(R.id.item_title)).getText().toString());
        assertEquals(photo.getParent(), ((TextView) folder.findViewById(R.id.path)).getText().toString());
        folders.dismiss();
        View next = album.findViewById(R.id.nav_right_text);
        // Next stays disabled until an image is selected.
        assertFalse(next.isEnabled());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(next.isEnabled());
        next.performClick();
        // The album starts the cropper for a result; its intent is kept so the cropper's result
        // can be delivered back against it.
        Intent cropAsk = shadowOf(album).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropAsk).setup().get();
        // One 50 ms step lets the crop screen lay out before its done button is looked up by its
        // text.
        Support.idleFor(50);
        clickText(crop.getWindow().getDecorView(), "完成");
        // Kept to check later, by identity, that the preview's background object was replaced.
        Drawable before = preview.findViewById(R.id.fl_content_container).getBackground();
        // Hands the cropper's result code and intent back to the album, as the system would when
        // the cropper finishes.
        shadowOf(album).receiveResult(cropAsk, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals("更换成功", Support.toast());
        assertTrue(BackgroundManager.getInstance().getCurrentBackground().isDiskFile());
        // The current background is a file on disk, and that file is not empty.
        assertTrue(new File(BackgroundManager.getInstance().getCurrentBackground().getBackgroundUrl()).length() > 0);
        // The album then sends the user home; the preview, still alive, is checked next for its
        // new background.
        Support.started(MainActivity.class);
        // the preview shows the new background
        Support.waitFor(() -> preview.hasBitmapDrawableBackground() && preview.findViewById(R.id.fl_content_container).getBackground() != before);
    }

    /**
     * Searches depth first for a TextView whose text equals the given text and clicks it; it
     * returns performClick's result, so a match with no click listener returns false and the
     * search goes on to later views.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
