/*
 * A mutable holder for a white-noise category's id and display name; its number field is named
 * categoryId, unlike CategoryModel's category, so the two types do not share fields.
 */
package com.calvofen.lockscreenclock.model;

/**
 * 白噪音分类（appWhiteNoises/category）。
 */
public class NoiseCategoryModel {

    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
