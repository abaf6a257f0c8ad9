// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Applies the settings of a page's WebView.
 */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
