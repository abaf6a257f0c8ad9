/*
 * Drives the framework's base screens under Robolectric with TestApplication: a toolbar activity
 * and a load-status fragment whose loadData reports a network error, a dialog fragment with a
 * fixed width, and the application's process lifecycle. Each subclass counts its loadData calls,
 * so the tests can check when the base class triggers loading. The texts helper reads back what
 * the status views display. The tests assert both the visible text and the container's child
 * count, so they expect a status view to be added as the last child and removed once the status is
 * OK.
 */
package com.obtara.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obtara.android.framework.activity.CustomToolBarActivity;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.fragment.BaseLoadStatusFragment;
import com.obtara.android.framework.lifecycle.LifecycleChecker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class FrameworkScreensTest {

    public static class Screen extends CustomToolBarActivity {
        /**
         * Number of loadData calls: setup is expected to leave it at 1, and a retry tap raises it
         * to 2.
         */
        int loads;

        @Override
        protected int getContentViewId() {
            return R.layout.view_status_bar;
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            setTitle("页面");
        }

        @Override
        protected void loadData() {
            loads++;
            // Reporting a network error at once makes the no-network status view appear as soon as
            // the screen loads.
            onPageLoadingStatus(LoadCompleteType.NETWOEKERROR);
        }
    }

    public static class Page extends BaseLoadStatusFragment {
        int loads;

        @Override
        protected int getLayoutId() {
            return R.layout.view_status_bar;
        }

        @Override
        protected void initViews(Bundle savedInstanceState) {
        }

        @Override
        protected void loadData() {
            loads++;
            showLoadStatus(LoadCompleteType.NETWOEKERROR);
        }
    }

    public static class Dialog extends BaseDialogFragment {
        /**
         * The root view handed to initView, kept so the test can tell that the layout was
         * inflated.
         */
        View shown;

        @Override
        public int getLayoutId() {
            return R.layout.view_no_data_layout;
        }

        @Override
        public void initView(View view) {
            shown = view;
        }

        @Override
        public int getDialogWidth() {
            return 300;
        }
    }

    /**
     * Collects the text of every visible TextView under v into out, depth first, and returns out.
     * A view that is not VISIBLE (invisible or gone) is skipped with its whole subtree, so hidden
     * status views add nothing.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    texts(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    @Test
    public void toolbarScreenShowsTitleStatusViewsAndReloadsOnTap() {
        // setup() takes the activity through create, start, resume and visible, which is where the
        // base class is expected to call loadData once.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        FrameLayout content = screen.findViewById(R.id.content_container);
        assertEquals("页面", ((TextView) screen.findViewById(R.id.center_title)).getText().toString());
        List<String> shown = texts(content, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("网络不给力，点击重试"));

        // a tap on the no-network view shows loading and loads again
        ViewGroup container = (ViewGroup) screen.mContainerView;
        // The status view is taken to be the container's last child; clicking it must call
        // loadData again, so loads goes from 1 to 2.
        container.getChildAt(container.getChildCount() - 1).performClick();
        assertEquals(2, screen.loads);

        screen.onPageLoadingStatus(LoadCompleteType.NOCONTENT);
        shown = texts(content, new ArrayList<>());
        assertTrue(shown.contains("暂无内容"));
        // Switching status replaces the previous status view rather than stacking it on top.
        assertTrue(!shown.contains("网络不给力，点击重试"));
        screen.onPageLoadingStatus(LoadCompleteType.LOADING);
        assertTrue(texts(content, new ArrayList<>()).contains("加载中…"));
        screen.onPageLoadingStatus(LoadCompleteType.OK);
        // OK removes every status view, leaving the page content as the single child.
        assertEquals(1, container.getChildCount());

        // The left toolbar text acts as the back button and must finish the activity.
        screen.findViewById(R.id.nav_left_text).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fragmentLoadsOnceWhenShownAndRetriesFromNoNetwork() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow runs the transaction synchronously, so the fragment is created and shown, and
        // its first load is done, before the next assertion.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.loads);
        ViewGroup content = (ViewGroup) page.contentView;
        View noNet = content.getChildAt(content.getChildCount() - 1);
        assertTrue(texts(noNet, new ArrayList<>()).contains("网络不给力，点击重试"));
        noNet.performClick();
        assertEquals(2, page.loads);
        page.showLoadStatus(LoadCompleteType.OK);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void dialogInflatesItsLayoutAtItsWidth() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = new Dialog();
        dialog.show(host.getSupportFragmentManager(), "d");
        // DialogFragment.show commits asynchronously; idling the main looper lets the dialog be
        // created and initView run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog.shown);
        assertTrue(dialog.getDialog().isShowing());
        // The width from getDialogWidth must end up in the window's layout attributes.
        assertEquals(300, dialog.getDialog().getWindow().getAttributes().width);
    }

    @Test
    public void processLifecycleFollowsActivitiesToForegroundAndBackground() {
        List<String> events = new ArrayList<>();
        BaseApplication.getInstance().getLifecycle().addObserver(new LifecycleChecker(new LifecycleChecker.LifecycleCallback() {
            @Override
            public void onForeground() {
                events.add("foreground");
            }

            @Override
            public void onBackground() {
                events.add("background");
            }
        }));
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The application tracks the resumed activity as its top activity.
        assertSame(controller.get(), BaseApplication.getInstance().getTopActivity());
        // Tearing down the only activity should move the process to background and clear the top
        // activity, so events must hold exactly one foreground followed by one background.
        controller.pause().stop().destroy();
        assertEquals(List.of("foreground", "background"), events);
        assertNull(BaseApplication.getInstance().getTopActivity());
    }
}
