/*
 * Binds one friend per row: it reads the nested player record, shows its name, and fills the
 * avatar from the player's head id through AppPicuterHelp when that id is positive, or otherwise
 * from the default head icon loaded with Glide. The avatar frame is always the default one. Rows
 * are inflated from chat_group_invite_list_item, and the adapter starts with an empty list that
 * callers fill through the base adapter's data methods.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.ArrayList;

/**
 * 邀请好友入群: one friend a row; tap target rl_invite.
 */
public class ChatGroupInviteAdapter extends BaseQuickAdapter<PlayerInfoExtendEntity, BaseViewHolder> {

    public ChatGroupInviteAdapter() {
        super(R.layout.chat_group_invite_list_item, new ArrayList<PlayerInfoExtendEntity>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlayerInfoExtendEntity entity) {
        PlayerInfoEntity player = entity.getPlayerInfoEntity();
        holder.setNestView(R.id.rl_invite);
        // String.valueOf shows a null name as the text null instead of failing.
        holder.setText(R.id.tv_user_name, String.valueOf(player.getName()));
        ImageView userIcon = holder.getView(R.id.img_user_icon);
        if (player.getHeadId() > 0) {
            ArrayList<Integer> headIds = new ArrayList<>();
            headIds.add(player.getHeadId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 1, headIds, userIcon);
        } else {
            Glide.with(userIcon).asBitmap().load(ResourcesUtil.getResourcesUri(R.mipmap.def_head_icon)).into(userIcon);
        }
        holder.setImageResource(R.id.img_user_icon_frame, R.mipmap.def_head_frame);
    }
}
