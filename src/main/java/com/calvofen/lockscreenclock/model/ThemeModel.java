/*
 * Describes one theme as Gson reads it: colors and images for the background and clock hands,
 * flip-clock settings, home icons, prices and authorization codes. The integer codes for
 * authorized, paid and flip divider are read through boolean helpers that treat only 1 as true.
 * Gson fills category from a category or pid key, and intro from an intro or introduce key. The
 * class is Serializable, so the IconConfigModel list it holds must be as well, and it is.
 */
package com.calvofen.lockscreenclock.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ThemeModel implements Serializable {

    /** 授权(1 已授权,0 未授权) */
    private int authorized;
    /** 背景色 */
    private String backgroundColor;
    /** 背景图 */
    private String backgroundImage;
    /** 种类 */
    @SerializedName(value = "category", alternate = {"pid"})
    private int category;
    /** 时钟-时针 */
    private String clockHour;
    /** 时钟 */
    private String clockImage;
    /** 时钟-分针  */
    private String clockMinute;
    /** 时钟-秒针 */
    private String clockSecond;
    /** 打折金额 */
    private double discountedPrice;
    /** 翻页钟-分割线 0关 1开 */
    private int flipDivider;
    /** 翻页钟 字体颜色 */
    private String flipFontColor;
    /** 翻页钟 */
    private String flipImage;
    /** 翻页钟 样式 */
    private int flipType;
    /** 常规主题-首页-四个icon */
    private List<IconConfigModel> iconConfig;
    /** 主题编号 */
    private String id;
    /** 介绍 */
    @SerializedName(value = "intro", alternate = {"introduce"})
    private String intro;
    /** 付费 */
    private int isPaid;
    /** 是否本地主题 */
    private boolean isLocal;
    /** 预览图 */
    private String previewImage;
    /** 预览图皮肤大图 */
    private String previewSkinImage;
    /** 原价 */
    private double price;
    /** 主题背景色 */
    private String themeColor;
    /** 主题名称 */
    private String themeName;

    /**
     * Returns the raw 0 or 1 code; isAuthorized gives the boolean form.
     */
    public int getAuthorized() {
        return authorized;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Filled from either the category or pid JSON key, per the field's SerializedName alternates.
     */
    public int getCategory() {
        return category;
    }

    public String getClockHour() {
        return clockHour;
    }

    public String getClockImage() {
        return clockImage;
    }

    public String getClockMinute() {
        return clockMinute;
    }

    public String getClockSecond() {
        return clockSecond;
    }

    /**
     * Kept separate from price; nothing here checks that it is lower.
     */
    public double getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * Returns the raw divider switch; hasFlipDivider reads it as a boolean.
     */
    public int getFlipDivider() {
        return flipDivider;
    }

    public String getFlipFontColor() {
        return flipFontColor;
    }

    public String getFlipImage() {
        return flipImage;
    }

    public int getFlipType() {
        return flipType;
    }

    public List<IconConfigModel> getIconConfig() {
        return iconConfig;
    }

    public String getId() {
        return id;
    }

    /**
     * May come from an introduce key as well as an intro key.
     */
    public String getIntro() {
        return intro;
    }

    /**
     * Returns the raw code; isPaid checks it against 1.
     */
    public int getIsPaid() {
        return isPaid;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public String getPreviewSkinImage() {
        return previewSkinImage;
    }

    public double getPrice() {
        return price;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * 是否显示分切线
     */
    public boolean hasFlipDivider() {
        // Only 1 turns the divider on; 0, the default, and any other value leave it off.
        return flipDivider == 1;
    }

    public boolean isAuthorized() {
        // True only for 1; an unset field stays 0 and reads as not authorized.
        return authorized == 1;
    }

    public boolean isLocal() {
        // Backed by a field named isLocal, so its setter is setLocal, not setIsLocal.
        return isLocal;
    }

    public boolean isPaid() {
        // True only for 1; compare getIsPaid, which returns the raw code under a similar name.
        return isPaid == 1;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setClockHour(String clockHour) {
        this.clockHour = clockHour;
    }

    public void setClockImage(String clockImage) {
        this.clockImage = clockImage;
    }

    public void setClockMinute(String clockMinute) {
        this.clockMinute = clockMinute;
    }

    public void setClockSecond(String clockSecond) {
        this.clockSecond = clockSecond;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    /**
     * Stores the raw code; pass 1 to make hasFlipDivider return true.
     */
    public void setFlipDivider(int flipDivider) {
        this.flipDivider = flipDivider;
    }

    public void setFlipFontColor(String flipFontColor) {
        this.flipFontColor = flipFontColor;
    }

    public void setFlipImage(String flipImage) {
        this.flipImage = flipImage;
    }

    public void setFlipType(int flipType) {
        this.flipType = flipType;
    }

    /**
     * Stores the list as given, without copying, so later changes to it show through
     * getIconConfig.
     */
    public void setIconConfig(List<IconConfigModel> iconConfig) {
        this.iconConfig = iconConfig;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Works with getIsPaid and isPaid; isPaid accepts only 1 as paid.
     */
    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    /**
     * Writes the isLocal field; the parameter name differs, but the target is the same.
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public void setPreviewSkinImage(String previewSkinImage) {
        this.previewSkinImage = previewSkinImage;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
