// Stand-in for the calledex open ad SDK (com.calledex.openad), an ad service that is not rebuilt. There is no ad
// network: every request delivers a blank placeholder ad view, reports it loaded and rendered, reports a
// tap on it as a click and a tap on its close mark as closed.
package com.calledex.openad.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calledex.openad.listener.express.ExpressAdListener;
import com.calledex.openad.para.AdError;
import com.calledex.openad.para.AdRequestParams;

public class AdLoader {
    private static final String TAG = "OpenAd";

    private final AdRequestParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressAdListener listener;
    private FrameLayout adView;

    public AdLoader(AdRequestParams params) {
        this.params = params;
    }

    public void setListener(ExpressAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread, as an ad network would, after the call returns.
     */
    public void load() {
        handler.post(this::deliver);
    }

    private void deliver() {
        if (listener == null) {
            return;
        }
        Activity activity = params.getActivity();
        if (activity == null || activity.isFinishing()) {
            listener.onLoadFailed(new AdError(-1, "no activity"));
            return;
        }
        Log.i(TAG, "placeholder ad for " + params.getPlacement());
        listener.onAdLoaded();
        int[] size = params.getAdSize();
        int width = size != null ? size[0] : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = size != null ? size[1] : ViewGroup.LayoutParams.MATCH_PARENT;

        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setTextColor(Color.DKGRAY);
        label.setTextSize(18);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.DKGRAY);
        close.setPadding(24, 24, 24, 24);
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClosed(view);
            }
        });
        adView = view;
        listener.onRenderSuccess(view, width, height);
    }

    /**
     * Drops a pending answer and takes the ad view off the screen.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        listener = null;
    }
}
