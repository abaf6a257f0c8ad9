/*
 * Pager adapter that shows a list of background models, one image page each, optionally as an
 * endless loop. With looping on, getCount reports Integer.MAX_VALUE for a non-empty list and each
 * pager position is mapped to a list index by modulo in getInnerPosition. instantiateItem inflates
 * a page for that index, loads the image through BitmapUtil and caches the view in a sparse array
 * keyed by the index, and destroyItem removes it. getItemPosition returns POSITION_NONE, so each
 * notifyDataSetChanged rebuilds every page. The list given to the constructor is held by
 * reference, so the add, clear and set methods change the caller's list too.
 */
package com.calvofen.lockscreenclock.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.host.model.BackgroundModel;
import com.cybemex.android.host.util.BitmapUtil;
import com.calvofen.lockscreenclock.R;

import java.util.ArrayList;
import java.util.List;

public class BackgroundPagerAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<BackgroundModel> mDatas;

    private boolean mEnableLoop;

    /**
     * Keyed by list index, not pager position: with looping, pages at different positions that map
     * to one index share a slot, and the last instantiated view wins.
     */
    private SparseArray<View> mViews;

    public BackgroundPagerAdapter(Context context, List<BackgroundModel> models) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);

        if (models == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas = models;
        }

        mViews = new SparseArray<>();
    }

    /**
     * Image loading errors are caught and printed, so one bad model leaves a blank page rather
     * than breaking the pager.
     */
    private void convert(ViewHolder holder, BackgroundModel data) {
        try {
            ImageView imageView = holder.getView(R.id.iv);
            BitmapUtil.loadBackground(mContext, imageView, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on a data change instead
        // of keeping stale views.
        return POSITION_NONE;
    }

    public void addData(List<BackgroundModel> datas) {
        if (datas == null) {
            return;
        }

        if (mDatas == null) {
            mDatas = datas;
        } else {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike addData, leaves notifying to the caller, and the argument is not checked for null.
     */
    public void addListDataWithoutNotify(List<BackgroundModel> datas) {
        if (mDatas == null) {
            mDatas = datas;
        } else {
            mDatas.addAll(datas);
        }
    }

    /**
     * When the list is null, only a new empty list is set, without notifying.
     */
    public void clear(){
        if (mDatas != null){
            mDatas.clear();
            notifyDataSetChanged();
        } else{
            mDatas = new ArrayList<>();
        }
    }

    public boolean containItem(BackgroundModel data){
        if (mDatas == null){
            return false;
        }
        return mDatas.contains(data);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        position = getInnerPosition(position);
        if (object instanceof View){
            container.removeView((View) object);
        }
        mViews.remove(position);
    }

    @Override
    public int getCount() {
        // Example: 3 items with looping give Integer.MAX_VALUE pages; 0 items give 0, so the pager
        // shows nothing.
        if (mEnableLoop) {
            if (getDataSize() == 0) {
                return 0;
            } else {
                return Integer.MAX_VALUE;
            }
        } else {
            return getDataSize();
        }
    }

    public int getDataSize() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Example: size 3 and position 7 give 7 % 3 = 1.
     */
    public int getInnerPosition(int position){
        int size = getDataSize();
        // pages can still be destroyed after the data was emptied
        return size == 0 ? position : position % size;
    }

    public BackgroundModel getItem(int position) {
        // Expects a list index, not a pager position; instantiateItem passes the mapped index.
        if (mDatas != null && getCount() > 0 && position < mDatas.size()) {
            return mDatas.get(position);
        } else {
            return null;
        }
    }

    /**
     * Takes a list index, matching the keys written by instantiateItem.
     */
    public View getViewAtPosition(int position){
        return mViews.get(position);
    }

    public int indexOf(BackgroundModel data){
        return mDatas == null ? -1 : mDatas.indexOf(data);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int dataPosition = getInnerPosition(position);
        ViewHolder holder = ViewHolder.create(mContext, null, container,
                R.layout.clock_background_pager_item, dataPosition);
        convert(holder, getItem(dataPosition));
        View view = holder.getConvertView();
        container.addView(view);

        mViews.put(dataPosition, view);

        return view;
    }

    /**
     * Passing the held list again only renotifies; a different list replaces the contents of the
     * held one while keeping its reference.
     */
    public void setData(List<BackgroundModel> datas) {
        if (datas == null) {
            return;
        }

        if (mDatas == null) {
            mDatas = datas;
        } else if (mDatas != datas) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Changes the count reported by getCount, which the pager picks up on its next count query,
     * such as after notifyDataSetChanged.
     */
    public void setEnableLoop(boolean enableLoop) {
        mEnableLoop = enableLoop;
    }
}
