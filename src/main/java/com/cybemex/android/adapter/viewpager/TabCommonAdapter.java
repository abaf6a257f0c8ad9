/*
 * Backs a tabbed pager with a list of TabInfo entries, each giving a Fragment class, a title and
 * optional arguments. The page count comes from the list size. getItem builds a new fragment of
 * the entry's class by reflection, and getPageTitle returns the entry's title. The caller's list
 * is kept by reference, so later changes to it are seen by all three methods.
 */
package com.cybemex.android.adapter.viewpager;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class TabCommonAdapter extends CommonAdapter {

    private List<TabInfo> tabs = new ArrayList<>();

    public TabCommonAdapter(FragmentManager fm, List<TabInfo> tabs) {
        super(fm);
        // A null list is accepted, and getCount then reports 0 pages.
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tab = tabs.get(position);
        if(tab != null && tab.fragmentClass != null) {
            try {
                // newInstance needs an accessible no-argument constructor. Any exception here, or
                // from setArguments, lands in the catch, and a blank Fragment is returned instead.
                Fragment fragment = tab.fragmentClass.newInstance();
                if(tab.args != null) {
                    fragment.setArguments(tab.args);
                }
                // Each call makes a new instance and overwrites the soft reference, so the entry
                // points at the latest fragment without keeping it from garbage collection.
                tab.fragmentRef = new SoftReference<>(fragment);
                return fragment;
            } catch (Exception e) {
                // fall back to a blank fragment below
            }
        }
        return new Fragment();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        TabInfo tab = tabs.get(position);
        if(tab != null && tab.title != null) {
            return tab.title;
        }
        // A null entry or null title gives an empty label instead of null.
        return "";
    }

    public static class TabInfo {
        public Class<? extends Fragment> fragmentClass;
        public String title;
        public Bundle args;
        public SoftReference<Fragment> fragmentRef;
        public TabInfo(Class<? extends Fragment> cls, String title) {
            fragmentClass = cls;
            this.title = title;
        }

        public TabInfo(Class<? extends Fragment> cls, String title, Bundle args) {
            fragmentClass = cls;
            this.title = title;
            this.args = args;
        }
    }

}
