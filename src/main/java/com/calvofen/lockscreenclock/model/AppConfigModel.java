/*
 * Holds app-level switches: a version and channel string, an integer status and boolean flags that
 * turn display features on or off. Each field has a plain getter and setter, and fields left unset
 * keep Java defaults of false, 0 or null. Only isShowTask computes its answer, and it does so from
 * status.
 */
package com.calvofen.lockscreenclock.model;

public class AppConfigModel {

    private String appVersion;
    private String channel;
    /**
     * Read directly by getStatus and also by isShowTask, which treats only the value 1 as true.
     */
    private int status;
    private boolean enable;
    private boolean showSplashAd;
    private boolean showInternalAd;
    private boolean showApplicationRecommend;
    private boolean showPrivacyPolicy;
    private boolean showGoldTask;
    private boolean showMemberBenefit;
    private boolean showVideoModule;

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isShowApplicationRecommend() {
        return showApplicationRecommend;
    }

    public boolean isShowGoldTask() {
        return showGoldTask;
    }

    public boolean isShowInternalAd() {
        return showInternalAd;
    }

    public boolean isShowMemberBenefit() {
        return showMemberBenefit;
    }

    public boolean isShowPrivacyPolicy() {
        return showPrivacyPolicy;
    }

    public boolean isShowSplashAd() {
        return showSplashAd;
    }

    /**
     * There is no showTask field; the result comes from status. Status 1 gives true, while 0, 2 or
     * any other value gives false, so changing it means calling setStatus.
     */
    public boolean isShowTask() {
        return status == 1;
    }

    public boolean isShowVideoModule() {
        return showVideoModule;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setShowApplicationRecommend(boolean showApplicationRecommend) {
        this.showApplicationRecommend = showApplicationRecommend;
    }

    public void setShowGoldTask(boolean showGoldTask) {
        this.showGoldTask = showGoldTask;
    }

    public void setShowInternalAd(boolean showInternalAd) {
        this.showInternalAd = showInternalAd;
    }

    public void setShowMemberBenefit(boolean showMemberBenefit) {
        this.showMemberBenefit = showMemberBenefit;
    }

    public void setShowPrivacyPolicy(boolean showPrivacyPolicy) {
        this.showPrivacyPolicy = showPrivacyPolicy;
    }

    public void setShowSplashAd(boolean showSplashAd) {
        this.showSplashAd = showSplashAd;
    }

    public void setShowVideoModule(boolean showVideoModule) {
        this.showVideoModule = showVideoModule;
    }

    /**
     * This also changes what isShowTask returns, since that method reads this value.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
