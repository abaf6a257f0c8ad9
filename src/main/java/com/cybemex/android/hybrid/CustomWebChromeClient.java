/*
 * Forwards page titles to a TitleListener and logs load progress only in debug mode.
 */
package com.cybemex.android.hybrid;

import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

import com.obtara.android.framework.util.AppContextHolder;

import com.orhanobut.logger.Logger;

public class CustomWebChromeClient extends WebChromeClient {
    private TitleListener titleListener;

    public CustomWebChromeClient(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if(AppContextHolder.isDebugMode()){
            Logger.t("CustomWebChromeClient").d("ProgressChanged:" + newProgress + "  view:" + view);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Drops empty titles and any title that is a valid URL or contains "/", so "a/b" is
        // ignored while "Help" is forwarded.
        if(titleListener != null && !TextUtils.isEmpty(title) && !URLUtil.isValidUrl(title) && !title.contains("/")){
            titleListener.updateTitle(title);
        }
    }
}
