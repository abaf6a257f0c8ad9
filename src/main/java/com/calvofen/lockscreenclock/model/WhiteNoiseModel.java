/*
 * Describes one white-noise sound: logos and cover, play URL, duration and sample length, price
 * and discounted price, integer codes for authorization, free and paid status, and a local file
 * path once downloaded. Identity rests on id alone, because equals and hashCode compare and hash
 * only id. Two instances with the same id therefore match in sets and maps whatever their other
 * fields hold. Boolean helpers read the integer codes, and only 1 counts as true.
 */
package com.calvofen.lockscreenclock.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class WhiteNoiseModel implements Serializable {

    /** 是否授权 1：授权 0：非授权 */
    private int authorized;
    /** 大图标 */
    private String bigLogo;
    /** 封面图片 */
    private String coverUrl;
    /** 打折后的金额 */
    private double discountedPrice;
    /** 已下载的储存路径 */
    private String downloadedSaveFilePath;
    /** 白噪音的时间 秒 */
    private int duration;
    /** 是否免费 0：不免费 1：免费 */
    private int free;
    /** 图标名称 精准图表名称 例：wallpaper/bubble.png */
    private String iconName;
    /** 白噪id */
    private String id;
    /** 白噪说明 */
    private String intro;
    /** 是否付费 1：付费 0：非付费 */
    private int isPaid;
    /** 白噪音的名称 */
    private String name;
    /** 播放的地址 */
    private String playUrl;
    /** 金额 */
    private double price;
    /** 资源名称 */
    private String resIdName;
    /** 试听时间 */
    private int sampleDuration;
    /** 小图标 */
    private String smallLogo;

    /**
     * Another object equals this one only if it is a WhiteNoiseModel, including a subclass, with
     * the same id. TextUtils.equals treats two null ids as equal, so two models without ids match
     * each other.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof WhiteNoiseModel) {
            return TextUtils.equals(((WhiteNoiseModel) obj).getId(), getId());
        }
        return false;
    }

    /**
     * Stays consistent with equals by hashing only id; a null id hashes to 0, which fits equals
     * treating two null ids as equal.
     */
    @Override
    public int hashCode() {
        String id = getId();
        return id == null ? 0 : id.hashCode();
    }

    public int getAuthorized() {
        return authorized;
    }

    public String getBigLogo() {
        return bigLogo;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getDownloadedSaveFilePath() {
        return downloadedSaveFilePath;
    }

    public int getDuration() {
        return duration;
    }

    public int getFree() {
        return free;
    }

    public String getIconName() {
        return iconName;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getResIdName() {
        return resIdName;
    }

    public int getSampleDuration() {
        return sampleDuration;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    /**
     * True only when authorized is 1; the unset default of 0 reads as unauthorized.
     */
    public boolean isAuthorized() {
        return authorized == 1;
    }

    /**
     * True only when free is 1. Free and paid are separate codes, and nothing keeps them opposite.
     */
    public boolean isFree() {
        return free == 1;
    }

    /**
     * Reads the isPaid field; there is no raw getter for it, unlike free and authorized.
     */
    public boolean isPaid() {
        return isPaid == 1;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public void setBigLogo(String bigLogo) {
        this.bigLogo = bigLogo;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setDownloadedSaveFilePath(String downloadedSaveFilePath) {
        this.downloadedSaveFilePath = downloadedSaveFilePath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    /**
     * Changing id changes equality and the hash, so do not call this on a model already stored in
     * a HashSet or used as a HashMap key.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the isPaid code; pass 1 for isPaid to return true.
     */
    public void setPaid(int paid) {
        isPaid = paid;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setResIdName(String resIdName) {
        this.resIdName = resIdName;
    }

    public void setSampleDuration(int sampleDuration) {
        this.sampleDuration = sampleDuration;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }
}
