/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: a music share
 * (the music address, and the page a tap opens).
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    private String targetUrl;

    public UMusic(String musicUrl) {
        super(musicUrl);
    }

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
