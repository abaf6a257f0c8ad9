/*
 * An immutable pair fixed by the constructor: a section heading's text and the category id it
 * belongs to.
 */
package com.calvofen.lockscreenclock.model;

/**
 * 白噪音首页分组标题，"更多"打开该分类。
 */
public class TitleModel {

    private int categoryId;
    private String title;

    public TitleModel(int categoryId, String title) {
        this.categoryId = categoryId;
        this.title = title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }
}
