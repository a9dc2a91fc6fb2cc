/*
 * Builds the right column of the channel list. Each row shows a coloured light for how full a room
 * is, a localized enter label, and the room id with its player count. Strings come from the
 * resources of LanguageManager's current locale.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.entity.ChatRoomListEntity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.Locale;

/**
 * 频道列表右侧
 */
public class ChannelRightAdapter extends BaseQuickAdapter<ChatRoomListEntity, BaseViewHolder> {

    public ChannelRightAdapter() {
        super(R.layout.channel_list_right_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatRoomListEntity chatRoomListEntity) {
        ImageView chanelLights = holder.getView(R.id.channel_lights);
        TextView tvChannelNumbers = holder.getView(R.id.tv_channel_numbers);
        TextView tvEnter = holder.getView(R.id.tv_enter);
        holder.setNestView(R.id.channel_right_layout);
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        // Both thresholds are strict comparisons against maxNum times 0.8 and 0.5 as doubles. With
        // maxNum 50, 41 players is red (above 40), 40 is orange (above 25 but not above 40), and
        // 25 is green.
        if (chatRoomListEntity.getRoomNumbers() > chatRoomListEntity.getMaxNum() * 0.8) {
            chanelLights.setImageResource(R.mipmap.def_channel_red);
        } else if (chatRoomListEntity.getRoomNumbers() > chatRoomListEntity.getMaxNum() * 0.5) {
            chanelLights.setImageResource(R.mipmap.def_channel_orange);
        } else {
            chanelLights.setImageResource(R.mipmap.def_channel_green);
        }

        tvEnter.setText(resources.getString(R.string.layout_show_enter));
        // The localized format string receives the room id first, then the player count.
        tvChannelNumbers.setText(String.format(Locale.getDefault(), resources.getString(R.string.layout_show_channel_player_num), chatRoomListEntity.getRoomId(), chatRoomListEntity.getRoomNumbers()));
    }
}
