/*
 * Adapts a list of T to rows built from one layout, so a subclass only has to fill a row in
 * convert. While any header view exists, adapter position 0 holds the header row. Every data
 * position is therefore shifted by getHeaderLayoutCount whenever it is mapped in either direction:
 * in the data methods, in the click listener and in binding. Holders are created by reflection as
 * the subclass's declared holder type. The entry animation runs from view attachment, and the
 * up-fetch callback runs from binding.
 */
package com.solvevex.commonLibrary.view.recycler;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a data list with one optional header row (a frame of its own that the header
 * layout, a vertical LinearLayout holding the added header views, moves into when bound), item and
 * item-child click listeners, an "up fetch" hook that fires when a row near the top is bound, and an
 * optional item entry animation.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = "BaseQuickAdapter";

    public static final int SLIDEIN_LEFT = 0x00000004;

    /**
     * View type of the header row; data rows use getDefItemViewType instead.
     */
    private static final int HEADER_VIEW = 0x00000111;

    protected int mLayoutResId;

    protected List<T> mData;

    /**
     * Null until the first addHeaderView call. It holds all header views stacked vertically and is
     * moved between header-row frames as they are bound.
     */
    private LinearLayout mHeaderLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    /**
     * Up fetch fires only while it is enabled, not already fetching, and with a listener set. The
     * adapter never sets mUpFetching itself, so the listener side must turn it on while loading
     * and off afterwards.
     */
    private boolean mUpFetchEnable;
    private boolean mUpFetching;
    private UpFetchListener mUpFetchListener;
    private int mStartUpFetchPosition = 1;

    private int mAnimationType;
    /**
     * Highest adapter position already animated; -1 means none, so the first row that attaches
     * animates.
     */
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A passed list is kept, not copied, so later edits to it change the adapter's data
        // without any notify call.
        this.mData = data == null ? new ArrayList<T>() : data;
        // A layout id of 0 leaves mLayoutResId at 0, so a subclass that uses the list-only
        // constructor must build its rows by overriding onCreateDefViewHolder.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        // If given the adapter's own list, clearing first would empty the source before addAll, so
        // the contents are kept and only the notify runs.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        // The new row's adapter position is its data index plus the header row. Example: with a
        // header and 3 items after the add, that is 3.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // Start of the inserted range: with 3 items, adding 2 makes the size 5 and the start 3, or
        // 4 with a header.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        // After removal the size is one smaller, so the second notify rebinds the rows that moved
        // up. Example: with 5 items, removing position 2 leaves 4 and refreshes the 2 rows now at
        // data positions 2 and 3.
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /**
     * Position is a data position; the header row is added in.
     */
    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view can have only one parent, so it is detached from any previous parent before it is
        // added.
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header);
        // Only the first header view adds a row; later ones grow the existing header layout, which
        // that row already shows.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public void removeHeaderView(View header) {
        // This also guards against a null mHeaderLayout, since the count is 0 until a header is
        // added.
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        // The header row goes away only when its last view is removed.
        if (mHeaderLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    /**
     * 1 while at least one header view is added, else 0.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        // position is a layout position that counts the header row. A row that is not laid out, or
        // that has another holder type, gives null.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(viewHolder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) viewHolder).getView(viewId);
    }

    public void openLoadAnimation(int animationType) {
        this.mAnimationType = animationType;
    }

    public void setUpFetchEnable(boolean upFetch) {
        this.mUpFetchEnable = upFetch;
    }

    public void setUpFetching(boolean upFetching) {
        this.mUpFetching = upFetching;
    }

    public void setUpFetchListener(UpFetchListener upFetchListener) {
        this.mUpFetchListener = upFetchListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        this.mOnItemChildLongClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final K holder;
        if (viewType == HEADER_VIEW) {
            // A header row is a frame of its own that the header layout moves into when bound: a removed
            // header row that the list still animates out is never taken out of the RecyclerView behind its back.
            FrameLayout headerRow = new FrameLayout(parent.getContext());
            headerRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(headerRow);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position minus the header row: with a header, the row at layout
                    // position 1 is data position 0. A negative result is ignored.
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && position >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    /**
     * Builds a K through its (View) constructor; falls back to a plain BaseViewHolder.
     */
    protected K createBaseViewHolder(View view) {
        // Walks up from the concrete adapter class to the first generic superclass whose second
        // type argument is a BaseViewHolder class, then calls that class's (View) constructor.
        // Example: ChatGroupListAdapter's BaseQuickAdapter<GroupInfoEntity, BaseViewHolder> gives
        // BaseViewHolder.
        Class<?> z = getClass();
        while (z != null) {
            java.lang.reflect.Type type = z.getGenericSuperclass();
            if (type instanceof java.lang.reflect.ParameterizedType) {
                java.lang.reflect.Type[] args = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments();
                // A second argument that is still a type variable, not a Class, is skipped, and
                // the search moves on to the next superclass.
                if (args.length == 2 && args[1] instanceof Class
                        && BaseViewHolder.class.isAssignableFrom((Class<?>) args[1])) {
                    try {
                        java.lang.reflect.Constructor<?> constructor = ((Class<?>) args[1]).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(view);
                    } catch (Exception e) {
                        // Any failure to find or call the constructor ends the search, and the
                        // method falls back to a plain BaseViewHolder.
                        break;
                    }
                }
            }
            z = z.getSuperclass();
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) {
            // The header layout moves only if it is not already in this frame, taking it out of
            // whatever frame held it before, because a view can have only one parent.
            if (mHeaderLayout.getParent() != holder.itemView) {
                if (mHeaderLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
                }
                ((ViewGroup) holder.itemView).addView(mHeaderLayout);
            }
            return;
        }
        // position here counts the header row, which already returned above. With a header, only
        // data position 0 (adapter position 1) triggers the fetch; without one, data positions 0
        // and 1 do.
        if (mUpFetchEnable && !mUpFetching && position <= mStartUpFetchPosition && mUpFetchListener != null) {
            mUpFetchListener.onUpFetch();
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Animates only with SLIDEIN_LEFT, never the header row, and only rows beyond the highest
        // one animated so far, so scrolling back up does not replay the animation.
        if (mAnimationType != SLIDEIN_LEFT || holder.getItemViewType() == HEADER_VIEW || position <= mLastAnimatedPosition) {
            return;
        }
        mLastAnimatedPosition = position;
        View view = holder.itemView;
        // Starts one window's width to the left and slides to 0 over 300 ms.
        ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0).setDuration(300).start();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface UpFetchListener {
        void onUpFetch();
    }
}
