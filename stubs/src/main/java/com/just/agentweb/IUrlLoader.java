// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    /**
     * Loads the current page again (hiding the error view).
     */
    void reload();
}
