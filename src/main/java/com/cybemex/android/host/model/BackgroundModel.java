/*
 * Serializable description of a background theme read from JSON, with price, payment and
 * authorization flags plus markers for local or on-disk items. Several fields accept two JSON key
 * names through Gson alternates, so the one class can read payloads that name the same field
 * differently. Equality and hashing rest on backgroundUrl alone.
 */
package com.cybemex.android.host.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BackgroundModel implements Serializable {

    /**
     * Filled from either category or pid, and left at 0 when a payload has neither.
     */
    @SerializedName(value = "category", alternate = "pid")
    private int category;//分类id
    private String id;//背景id
    @SerializedName(value = "backgroundUrl", alternate = "backgroundImage")
    private String backgroundUrl;//背景图
    /**
     * Only themeName fills this field; a backgroundName key in the JSON is not read.
     */
    @SerializedName(value = "themeName")
    private String backgroundName;//背景名称
    @SerializedName(value = "intro", alternate = "introduce")
    private String intro;//背景描述
    @SerializedName(value = "previewUrl", alternate = "previewImage")
    private String previewUrl;//背景预览图
    /**
     * Stored as an int flag; isPaid() treats only 1 as paid, so 0 or any other value counts as not
     * paid.
     */
    private int isPaid; //是否收费
    private double price; //背景金额
    private double discountedPrice;//折扣后价格
    private int authorized; //是否已授权 1:已授权;0:未授权
    /**
     * Without SerializedName, Gson maps this and isLocal to JSON keys of the same names.
     */
    private boolean isDiskFile;//是否为磁盘文件
    private boolean isLocal; //本地数据

    public BackgroundModel() {
    }

    /**
     * Two models with the same backgroundUrl are equal even when id, name or price differ, and two
     * with null URLs are equal too, so a set or map keeps only one entry per URL.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof BackgroundModel) {
            BackgroundModel model = (BackgroundModel) obj;
            return TextUtils.equals(model.getBackgroundUrl(), backgroundUrl);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: every model with a null URL hashes to 0.
        return backgroundUrl == null ? 0 : backgroundUrl.hashCode();
    }


    public int getAuthorized() {
        return authorized;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getCategory() {
        return category;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }


    public int getIsPaid() {
        return isPaid;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public double getPrice() {
        return price;
    }

    /**
     * True only for a stored 1; 0 or any other value reads as not authorized.
     */
    public boolean isAuthorized() {
        return authorized == 1;
    }

    public boolean isDiskFile() {
        return isDiskFile;
    }

    public boolean isLocal() {
        return isLocal;
    }


    public boolean isPaid() {
        return isPaid == 1;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public void setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setDiskFile(boolean diskFile) {
        isDiskFile = diskFile;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }


    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }


    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
