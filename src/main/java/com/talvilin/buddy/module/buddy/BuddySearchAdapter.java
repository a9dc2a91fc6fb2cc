/*
 * Binds one search-result row per PlayerSearchEntity. Player details, avatar and frame are filled
 * in the same way as in the other buddy adapters. The row then shows either a requested label or a
 * request button. The choice follows the item's requestHe flag, which convert sets when the
 * player's id appears in BuddyDataManager's requested list, so a request recorded there appears on
 * the next bind.
 */
package com.talvilin.buddy.module.buddy;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talvilin.buddy.R;
import com.talvilin.buddy.data.BuddyDataManager;
import com.talvilin.buddy.data.entity.PlayerSearchEntity;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BuddySearchAdapter extends BaseQuickAdapter<PlayerSearchEntity, BaseViewHolder> {

    BuddySearchAdapter() {
        super(R.layout.buddy_item_search_list_layout, new ArrayList<>());
    }

    private void reset(BaseViewHolder helper) {
        // Both request widgets start hidden on each bind, so a recycled row shows only the one
        // chosen at the end of convert.
        helper.getView(R.id.rl_request).setVisibility(View.GONE);
        helper.getView(R.id.tv_request_already).setVisibility(View.GONE);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayerSearchEntity item) {
        reset(helper);
        Resources res = LanguageManager.getInstance().getCurrentLocaleRes();
        // The requested label's text is set on every bind even while the label stays hidden.
        helper.setText(R.id.tv_user_name, item.getFriendExtendEntity().getPlayerInfoEntity().getName())
                .setText(R.id.tv_user_level, String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale, "Lv.%d", item.getFriendExtendEntity().getPlayerInfoEntity().getLevel()))
                .setText(R.id.tv_user_server, String.valueOf(item.getFriendExtendEntity().getServerId()))
                .setText(R.id.tv_user_power, String.valueOf(item.getFriendExtendEntity().getPlayerPower()))
                .setText(R.id.tv_server, res.getString(R.string.buddy_layout_show_server))
                .setText(R.id.tv_power, res.getString(R.string.buddy_layout_show_power))
                .setText(R.id.tv_request_already, res.getString(R.string.buddy_layout_show_requested));
        helper.setNestView( R.id.rl_user_image);

        final ImageView imgIcon = helper.getView(R.id.img_user_icon);
        final ImageView imgFrame = helper.getView(R.id.img_user_icon_frame);
        // A head id of zero or below means no custom avatar, so the bundled default is loaded.
        if (item.getFriendExtendEntity().getPlayerInfoEntity().getHeadId() > 0) {
            List<Integer> icon = new ArrayList<>();
            icon.add(item.getFriendExtendEntity().getPlayerInfoEntity().getHeadId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 1, icon, imgIcon);
        } else {
            String iconUrlStr = ResourcesUtil.getResourcesUri(R.mipmap.buddy_def_head_icon);
            Glide.with(imgIcon)
                    .asBitmap()
                    .load(iconUrlStr)
                    .into(imgIcon);
        }

        if (item.getFriendExtendEntity().getPlayerInfoEntity().getHeadFrameId() > 0) {
            List<Integer> icon = new ArrayList<>();
            icon.add(item.getFriendExtendEntity().getPlayerInfoEntity().getHeadFrameId());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 2, icon, imgFrame);
        } else {
            String frameUrlStr = ResourcesUtil.getResourcesUri(R.mipmap.buddy_def_head_frame);
            Glide.with(imgIcon)
                    .asBitmap()
                    .load(frameUrlStr)
                    .into(imgFrame);
        }

        // A null or empty list skips the scan and leaves the item's flag as it was.
        List<Long> requestedList = BuddyDataManager.getInstance().getRequestedList();
        if (requestedList != null && requestedList.size() > 0) {
            for (Long idinfo : requestedList) {
                // Long.equals compares values, so boxed ids outside the small cached range still
                // match, and a null player id never matches.
                if (idinfo.equals(item.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId())) {
                    // This class sets the flag but never clears it, so the row keeps the requested
                    // label on later binds even if the id leaves the list.
                    item.setRequestHe(true);
                    break;
                }
            }
        }

        if (item.isRequestHe()) {
            helper.setVisible(R.id.tv_request_already, true);
        } else {
            helper.setVisible(R.id.rl_request, true);
            // The request button is passed to setNestView only when it is shown.
            helper.setNestView( R.id.img_btn_request);
        }
    }


}
