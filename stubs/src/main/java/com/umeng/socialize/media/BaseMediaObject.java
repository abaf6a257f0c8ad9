/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: what web pages and
 * music shares have in common (a target, title, description and thumbnail).
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + title + ", " + url + "]";
    }
}
