/*
 * A mutable holder for a theme category's number and display name, with one getter and one setter
 * per field.
 */
package com.calvofen.lockscreenclock.model;

/**
 * 主题分类（theme/getCategory），背景和皮肤共用。
 */
public class CategoryModel {

    private int category;
    private String categoryName;

    public int getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
