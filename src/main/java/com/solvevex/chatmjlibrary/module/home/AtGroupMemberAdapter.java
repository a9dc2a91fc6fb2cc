/*
 * Binds group members for an @-mention list. Each row shows the player's name, avatar and avatar
 * frame, an online or offline label, and a selected or normal background. The adapter starts with
 * an empty list, and convert sets every one of these views on each bind.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.ArrayList;

/**
 * at群人员展示
 */
public class AtGroupMemberAdapter extends BaseQuickAdapter<PlayerInfoExtendEntity, BaseViewHolder> {
    public AtGroupMemberAdapter() {
        super(R.layout.item_at_grout_member, new ArrayList<PlayerInfoExtendEntity>());

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlayerInfoExtendEntity playerInfoExtendEntity) {
        // Status text is read from the resources of the language LanguageManager currently holds,
        // not from the default locale.
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

        holder.setText(R.id.tv_user_name, playerInfoExtendEntity.getPlayerInfoEntity().getName() + "");
        ImageView userIcon = holder.getView(R.id.img_user_icon);
        ImageView userIconFrame = holder.getView(R.id.img_user_icon_frame);
        // A head id above zero is loaded through AppPicuterHelp as a one-element id list with
        // category 1 (frames below use 2). Zero or below falls back to the bundled default image
        // through Glide. Both branches set the view, so a recycled row does not keep the previous
        // member's picture.
        if (playerInfoExtendEntity.getPlayerInfoEntity().getHeadId() > 0) {
            ArrayList<Integer> headIds = new ArrayList<>();
            headIds.add(playerInfoExtendEntity.getPlayerInfoEntity().getHeadId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 1, headIds, userIcon);
        } else {
            String resUri = ResourcesUtil.getResourcesUri(R.mipmap.def_head_icon);
            Glide.with(userIcon).asBitmap().load(resUri).into(userIcon);
        }

        if (playerInfoExtendEntity.getPlayerInfoEntity().getHeadFrameId() > 0) {
            ArrayList<Integer> headIds = new ArrayList<>();
            headIds.add(playerInfoExtendEntity.getPlayerInfoEntity().getHeadFrameId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 2, headIds, userIconFrame);
        } else {
            String resUri = ResourcesUtil.getResourcesUri(R.mipmap.def_head_frame);
            Glide.with(userIcon).asBitmap().load(resUri).into(userIconFrame);
        }

        // Any status above zero counts as online; zero or negative shows offline.
        if (playerInfoExtendEntity.getStatus() > 0) {
            int onlineColor = ResourcesUtil.getColorIdRes("chat_group_member_online_color");
            holder.setText(R.id.tv_user_status, resources.getString(R.string.layout_show_online)).setTextColor(R.id.tv_user_status, onlineColor);
        } else {
            int offlineColor = ResourcesUtil.getColorIdRes("chat_group_member_offline_color");
            holder.setText(R.id.tv_user_status, resources.getString(R.string.layout_show_offline)).setTextColor(R.id.tv_user_status, offlineColor);
        }

        // isAtSelect picks the background, so the row reflects the current selection whenever it
        // is rebound.
        if (playerInfoExtendEntity.isAtSelect()) {
            int bgSelect = ResourcesUtil.getMipmapId("at_group_member_item_bg_select");
            holder.setImageResource(R.id.img_at_group_member_item, bgSelect);
        } else {
            int bgnormal = ResourcesUtil.getMipmapId("at_group_member_item_bg_normal");
            holder.setImageResource(R.id.img_at_group_member_item, bgnormal);
        }
    }

}
