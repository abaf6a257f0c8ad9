/*
 * Requests a full-screen express ad for the short-video play page and adds the rendered ad view to
 * a container the caller supplies. showAd first checks that ads are supported and that the user is
 * not a VIP. It then builds request parameters sized to the screen and starts the load on a static
 * AdLoader. destroyAd releases that same loader, so callers pair it with showAd.
 */
package com.cybemex.android.video.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cybemex.android.host.service.HomeServiceHelper;
import com.calledex.openad.core.AdLoader;
import com.calledex.openad.listener.express.ExpressAdListener;
import com.calledex.openad.para.AdError;
import com.calledex.openad.para.AdRequestParams;
import com.obtara.android.framework.util.DensityUtils;

import java.lang.ref.WeakReference;

/**
 * 短视频播放页广告
 */
public class VideoAdHelper {

    /**
     * Holds only the loader from the latest showAd call; destroyAd releases whichever loader this
     * field holds at that moment.
     */
    private static AdLoader adLoader;

    //显示广告, 不支持广告或 vip 用户不展示
    public static void showAd(Activity activity, ViewGroup container) {
        // Both checks return before any request is built, so unsupported or VIP users never create
        // a loader.
        boolean feedAdSupported = HomeServiceHelper.isSupported();
        if (!feedAdSupported) {
            return;
        }
        if (HomeServiceHelper.isVipUser()) {
            return;
        }
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        if (activityWeakReference.get() != null && container != null) {

            AdRequestParams.Builder builder = new AdRequestParams.Builder();
            builder.setActivity(activityWeakReference.get());
            builder.setPlacement("play_page_draw_video");
            // The requested size is the full screen width and height in pixels.
            builder.setAdSize(new int[]{DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight()});
            AdRequestParams params = builder.build();


            adLoader = new AdLoader(params);
            adLoader.setListener(new ExpressAdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    // Only a successful render attaches anything; load or render failures leave
                    // the container unchanged.
                    if (container != null) {
                        container.addView(view);
                    }
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClosed(View view) {

                }

                @Override
                public void onLoadFailed(AdError paraErrorCode) {

                }

                @Override
                public void onRenderFailed(AdError paraErrorCode) {

                }
            });
            adLoader.load();
        }


    }

    /**
     * A call before showAd, or a second call, does nothing because the field is then null.
     */
    public static void destroyAd() {
        if (adLoader != null) {
            adLoader.destroy();
            adLoader = null;
        }
    }

}
