/*
 * Loads express, rewarded video and splash ads from the SDK for one AdConfig and forwards their
 * events to the caller's callbacks. Each load first calls the base-class method, then gets a
 * TTAdNative through ensureAdNative, builds an AdSlot from the config's code id and sends the
 * request. Every sent request is reported as REQUEST at once, and SHOW and CLICK are reported when
 * the SDK signals them. Express and splash ads are drawn into the inherited container, which is
 * cleared before each new view; rewarded videos are shown on the loader's context as an Activity.
 */
package com.android.ttlib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.common.adlib.base.AdLibrary;
import com.common.adlib.base.AdReporter;
import com.common.adlib.base.BaseAdLoader;
import com.common.adlib.base.ReportEvent;
import com.common.adlib.bean.AdConfig;

import java.util.List;

public class TTAdProvider extends BaseAdLoader {

    /**
     * Set on the first download-progress callback of a rewarded ad's app download and cleared when
     * the SDK reports idle, so repeated progress events only flip it once.
     */
    private boolean downloading = false;
    private TTAdNative adNative;

    public TTAdProvider(AdConfig provider) {
        super(provider);
    }

    private void applyExpressAdOptions(TTNativeExpressAd ad, boolean showResult){
        // 暂无额外配置
    }

    /**
     * On render success, the rendered view replaces whatever the container holds; a render failure
     * leaves the container unchanged. SHOW and CLICK go only to the reporter, not to the caller's
     * callback.
     */
    private void bindExpressAd(TTNativeExpressAd ad, final ViewGroup container){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                AdReporter.report(adConfig, ReportEvent.CLICK);
            }

            @Override
            public void onAdShow(View view, int type) {
                AdReporter.report(adConfig, ReportEvent.SHOW);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
            }
        });
        applyExpressAdOptions(ad, false);
        if(ad.getInteractionType() != 4) {
            return;
        }
    }

    /**
     * A new TTAdNative is built on every call, from the library-wide context and this config's app
     * id, so a changed app id re-initializes the SDK through AdSdkHelper. When the inherited
     * context is null, adNative keeps its previous value, which may still be null and then stops
     * the load.
     */
    private void ensureAdNative(){
        if(context != null) {
            adNative = AdSdkHelper.getAdManager(AdLibrary.getInstance().getContext(), adConfig.getAppId()).createAdNative(AdLibrary.getInstance().getContext());
        }
    }

    @Override
    public void loadExpressAd(final ExpressAdCallback listener) {
        super.loadExpressAd(listener);
        ensureAdNative();
        // With no native, the method returns without calling the listener and without reporting
        // REQUEST.
        if(adNative == null){
            return;
        }
        // One ad per request; expressWidth and expressHeight come from the base class and set the
        // size the express view is rendered at.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                listener.onAdError(code, message);
                // The container is cleared after the error is passed on, so a failed or empty load
                // also removes the previous ad.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result is reported through onError.
                if (ads == null || ads.size() == 0){
                    onError(-1, "no ad");
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);  //只拿第一条
                // The listener gets the ad before it is bound and rendered; it only appears in the
                // container once onRenderSuccess fires.
                listener.onAdLoaded(ad);
                bindExpressAd(ad, container);	//绑定广告事件监听和渲染到页面
                ad.render();// 调用render开始渲染广告
            }
        });
        // Reported as soon as the request is sent, before any result arrives.
        AdReporter
                .report(adConfig, ReportEvent.REQUEST);
    }

    @Override
    public void loadRewardVideoAd(final RewardVideoCallback listener) {
        super.loadRewardVideoAd(listener);
        ensureAdNative();
        if(adNative == null){
            return;
        }
        // Requests a single video; the reward name, amount, user id and extra data are fixed
        // values sent with every request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("123")//用户id
                .setOrientation(1)//视频播放方向
                .setMediaExtra("media_extra") //用户透传的信息
                .setAdCount(1) //请求广告数量
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                listener.onAdError(code, message);
            }

            @Override
            public void onRewardVideoCached() {
                listener.onRewardVideoCached();
            }

            // Both cached callbacks map to the same no-argument callback, so the caller never
            // receives the cached ad object.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                listener.onRewardVideoCached();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AdReporter.report(adConfig, ReportEvent.SHOW);
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdReporter.report(adConfig, ReportEvent.CLICK);
                        listener.onAdVideoBarClick();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        listener.onVideoError();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // errorCode and errorMsg are not forwarded; the caller only learns whether
                        // the reward was verified, with its amount and name.
                        listener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onSkippedVideo();
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;
                            // 下载中
                        }
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        // 下载失败
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        // 下载完成
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        // 安装完成
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onIdle() {
                        downloading = false;
                    }
                });

                // Shown as soon as it loads, without waiting for the cache callback; context must
                // be an Activity or the cast throws ClassCastException.
                ad.showRewardVideoAd((Activity) context);
            }
        });
        AdReporter.report(adConfig, ReportEvent.REQUEST);
    }

    @Override
    public void loadSplashAd(final SplashAdCallback listener, int delay) {
        super.loadSplashAd(listener, delay);
        ensureAdNative();
        if(adNative == null){
            return;
        }

        // Replaces the native from ensureAdNative with one built from the loader's own context
        // instead of the library context.
        adNative = com.android.ttlib.AdSdkHelper.getAdManager(context, adConfig.getAppId()).createAdNative(context);

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adConfig.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // delay is passed as the SDK load timeout; when it runs out, onTimeout calls the same
        // onAdTimeOver callback as an ad that has finished its display time.
        adNative.loadSplashAd(slot, new TTAdNative.SplashAdListener() {

            @MainThread
            @Override
            public void onError(int code, String msg) {
                listener.onAdError(code, msg);
            }

            @MainThread
            @Override
            public void onTimeout() {
                listener.onAdTimeOver();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad is reported through onAdError.
                if (ad == null) {
                    listener.onAdError(-1, "no ad");
                    return;
                }
                // onLoaded fires before the splash view is added; the view then replaces anything
                // already in the container.
                listener.onLoaded();
                //获取SplashView
                final View view = ad.getSplashView();
                container.removeAllViews();
                container.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        listener.onAdClick();
                        AdReporter.report(adConfig, ReportEvent.CLICK);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        listener.onAdShow();
                        AdReporter.report(adConfig, ReportEvent.SHOW);
                    }

                    @Override
                    public void onAdSkip() {
                        listener.onAdSkip();
                    }

                    @Override
                    public void onAdTimeOver() {
                        listener.onAdTimeOver();
                    }
                });
            }
        }, delay);
        // Counted per request, whether the splash later loads, fails or times out.
        AdReporter.report(adConfig, ReportEvent.REQUEST);
    }
}
