/*
 * Hosts an AgentWeb page inside a pull-to-refresh layout. newInstance puts the url into the
 * arguments. onViewCreated reads the refresh setting and title listener from the host activity
 * when it implements those interfaces, builds the AgentWeb into mPageContainer and sets up
 * refresh. Pause, resume and view destruction are forwarded to AgentWeb's lifecycle. The host
 * routes back and key events through handleBackPressed and handleKeyEvent.
 */
package com.cybemex.android.hybrid;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obtara.android.framework.fragment.BaseFragment;
import com.obtara.android.framework.view.DefaultRefreshLayout;

import com.orhanobut.logger.Logger;

public class HybridFragment extends BaseFragment implements TitleListener {

    protected String url;
    /**
     * Defaults to true when the host gives no setting. It must be final before initRefreshLayout
     * reads it.
     */
    protected boolean refreshEnabled = true;

    @BindView(R2.id.refresh_layout)
    DefaultRefreshLayout mRefreshLayout;

    @BindView(R2.id.ll_page_container)
    LinearLayout mPageContainer;

    private WebView webView;

    /**
     * Turning refresh off disables both pull-to-refresh and overscroll drag. The listener ends the
     * spinner at once and then reloads, so the indicator does not track the page load.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(refreshEnabled);
        mRefreshLayout.setEnableOverScrollDrag(refreshEnabled);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.t("WebViewFragment").d("onRefresh");
                if(mRefreshLayout != null){
                    mRefreshLayout.finishRefresh();
                }

                if (agentWeb != null) {
                    agentWeb.getUrlLoader().reload();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hybrid;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        parseArguments();
    }

    private AgentWeb agentWeb;

    /**
     * The url travels in the arguments so it is still there when the system recreates the
     * fragment.
     */
    public static HybridFragment newInstance(String url) {
        HybridFragment fragment = new HybridFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
    }

    @Override
    public void onDestroyView() {
        // AgentWeb's WebView is torn down before the base class destroys the view.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        pauseWeb();
        super.onPause();
    }

    @Override
    public void onResume() {
        // A hidden fragment is not resumed, so its page stays paused while it is not shown.
        if(!isHidden()){
            resumeWeb();
        }
        super.onResume();
    }

    private void pauseWeb() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    private void resumeWeb() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mActivity instanceof RefreshConfigProvider){
            refreshEnabled = ((RefreshConfigProvider)mActivity).isRefreshEnabled();
        }
        // Titles go to the activity when it listens, otherwise to this fragment's empty
        // updateTitle, where they are dropped.
        TitleListener listener = mActivity instanceof TitleListener ? (TitleListener)mActivity : this;
        agentWeb = AgentWebFactory.create(this, mPageContainer, url, listener);
        webView = agentWeb.getWebCreator().getWebView();
        initRefreshLayout();
    }

    /**
     * Fallback listener that ignores titles.
     */
    @Override
    public void updateTitle(String title) {

    }

    public boolean handleBackPressed() {
        // True when AgentWeb went back in page history, so the host should stay open.
        return agentWeb != null && agentWeb.back();
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return agentWeb != null && agentWeb.handleKeyEvent(keyCode, event);
    }
}
