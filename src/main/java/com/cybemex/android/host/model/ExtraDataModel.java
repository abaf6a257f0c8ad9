/*
 * BaseModel subclass adding title and subtitle change hooks whose bodies do nothing unless
 * overridden.
 */
package com.cybemex.android.host.model;

import com.cybemex.android.host.http.model.BaseModel;

public class ExtraDataModel<T> extends BaseModel<T> {
    public void onTitleChanged(String title) {

    }

    public void onSubtitleChanged(String subtitle) {

    }
}
