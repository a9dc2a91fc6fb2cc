/*
 * Shows pages of expressions in a RecyclerView, one page per ExpressionEntity, where each page
 * holds its own grid RecyclerView backed by an ExpressionAdapter. The entity's type doubles as the
 * view type, so onCreateViewHolder builds a holder whose inner adapter and grid are set up for
 * that type. onBindViewHolder then pushes the entity's id, type, the shared listener and its item
 * list into the holder. Clicks and long clicks on grid cells come back through the holder to the
 * OnExpressionListener, tagged with the page's type and id.
 */
package com.solvevex.chatmjlibrary.module.expression;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.entity.ExpressionEntity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.util.List;

public class ExpressionViewPagerAdapter extends RecyclerView.Adapter<ExpressionViewPagerAdapter.ViewPagerViewHolder> {
    private static final String TAG = "ExpressionViewPagerAdapter";

    /**
     * 表情数据分离展示
     */
    private List<ExpressionEntity> expressionEntities;
    private OnExpressionListener expressionListener;

    public ExpressionViewPagerAdapter(List<ExpressionEntity> expressionEntities) {
        this.expressionEntities = expressionEntities;
    }

    public List<ExpressionEntity> getExpressionEntities() {
        return expressionEntities;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, so the adapter can be attached before any data is set.
        return expressionEntities != null ? expressionEntities.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the entity type means RecyclerView reuses a holder only for pages of the same
        // type, since each holder's inner ExpressionAdapter is fixed to a type when it is created.
        return getExpressionEntities().get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, int position) {
        ExpressionEntity expressionEntity = getExpressionEntities().get(position);
        // Id, type and listener are set before the data because the click callbacks read them from
        // the holder; each setter returns the holder so the calls chain.
        holder.setId(expressionEntity.getId()).setType(expressionEntity.getType()).setExpressionListener(expressionListener).setData(expressionEntity.getExperssionItems());
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.expression_viewpager_item_layout, parent, false);
        return new ViewPagerViewHolder(root, viewType);
    }

    public void setExpressionEntities(List<ExpressionEntity> expressionEntities) {
        this.expressionEntities = expressionEntities;
        // Replacing the list rebinds every page.
        notifyDataSetChanged();
    }

    public void setExpressionListener(OnExpressionListener expressionListener) {
        // Only holders bound after this call receive the new listener; pages already bound keep
        // the previous one until they are rebound.
        this.expressionListener = expressionListener;
    }

    public static class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        private final ExpressionAdapter expressionAdapter;
        private RecyclerView recyclerView;
        private int type;
        private int id;
        private OnExpressionListener expressionListener;

        public ViewPagerViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            this.type = type;
            recyclerView = itemView.findViewById(R.id.expression_list);
            expressionAdapter = new ExpressionAdapter(itemView.getContext(), type);
            // The value 8 is used only when the item view has no context. Otherwise the screen
            // width minus 10dp is divided by getItemWith() using integer division, and in
            // landscape only half the width is used. For example, a width of 1080, 10dp as 30 px
            // and an item width of 100 give (1080 - 30) / 100 = 10 columns.
            int span = 8;
            if (itemView.getContext() != null) {
                span = (ScreenUtil.getScreenWidth(itemView.getContext()) - ScreenUtil.dip2px(itemView.getContext(), 10)) / expressionAdapter.getItemWith();
                if (!AppUtils.isPortrait()) {
                    span = (ScreenUtil.getScreenWidth(itemView.getContext()) / 2 - ScreenUtil.dip2px(itemView.getContext(), 10)) / expressionAdapter.getItemWith();
                }
            }

            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), span));
            recyclerView.setAdapter(expressionAdapter);
            expressionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ExpressionEntity.ExperssionItem expressionItem = expressionAdapter.getData().get(position);
                    // Nothing is reported until bind has set a listener. Inside these callbacks,
                    // type is the constructor parameter (the holder's view type), while id and
                    // expressionListener are read from the fields set at bind.
                    if (expressionItem != null && expressionListener != null) {
                        expressionListener.onClick(type, id, expressionItem);
                    }
                }
            });
            expressionAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    ExpressionEntity.ExperssionItem expressionItem = expressionAdapter.getData().get(position);
                    if (expressionItem != null && expressionListener != null) {
                        // Only type 3 pages report long clicks and consume them; other types
                        // return false, so the long press is not consumed.
                        if (type == 3) {
                            expressionListener.onLongClick(type, id, expressionItem, view);
                            return true;
                        } else {
                            return false;
                        }

                    }
                    return false;
                }
            });
        }

        public void setData(List<ExpressionEntity.ExperssionItem> datas) {
            // Replaces the inner adapter's data with this page's items.
            expressionAdapter.setNewData(datas);
        }

        public ViewPagerViewHolder setExpressionListener(OnExpressionListener expressionListener) {
            this.expressionListener = expressionListener;
            return this;
        }

        public ViewPagerViewHolder setId(int id) {
            this.id = id;
            return this;
        }

        public ViewPagerViewHolder setType(int type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Callbacks for a tapped or long-pressed expression, carrying the type and id of the page it
     * came from.
     */
    public interface OnExpressionListener {
        /**
         * 单点
         */
        void onClick(int expressionType, int id, ExpressionEntity.ExperssionItem expressionItem);

        /**
         * 长按
         */
        void onLongClick(int i, int id, ExpressionEntity.ExperssionItem expressionItem, View view);
    }
}
