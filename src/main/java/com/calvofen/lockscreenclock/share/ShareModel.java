/*
 * Plain serializable holder of what to share: a type code, a title, a description, a thumbnail
 * given as a resource id or a url, a music url and a target url. Nothing is checked, so any field
 * may stay at its default of 0 or null, and the code that shares decides which fields its type
 * needs. Being Serializable, it can be put into an Intent extra or a Bundle.
 */
package com.calvofen.lockscreenclock.share;

import java.io.Serializable;

/**
 * 分享内容。shareType：1 文字，2 图片，3 链接，4 音乐。
 */
public class ShareModel implements Serializable {

    /**
     * Defaults to 0, which is none of the four listed types.
     */
    private int shareType;
    private String title;
    private String description;
    private int thumbnailResId;
    private String thumbnailUrl;
    private String musicUrl;
    private String targetUrl;

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnailResId(int thumbnailResId) {
        this.thumbnailResId = thumbnailResId;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
