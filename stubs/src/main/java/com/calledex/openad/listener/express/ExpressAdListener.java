// Stand-in for the calledex open ad SDK (com.calledex.openad), an ad service that is not rebuilt: the events of an
// express (ready-rendered) ad.
package com.calledex.openad.listener.express;

import android.view.View;

import com.calledex.openad.para.AdError;

public interface ExpressAdListener {
    void onAdLoaded();

    /**
     * The ad view is ready to be added to the screen.
     */
    void onRenderSuccess(View view, float width, float height);

    void onAdClick();

    void onAdClosed(View view);

    void onLoadFailed(AdError error);

    void onRenderFailed(AdError error);
}
