// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds: the
// WebViewClient that AgentWeb installs. It does AgentWeb's part and passes each event on to the app's client.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;

/**
 * A main-frame load error shows AgentWeb's error view until a page loads without one; a link whose
 * scheme the WebView cannot load (tel:, intent:, another app's scheme) opens the app for it.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    public enum OpenOtherPageWays {
        /**
         * Links to other apps open them straight away, without asking.
         */
        DERECT
    }

    private final AgentWeb mAgentWeb;
    private final android.webkit.WebViewClient mDelegate;
    private boolean mMainFrameFailed;

    DefaultWebClient(AgentWeb agentWeb, android.webkit.WebViewClient delegate) {
        mAgentWeb = agentWeb;
        mDelegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (mDelegate.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        return openOtherPage(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mDelegate.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return openOtherPage(view, url);
    }

    private boolean openOtherPage(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        Context context = view.getContext();
        try {
            Intent intent;
            if (scheme.equals("intent")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | URISyntaxException e) {
            // no app for that link: the page stays
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mMainFrameFailed = false;
        mDelegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mMainFrameFailed) {
            mAgentWeb.hideErrorView();
        }
        mDelegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mMainFrameFailed = true;
            mAgentWeb.showErrorView();
        }
        mDelegate.onReceivedError(view, request, error);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mMainFrameFailed = true;
        mAgentWeb.showErrorView();
        mDelegate.onReceivedError(view, errorCode, description, failingUrl);
    }
}
