// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds.
package com.just.agentweb;

/**
 * Passes the host's lifecycle on to the WebView.
 */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    /**
     * Takes the WebView out of its parent and destroys it.
     */
    void onDestroy();
}
