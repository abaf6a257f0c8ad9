/*
 * A ViewPager subclass whose two constructors pass straight to ViewPager; it keeps a tag and two
 * last-position fields that start at -1.
 */
package com.calvofen.lockscreenclock.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class BackgroundViewPager extends ViewPager {
    private static final String TAG = "BackgroundViewPager";
    private int mLastX = -1;
    private int mLastY = -1;

    public BackgroundViewPager(@NonNull Context context) {
        super(context);
    }

    public BackgroundViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
