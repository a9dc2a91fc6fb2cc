/*
 * Binds one incoming friend-request row per PlayerInfoExtendEntity. Each row shows name, level,
 * server and power, the accept and refuse buttons, and the avatar and frame. Ids above zero load
 * through AppPicuterHelp, with 1 passed for the avatar and 2 for the frame; zero or below falls
 * back to a bundled default loaded by Glide. The accept, refuse and image views are passed to
 * setNestView.
 */
package com.talvilin.buddy.module.buddy;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talvilin.buddy.R;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BuddyRequestAdapter extends BaseQuickAdapter<PlayerInfoExtendEntity, BaseViewHolder> {

    BuddyRequestAdapter() {
        super(R.layout.buddy_item_request_list_layout, new ArrayList<>());
    }

    private void reset(BaseViewHolder helper) {
        helper.setVisible(R.id.rl_accept, false)
                .setVisible(R.id.rl_refuse, false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayerInfoExtendEntity item) {
        Resources res = LanguageManager.getInstance().getCurrentLocaleRes();
        // String.valueOf turns a null name into the text "null" instead of throwing.
        helper.setText(R.id.tv_user_name, String.valueOf(item.getPlayerInfoEntity().getName()))
                .setText(R.id.tv_user_level, String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale, "Lv.%d", item.getPlayerInfoEntity().getLevel()))
                .setText(R.id.tv_user_server, String.valueOf(item.getServerId()))
                .setText(R.id.tv_user_power, String.valueOf(item.getPlayerPower()))
                .setText(R.id.tv_server, res.getString(R.string.buddy_layout_show_server))
                .setText(R.id.tv_power, res.getString(R.string.buddy_layout_show_power));

        // Both buttons are made visible on every bind, so every request row offers accept and
        // refuse.
        helper.setVisible(R.id.rl_accept, true)
                .setVisible(R.id.rl_refuse, true);
        helper.setNestView(R.id.rl_accept, R.id.rl_refuse, R.id.rl_user_image);
        final ImageView imgIcon = helper.getView(R.id.img_user_icon);
        final ImageView imgFrame = helper.getView(R.id.img_user_icon_frame);
        // A head id of zero or below means no custom avatar, so the bundled default is used.
        if (item.getPlayerInfoEntity().getHeadId() > 0) {
            List<Integer> icon = new ArrayList<>();
            icon.add(item.getPlayerInfoEntity().getHeadId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 1, icon, imgIcon);
        } else {
            String iconUrlStr = ResourcesUtil.getResourcesUri(R.mipmap.buddy_def_head_icon);
            Glide.with(imgIcon)
                    .asBitmap()
                    .load(iconUrlStr)
                    .into(imgIcon);
        }

        if (item.getPlayerInfoEntity().getHeadFrameId() > 0) {
            List<Integer> icon = new ArrayList<>();
            icon.add(item.getPlayerInfoEntity().getHeadFrameId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 2, icon, imgFrame);
        } else {
            String frameUrlStr = ResourcesUtil.getResourcesUri(R.mipmap.buddy_def_head_frame);
            // The Glide request is tied to the avatar view's lifecycle, while the frame image goes
            // into the frame view.
            Glide.with(imgIcon)
                    .asBitmap()
                    .load(frameUrlStr)
                    .into(imgFrame);
        }

    }
}
