/*
 * Binds one group per row from my_group_chat_item: the group name, plus a group icon that
 * AppPicuterHelp loads when the icon id is positive, or else the group_head_icon mipmap looked up
 * by name.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.ArrayList;

/**
 * 我的群聊: one group a row; tap targets rl_enter_group, rl_quit_group.
 */
public class ChatGroupListAdapter extends BaseQuickAdapter<GroupInfoEntity, BaseViewHolder> {

    public ChatGroupListAdapter() {
        super(R.layout.my_group_chat_item, new ArrayList<GroupInfoEntity>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupInfoEntity entity) {
        holder.setNestView(R.id.rl_enter_group, R.id.rl_quit_group);
        holder.setText(R.id.group_name, String.valueOf(entity.getGroupName()));
        ImageView icon = holder.getView(R.id.group_icon);
        // A positive icon id is wrapped in a one-element list for AppPicuterHelp, tagged with this
        // adapter's class name; an id of 0 or below uses the bundled image instead.
        if (entity.getGroupIcon() > 0) {
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(entity.getGroupIcon());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 1, ids, icon);
        } else {
            icon.setImageResource(ResourcesUtil.getMipmapId("group_head_icon"));
        }
    }
}
