package com.solvevex.commonLibrary.view.recycler.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.List;

/**
 * use to do something with item view.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    /**
     * Neither field is assigned in this class; both stay null until set from outside.
     */
    public List<T> mData;
    public Context mContext;

    /**
     * @return The layout resource id of each item.
     */
    public abstract int layout();


    /**
     * @return The view type of the items handled by this provider.
     */
    public abstract int viewType();

    /**
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    public abstract void convert(@NonNull V helper, T item, int position);


    /**
     * No-op by default, for providers that skip partial updates.
     */
    public void convertPayloads(@NonNull V helper, T item, int position, @NonNull List<Object> payloads) {

    }

    public void onClick(V helper, T item, int position) {

    }


    /**
     * Returning false leaves the long click unconsumed.
     */
    public boolean onLongClick(V helper, T item, int position) {
        return false;
    }


}
