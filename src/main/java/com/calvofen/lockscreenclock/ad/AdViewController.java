/*
 * Implemented by whatever displays an AbstractAdView; closeAd calls close on it.
 */
package com.calvofen.lockscreenclock.ad;

/**
 * 承载广告视图的一方（如 InternalAdOverlay）；广告要关闭时回调它。
 */
public interface AdViewController {
    void close();
}
