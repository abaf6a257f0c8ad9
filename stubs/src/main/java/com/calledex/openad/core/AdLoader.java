/*
 * Stand-in for the OpenAd aggregation SDK (com.calledex.openad), which no registry here serves. Ads
 * are a service that is not rebuilt: load() answers, on the main thread, with a blank placeholder
 * ad view (a plain grey view of the asked size), reported loaded and drawn; destroy() closes it.
 */
package com.calledex.openad.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.calledex.openad.listener.express.ExpressAdListener;
import com.calledex.openad.para.AdError;
import com.calledex.openad.para.AdRequestParams;

public class AdLoader {

    private final AdRequestParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdListener listener;
    private View adView;

    public AdLoader(AdRequestParams params) {
        this.params = params;
    }

    public void setListener(ExpressAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Activity activity = params == null ? null : params.getActivity();
                if (activity == null) {
                    listener.onLoadFailed(new AdError(-1, "activity is null"));
                    return;
                }
                int[] size = params.getAdSize();
                int width = size != null && size.length > 0 && size[0] > 0 ? size[0] : ViewGroup.LayoutParams.MATCH_PARENT;
                int height = size != null && size.length > 1 && size[1] > 0 ? size[1] : ViewGroup.LayoutParams.MATCH_PARENT;
                adView = new View(activity);
                adView.setBackgroundColor(Color.LTGRAY);
                adView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                Log.i("AdLoader", "placeholder ad for " + params.getPlacement());
                listener.onAdLoaded();
                listener.onRenderSuccess(adView, width, height);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null && listener != null) {
            listener.onAdClosed(adView);
        }
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
