/*
 * Hands each page start and finish to AgentWeb's WebViewClient first. After that it logs the URL
 * under one tag, but only when AppContextHolder reports debug mode, so release builds log nothing.
 */
package com.cybemex.android.hybrid;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.obtara.android.framework.util.AppContextHolder;

import com.orhanobut.logger.Logger;

/**
 * The web pages' client: AgentWeb's handling, with page loads logged in debug builds.
 */
public class HybridWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The super call comes before the debug check, so AgentWeb's handling runs whether or not
        // the log line is written.
        super.onPageStarted(view, url, favicon);
        if (AppContextHolder.isDebugMode()) {
            Logger.t("HybridWebViewClient").d("onPageStarted:" + url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (AppContextHolder.isDebugMode()) {
            Logger.t("HybridWebViewClient").d("onPageFinished:" + url);
        }
    }
}
