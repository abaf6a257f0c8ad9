/*
 * Callback for a tap on a row, given the parent, view, item and position.
 */
package com.cybemex.android.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);
}
