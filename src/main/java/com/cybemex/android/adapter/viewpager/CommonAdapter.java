package com.cybemex.android.adapter.viewpager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Base of the fragment pager adapters; subclasses give the pages and their titles.
 */
public abstract class CommonAdapter extends FragmentPagerAdapter {

    public CommonAdapter(FragmentManager fm) {
        super(fm);
    }
}
