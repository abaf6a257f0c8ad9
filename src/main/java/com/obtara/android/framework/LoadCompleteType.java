package com.obtara.android.framework;

/**
 * 页面加载状态: 加载中, 成功, 暂无内容, 网络错误
 */
public enum LoadCompleteType {
    LOADING, OK, NOCONTENT, NETWOEKERROR
}
