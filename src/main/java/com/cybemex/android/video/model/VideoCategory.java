/*
 * A plain holder of a category's numeric id and name. Until set, id is 0 and name is null.
 */
package com.cybemex.android.video.model;

/**
 * 短视频分类, as shortVideo/category returns it: {"id":1,"name":"..."}.
 */
public class VideoCategory {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
