/*
 * A RecyclerView adapter where every row uses one layout, and subclasses bind each item of type T
 * in convert. Holders are created from the single layout id, get their click listeners once at
 * creation, and receive their position on each bind. The data list is held by reference and edited
 * in place, and most edits then notify the RecyclerView.
 */
package com.cybemex.android.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.android.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * The list is stored as given, so the adapter and the caller share it. A null list counts as
     * empty.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No position exists yet when the holder is created, so -1 is passed. onBindViewHolder
        // sets the real position.
        ViewHolder viewHolder = ViewHolder.create(mContext, null, parent, mLayoutId, -1);
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    /**
     * 是否启用item点击和长安事件
     **/
    protected boolean isEnabled(int viewType) {
        return true;
    }

    protected void setListener(final ViewGroup parent, final ViewHolder holder, int viewType) {
        // A subclass returns false from isEnabled to leave rows of that view type without
        // listeners.
        if (!isEnabled(viewType)) return;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because holders are reused. A value of -1
                // means the holder has no current adapter position, and the click is then ignored.
                int position = getPosition(holder);

                if (mOnItemClickListener != null && position != -1) {
                    mOnItemClickListener.onItemClick(parent, v, getItem(position), position);
                }
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = getPosition(holder);

                if (mOnItemLongClickListener != null && position != -1) {
                    // The listener's result tells the view whether the long press was consumed.
                    // With no listener, it is not consumed.
                    return mOnItemLongClickListener.onItemLongClick(parent, v, getItem(position), position);
                }
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is stored on the holder before convert runs.
        holder.setPosition(position);
        convert(holder, getItem(position));

    }

    protected abstract void convert(ViewHolder holder, T t);

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Removes by index and sends an item-removed notification. An index at or past the end is
     * ignored.
     */
    public void deleteData(int position) {
        if (mDatas != null && mDatas.size() > position) {
            mDatas.remove(position);
            this.notifyItemRemoved(position);
        }
    }

    /**
     * A null list is swapped for an empty one without notifying, since nothing was shown.
     */
    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
            this.notifyDataSetChanged();
        } else {
            mDatas = new ArrayList<>();
        }
    }

    /**
     * Replaces the first element equal to item with the given instance. No change notification is
     * sent here.
     */
    public void updateItem(T item) {
        if (mDatas == null) {
            return;
        }

        int index = mDatas.indexOf(item);
        if (index >= 0) {
            mDatas.set(index, item);
        }
    }

    public void setData(List<T> resultList) {
        if (resultList == null) return;
        if (mDatas == null) {
            // The caller's list is adopted, not copied, so later changes to it change the
            // adapter's data; another list refills the existing one.
            mDatas = resultList;
        } else if (mDatas != resultList) {
            mDatas.clear();
            mDatas.addAll(resultList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * With no list yet, the given list is adopted rather than copied.
     */
    public void addData(List<T> resultList) {
        if (resultList == null) return;
        if (mDatas == null) {
            mDatas = resultList;
        } else {
            mDatas.addAll(resultList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Inserts before index. The index must lie between 0 and the current size, or addAll throws
     * IndexOutOfBoundsException.
     */
    public void addData(int index, List<T> resultList) {
        if (mDatas == null) {
            mDatas = resultList;
        } else {
            mDatas.addAll(index, resultList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Gives null instead of throwing when the list is null or the position is out of range.
     */
    public T getItem(int position) {
        return (mDatas != null && position >= 0 && position < mDatas.size()) ? mDatas.get(position) : null;
    }

    public List<T> getData() {
        return mDatas;
    }

    public int indexOf(T item) {
        return mDatas != null ? mDatas.indexOf(item) : -1;
    }

    public void deleteData(T item) {
        // The index is taken before removal, and remove drops the same first equal element that
        // indexOf found.
        int index = indexOf(item);
        if (mDatas != null && mDatas.remove(item)) {
            this.notifyItemRemoved(index);
        }
    }


    public void deleteDatas(List<T> items) {
        if (mDatas != null) {
            mDatas.removeAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the base value, so all rows share one view type.
        return super.getItemViewType(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }
}
