package com.cybemex.android.hybrid;

/**
 * HTML text to show in a LocalTemplateWebView, e.g. a bundled agreement page.
 */
public class RichContent {
    private final String content;

    public RichContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
