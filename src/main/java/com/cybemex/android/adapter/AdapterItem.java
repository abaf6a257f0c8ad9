package com.cybemex.android.adapter;

/**
 * One row of a multi-type adapter: its data and the view type whose ItemDelegate draws it.
 */
public class AdapterItem<T> {
    public int viewType;
    private T data;

    @SuppressWarnings("unchecked")
    public AdapterItem(Object data, int viewType) {
        this.data = (T) data;
        this.viewType = viewType;
    }

    public T getData() {
        return data;
    }

    /**
     * Same as getData.
     */
    public T getPayload() {
        return getData();
    }

    public int getViewType() {
        return viewType;
    }
}
