/*
 * Pull-to-refresh layout that installs a new material-style header, tinted with one fixed color,
 * each time it is attached to a window. It also catches and prints any exception thrown while the
 * base layout computes its scroll, so the exception does not propagate.
 */
package com.obtara.android.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新控件
 */
public class DefaultRefreshLayout extends SmartRefreshLayout {
    public DefaultRefreshLayout(Context context) {
        super(context);
    }
    
    public DefaultRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void computeScroll() {
        try {
            super.computeScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MaterialHeader mMaterialHeader = new MaterialHeader(getContext());
        mMaterialHeader.setColorSchemeColors(0xFFFF5040);
        setRefreshHeader(mMaterialHeader);
    }
}
