/*
 * Backs a BaseAdapter with a list of AdapterItem entries, each tagged with a view type, and draws
 * each row through the ItemDelegate registered for that type. Delegates are fixed at construction,
 * and addItem refuses types without one. getView looks up the row's delegate, builds a ViewHolder
 * from that delegate's layout, and lets the delegate fill it.
 */
package com.cybemex.android.adapter.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cybemex.android.adapter.AdapterItem;
import com.cybemex.android.adapter.ItemDelegate;
import com.cybemex.android.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiTypeAdapter extends BaseAdapter {
    private boolean notifyOnChange = true;
    private List<AdapterItem> items;
    /**
     * Keyed by view type. This is a private copy of the constructor's map, so later edits to the
     * caller's map have no effect.
     */
    private Map<Integer, ItemDelegate> viewDelegates;//ViewType-】布局关系的集合
    private Context context;

    public MultiTypeAdapter(Context context, Map<Integer, ItemDelegate> viewDelegates) {
        this.context = context;
        // A null map becomes an empty one, so every later addItem call throws.
        if (viewDelegates == null) {
            viewDelegates = new HashMap<>();
        }
        this.viewDelegates = new HashMap<>(viewDelegates);
        LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    private void checkViewType(int viewType) {
        if (viewDelegates == null || !viewDelegates.containsKey(viewType)) {
            throw new RuntimeException("设置ViewType时要先进行配置");
        }
    }

    /**
     * Null data is dropped and null is returned. Otherwise the data is wrapped in a new
     * AdapterItem, appended, and returned.
     */
    public AdapterItem addItem(Object data, int viewType) {
        if (data == null) {
            return null;
        }
        checkViewType(viewType);

        AdapterItem adapterItem = new AdapterItem(data, viewType);
        items.add(adapterItem);
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
        return adapterItem;
    }

    /**
     * Unlike addItem, this does not check view types against the delegates. A row with an
     * unregistered type gets null from getView.
     */
    public void addItems(final List<AdapterItem> adapterItems) {
        if (adapterItems == null) {
            return;
        }
        items.addAll(adapterItems);
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            if (notifyOnChange) {
                notifyDataSetChanged();
            }
        }
    }

    public List<AdapterItem> getItems() {
        return items;
    }

    /**
     * List data is flattened. For example, type-2 items holding "a" and the list [b, c] yield [a,
     * b, c].
     */
    public List<Object> getItemsOfType(int viewType) {
        List<Object> list = new ArrayList<>();
        for (AdapterItem adapterItem : items) {
            if (adapterItem.getViewType() == viewType) {
                if (adapterItem.getData() instanceof List) {
                    list.addAll((List<?>) adapterItem.getData());
                } else {
                    list.add(adapterItem.getData());
                }
            }
        }
        return list;
    }

    @Override
    public AdapterItem getItem(int position) {
        if (items != null && getCount() > 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(final int position) {
        // A position with no item reports view type 0.
        final AdapterItem adapterItem = getItem(position);
        int viewType = 0;
        if (adapterItem != null) {
            viewType = adapterItem.viewType;
        }
        return viewType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        ItemDelegate itemDelegate = viewDelegates.get(getItemViewType(position));

        if (itemDelegate == null) {
            return null;
        }

        final int layoutId = itemDelegate.getLayoutId();

        // The delegate binds the item onto the holder's view, and that view is returned as the
        // row.
        ViewHolder viewHolder = ViewHolder.create(context, convertView, parent, layoutId, position);
        itemDelegate.convert(viewHolder, getItem(position), viewHolder.getConvertView(), position);
        return viewHolder.getConvertView();
    }

    @Override
    public int getViewTypeCount() {
        if (viewDelegates != null) {
            int size = viewDelegates.size();
            // At least one view type is always reported, even when no delegates are registered.
            return size < 1 ? 1 : size;
        } else {
            return super.getViewTypeCount();
        }
    }
}
