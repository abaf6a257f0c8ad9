/*
 * Bundles a background with two flags, pay success and in-use, so one object carries both the item
 * and its state. Every field has a setter, so the event can be changed after construction; the
 * constructor stores the model as given, without a null check.
 */
package com.calvofen.lockscreenclock.event;

import com.cybemex.android.host.model.BackgroundModel;

public class BackgroundDetailsEvent {

    private BackgroundModel backgroundModel;
    private boolean isPaySuccess;
    private boolean isUse;

    public BackgroundDetailsEvent(BackgroundModel model, boolean isPay, boolean isUse) {
        this.backgroundModel = model;
        this.isPaySuccess = isPay;
        this.isUse = isUse;
    }

    public BackgroundModel getBackgroundModel() {
        return backgroundModel;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setBackgroundModel(BackgroundModel backgroundModel) {
        this.backgroundModel = backgroundModel;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public void setUse(boolean use) {
        isUse = use;
    }
}
