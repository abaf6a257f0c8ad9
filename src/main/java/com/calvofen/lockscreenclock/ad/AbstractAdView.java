/*
 * A FrameLayout base that holds the controller displaying it. Closing the ad and back presses both
 * go through that controller. release drops the controller, after which closeAd and onBackPressed
 * do nothing.
 */
package com.calvofen.lockscreenclock.ad;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 广告视图基类：由 AdViewController 承载，关闭时交回给它。
 */
public abstract class AbstractAdView extends FrameLayout {

    protected AdViewController mAdViewController;

    public AbstractAdView(Context context) {
        super(context);
    }

    public void setAdViewController(AdViewController controller) {
        this.mAdViewController = controller;
    }

    /**
     * 请承载方关闭本广告；已释放的广告不再响应。
     */
    public void closeAd() {
        if (mAdViewController != null) {
            mAdViewController.close();
        }
    }

    /**
     * 广告显示时拦截返回键并关闭广告。
     */
    public boolean onBackPressed() {
        // The back press is consumed only while a controller is set; after release it returns
        // false, so the activity handles back itself.
        if (mAdViewController != null) {
            closeAd();
            return true;
        }
        return false;
    }

    public void release() {
        // After this, closeAd is a no-op and onBackPressed returns false.
        mAdViewController = null;
    }
}
