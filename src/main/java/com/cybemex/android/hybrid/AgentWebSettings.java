/*
 * Adjusts AgentWeb's default web settings. The cache mode is chosen from connectivity at the
 * moment the settings are read, and wide viewport is turned on. While the activity is still
 * reachable, downloads go through AgentWeb's default download handler, tied to that activity and
 * to the bound AgentWeb's permission interceptor.
 */
package com.cybemex.android.hybrid;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.WebListenerManager;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.NetworkUtils;

import java.lang.ref.WeakReference;

public class AgentWebSettings extends AbsAgentWebSettings {

    /**
     * Held weakly so that this settings object does not keep the activity alive.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set by AgentWeb through bindAgentWebSupport; setDownloader reads its permission interceptor.
     */
    private AgentWeb agentWeb;

    public AgentWebSettings(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public WebSettings getWebSettings() {
        WebSettings webSettings = super.getWebSettings();
        // Connectivity is checked once, when the settings are fetched, and later network changes
        // do not switch the mode.
        if (NetworkUtils.isNetworkConnected(AppContextHolder.getApplication())) {
            //根据cache - control决定是否从网络上取数据
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网时优先从缓存中取数据
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setUseWideViewPort(true);
        return webSettings;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        // Once the activity has been collected, the listener AgentWeb passed in is used unchanged.
        if (this.activityRef.get() != null) {
            return super.setDownloader(webView, DefaultDownloadImpl.create(activityRef.get(), webView, agentWeb.getPermissionInterceptor()));
        }
        return super.setDownloader(webView, downloadListener);
    }
}
