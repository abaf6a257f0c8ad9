/*
 * Displays a bundled HTML page in a WebView under the BaseActivity title bar. initData sets the
 * layout and binds mWebView. initView then configures the WebView, reads the title and URL extras,
 * and picks an asset page by title, so it relies on initData having run first. onDestroy clears
 * the cache and destroys the WebView.
 */
package com.android.reward.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    private String title;
    private String url;
    @BindView(R2.id.web_view)
    WebView mWebView;
    /**
     * Callers must put the title and URL under these keys for readIntent to find them.
     */
    static String titleKey = "common_extra_key_web_title";
    static String urlKey = "common_extra_key_web_url";


    private void readIntent() {
        // If there is no intent, title and url stay null, which leads loadContent to the xy.html
        // page.
        Intent callerIntent = getIntent();
        if (callerIntent != null) {
            this.title = callerIntent.getStringExtra(titleKey);
            this.url = callerIntent.getStringExtra(urlKey);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebSettings() {
        // JavaScript and the DOM and database stores are enabled. Wide viewport with overview mode
        // fits the page to the screen width, and pinch zoom works without on-screen buttons.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);

        // createInstance has to come before CookieSyncManager.getInstance, which fails without it.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager =  CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();

        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP resources on API 21 and above.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebViewClient(new WebViewClient() {

            // Every link opens inside this WebView instead of another app. The framework calls
            // this WebResourceRequest overload on API 24 and above.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    private void loadContent() {
        titleView.setText(title);
        // The privacy-policy title picks ys.html, or ysmz.html when the manufacturer is Meizu,
        // compared without case. Any other title, including null, loads xy.html.
        if (getString(R.string.privacy_policy_tip_privacy_policy).equals(title)) {
            if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
                //替换魅族的assets
                mWebView.loadUrl("file:////android_asset/ysmz.html");
            } else {
                mWebView.loadUrl("file:////android_asset/ys.html");
            }
        } else {
            mWebView.loadUrl("file:////android_asset/xy.html");
        }
    }

    @Override
    public void initView() {
        setupWebSettings();
        readIntent();
        loadContent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        unbinder = ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips the cleanup if the WebView was never bound, and nulling the field
        // stops later use of the destroyed view.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
