/*
 * Carries a theme, an int position and two flags, payment success and in-use, as one mutable value
 * object.
 */
package com.calvofen.lockscreenclock.event;

import com.calvofen.lockscreenclock.model.ThemeModel;

public class SkinDetailsEvent {
    private ThemeModel themeModel;
    /**
     * Stored unchecked, so any int, including a negative one, is kept as given.
     */
    private int position;
    private boolean isPaySuccess;
    private boolean isUse;

    /**
     * Unlike BackgroundDetailsEvent, the second argument is position, so the two booleans come
     * third and fourth.
     */
    public SkinDetailsEvent(ThemeModel model, int position, boolean isPay, boolean isUse) {
        this.themeModel = model;
        this.position = position;
        this.isPaySuccess = isPay;
        this.isUse = isUse;
    }

    public int getPosition() {
        return position;
    }

    public ThemeModel getThemeModel() {
        return themeModel;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThemeModel(ThemeModel themeModel) {
        this.themeModel = themeModel;
    }

    public void setUse(boolean use) {
        isUse = use;
    }
}
