/*
 * Binds one list row: views are looked up once by id and kept, setters chain on the holder, and
 * setNestView wires child views to the owning adapter's item-child click and long-click listeners.
 * Package code sets the adapter through setAdapter, and until then child clicks are dropped.
 * Positions given to listeners are layout positions minus the adapter's header count.
 */
package com.solvevex.commonLibrary.view.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that caches its views by id. setNestView registers child ids whose clicks and long
 * clicks go to the adapter's item-child listeners with the data position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to the view found under itemView; a missing id stores null, so that id is
     * searched again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    /**
     * Owning adapter, read at click time; while it is null, child clicks reach no listener and no
     * header offset applies.
     */
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The cast is unchecked: asking for a type the view isn't fails with ClassCastException at the
     * caller's assignment, not here.
     */
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Shows the view, or hides it while keeping its space (INVISIBLE).
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean enable) {
        View view = getView(viewId);
        view.setEnabled(enable);
        return this;
    }

    /**
     * Ids not found in the row are skipped. Calling it again replaces the listeners rather than
     * adding to them, since a view holds one of each.
     */
    public BaseViewHolder setNestView(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view == null) {
                continue;
            }
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getClickPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long click counts as consumed only when a listener exists and returns
                    // true; otherwise the platform's default long-press handling goes on.
                    return adapter != null && adapter.getOnItemChildLongClickListener() != null
                            && adapter.getOnItemChildLongClickListener().onItemChildLongClick(adapter, v, getClickPosition());
                }
            });
        }
        return this;
    }

    private int getClickPosition() {
        int headerCount = adapter == null ? 0 : adapter.getHeaderLayoutCount();
        // Clamped at 0 so a header row or an unplaced holder (position -1) never gives a negative
        // index; e.g. layout position 3 with 1 header gives 2.
        return Math.max(getLayoutPosition() - headerCount, 0);
    }
}
