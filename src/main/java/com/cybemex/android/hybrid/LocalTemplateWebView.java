package com.cybemex.android.hybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows local HTML text (RichContent) rather than a URL. Relative links and images resolve against
 * the app's assets.
 */
public class LocalTemplateWebView extends WebView {

    private static final String ASSET_BASE_URL = "file:///android_asset/";

    public LocalTemplateWebView(Context context) {
        super(context);
    }

    public LocalTemplateWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null content shows an empty page.
     */
    public void setRichContent(RichContent richContent) {
        String html = richContent != null && richContent.getContent() != null ? richContent.getContent() : "";
        loadDataWithBaseURL(ASSET_BASE_URL, html, "text/html", "utf-8", null);
    }
}
