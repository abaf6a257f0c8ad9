/*
 * Checks the rules behind membership and purchases under Robolectric, with a local server for each
 * test. A member uses paid backgrounds and skins at once, and a signed-out user is sent to login
 * by each gated action of the VIP centre. The new-user gift can be claimed once, and an invite
 * code that is the user's own is refused. Unlike ThemeJobsTest, setUp keeps whatever skin the
 * fresh state gives.
 */
package com.calvofen.lockscreenclock.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.event.EventPoster;
import com.android.reward.login.LoginResult;
import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.BackgroundDetailsActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.MineActivity;
import com.calvofen.lockscreenclock.activity.ThemeActivity;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.fragment.LimitTimeFreeVipFragment;
import com.calvofen.lockscreenclock.fragment.VipMemberFragment;
import com.calvofen.lockscreenclock.manager.BackgroundManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the theme and VIP jobs rest on: membership, the login gates and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class ThemeRulesTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Support.fresh();
        ClockTestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Support.idle();
    }

    @After
    public void tearDown() {
        Support.done();
    }

    @Test
    public void aMemberUsesPaidBackgroundsAndSkinsWithoutBuyingAndWithoutTheAd() throws Exception {
        // Signs in with event id -1 and claims the new-user days before any theme screen is built.
        Support.signIn(-1);
        Support.becomeVip();
        // The picker is built directly rather than from the home tab, so no started intent is
        // needed.
        ThemeActivity picker = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView scenery = ThemeJobsTest.backgrounds(picker, 1, 6);
        Support.row(scenery, 2).findViewById(R.id.rl_background).performClick(); // 森林, paid
        assertEquals("b03", BackgroundManager.getInstance().getCurrentBackground().getId());
        // A member's paid background is applied at once, with the success toast and no ad.
        assertEquals("更换成功", Support.toast()); // no ad for members
        RecyclerView digital = ThemeJobsTest.skins(picker, 0, 3);
        Support.row(digital, 1).performClick(); // 霓虹数字, paid
        Support.waitFor(() -> "s02".equals(ThemeManager.getInstance().getCurrentThemeSkin().getId()));
        // A details screen for b04 built from a bare intent shows the use label in place of a
        // price and hides the original price.
        BackgroundDetailsActivity details = Robolectric.buildActivity(BackgroundDetailsActivity.class,
                new android.content.Intent().putExtra("backgroundId", "b04")).setup().get();
        Support.waitFor(() -> "立即使用".equals(Support.text(details.getWindow().getDecorView(), R.id.tv_discounted_price)));
        assertEquals(View.GONE, details.findViewById(R.id.tv_price).getVisibility());
    }

    @Test
    public void signedOutTheVipCentreAsksForALoginBeforePayingExchangingOrInviting() throws Exception {
        // Built with nobody signed in, so the header shows the guest text.
        VipMemberActivity centre = Robolectric.buildActivity(VipMemberActivity.class).setup().get();
        assertEquals("登录/注册", Support.text(centre.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("登录后显示会员信息", Support.text(centre.getWindow().getDecorView(), R.id.tv_desc));
        VipMemberFragment vip = Support.fragment(centre, VipMemberFragment.class);
        // Waits for three offer rows so the fragment's view is loaded before its button is
        // clicked.
        Support.list(vip, R.id.rv_recycler_view, 3);
        vip.getView().findViewById(R.id.tv_open_member).performClick();
        // Support.started takes the login start off the queue, so each later check sees only the
        // start its own click made.
        Support.started(WxLoginActivity.class);
        Support.idle();
        ((com.google.android.material.tabs.TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(1).select();
        LimitTimeFreeVipFragment free = Support.fragment(centre, LimitTimeFreeVipFragment.class);
        Support.list(free, R.id.rv_recycle_view, 3); // a guest sees the offer
        free.getView().findViewById(R.id.layout_exchange_member).performClick();
        Support.started(WxLoginActivity.class);
        Support.idle();
        free.getView().findViewById(R.id.btn_invite_friend).performClick();
        Support.started(WxLoginActivity.class);
        // None of the three clicks left a dialog fragment at the activity's top level.
        assertEquals(0, centre.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).count());
    }

    @Test
    public void theGiftIsClaimedOnceAndAnInviteCodeMustBeAnothersValidCode() throws Exception {
        // Signs in with event id 2; the user then becomes a member without becomeVip being called.
        Support.signIn(2);
        Support.waitFor(() -> UserManager.getInstance().isVip());
        // the same user signing in again for the gift is told it was claimed
        EventPoster.sendEventWithData(20, new LoginResult(2, UserManager.getInstance().getUser()));
        // A second login result with id 2 for the same user gets the already-claimed toast, which
        // is awaited rather than read at once.
        Support.waitFor(() -> "你已领取过该福利".equals(ShadowToast.getTextOfLatestToast()));

        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.tv_invite_info).performClick();
        Support.idle();
        // The invite info click shows a dialog tagged NetTipDialogFragment, whose views are found
        // through its window.
        DialogFragment dialog = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("NetTipDialogFragment");
        View view = dialog.getDialog().getWindow().getDecorView();
        view.findViewById(R.id.btn_ok).performClick();
        // An empty code is refused with a toast that is there once the looper is idle.
        assertEquals("请输入邀请码", Support.toast());
        ((EditText) view.findViewById(R.id.edt_invite_code)).setText(UserManager.getInstance().getInviteCode());
        Support.idle();
        view.findViewById(R.id.btn_ok).performClick();
        // The user's own code is refused, and the dialog stays added so another code can be
        // entered.
        Support.waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isAdded());
    }
}
