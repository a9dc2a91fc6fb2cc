/*
 * Binds one group-member row from a PlayerInfoExtendEntity: name, level, server, power, localized
 * labels, avatar and frame images, the admin badge, the remove and mute controls, and the online
 * status. It reads shared state at bind time: the group being shown and the local player from the
 * DataManager singleton, and the current activity from ChatActivity's static accessor. Remove and
 * mute controls are only considered when the shown group's channel id is 3. For that channel they
 * appear only when the local player is the group admin, and never on the admin's own row.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are supplied later through the base adapter's data list. The constructor only fixes the
 * item layout.
 */
public class ChatGroupMembersAdapter extends BaseQuickAdapter<PlayerInfoExtendEntity, BaseViewHolder> {


    public ChatGroupMembersAdapter() {
        // Starts with an empty, non-null list, so binding never runs until data is added.
        super(R.layout.group_members_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PlayerInfoExtendEntity entity){
        // Resources for the current language are fetched once and reused for both labels. The
        // level text is formatted with the locale of those same resources, so level 12 gives
        // "Lv.12" with that locale's digits.
        Resources res = LanguageManager.getInstance().getCurrentLocaleRes();
        baseViewHolder.setText(R.id.tv_user_name,String.valueOf(entity.getPlayerInfoEntity().getName()))
                .setText(R.id.tv_user_level,String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale, "Lv.%d", entity.getPlayerInfoEntity().getLevel()))
                .setText(R.id.tv_user_server,String.valueOf(entity.getServerId()))
                .setText(R.id.tv_user_power,String.valueOf(entity.getPlayerPower()))
                .setText(R.id.tv_server,res.getString(R.string.layout_show_player_server))
                .setText(R.id.tv_power,res.getString(R.string.layout_show_player_power));

        // Passes the remove and mute container ids to the holder's setNestView together, in one
        // call.
        baseViewHolder.setNestView(R.id.rl_member_remove, R.id.rl_member_mute);
        //显示头像
        ImageView img_user_icon  = baseViewHolder.getView(R.id.img_user_icon);
        ImageView img_user_icon_frame  = baseViewHolder.getView(R.id.img_user_icon_frame);

        // A head id above zero loads a single-id list through AppPicuterHelp with type 1.
        // Otherwise the bundled default head image is loaded with Glide.
        if (entity.getPlayerInfoEntity().getHeadId()>0){
            List<Integer> ids = new ArrayList<>();
            ids.add(entity.getPlayerInfoEntity().getHeadId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 1, ids, img_user_icon);
        }else{
            String url = ResourcesUtil.getResourcesUri(R.mipmap.def_head_icon);
            // Glide is only called while ChatActivity's static instance exists. When it is null,
            // nothing is loaded and the recycled view keeps its previous image.
            if (ChatActivity.getChatActivity()!=null){
                Glide.with(ChatActivity.getChatActivity()).asBitmap().load(url).into(img_user_icon);
            }
        }
        // The frame follows the same rule as the head, but passes type 2 and falls back to the
        // default frame image.
        if (entity.getPlayerInfoEntity().getHeadFrameId()>0){
            List<Integer> ids = new ArrayList<>();
            ids.add(entity.getPlayerInfoEntity().getHeadFrameId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 2, ids, img_user_icon_frame);
        }else{
            String url = ResourcesUtil.getResourcesUri(R.mipmap.def_head_frame);
            if (ChatActivity.getChatActivity()!=null){
                Glide.with(ChatActivity.getChatActivity()).asBitmap().load(url).into(img_user_icon_frame);
            }
        }



        // Uses the group currently set as shown in DataManager, not anything stored on this row.
        ChatGroupEntity groupEntity = DataManager.getInstance().getShowGroup();
        // For any other channel id, the remove, mute and admin-badge views are not touched here.
        // They keep their layout or previously bound visibility.
        if (groupEntity.getChannelId()==3) {
            GroupInfoEntity groupInfoEntity = groupEntity.getGroupInfoEntity();
            ImageView img_group_admin  = baseViewHolder.getView(R.id.img_group_admin);
            // Compares the group admin's id with the local player's id, so only the admin sees
            // controls on other members' rows.
            if (groupInfoEntity.getGroupAdmin()==DataManager.getInstance().getLocalUserData().getPlayerId()) {
                baseViewHolder.setVisible(R.id.rl_member_remove,true);
                baseViewHolder.setVisible(R.id.rl_member_mute,true);
                ImageView btn_mute = baseViewHolder.getView(R.id.img_btn_member_mute);
                // The mute button's icon follows the member's state: a muted member gets
                // un_mute_member_img, any other member gets mute_member_img.
                if(entity.isMuted()) {
                    btn_mute.setImageResource(ResourcesUtil.getMipmapId("un_mute_member_img"));
                }else{
                    btn_mute.setImageResource(ResourcesUtil.getMipmapId("mute_member_img"));
                }
            }else{
                baseViewHolder.setVisible(R.id.rl_member_remove,false);
                baseViewHolder.setVisible(R.id.rl_member_mute,false);
            }
            // This must run after the admin check above. It hides remove and mute again on the
            // admin's own row, even when the local player is that admin.
            if(groupInfoEntity.getGroupAdmin()==entity.getPlayerInfoEntity().getPlayerId()){
                img_group_admin.setVisibility(View.VISIBLE);
                baseViewHolder.setVisible(R.id.rl_member_remove,false);
                baseViewHolder.setVisible(R.id.rl_member_mute,false);
            }else{
                img_group_admin.setVisibility(View.GONE);
            }
        }
        //在线状态颜色
        if(entity.getStatus()>0){
            // A status above zero shows a fixed English "On-line" in the themed online colour.
            int colorId = ResourcesUtil.getColorIdRes("chat_group_member_online_color");
            baseViewHolder.setText(R.id.tv_online,"On-line").setTextColor(R.id.tv_online,colorId);
        }else{
            // A status of zero or below shows "Off-line" in the offline colour.
            int colorId = ResourcesUtil.getColorIdRes("chat_group_member_offline_color");
            baseViewHolder.setText(R.id.tv_online,"Off-line").setTextColor(R.id.tv_online,colorId);
        }

    }


    private void initResId(){

    }

}
