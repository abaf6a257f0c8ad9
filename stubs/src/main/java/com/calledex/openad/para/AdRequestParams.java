// Stand-in for the calledex open ad SDK (com.calledex.openad), an ad service that is not rebuilt: what an ad request asks for.
package com.calledex.openad.para;

import android.app.Activity;

public class AdRequestParams {
    private final Activity activity;
    private final String placement;
    private final int[] adSize;

    private AdRequestParams(Builder builder) {
        activity = builder.activity;
        placement = builder.placement;
        adSize = builder.adSize;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPlacement() {
        return placement;
    }

    /**
     * {width, height} in pixels, or null.
     */
    public int[] getAdSize() {
        return adSize;
    }

    public static class Builder {
        private Activity activity;
        private String placement;
        private int[] adSize;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setAdSize(int[] adSize) {
            this.adSize = adSize;
            return this;
        }

        public AdRequestParams build() {
            return new AdRequestParams(this);
        }
    }
}
