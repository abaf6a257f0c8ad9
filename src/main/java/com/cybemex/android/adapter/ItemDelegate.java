package com.cybemex.android.adapter;

import android.view.View;

/**
 * Draws the rows of one view type: the layout to inflate and how to fill it.
 */
public interface ItemDelegate<T> {

    int getLayoutId();

    void convert(ViewHolder holder, AdapterItem<T> item, View convertView, int position);
}
