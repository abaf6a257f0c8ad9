/*
 * A read-only holder for a shortcut's click type, click data, image address and title; with no
 * constructor or setters, any value other than 0 or null has to be written into the fields
 * directly.
 */
package com.calvofen.lockscreenclock.model;

/**
 * 白噪音首页的快捷入口。clickType：1 排行榜，2 分类（clickData 为分类 id）。
 */
public class CalabashModel {

    private int clickType;
    private String clickData;
    private String imageUrl;
    private String title;

    public int getClickType() {
        return clickType;
    }

    public String getClickData() {
        return clickData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
