/*
 * Callback for a long press on a row. Returning true marks the press consumed.
 */
package com.cybemex.android.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);
}
