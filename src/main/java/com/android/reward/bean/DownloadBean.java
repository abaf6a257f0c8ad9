/*
 * Holds one app entry of the download task as strings with getters only; nothing in the class sets
 * a field, so each getter returns null until filled from outside.
 */
package com.android.reward.bean;

/**
 * One app of the download task (appDown/getAppList). appSize is the byte count.
 */
public class DownloadBean {
    private String appName;
    private String appIcon;
    private String appState;
    /**
     * Stored as text, so the byte count must be parsed before any arithmetic or size formatting.
     */
    private String appSize;
    private String appDownLink;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppState() {
        return appState;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getAppDownLink() {
        return appDownLink;
    }

    public String getPackageName() {
        return packageName;
    }
}
