// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds: the
// built page before its first URL is loaded.
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    /**
     * Applies the settings and clients to the WebView (once).
     */
    public PreAgentWeb ready() {
        mAgentWeb.ready();
        return this;
    }

    /**
     * Loads url (nothing for an empty one) and gives the page.
     */
    public AgentWeb go(String url) {
        mAgentWeb.ready();
        if (url != null && !url.isEmpty()) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
        return mAgentWeb;
    }
}
