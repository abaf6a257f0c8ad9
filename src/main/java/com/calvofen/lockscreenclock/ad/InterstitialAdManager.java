/*
 * Mirrors AdManager's mine interstitial for the noise play page. It uses the same canShowAd gate
 * and shows a NewsFeedAdView through InternalAdOverlay. sNoiseShown is cleared only by
 * AdManager.resetAdFlags.
 */
package com.calvofen.lockscreenclock.ad;

import android.app.Activity;

import com.calvofen.lockscreenclock.ad.overlay.InternalAdOverlay;

/**
 * 白噪音播放页的插屏广告：每次启动（或热启动重置后）最多展示一次，会员不展示。
 */
public class InterstitialAdManager {

    private static AbstractAdView sNoiseAd;
    /**
     * Package-private so AdManager.resetAdFlags can clear it.
     */
    static boolean sNoiseShown;

    public static void loadNoiseInterstitial(Activity activity, int widthDp) {
        if (sNoiseShown || !AdManager.canShowAd(activity)) {
            return;
        }
        sNoiseShown = true;
        sNoiseAd = new NewsFeedAdView(activity, "ad_interstitial_noise", widthDp);
        InternalAdOverlay.getInstance().show(activity, sNoiseAd);
    }

    public static void closeNoiseInterstitial() {
        if (sNoiseAd != null) {
            sNoiseAd.closeAd();
            sNoiseAd = null;
        }
    }
}
