// Stand-in for AgentWeb 4.0.x (com.just.agentweb:agentweb), which no served registry holds.
package com.just.agentweb;

/**
 * Asked before a page's action that needs permissions (e.g. a download); true stops the action.
 */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
