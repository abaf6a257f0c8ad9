// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds: a web page
// in a fragment, over android.webkit.WebView, with a progress indicator and an error view.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Built by with(fragment)...createAgentWeb(): a FrameLayout holding the WebView, a thin progress
 * indicator on top and, after a failed main-frame load, the error view. ready() applies the settings
 * and clients; go(url) loads the first page.
 */
public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK,
        /**
         * Pages may not read other files through file: URLs, and the WebView's built-in script
         * bridges that pages could abuse are removed.
         */
        STRICT_CHECK
    }

    private final Activity mActivity;
    private final FrameLayout mWebParent;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final IAgentWebSettings mAgentWebSettings;
    private final android.webkit.WebViewClient mWebViewClient;
    private final android.webkit.WebChromeClient mWebChromeClient;
    private final SecurityType mSecurityType;
    private final int mErrorLayoutId;
    private final int mErrorClickViewId;
    /**
     * Asked before downloads; the builder takes none, so there is none.
     */
    private final PermissionInterceptor mPermissionInterceptor = null;
    private View mErrorView;
    private boolean mReady;

    private final IUrlLoader mUrlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        @Override
        public void reload() {
            hideErrorView();
            mWebView.reload();
        }
    };

    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            // The library's onResume() also calls resumeTimers(); this stub resumes only this
            // WebView.
            mWebView.onResume();
        }

        @Override
        public void onPause() {
            // The library's onPause() also calls pauseTimers(), which pauses layout, parsing and
            // JavaScript timers of every WebView in the app; this stub pauses only this WebView.
            mWebView.onPause();
        }

        @Override
        public void onDestroy() {
            mWebView.stopLoading();
            ViewGroup parent = (ViewGroup) mWebParent.getParent();
            if (parent != null) {
                parent.removeView(mWebParent);
            }
            mWebParent.removeAllViews();
            mWebView.destroy();
        }
    };

    private final WebCreator mWebCreator = new WebCreator() {
        @Override
        public WebView getWebView() {
            return mWebView;
        }
    };

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.activity;
        mAgentWebSettings = builder.agentWebSettings;
        mWebViewClient = builder.webViewClient;
        mWebChromeClient = builder.webChromeClient;
        mSecurityType = builder.securityType;
        mErrorLayoutId = builder.errorLayoutId;
        mErrorClickViewId = builder.errorClickViewId;

        mWebParent = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mWebParent.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.useIndicator) {
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
            mWebParent.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            mIndicator = null;
        }
        builder.parent.addView(mWebParent, builder.layoutParams);
    }

    void ready() {
        if (mReady) {
            return;
        }
        mReady = true;
        IAgentWebSettings agentWebSettings = mAgentWebSettings != null ? mAgentWebSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        if (agentWebSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) agentWebSettings).bindAgentWebSupport(this);
        }
        agentWebSettings.toSetting(mWebView);
        WebSettings webSettings = agentWebSettings.getWebSettings();
        if (mSecurityType == SecurityType.STRICT_CHECK) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        if (agentWebSettings instanceof WebListenerManager) {
            ((WebListenerManager) agentWebSettings).setDownloader(mWebView,
                    DefaultDownloadImpl.create(mActivity, mWebView, mPermissionInterceptor));
        }
        mWebView.setWebViewClient(new DefaultWebClient(this,
                mWebViewClient != null ? mWebViewClient : new android.webkit.WebViewClient()));
        mWebView.setWebChromeClient(new IndicatorChromeClient(mIndicator,
                mWebChromeClient != null ? mWebChromeClient : new android.webkit.WebChromeClient()));
    }

    void showErrorView() {
        // With no error layout set, this stub shows nothing on a failed load; the library then
        // shows its own built-in error page.
        if (mErrorLayoutId == 0) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayoutId, mWebParent, false);
            View reloadView = mErrorClickViewId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickViewId);
            (reloadView != null ? reloadView : mErrorView).setOnClickListener(v -> mUrlLoader.reload());
            mWebParent.addView(mErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    /**
     * Goes back in the page's history; false when there is nothing to go back to.
     */
    public boolean back() {
        // On back the library first leaves a page's full-screen video, then goes back in history;
        // here only the history is used.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The back key goes back in the page's history; other keys are not handled.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /**
     * Drives the indicator and passes the events on to the app's chrome client.
     */
    private static class IndicatorChromeClient extends android.webkit.WebChromeClient {
        private final ProgressBar mIndicator;
        private final android.webkit.WebChromeClient mDelegate;

        IndicatorChromeClient(ProgressBar indicator, android.webkit.WebChromeClient delegate) {
            mIndicator = indicator;
            mDelegate = delegate;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mIndicator != null) {
                mIndicator.setProgress(newProgress);
                mIndicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
            mDelegate.onProgressChanged(view, newProgress);
        }

        /**
         * Only progress and title reach the app's chrome client here; the library also passes on
         * the other callbacks, such as file choosers, JavaScript dialogs and full-screen video.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            mDelegate.onReceivedTitle(view, title);
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private int indicatorColor;
        private IAgentWebSettings agentWebSettings;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private int errorLayoutId;
        private int errorClickViewId = -1;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            useIndicator = true;
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.agentWebSettings = agentWebSettings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        /**
         * The layout shown when a page fails to load; a tap on clickViewId (-1: anywhere on it)
         * reloads.
         */
        public AgentBuilder setMainFrameErrorView(int layoutId, int clickViewId) {
            this.errorLayoutId = layoutId;
            this.errorClickViewId = clickViewId;
            return this;
        }

        /**
         * Links to other apps open straight away (DERECT), the one way DefaultWebClient has.
         */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            // The argument is ignored here; the library keeps the chosen way, where ASK asks the
            // user before opening another app and DISALLOW blocks such links.
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
