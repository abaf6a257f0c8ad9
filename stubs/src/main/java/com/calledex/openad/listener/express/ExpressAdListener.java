/*
 * Stand-in for the OpenAd aggregation SDK (com.calledex.openad), which no registry here serves:
 * hears an express (ready-drawn) ad.
 */
package com.calledex.openad.listener.express;

import android.view.View;

import com.calledex.openad.para.AdError;

public interface ExpressAdListener {

    void onAdLoaded();

    void onRenderSuccess(View view, float width, float height);

    void onAdClick();

    void onAdClosed(View view);

    void onLoadFailed(AdError error);

    void onRenderFailed(AdError error);
}
