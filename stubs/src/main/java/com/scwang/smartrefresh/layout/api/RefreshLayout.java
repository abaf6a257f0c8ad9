// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no served
// registry holds: the part of its RefreshLayout interface that the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * What refresh and load-more listeners are handed: the refresh layout itself.
 */
public interface RefreshLayout {

    /**
     * The layout as a view, e.g. to post work on it.
     */
    @NonNull
    ViewGroup getLayout();
}
