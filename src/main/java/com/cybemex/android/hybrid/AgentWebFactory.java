/*
 * Builds an AgentWeb page inside a fragment's container and starts loading a URL. It picks layout
 * params that match the container class so the web view fills it. It then wires in the custom
 * settings, a web client and a chrome client that forwards titles to the listener. It also sets a
 * progress indicator coloured from app resources and an error view, and calls go(url). create
 * returns null when the fragment, its activity or the container is missing.
 */
package com.cybemex.android.hybrid;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.obtara.android.framework.util.AppContextHolder;

public class AgentWebFactory {

    /**
     * A colour resource id, resolved through the application context on each call.
     */
    private static final @ColorRes
    int INDICATOR_COLOR = R.color.color_agent_web_indicator;

    private static @ColorInt
    int getIndicatorColor() {
        return AppContextHolder.getApplication().getResources().getColor(INDICATOR_COLOR);
    }

    private static IAgentWebSettings createWebSettings(FragmentActivity activity) {
        return new AgentWebSettings(activity);
    }

    /**
     * Callers must handle a null result. Any other result is already loading url.
     */
    public static AgentWeb create(HybridFragment fragment, ViewGroup container, String url, TitleListener titleListener) {
        if(fragment == null || fragment.getActivity() == null || container == null) {
            return null;
        }

        return buildAgentWeb(fragment, container, url, titleListener);
    }

    /**
     * AgentWeb init
     *
     * @param fragment      Fragment fragment
     * @param container     ViewGroup view group
     * @param url           String url
     * @param titleListener receives the page title
     * @return AgentWeb config
     */

    private static AgentWeb buildAgentWeb(HybridFragment fragment, ViewGroup container, String url, TitleListener titleListener) {
        // -1 is MATCH_PARENT for both width and height. GridLayout params use the no-argument
        // constructor, so no size is passed there. Any container type not listed gets LinearLayout
        // params.
        ViewGroup.MarginLayoutParams layoutParams = container instanceof LinearLayout ? new LinearLayout.LayoutParams(-1, -1) : (container instanceof RelativeLayout ? new RelativeLayout.LayoutParams(-1, -1) : (container instanceof FrameLayout ? new FrameLayout.LayoutParams(-1, -1) : (container instanceof GridLayout ? new GridLayout.LayoutParams() : (container instanceof TableLayout ? new TableLayout.LayoutParams(-1, -1) : new LinearLayout.LayoutParams(-1, -1)))));
        // ready() applies the settings before go(url) starts loading. The returned AgentWeb owns
        // the WebView, and the caller must forward lifecycle events to it.
        AgentWeb agentWeb = AgentWeb.with(fragment)
                .setAgentWebParent(container, layoutParams)
                .useDefaultIndicator(getIndicatorColor())
                .setAgentWebWebSettings(createWebSettings(fragment.getActivity()))
                .setWebViewClient(new HybridWebViewClient())
                .setWebChromeClient(new CustomWebChromeClient(titleListener))
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.view_no_net_layout_web, -1)        //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .createAgentWeb()
                .ready()
                .go(url);
        return agentWeb;
    }
}
