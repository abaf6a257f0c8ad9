/*
 * Holds one row's views and remembers the views it has found by id. create inflates a layout, or
 * reuses the holder stored in a convertView's tag, so ListView and pager adapters recycle holders
 * the same way RecyclerView does. The setters look views up through getView and return the holder,
 * so calls can be chained.
 */
package com.cybemex.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row's views, for RecyclerView adapters and, through the convertView's tag, for
 * ListView and pager adapters.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps each view id to the view found the first time it was looked up, so repeat lookups skip
     * findViewById.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Row position for ListView-style reuse; RecyclerView adapters overwrite it through
     * setPosition when binding.
     */
    private int itemPosition;

    public ViewHolder(View itemView, int position) {
        super(itemView);
        this.itemPosition = position;
        // The tag is how create recognises a recycled convertView and gets this holder back.
        itemView.setTag(this);
    }

    /**
     * Without a convertView the layout is inflated into a new holder. A convertView that already
     * carries a holder gives that holder back at the new position; any other view is wrapped.
     */
    public static ViewHolder create(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            // attachToRoot is false, so the parent's layout params apply but the list or
            // RecyclerView adds the view itself.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(itemView, position);
        }
        if (convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.setPosition(position);
            return holder;
        }
        // A view whose tag is not a holder gets a new holder, and the holder constructor
        // overwrites that tag.
        return new ViewHolder(convertView, position);
    }

    /**
     * Same as create.
     */
    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return create(context, convertView, parent, layoutId, position);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public void setPosition(int position) {
        this.itemPosition = position;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hidden views are GONE, not INVISIBLE, so they take up no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = getView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
