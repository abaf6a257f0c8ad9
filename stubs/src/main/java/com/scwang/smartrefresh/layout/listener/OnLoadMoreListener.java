// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no served
// registry holds.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /**
     * Called once the user released a pull-up past the footer at the end of the content; end it with
     * finishLoadMore().
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
