package com.android.reward.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up the lists of the reward screens.
 */
public class DisplayUtil {

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }
}
