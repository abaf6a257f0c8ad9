// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no served
// registry holds.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /**
     * Called once the user released a pull past the header; end it with finishRefresh().
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
