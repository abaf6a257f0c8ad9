/*
 * Groups white-noise entries under one category: an integer id, a title and the list of
 * WhiteNoiseModel items. The list stays null until set and is returned without copying.
 */
package com.calvofen.lockscreenclock.model;

import java.util.List;

public class WhiteNoiseListModel {

    private int categoryId;
    private String title;
    private List<WhiteNoiseModel> whiteNoises;

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public List<WhiteNoiseModel> getWhiteNoises() {
        return whiteNoises;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWhiteNoises(List<WhiteNoiseModel> whiteNoises) {
        this.whiteNoises = whiteNoises;
    }
}
