/*
 * Load-more footer for lists: a ClassicsFooter built from a context alone, with nothing changed.
 */
package com.calvofen.lockscreenclock.view;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 列表的上拉加载底部。REFRESH_FOOTER_NOTHING（继承自 ClassicsFooter）是全部加载完时的文字。
 */
public class LocalClassicsFooter extends ClassicsFooter {

    public LocalClassicsFooter(Context context) {
        super(context);
    }
}
