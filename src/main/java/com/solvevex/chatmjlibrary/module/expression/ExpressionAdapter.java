/*
 * Binds expression items into square grid cells whose side length depends on the type passed to
 * the constructor, and shows each item's file as a bitmap. The constructor converts the dp sizes
 * to pixels once; convert then sizes each cell and shrinks the image inside it by the padding.
 * Images load through Glide tied to the current ChatActivity instance, and nothing loads while
 * that instance is null. getItemWith lets callers read the computed cell size, for example to lay
 * out the grid.
 */
package com.solvevex.chatmjlibrary.module.expression;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.entity.ExpressionEntity;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

public class ExpressionAdapter extends BaseQuickAdapter<ExpressionEntity.ExperssionItem,BaseViewHolder> {

    /**
     * Cell side in pixels; stays 1 for any type other than 1, 2 or 3.
     */
    private int itemWith = 1;

    /**
     * 小型表情的大小
     */
    private static final int SMALL_SIZE = 45;

    /**
     * 大表情的大小
     */
    private static final int BIG_SIZE = 80;

    /**
     * 填充的内边距
     */
    private static final int PADDING_SIZE = 7;

    /**
     * 内边距
     */
    private int padding;

    public ExpressionAdapter(Context context,int type) {
        super(R.layout.show_expression_item_layout, new ArrayList<>());
        // Type 2 gets 45dp cells and types 1 and 3 get 80dp cells, each converted to pixels for
        // the current screen.
        if(type == 2){
            itemWith = ScreenUtil.dip2px(context,SMALL_SIZE);
        }else if (type == 1 || type == 3){
            itemWith = ScreenUtil.dip2px(context,BIG_SIZE);
        }
        padding = ScreenUtil.dip2px(context,PADDING_SIZE);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExpressionEntity.ExperssionItem item) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Width and height take the same value, so every cell is square.
        layoutParams.height = layoutParams.width = itemWith;
        holder.itemView.setLayoutParams(layoutParams);

        ImageView imageView = (ImageView) holder.getView(R.id.expression_image);

        ViewGroup.LayoutParams imgLayoutParams = imageView.getLayoutParams();
        // The image is smaller than its cell by the padding; for an 80dp cell it gets about 73dp
        // worth of pixels on each side.
        imgLayoutParams.width = itemWith - padding;
        imgLayoutParams.height = itemWith - padding;
        imageView.setLayoutParams(imgLayoutParams);

        holder.setNestView(R.id.expression_image);

        File f = new File(item.getFilePath());
        // With no ChatActivity available, the image view is left unchanged.
        if (ChatActivity.getChatActivity() != null) {
            Glide.with(ChatActivity.getChatActivity())
                    .asBitmap()
                    .load(f)
                    .into(imageView);
        }
    }

    public int getItemWith() {
        return itemWith;
    }
}
