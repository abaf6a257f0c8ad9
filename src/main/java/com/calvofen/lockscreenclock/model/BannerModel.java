package com.calvofen.lockscreenclock.model;

/**
 * 白噪音首页横幅。clickType：1 网页，2 白噪音详情，3 背景详情，4 皮肤详情，5 皮肤列表；clickData 为网址或 id。
 */
public class BannerModel {

    private int clickType;
    private String clickData;
    private String imageUrl;

    public int getClickType() {
        return clickType;
    }

    public String getClickData() {
        return clickData;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
