/*
 * Stand-in for the OpenAd aggregation SDK (com.calledex.openad), which no registry here serves: an
 * ad request (the activity, the ad place and the ad size in pixels).
 */
package com.calledex.openad.para;

import android.app.Activity;

public class AdRequestParams {

    private Activity activity;
    private String placement;
    private int[] adSize;

    public Activity getActivity() {
        return activity;
    }

    public String getPlacement() {
        return placement;
    }

    public int[] getAdSize() {
        return adSize;
    }

    public static class Builder {
        private final AdRequestParams params = new AdRequestParams();

        public Builder setActivity(Activity activity) {
            params.activity = activity;
            return this;
        }

        public Builder setPlacement(String placement) {
            params.placement = placement;
            return this;
        }

        public Builder setAdSize(int[] adSize) {
            params.adSize = adSize;
            return this;
        }

        public AdRequestParams build() {
            return params;
        }
    }
}
