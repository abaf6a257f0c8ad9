// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * Installs the listeners of a page's WebView.
 */
public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
