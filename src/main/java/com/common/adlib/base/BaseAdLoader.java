package com.common.adlib.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.common.adlib.bean.AdConfig;

/**
 * One ad place on one platform: the screen sets the activity, the container an express or splash
 * ad is drawn into, and the ad size, then loads; each platform's loader does the request.
 */
public abstract class BaseAdLoader {

    public interface ExpressAdCallback<T> {
        void onAdLoaded(T ad);

        void onAdError(int code, String msg);
    }

    public interface RewardVideoCallback<T> {
        void onAdError(int code, String msg);

        void onRewardVideoCached();

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    public interface SplashAdCallback {
        void onAdError(int code, String msg);

        void onAdTimeOver();

        void onLoaded();

        void onAdClick();

        void onAdShow();

        void onAdSkip();
    }

    protected AdConfig adConfig;
    protected Context context;
    protected ViewGroup container;
    /** Size of the express ad view in dp; 0 lets the platform choose. */
    protected float expressWidth;
    protected float expressHeight;

    public BaseAdLoader(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setActivity(Activity activity) {
        this.context = activity;
        AdLibrary.getInstance().init(activity);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setImageSize(int width, int height) {
        this.expressWidth = width;
        this.expressHeight = height;
    }

    public void loadExpressAd(ExpressAdCallback callback) {
    }

    public void loadRewardVideoAd(RewardVideoCallback callback) {
    }

    public void loadSplashAd(SplashAdCallback callback, int delay) {
    }
}
