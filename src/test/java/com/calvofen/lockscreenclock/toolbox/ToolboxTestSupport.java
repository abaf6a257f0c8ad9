package com.calvofen.lockscreenclock.toolbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.ui.WxLoginActivity;
import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.helper.MemberApi;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.wxapi.WXEntryActivity;
import com.obtara.android.framework.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Helpers of the toolbox and mine-page tests: state, started screens, sign-in, membership, grid cells. */
final class ToolboxTestSupport {
    private ToolboxTestSupport() {
    }

    /** Fresh preferences, user and settings caches; first run done; the backend stand-in up. */
    static void start() throws Exception {
        ClockTestSupport.freshState();
        reset();
        EventBus.getDefault().removeAllStickyEvents();
        SpUtils.putBoolean("user_agreement_ok", true);
        SpUtils.putString("already_show_guide_step", "[\"guideStepLandscape\"]");
        SpUtils.putLong("notification_dialog_last_show", System.currentTimeMillis());
        ClockTestSupport.startServer();
    }

    /** Stops the stand-in; nothing of this test is left to the next one (the user database outlives it). */
    static void stop() throws Exception {
        StandInServer.stop();
        UserManager.getInstance().clearUserInfo();
        reset();
    }

    /**
     * Drops the settings cached from a test's preferences (as an app restart does), and lets ButterKnife take clicks again
     * (it ignores them until a posted runnable re-enables them, lost when a test ends unidled).
     */
    static void reset() throws ReflectiveOperationException {
        java.lang.reflect.Field config = GlobalConfigManager.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("condition not met");
    }

    /** The next started screen of the given class; other starts on the way (e.g. a coins popup) are passed over. */
    static Intent next(Class<?> type) {
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Runs the screen the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        T activity = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return activity;
    }

    /** The laid-out cell of a list or grid at that position. */
    static View cell(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the cell of the grid with that title where a finger would: the grid and the screen scrolled to
     * show it, then a tap at its middle through the window (a view lying over it takes the tap).
     */
    static void click(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            idle();
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            for (int id : new int[]{R.id.tv_title, R.id.tv_name}) {
                TextView text = cell.findViewById(id);
                if (text != null && title.contentEquals(text.getText())) {
                    cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
                    idle();
                    int[] at = new int[2];
                    cell.getLocationInWindow(at);
                    ClockTestSupport.tap(cell.getRootView(), at[0] + cell.getWidth() / 2f, at[1] + cell.getHeight() / 2f);
                    return;
                }
            }
        }
        throw new AssertionError("no cell " + title);
    }

    /** Signs in on the login screen the intent opens: the WeChat stand-in answers through WXEntryActivity. */
    static void signIn(Intent login) throws Exception {
        WxLoginActivity screen = open(login);
        screen.findViewById(R.id.btn_wxlogin).performClick();
        open(next(WXEntryActivity.class));
        waitFor(() -> LoginUserManager.getInstance().hasLogin());
    }

    /** Claims the new-user VIP benefit on the backend and takes the member state it then reports. */
    static void becomeVip() throws Exception {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        MemberApi.requestNewBenefit(context, new MemberApi.RequestCallback<Object>() {
            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onSuccess(Object benefit) {
                MemberApi.requestMemberInfo(context, null);
            }
        });
        waitFor(() -> UserManager.getInstance().isVip());
    }
}
