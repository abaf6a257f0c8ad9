/*
 * A callback pair, one for when an ad finishes loading and one for when it is closed.
 */
package com.calvofen.lockscreenclock.ad;

/**
 * 广告展示/关闭回调。
 */
public interface AdEventListener {
    void onAdLoaded();

    void onAdClosed();
}
