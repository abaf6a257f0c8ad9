/*
 * Stand-in for the Pangle ad SDK's loader (com.bytedance.sdk.openadsdk), which no registry here
 * serves. Ads are a service that is not rebuilt: every request is answered, on the main thread, with
 * a blank placeholder ad (a plain grey view) that reports itself shown and, where the kind has an
 * end, closed; a reward video reports it was watched and its reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every load on a later main-thread turn with grey views made on the device, unlike the
 * SDK, which fetches ads from its servers. It never calls onError or onTimeout.
 */
class PlaceholderAdNative implements TTAdNative {

    private static final int INTERACTION_BROWSER = 2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    /** A blank view of the given size in dp (0: as wide as its parent, 100 dp high). */
    private View placeholderView(Context ctx, float widthDp, float heightDp) {
        View view = new View(ctx);
        view.setBackgroundColor(Color.LTGRAY);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, ctx.getResources().getDisplayMetrics());
        int width = widthDp > 0 ? Math.round(widthDp * dp) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = Math.round((heightDp > 0 ? heightDp : 100) * dp);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    @Override
    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new ExpressAd(slot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        final RewardVideoAd ad = new RewardVideoAd(slot);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    /**
     * The timeout argument is ignored.
     */
    @Override
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        final SplashAd ad = new SplashAd();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(ad);
            }
        });
    }

    private class ExpressAd implements TTNativeExpressAd {
        private final AdSlot slot;
        private ExpressAdInteractionListener listener;

        ExpressAd(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_BROWSER;
        }

        @Override
        public void render() {
            final View view = placeholderView(context, slot.expressWidth, slot.expressHeight);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
                        listener.onAdShow(view, INTERACTION_BROWSER);
                    }
                }
            });
        }
    }

    private class RewardVideoAd implements TTRewardVideoAd {
        private final AdSlot slot;
        private RewardAdInteractionListener listener;

        RewardVideoAd(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * Drops the download listener, since the placeholder ads download nothing.
         */
        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        /**
         * Ignores the activity and plays no video: all four callbacks fire together on the next
         * main-thread turn.
         */
        @Override
        public void showRewardVideoAd(Activity activity) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdShow();
                        listener.onVideoComplete();
                        listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
                        listener.onAdClose();
                    }
                }
            });
        }
    }

    private class SplashAd implements TTSplashAd {
        private final View view = placeholderView(context, 0, 0);

        @Override
        public View getSplashView() {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        /**
         * Reports shown and time over as soon as a listener is set, with no countdown as in the
         * SDK's splash.
         */
        @Override
        public void setSplashInteractionListener(final AdInteractionListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShow(view, INTERACTION_BROWSER);
                    listener.onAdTimeOver();
                }
            });
        }
    }
}
