/*
 * Static entry points for the "mine" interstitial and the toolbox banner, both gated by canShowAd.
 * The interstitial is built as a NewsFeedAdView and handed to InternalAdOverlay; sMineShown limits
 * it to one showing until resetAdFlags runs, which also clears InterstitialAdManager's flag. The
 * banner is a grey placeholder TextView placed in a container the caller supplies and remembered
 * so closeToolboxBanner can empty it.
 */
package com.calvofen.lockscreenclock.ad;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvofen.lockscreenclock.ad.overlay.InternalAdOverlay;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.obtara.android.framework.util.ActivityStateHelper;

import common.logging.core.AppLogger;

/**
 * 各广告位入口（广告 SDK 不在本工程内，均为空白占位广告）。会员和关闭了内部广告时不展示。
 */
public class AdManager {

    /**
     * The current mine ad, kept so closeMineInterstitial can close it; null when none is showing.
     */
    private static AbstractAdView sMineAd;
    private static boolean sMineShown;
    /**
     * Only the last container is tracked, so loading a banner into a second container makes the
     * first unreachable from closeToolboxBanner.
     */
    private static FrameLayout sToolboxContainer;

    /**
     * Package-private so InterstitialAdManager uses the same gate; the context must be valid, the
     * user not VIP and internal ads enabled, all three.
     */
    static boolean canShowAd(Activity activity) {
        return ActivityStateHelper.isContextValid(activity)
                && !UserManager.getInstance().isVip()
                && GlobalConfigManager.getInstance().showInternalAd();
    }

    /**
     * "我的"页插屏：每次启动（或热启动重置后）最多一次。
     */
    public static void loadMineInterstitial(Activity activity, int widthDp) {
        if (sMineShown || !canShowAd(activity)) {
            return;
        }
        // Set before the view is built, and closing does not clear it, so a closed ad is not shown
        // again until resetAdFlags.
        sMineShown = true;
        sMineAd = new NewsFeedAdView(activity, "ad_interstitial_mine", widthDp);
        InternalAdOverlay.getInstance().show(activity, sMineAd);
    }

    public static void closeMineInterstitial() {
        if (sMineAd != null) {
            // closeAd goes through the ad's controller and does nothing once the ad is released;
            // the reference is dropped either way.
            sMineAd.closeAd();
            sMineAd = null;
        }
    }

    /**
     * 工具箱底部横幅。
     *
     * @param adSize 宽高（像素），见 DensityUtils.getAdSize
     */
    public static void loadToolboxBanner(Activity activity, FrameLayout container, int[] adSize) {
        if (container == null || !canShowAd(activity)) {
            return;
        }
        TextView banner = new TextView(activity);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(0xFFEEEEEE);
        // Clearing first keeps repeated loads into the same container from stacking banners.
        container.removeAllViews();
        // adSize needs at least two entries, width at index 0 and height at index 1, both in
        // pixels.
        container.addView(banner, new FrameLayout.LayoutParams(adSize[0], adSize[1]));
        sToolboxContainer = container;
        AppLogger.tag("AdManager").info("ad shown: toolbox banner");
    }

    public static void closeToolboxBanner() {
        if (sToolboxContainer != null) {
            sToolboxContainer.removeAllViews();
            sToolboxContainer = null;
            AppLogger.tag("AdManager").info("ad closed: toolbox banner");
        }
    }

    /**
     * 热启动回到开屏时调用，插屏可以再展示一次。
     */
    public static void resetAdFlags() {
        sMineShown = false;
        // The flag is package-private, which lets this class reset the noise interstitial as well.
        InterstitialAdManager.sNoiseShown = false;
    }
}
