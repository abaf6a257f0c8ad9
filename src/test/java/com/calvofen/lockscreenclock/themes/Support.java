package com.calvofen.lockscreenclock.themes;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.reward.login.WeChatLogin;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.ParamsBuilder;
import com.calvofen.lockscreenclock.ClockTestSupport;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.fragment.dialog.PayWayDialogFragment;
import com.calvofen.lockscreenclock.helper.MemberApi;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.wxapi.WXEntryActivity;
import com.cybemex.android.pay.wxpay.WXPayEntryActivity;
import com.obtara.android.framework.util.SpUtils;
import com.tencent.mm.opensdk.openapi.WXAppStandIn;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Helpers of the theme, VIP and pay tests. */
final class Support {
    private Support() {
    }

    /** Fresh preferences, user and event bus, the first-run steps done. */
    static void fresh() {
        newEventBus();
        ClockTestSupport.freshState();
        SpUtils.putBoolean("user_agreement_ok", true);
        SpUtils.putString("already_show_guide_step", "[\"guideStepLandscape\"]");
        SpUtils.putLong("notification_dialog_last_show", System.currentTimeMillis());
    }

    /**
     * After a test: the click debouncer re-armed, the user signed out (the reward database outlives
     * the test), the server stopped, and the screens the test left open dropped from the bus (a new
     * one), so later tests' events do not reach them.
     */
    static void done() {
        idle();
        UserManager.getInstance().clearUserInfo();
        StandInServer.stop();
        newEventBus();
    }

    private static void newEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity started of the given class; other starts on the way are passed over. */
    static Intent started(Class<?> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /**
     * Pays in the shown pay dialog: the order is made on the server, and WeChat (the stand-in)
     * answers through the app's WXPayEntryActivity, with the given code (default: cancelled).
     */
    static PayWayDialogFragment pay(FragmentActivity host, Integer wechatCode) {
        PayWayDialogFragment dialog =
                fragment(host, PayWayDialogFragment.class);
        if (wechatCode != null) {
            WXAppStandIn.answerNextPay(wechatCode);
        }
        dialog.getDialog().findViewById(R.id.rl_pay_now_container).performClick();
        Intent[] answer = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith(".wxapi.WXPayEntryActivity")) {
                answer[0] = i;
            }
            return answer[0] != null;
        });
        Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup();
        idle();
        return dialog;
    }

    /** Builds the activity the last start of its class asked for. */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Signs in through the WeChat stand-in and the app's WXEntryActivity (eventId as the caller gives it). */
    static void signIn(int eventId) {
        WeChatLogin.loginWithWeChat(eventId, "");
        open(WXEntryActivity.class);
        waitFor(() -> LoginUserManager.getInstance().hasLogin());
    }

    /** A friend signs up on another phone with the given invite code (the app's own sign-in request); gives the friend's own code. */
    static String friendSignsUp(String inviteCode) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("code", UUID.randomUUID().toString());
        map.put("coin", "0");
        map.put("otherInviteId", inviteCode);
        Pair<?, ?> p = ParamsBuilder.buildParams(JsonParams.buildJsonParams(map).toString());
        Pair<?, ?> k = (Pair<?, ?>) p.second;
        BaseResponseModel<String> reply = ApiClient.getInstance().getApi().weChatLogin(p.first.toString(), k.first.toString(), k.second.toString()).execute().body();
        return new JSONObject(ParamsBuilder.deconstruct(reply.getCheck(), reply.getKey(), reply.getResult())).getString("inviteId");
    }

    /** The signed-in user claims the new-user VIP days and the app reads the member state. */
    static void becomeVip() {
        Application app = RuntimeEnvironment.getApplication();
        MemberApi.requestNewBenefit(app, new MemberApi.RequestCallback<Object>() {
            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onSuccess(Object benefit) {
                MemberApi.requestMemberInfo(app, null);
            }
        });
        waitFor(() -> UserManager.getInstance().isVip());
    }

    /** The fragment of the given class shown in the activity or in one of its fragments. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Rows of the fragment's list once it has at least count of them. */
    static RecyclerView list(Fragment f, int id, int count) {
        waitFor(() -> {
            RecyclerView rv = f.getView() == null ? null : f.getView().findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count;
        });
        idleFor(50); // a frame: the rows are laid out
        return f.getView().findViewById(id);
    }

    /** The row at position of a laid-out list. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idleFor(50);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ViewGroup root(Activity a) {
        return (ViewGroup) a.getWindow().getDecorView();
    }

    /** A finger drags the view by dy (up when negative); the refresh layout's delayed load follows. */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idleFor(300);
    }
}
