package com.common.adlib.bean;

/**
 * One ad place: its type, platform ("toutiao"), the platform's app id and the code id of the
 * place (also called slot id).
 */
public class AdConfig {

    private int adType;
    private String platform;
    private String appId;
    private String codeId;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    /**
     * The slot id is the code id under another name.
     */
    public void setSlotId(String slotId) {
        setCodeId(slotId);
    }
}
