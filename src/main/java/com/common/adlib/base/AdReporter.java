package com.common.adlib.base;

import android.util.Log;

import com.common.adlib.bean.AdConfig;

/**
 * Records each ad event with its platform and place.
 */
public class AdReporter {

    public static void report(AdConfig adConfig, ReportEvent event) {
        if (adConfig == null || event == null) {
            return;
        }
        Log.i("AdReporter", adConfig.getPlatform() + " " + adConfig.getCodeId() + " " + event);
    }
}
