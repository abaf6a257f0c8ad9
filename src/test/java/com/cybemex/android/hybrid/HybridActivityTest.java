/*
 * Robolectric tests for HybridActivity in its two modes. In URL mode a WebView fills the page
 * container, takes the page's title, shows a tappable error view on a failed load, and steps back
 * through history before finishing. In asset mode a LocalTemplateWebView shows a bundled HTML file
 * under the given title. open() launches through HybridActivity.launch and builds the activity
 * from the recorded intent. find() and shows() walk the view tree to reach the WebView and visible
 * text.
 */
package com.cybemex.android.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.obtara.android.framework.TestApplication;
import com.obtara.android.framework.util.AppContextHolder;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HybridActivityTest {

    /**
     * launch() only records an intent on the application. Building the activity from
     * getNextStartedActivity() is what carries launch's extras into onCreate, and the idle runs
     * work posted during setup.
     */
    private static HybridActivity open(String url, String title, String filePath) {
        Application app = AppContextHolder.getApplication();
        HybridActivity.launch(app, url, title, filePath);
        HybridActivity activity = Robolectric.buildActivity(HybridActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * This is a depth-first search in child order that returns the first WebView found, or null
     * when the tree has none.
     */
    public static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An invisible view hides its whole subtree, so the walk stops there. A text view counts only
     * on an exact match of its full text.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void urlPageTakesThePageTitleGoesBackThroughHistoryAndReloadsFromTheErrorView() {
        // With a URL and no file path, the activity uses URL mode and hides the rich-content view.
        HybridActivity activity = open("https://example.com/banner", "活动", null);
        TextView title = activity.findViewById(R.id.center_title);
        assertEquals("活动", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.wv_rich_content).getVisibility());
        ViewGroup page = activity.findViewById(R.id.ll_page_container);
        WebView web = find(page);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://example.com/banner", shadow.getLastLoadedUrl());

        // the page's own title is shown; a URL as title is not
        shadow.getWebChromeClient().onReceivedTitle(web, "春季活动");
        shadow.getWebChromeClient().onReceivedTitle(web, "https://example.com/banner");
        assertEquals("春季活动", title.getText().toString());

        // a failed load shows the error view; a tap on it reloads
        shadow.getWebViewClient().onReceivedError(web, mainFrame("https://example.com/banner"), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        assertTrue(shows(page, "网络不给力，点击刷新"));
        // The error view is taken to be the last child of the WebView's parent, added after the
        // WebView.
        View errorView = ((ViewGroup) web.getParent()).getChildAt(((ViewGroup) web.getParent()).getChildCount() - 1);
        errorView.performClick();
        // One tap gives exactly one reload and hides the error text again.
        assertEquals(1, shadow.getReloadInvocations());
        assertFalse(shows(page, "网络不给力，点击刷新"));

        // back goes through the page's history before it closes the screen
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bundledAgreementPageShowsTheAssetUnderTheGivenTitle() {
        // A null URL with a file path selects asset mode. The path is relative to the assets
        // folder.
        HybridActivity activity = open(null, "隐私政策", "agreement/privacyPolicy.html");
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        LocalTemplateWebView content = activity.findViewById(R.id.wv_rich_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_container).getVisibility());
        // The asset's text is loaded as data with the android_asset base URL, so relative links
        // inside the page resolve against the bundled assets.
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(content).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", shown.baseUrl);
        assertTrue(shown.data.contains("我们重视你的隐私"));
    }

    /**
     * This builds a minimal request: a main-frame GET of the given URL with no headers, redirect
     * or gesture.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
