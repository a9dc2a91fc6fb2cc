/*
 * Builds the left column of the channel list: one button per range of ten channels, labelled from
 * its row position and highlighted when its entry is selected.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.entity.ListChatRoomList;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.Locale;

/**
 * 频道列表左侧
 */
public class ChannelLeftAdapter extends BaseQuickAdapter<ListChatRoomList, BaseViewHolder> {

    public ChannelLeftAdapter() {
        super(R.layout.channel_list_left_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListChatRoomList listChatRoomList) {
        TextView tvChannelName = holder.getView(R.id.tv_channel_list_left);
        FrameLayout flayoutBtn = holder.getView(R.id.btn_channel_list_left);
        // The label comes from the layout position, not from the entity: position 0 shows "1-10"
        // and position 2 shows "21-30".
        int pos = holder.getLayoutPosition();
        holder.setNestView(R.id.btn_channel_list_left);
        tvChannelName.setText(String.format(Locale.getDefault(), "%d-%d", pos * 10 + 1, pos * 10 + 10));
        // Both branches set a background, so a recycled row does not keep a stale highlight.
        if (listChatRoomList.isSelect()) {
            int selectBtnBackgroundId = ResourcesUtil.getMipmapId("btn_channel_select");
            flayoutBtn.setBackgroundResource(selectBtnBackgroundId);
        } else {
            int otherBtnBackgroundId = ResourcesUtil.getMipmapId("btn_channel_other");
            flayoutBtn.setBackgroundResource(otherBtnBackgroundId);
        }
    }
}
