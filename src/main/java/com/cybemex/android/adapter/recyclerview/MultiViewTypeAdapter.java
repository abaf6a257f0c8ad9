/*
 * RecyclerView adapter whose rows each carry a view type. For each type, the ItemDelegate in the
 * map gives the layout to inflate and fills the row in convert. Items are added, inserted or
 * removed here, and each change sends the matching notify call.
 */
package com.cybemex.android.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.android.adapter.AdapterItem;
import com.cybemex.android.adapter.ItemDelegate;
import com.cybemex.android.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView counterpart of the ListView MultiTypeAdapter: each item carries a view type, and
 * each type is drawn by the ItemDelegate registered for it.
 */
public class MultiViewTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final Map<Integer, ItemDelegate> viewDelegates;
    private final List<AdapterItem> items = new ArrayList<>();

    public MultiViewTypeAdapter(Context context, Map<Integer, ItemDelegate> viewDelegates) {
        this.context = context;
        // The map is copied, so delegates added to the caller's map later are not seen. Every view
        // type used needs a delegate; a missing one makes onCreateViewHolder throw
        // NullPointerException.
        this.viewDelegates = viewDelegates == null ? new HashMap<>() : new HashMap<>(viewDelegates);
    }

    /**
     * Each element of data becomes one item of the given type; null is ignored.
     */
    public void addItems(List<?> data, int viewType) {
        if (data == null) {
            return;
        }
        // New items go at the end, so the inserted range starts at the old size: with 3 items,
        // adding 2 notifies positions 3 and 4.
        int start = items.size();
        for (Object item : data) {
            items.add(new AdapterItem(item, viewType));
        }
        notifyItemRangeInserted(start, data.size());
    }

    public AdapterItem insertItem(int position, Object data, int viewType) {
        AdapterItem adapterItem = new AdapterItem(data, viewType);
        // The position must be from 0 to the current size inclusive, otherwise the list throws
        // IndexOutOfBoundsException.
        items.add(position, adapterItem);
        notifyItemInserted(position);
        return adapterItem;
    }

    public void removeItem(int position) {
        // A position outside the list is ignored, with no notify call.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Position -1 is a placeholder; onBindViewHolder sets the real position.
        return ViewHolder.create(context, null, parent, viewDelegates.get(viewType).getLayoutId(), -1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused across positions, so the stored position is refreshed on every bind.
        holder.setPosition(position);
        viewDelegates.get(getItemViewType(position)).convert(holder, items.get(position), holder.getConvertView(), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
