/*
 * Tests the entries of the mine page: feedback contacts, favourite videos, sharing, the task
 * centre and the hourly chime settings. setUp builds one MineActivity, which tap() clicks and
 * idles after; screens it launches are taken with next and started with open. Entries that need
 * login are tapped once, the login intent is signed in through ToolboxTestSupport.signIn, and they
 * are tapped again. The share helper checks the share dialog's two targets, runs the WeChat
 * channel screen and returns the ShareLinkObject it was given.
 */
package com.calvofen.lockscreenclock.toolbox;

import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.cell;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.idle;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.next;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.open;
import static com.calvofen.lockscreenclock.toolbox.ToolboxTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.ui.RewardFragment;
import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.activity.FavouriteVideoActivity;
import com.calvofen.lockscreenclock.activity.FeedbackActivity;
import com.calvofen.lockscreenclock.activity.MainActivity;
import com.calvofen.lockscreenclock.activity.MineActivity;
import com.calvofen.lockscreenclock.activity.ReminderActivity;
import com.calvofen.lockscreenclock.activity.RewardTaskActivity;
import com.calvofen.lockscreenclock.activity.VipMemberActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseActivity;
import com.calvofen.lockscreenclock.fragment.LimitTimeFreeVipFragment;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.ThemeManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.ShadowRetrofitPlatform;
import com.cybemex.android.video.VideoFeed;
import com.cybemex.android.video.model.VideoModel;
import com.seltarel.light2345.sharelib.ShareSdk;
import com.seltarel.light2345.sharelib.bean.ShareLinkObject;
import com.seltarel.light2345.sharelib.channel.BaseChannelActivity;
import com.seltarel.light2345.sharelib.channel.wx.WXChannelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Feedback, favourite videos, share, the task center and the hourly chime settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class MinePagesTest {
    private MineActivity mine;

    @Before
    public void setUp() throws Exception {
        ToolboxTestSupport.start();
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        ToolboxTestSupport.stop();
    }

    /**
     * The idle after the click lets launches and dialogs be posted before next or a fragment
     * lookup looks for them.
     */
    private void tap(int id) {
        mine.findViewById(id).performClick();
        idle();
    }

    @Test
    public void feedbackCopiesTheQqAndWechatContacts() throws Exception {
        tap(R.id.ll_feedback);
        FeedbackActivity feedback = open(next(FeedbackActivity.class));
        ClipboardManager clipboard = (ClipboardManager) feedback.getSystemService(Context.CLIPBOARD_SERVICE);
        feedback.findViewById(R.id.iv_qq_copy).performClick();
        idle();
        // The clipboard must hold exactly the contact text the screen shows.
        assertEquals(((TextView) feedback.findViewById(R.id.tv_qq)).getText(), clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        feedback.findViewById(R.id.iv_wechat_copy).performClick();
        idle();
        assertEquals(((TextView) feedback.findViewById(R.id.tv_wechat)).getText(), clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void favouriteVideosAskForLoginThenListTheLikedOnes() throws Exception {
        tap(R.id.tv_favourite);
        ToolboxTestSupport.signIn(next(WxLoginActivity.class));
        // the user likes a video of the feed
        VideoModel[] liked = new VideoModel[1];
        // The fetch answers asynchronously; onError does nothing, so a failed fetch leaves
        // liked[0] null and the wait below never sees a liked video.
        VideoFeed.fetchFirstPage(mine, new VideoFeed.ListCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(List<VideoModel> videos) {
                liked[0] = videos.get(0);
                // The like is given a throwaway View and a null last argument.
                VideoFeed.toggleLike(liked[0], new View(mine), null);
            }
        });
        // Waits for both the fetch and the like, since the like is only asked for once the fetch
        // has answered.
        waitFor(() -> liked[0] != null && liked[0].isLiked());

        // Now signed in, the same entry opens the favourites screen.
        tap(R.id.tv_favourite);
        FavouriteVideoActivity favourites = open(next(FavouriteVideoActivity.class));
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        // Exactly one item: the video liked above.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(liked[0].getName(), ((TextView) cell(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Picks the target in the share dialog and runs the share screen; returns what it shared. */
    private static ShareLinkObject share(FragmentManager fragments, int target) throws Exception {
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag("ShareDialogFragment");
        RecyclerView targets = dialog.getDialog().findViewById(R.id.share_content1_recyclerview);
        // Position 0 is the WeChat friend and position 1 the moments, matching the target numbers
        // the callers pass.
        assertEquals("微信好友", ((TextView) cell(targets, 0).findViewById(R.id.share_content_text)).getText().toString());
        assertEquals("朋友圈", ((TextView) cell(targets, 1).findViewById(R.id.share_content_text)).getText().toString());
        cell(targets, target).performClick();
        idle();
        // Picking a target closes the dialog before the channel screen launches.
        assertFalse(dialog.isAdded());
        Intent channel = next(WXChannelActivity.class);
        Activity screen = open(channel);
        // WeChat answers: the share is reported and the screen closes
        assertTrue(screen.isFinishing());
        assertNull(ShareSdk.getInstance().getShareCallback());
        // The object shared is read from the channel's launch intent under EXTRA_SHARE_OBJECT.
        return channel.getParcelableExtra(BaseChannelActivity.EXTRA_SHARE_OBJECT);
    }

    @Test
    public void theAppAndTheInvitePageAreSharedToWechatFriendsOrMoments() throws Exception {
        // the white-noise page shares the app to a WeChat friend
        WhiteNoiseActivity noise = Robolectric.buildActivity(WhiteNoiseActivity.class).setup().get();
        idle();
        noise.findViewById(R.id.nav_right_text).performClick();
        idle();
        // Target 0 yields platform 3; the moments target below yields platform 4.
        ShareLinkObject app = share(noise.getSupportFragmentManager(), 0);
        assertEquals(3, app.platform);
        assertEquals("http://share.example/h5/spsz/", app.getTargetUrl());
        assertEquals("正在打开微信", ShadowToast.getTextOfLatestToast());

        // a signed-in user shares the invite page, with the invite code, to the moments
        tap(R.id.btn_login);
        ToolboxTestSupport.signIn(next(WxLoginActivity.class));
        // The VIP centre is opened directly with pagerIndex 1, and the free-VIP fragment is found
        // by scanning the activity's fragments.
        VipMemberActivity vip = open(new Intent(mine, VipMemberActivity.class).putExtra("pagerIndex", 1));
        Fragment free = null;
        for (Fragment f : vip.getSupportFragmentManager().getFragments()) {
            // Keeps the last matching fragment; free stays null when none matches.
            free = f instanceof LimitTimeFreeVipFragment ? f : free;
        }
        free.getView().findViewById(R.id.btn_invite_friend).performClick();
        idle();
        // The invite share dialog is in the fragment's child fragment manager, not the activity's.
        ShareLinkObject invite = share(free.getChildFragmentManager(), 1);
        assertEquals(4, invite.platform);
        // The link must carry the user's own invite code as its code parameter.
        assertTrue(invite.getTargetUrl(), invite.getTargetUrl().contains("code=" + UserManager.getInstance().getInviteCode()));
        assertEquals("正在打开朋友圈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskCenterNeedsLoginAndHostsTheTasks() throws Exception {
        tap(R.id.ll_today_coin);
        ToolboxTestSupport.signIn(next(WxLoginActivity.class));
        tap(R.id.ll_today_coin);
        RewardTaskActivity tasks = open(next(RewardTaskActivity.class));
        // The task screen hosts RewardFragment in reward_container; its list fills asynchronously,
        // so the test only waits for a first item.
        assertTrue(tasks.getSupportFragmentManager().findFragmentById(R.id.reward_container) instanceof RewardFragment);
        RecyclerView list = tasks.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void hourlyChimeSettingsAreKeptAndTheClockShowsTheChime() throws Exception {
        ThemeManager.getInstance().updateThemeSkin(ThemeManager.getInstance().getPresetDigitalThemes().get(0));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // With the chime off, the clock does not show the chime icon.
        assertEquals(View.GONE, home.get().findViewById(R.id.ivReminder).getVisibility());
        // Paused and stopped but not destroyed, so it can be resumed later and show the new
        // setting.
        home.pause().stop();
        GlobalConfigManager config = GlobalConfigManager.getInstance();
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        ((Switch) reminder.findViewById(R.id.switch_reminder)).setChecked(true);
        ((RadioButton) reminder.findViewById(R.id.rb_didi_sound)).setChecked(true);
        // Setting the switch and radio button is enough: the config reflects them without any
        // confirm step.
        assertTrue(config.isReminderOpen());
        assertEquals(GlobalConfigManager.ReminderType.REMINDER_DIDI_SOUND, config.getReminderType());
        // the quiet hours: a start time, then an end time
        reminder.findViewById(R.id.tv_not_disturb).performClick();
        // The first picker sets the start; confirming it opens the end picker, which
        // getLatestDialog then finds. Both are set to half past, giving 23:30 and 06:30.
        for (int hour : new int[]{23, 6}) {
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(hour, 30);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertEquals("23:30-06:30", ((TextView) reminder.findViewById(R.id.tv_not_disturb)).getText().toString());
        assertEquals("23:30-06:30", config.getNotDisturb());
        // The range wraps past midnight: hour 0 falls in 23:30 to 06:30, hour 12 does not.
        assertTrue(config.getNotDisturbRange().contains(0));
        assertFalse(config.getNotDisturbRange().contains(12));
        // back on the clock the chime icon shows
        home.start().resume();
        idle();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.ivReminder).getVisibility());
        home.pause().stop().destroy();
    }
}
