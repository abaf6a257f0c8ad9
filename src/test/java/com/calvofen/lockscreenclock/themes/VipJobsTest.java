/*
 * Drives the app's membership flows from a fresh MainActivity against a test server: the paid VIP
 * centre, free VIP earned by invites, the new-user VIP gift and entering a friend's invite code.
 * Each test works through the real screens, then checks both what they show and the resulting
 * state in UserManager, such as isVip or the invite code. Network replies arrive asynchronously,
 * so the tests alternate Support.idle, idleFor and waitFor instead of asserting right after a
 * click. The Retrofit platform is replaced by a shadow, and the retrofit2 package is instrumented
 * so that shadow can apply.
 */
package com.calvofen.lockscreenclock.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.MineActivity;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.fragment.LimitTimeFreeVipFragment;
import com.calvofen.lockscreenclock.fragment.VipMemberFragment;
import com.calvofen.lockscreenclock.fragment.dialog.NewUserVipDialogFragment;
import com.calvofen.lockscreenclock.fragment.dialog.PayWayDialogFragment;
import com.calvofen.lockscreenclock.helper.ToolboxMenu;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.share.ShareDialogFragment;
import com.calvofen.lockscreenclock.share.ShareModel;
import com.calvofen.lockscreenclock.wxapi.WXEntryActivity;
import com.cybemex.android.host.model.ThemeInfo;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP centre and its pay dialog, free VIP by invites, the new-user VIP, the invite code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class VipJobsTest {
    /**
     * Home activity every test starts from; the gift test also finds its dialog in this activity's
     * fragment manager.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Support.fresh();
        ClockTestSupport.startServer();
        // setup() runs create, start and resume, and the idle after it lets work posted during
        // those callbacks run before a test touches the screen.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Support.idle();
    }

    @After
    public void tearDown() {
        Support.done();
    }

    @Test
    public void theVipCentreShowsStatePrivilegesAndPrices_andAnOrderLeftUnpaidStaysUnpaid() throws Exception {
        Support.signIn(-1);
        // the toolbox's motto tool is for members: a signed-in non-member goes to the VIP centre
        ToolboxMenu.handleMenuClick(main.get(), new ThemeInfo(9, 0, "座右铭", true));
        // A signed-in non-member does not get the tool itself; the next screen must be the VIP
        // centre.
        VipMemberActivity centre = Support.open(VipMemberActivity.class);
        assertEquals(UserManager.getInstance().getUser().getUserName(), Support.text(centre.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("你目前还未开通会员哦~", Support.text(centre.getWindow().getDecorView(), R.id.tv_desc));
        VipMemberFragment vip = Support.fragment(centre, VipMemberFragment.class);
        RecyclerView prices = Support.list(vip, R.id.rv_recycler_view, 3);
        ViewGroup privileges = vip.getView().findViewById(R.id.ll_vip_privilege_container);
        assertEquals(4, privileges.getChildCount());
        assertEquals("全部皮肤", Support.text(privileges.getChildAt(0), R.id.tv_privilege));
        View bar = (View) vip.getView().findViewById(R.id.tv_open_member).getParent(); // the summary below the cards
        // Before any card is tapped the first plan is selected, so the summary shows the one-month
        // plan at 12, while its card shows the original price of 18.
        assertEquals("已选：1个月会员", Support.text(bar, R.id.tv_month));
        assertEquals("¥12", Support.text(bar, R.id.tv_price));
        assertEquals("原价¥18", Support.text(Support.row(prices, 0), R.id.tv_raw_price));
        // Tapping the second card moves the selection, and the summary price follows to 30; the
        // pay button later repeats this as 立即支付 ¥30.
        Support.row(prices, 1).performClick();
        assertEquals("¥30", Support.text(bar, R.id.tv_price));

        // WeChat reports the payment made, but the server never has the order paid: the app polls
        // the order five more times, a second apart, then gives up
        vip.getView().findViewById(R.id.tv_open_member).performClick();
        Support.idle();
        PayWayDialogFragment dialog = Support.pay(centre, 0);
        // While the order is pending, the pay button shows the buying text instead of the price.
        assertEquals("正在购买...", Support.text(dialog.getDialog().getWindow().getDecorView(), R.id.tv_pay_now));
        // Each round moves the clock on by one second, sleeps 100 ms of real time so work on other
        // threads can answer, then idles again. The loop ends on the first toast or after 30
        // rounds. A toast in round 6 passes; one in round 5 means the polling stopped too early,
        // and reaching 30 means it never stopped.
        int seconds = 0;
        while (ShadowToast.getTextOfLatestToast() == null && seconds < 30) {
            Support.idleFor(1000);
            seconds++;
            Thread.sleep(100);
            Support.idle();
        }
        assertTrue("polled for " + seconds + "s", seconds >= 6 && seconds < 30);
        assertEquals("订单未支付", Support.toast());
        // After giving up, the button is back to its price text, still 30 from the second card,
        // and no membership was granted.
        assertEquals("立即支付 ¥30", Support.text(dialog.getDialog().getWindow().getDecorView(), R.id.tv_pay_now));
        assertFalse(UserManager.getInstance().isVip());

        // a member sees the expiry
        Support.becomeVip();
        // Membership is granted outside this screen, so the test waits for the description to
        // change instead of checking it at once.
        Support.waitFor(() -> Support.text(centre.getWindow().getDecorView(), R.id.tv_desc).startsWith("会员有效期至"));
    }

    @Test
    public void invitedFriendsAreExchangedForFreeVipDays() throws Exception {
        Support.signIn(-1);
        // Read before any screen opens, so it can be compared with the share link and handed to
        // the friends below.
        String code = UserManager.getInstance().getInviteCode();
        // the mine page's VIP button opens the VIP centre on its free-VIP tab
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.btn_get_vip).performClick();
        VipMemberActivity centre = Support.open(VipMemberActivity.class);
        assertEquals("你还未免费领取过会员", Support.text(centre.getWindow().getDecorView(), R.id.tv_desc));
        LimitTimeFreeVipFragment free = Support.fragment(centre, LimitTimeFreeVipFragment.class);
        RecyclerView ways = Support.list(free, R.id.rv_recycle_view, 3);
        // The first free-VIP way asks for three invited friends and gives seven days.
        assertEquals("邀请3位好友", Support.text(Support.row(ways, 0), R.id.tv_invite_num));
        assertEquals("7天", Support.text(Support.row(ways, 0), R.id.tv_money_price));
        // With no invited friends the exchange is refused with a toast, and no confirmation dialog
        // opens.
        free.getView().findViewById(R.id.layout_exchange_member).performClick();
        assertEquals("邀请人数未达标~", Support.toast());

        // the invite share carries the user's invite code
        free.getView().findViewById(R.id.btn_invite_friend).performClick();
        Support.idle();
        ShareDialogFragment share = Support.fragment(centre, ShareDialogFragment.class);
        // The share dialog gets its ShareModel through its arguments under key_model; the code
        // query parameter of its link must be the user's own invite code.
        ShareModel model = (ShareModel) share.getArguments().getSerializable("key_model");
        assertEquals(code, Uri.parse(model.getTargetUrl()).getQueryParameter("code"));
        share.dismiss();

        // three friends sign up with the code on their phones; the page shows them and exchanges
        for (int i = 0; i < 3; i++) {
            Support.friendSignsUp(code);
        }
        // The centre is closed and opened again from the mine page, so the free-VIP page loads the
        // invites anew.
        centre.finish();
        mine.findViewById(R.id.btn_get_vip).performClick();
        centre = Support.open(VipMemberActivity.class);
        free = Support.fragment(centre, LimitTimeFreeVipFragment.class);
        // free is assigned twice, so it is not effectively final and the lambda below cannot
        // capture it; page is a copy that can be captured.
        LimitTimeFreeVipFragment page = free;
        Support.list(free, R.id.rv_recycle_view, 3);
        // The invite list loads asynchronously, so the test waits until the container holds one
        // child per friend.
        Support.waitFor(() -> ((ViewGroup) page.getView().findViewById(R.id.ll_inviter_container)).getChildCount() == 3);
        // each friend shows as a small square avatar, in one row above the buttons
        ImageView avatar = (ImageView) ((ViewGroup) page.getView().findViewById(R.id.ll_inviter_container)).getChildAt(0);
        // Waits for the image and for layout; before layout the height is 0 and the square check
        // below would prove nothing.
        Support.waitFor(() -> avatar.getDrawable() != null && avatar.getHeight() > 0);
        assertTrue(avatar.getHeight() <= avatar.getWidth());
        free.getView().findViewById(R.id.layout_exchange_member).performClick();
        // With three friends the exchange now asks for confirmation in an AlertDialog instead of
        // showing a toast.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定兑换7天会员吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Same capture rule as page: centre was reassigned, so the lambda uses this copy.
        VipMemberActivity shown = centre;
        Support.waitFor(() -> "你已兑换了7天会员".equals(Support.text(shown.getWindow().getDecorView(), R.id.tv_desc)));
        assertTrue(UserManager.getInstance().isVip());
        // the friends are spent: no second exchange (once the page has reloaded)
        Thread.sleep(300);
        Support.idle();
        page.getView().findViewById(R.id.layout_exchange_member).performClick();
        Support.waitFor(() -> "邀请人数未达标~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signingInForTheNewUserGiftClaimsItAndShowsTheGiftedDays() throws Exception {
        // The login screen is started from the main activity; the gift dialog is then expected
        // back on that same activity.
        WxLoginActivity.launchFrom(main.get(), 2);
        WxLoginActivity login = Support.open(WxLoginActivity.class);
        login.findViewById(R.id.btn_wxlogin).performClick();
        Support.open(WXEntryActivity.class);
        // The dialog shows up only after the login screens and a server reply, so it is awaited by
        // its tag.
        Support.waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("NewUserVipDialogFragment") != null);
        NewUserVipDialogFragment gift = (NewUserVipDialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("NewUserVipDialogFragment");
        View dialog = gift.getDialog().getWindow().getDecorView();
        // Three gifted days, the same four privileges the VIP centre lists, and no login button
        // because the user has just signed in.
        assertEquals("3", Support.text(dialog, R.id.tv_vip_days));
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.rv_vip_privilege)).getAdapter().getItemCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_login).getVisibility());
        // The gift is claimed asynchronously after the dialog opens, so membership is awaited.
        Support.waitFor(() -> UserManager.getInstance().isVip());
    }

    @Test
    public void theInviteCodeDialogTakesAFriendsCodeOnce() throws Exception {
        // The friend signs up with an empty inviting code; the string returned is then used as
        // that friend's own invite code.
        String friendsCode = Support.friendSignsUp("");
        Support.signIn(-1);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.tv_invite_info).performClick();
        Support.idle();
        DialogFragment dialog = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("NetTipDialogFragment");
        View view = dialog.getDialog().getWindow().getDecorView();
        // The tip counts down the time left to enter a code; a user who has just signed in sees 23
        // hours and some left.
        Support.waitFor(() -> Support.text(view, R.id.tv_tip).startsWith("(剩余23小时"));
        ((EditText) view.findViewById(R.id.edt_invite_code)).setText(friendsCode);
        view.findViewById(R.id.btn_ok).performClick();
        Support.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes the dialog.
        assertFalse(dialog.isAdded());

        // once given, the code shows and can not be changed
        Support.idleFor(1000);
        mine.findViewById(R.id.tv_invite_info).performClick();
        Support.idle();
        View again = ((DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("NetTipDialogFragment")).getDialog().getWindow().getDecorView();
        // Reopened, the tip shows the code as in effect, the given code is only a hint in the
        // field, and the buttons are hidden.
        Support.waitFor(() -> "(已生效)".equals(Support.text(again, R.id.tv_tip)));
        assertEquals(friendsCode, ((EditText) again.findViewById(R.id.edt_invite_code)).getHint().toString());
        assertEquals(View.GONE, again.findViewById(R.id.ll_button_container).getVisibility());
    }
}
