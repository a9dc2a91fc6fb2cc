/*
 * Adds swipe menus to a RecyclerView by wrapping whatever adapter is set: the wrapper delegates
 * counts, types, ids, binding and lifecycle calls, and repeats the inner adapter's change notices
 * on itself. With a SwipeMenuCreator set, each new row view is placed in an inflated
 * SwipeMenuLayout and each bind asks the creator for fresh menus. Rows report opened menus and
 * button clicks back here, where one open row is tracked and clicks go to the
 * OnItemMenuClickListener. The creator has to be set before rows are created, because
 * onCreateViewHolder is where it is checked.
 */
package com.solvevex.commonLibrary.view.swipeRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solvevex.commonLibrary.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * RecyclerView whose rows get swipe menus from a SwipeMenuCreator. The adapter set here is wrapped:
 * each row's view is put inside a SwipeMenuLayout, and the wrapper forwards everything else.
 */
public class SwipeRecyclerView extends RecyclerView {

    private SwipeMenuCreator mSwipeMenuCreator;
    private OnItemMenuClickListener mOnItemMenuClickListener;
    /**
     * The row last reported open; closed when another row opens or when smoothCloseMenu is called.
     */
    private SwipeMenuLayout mOpenLayout;

    public SwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.mOnItemMenuClickListener = listener;
    }

    public void smoothCloseMenu() {
        if (mOpenLayout != null) {
            mOpenLayout.smoothCloseMenu();
            // Cleared after closing so a later onMenuOpened has no old row to close.
            mOpenLayout = null;
        }
    }

    void onMenuOpened(SwipeMenuLayout layout) {
        // Skips the row that is opening itself, and rows already closed, e.g. closed through their
        // own bridge.
        if (mOpenLayout != null && mOpenLayout != layout && mOpenLayout.isMenuOpen()) {
            mOpenLayout.smoothCloseMenu();
        }
        mOpenLayout = layout;
    }

    void onMenuClick(SwipeMenuBridge bridge, int adapterPosition) {
        if (mOnItemMenuClickListener != null) {
            mOnItemMenuClickListener.onItemClick(bridge, adapterPosition);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The caller's adapter is never installed directly, so getAdapter returns the wrapper;
        // null clears the adapter.
        super.setAdapter(adapter == null ? null : new AdapterWrapper(adapter));
    }

    private class AdapterWrapper extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> mAdapter;

        AdapterWrapper(Adapter adapter) {
            mAdapter = adapter;
            // Stable ids are copied here in the constructor, because RecyclerView rejects a change
            // once observers are registered.
            setHasStableIds(adapter.hasStableIds());
            // Each change notice is passed on with the same arguments, so positions in both
            // adapters stay equal.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A moved range is replayed one item at a time, e.g. from 2 to 5 with count 2
                    // becomes 2 to 5, then 3 to 6.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + i, toPosition + i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = mAdapter.onCreateViewHolder(parent, viewType);
            // Without a creator the holder is returned untouched, and binding then skips menus
            // because the view isn't a SwipeMenuLayout.
            if (mSwipeMenuCreator == null) {
                return holder;
            }
            SwipeMenuLayout layout = (SwipeMenuLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.x_recycler_view_item, parent, false);
            // Moves the adapter's view into the wrapper's content container; addView fails if that
            // view already has a parent.
            layout.setContent(holder.itemView);
            try {
                // The row's view is now the wrapper; the holder keeps finding its views inside it.
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, layout);
            } catch (Exception e) {
                // Rethrown unchecked, since onCreateViewHolder can't declare checked exceptions.
                throw new IllegalStateException(e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Sends the two-argument bind through the payload version, so menus are rebuilt on
            // every bind.
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            View itemView = holder.itemView;
            // Menus are rebuilt from new SwipeMenu objects on every bind, including payload-only
            // updates, before the inner adapter binds its data.
            if (itemView instanceof SwipeMenuLayout && mSwipeMenuCreator != null) {
                SwipeMenu left = new SwipeMenu();
                SwipeMenu right = new SwipeMenu();
                mSwipeMenuCreator.onCreateMenu(left, right, position);
                ((SwipeMenuLayout) itemView).bindMenus(SwipeRecyclerView.this, left, right, position);
            }
            // The inner adapter gets the same holder, whose itemView is now the wrapper.
            mAdapter.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            mAdapter.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            mAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }
}
