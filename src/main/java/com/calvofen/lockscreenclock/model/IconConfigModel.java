/*
 * Describes one home-screen icon: its type, one of the four TYPE_ constants, a drawable resource
 * id and an optional image URL. It is Serializable, which ThemeModel needs because that
 * Serializable class holds a list of these.
 */
package com.calvofen.lockscreenclock.model;

import java.io.Serializable;

/**
 * 图标配置model
 */
public class IconConfigModel implements Serializable {

    /** 背景icon类型 */
    public static final int TYPE_BACKGROUND = 1;
    /** 百宝箱icon类型 */
    public static final int TYPE_TOOL_BOX = 2;
    /** 白噪音icon类型 */
    public static final int TYPE_WHITE_NOISE = 3;
    /** 我 icon类型 */
    public static final int TYPE_MINE = 4;

    /** 类型 */
    private int type;
    /** 图标资源id */
    private int resId;
    /** 图标地址 */
    private String imageUrl;

    /**
     * imageUrl is not set here and stays null until setImageUrl is called.
     */
    public IconConfigModel(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
