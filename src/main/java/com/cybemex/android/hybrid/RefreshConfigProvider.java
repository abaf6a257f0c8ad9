/*
 * Lets the host activity tell HybridFragment whether pull-to-refresh is on. It is read once, when
 * the view is created.
 */
package com.cybemex.android.hybrid;

public interface RefreshConfigProvider {
    boolean isRefreshEnabled();
}
