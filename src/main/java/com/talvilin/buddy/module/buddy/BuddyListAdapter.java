/*
 * Binds one friend row per PlayerBuddyEntity. convert first resets the optional widgets, then
 * fills in the name, level, server, power, avatar and frame. It adds an online or last-seen label
 * and sets up the friend-point give and receive buttons. Avatar and frame ids above zero load
 * through AppPicuterHelp; otherwise a bundled default loads via Glide. While AppSwitch 25 is on,
 * give and receive state is read from the friend-point info that BuddyDataManager holds and
 * written back into the item's canGive and canReceive flags, which later binds read again.
 */
package com.talvilin.buddy.module.buddy;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talvilin.buddy.R;
import com.talvilin.buddy.data.BuddyDataManager;
import com.talvilin.buddy.data.entity.PlayerBuddyEntity;
import com.talvilin.buddy.unity.UnityData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BuddyListAdapter extends BaseQuickAdapter<PlayerBuddyEntity, BaseViewHolder> {

    /**
     * Receive-status values compared against getReceiveStatus when matching friend-point entries
     * in convert.
     */
    private static int RECEIVE_TYPE_GIVE = 1;
    private static int RECEIVE_TYPE_RECEIVED = 2;
    private static int RECEIVE_TYPE_NOT_GIVE = 0;

    BuddyListAdapter() {
        super(R.layout.buddy_item_buddy_list_layout, new ArrayList<>());
    }

    /**
     * Recycled holders keep the previous row's visibility and enabled state, so every conditional
     * widget is hidden and re-enabled before binding.
     */
    private void reset(BaseViewHolder helper) {
        helper.setVisible(R.id.rl_receive, false)
                .setVisible(R.id.rl_give, false)
                .setVisible(R.id.mask_give, false)
                .setVisible(R.id.mask_receive, false)
                .setVisible(R.id.tv_user_state, false);
        helper.setEnabled(R.id.rl_receive, true)
                .setEnabled(R.id.rl_give, true);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayerBuddyEntity item) {
        reset(helper);
        Resources res = LanguageManager.getInstance().getCurrentLocaleRes();
        String name = item.getFriendExtendEntity().getPlayerInfoEntity().getName();
        String remark = item.getFriendExtendEntity().getRemark();
        // A remark that is empty or only whitespace counts as absent, and the player's own name is
        // shown instead.
        if (TextUtils.isEmpty(remark) || remark.trim().equals("")) {
            name = item.getFriendExtendEntity().getPlayerInfoEntity().getName();
        } else {
            name = remark;
        }
        // The level is formatted with the locale of the current language resources, so digits
        // follow the chosen language and not the system default.
        helper.setText(R.id.tv_user_name, name)
                .setText(R.id.tv_user_level, String.format(res.getConfiguration().locale, "Lv.%d", item.getFriendExtendEntity().getPlayerInfoEntity().getLevel()))
                .setText(R.id.tv_user_server, String.valueOf(item.getFriendExtendEntity().getServerId()))
                .setText(R.id.tv_user_power, String.valueOf(item.getFriendExtendEntity().getPlayerPower()))
                .setText(R.id.tv_server, res.getString(R.string.buddy_layout_show_server))
                .setText(R.id.tv_power, res.getString(R.string.buddy_layout_show_power));
        final ImageView imgIcon = helper.getView(R.id.img_user_icon);
        final ImageView imgFrame = helper.getView(R.id.img_user_icon_frame);
        // A head id of zero or below means no custom avatar, so the bundled default image is
        // loaded instead.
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
            // The Glide request is tied to the avatar view's lifecycle, while the image goes into
            // the frame view.
            Glide.with(imgIcon)
                    .asBitmap()
                    .load(frameUrlStr)
                    .into(imgFrame);
        }
        TextView viewById = helper.getView(R.id.tv_user_state);
        viewById.setVisibility(View.VISIBLE);
        // A status above zero counts as online; otherwise the seconds since logoutOn pick a
        // bucket: under a minute, minutes, hours, days, or seven days and more.
        if (item.getFriendExtendEntity().getStatus() > 0) {
            String show_online = res.getString(R.string.buddy_layout_show_online);
            viewById.setText(show_online);//在线
            viewById.setTextColor(res.getColor(R.color.color_31a024));
        } else {//logoutOn
            // logoutOn is taken as epoch seconds. Example: 5400 s gives 5400/3600 = 1 with the
            // hours-ago text, and 200000 s gives 200000/86400 = 2 with the days-ago text.
            long logoutOn = (System.currentTimeMillis() / 1000) - item.getFriendExtendEntity().getLogoutOn();
            String timeShow = "";
            long oneMinuteSecond = 60 * 1;
            if (logoutOn < oneMinuteSecond) {
                String buddy_layout_show_one_minute_ago = res.getString(R.string.buddy_layout_show_one_minute_ago);
                timeShow = buddy_layout_show_one_minute_ago;
            } else if (logoutOn < 60 * 60 * 1) {//一个小时以内
                String buddy_layout_show_minute_ago = res.getString(R.string.buddy_layout_show_minute_ago);
                long c = logoutOn / oneMinuteSecond;
                timeShow = c + buddy_layout_show_minute_ago;
            } else if (logoutOn < 60 * 60 * 24) {//在离线时间未超过1天
                String buddy_layout_show_hour_ago = res.getString(R.string.buddy_layout_show_hour_ago);
                long div = 60 * 60 * 1;
                long c = logoutOn / div;
                timeShow = c + buddy_layout_show_hour_ago;
            } else if (logoutOn < 60 * 60 * 24 * 7) {//7天以内
                String buddy_layout_show_day_ago = res.getString(R.string.buddy_layout_show_day_ago);
                long div = 60 * 60 * 24;
                long c = logoutOn / div;
                timeShow = c + buddy_layout_show_day_ago;
            } else {//七天以前
                String buddy_layout_show_seven_days_ago = res.getString(R.string.buddy_layout_show_seven_days_ago);
                timeShow = buddy_layout_show_seven_days_ago;
            }
            viewById.setText(timeShow);
            viewById.setTextColor(res.getColor(R.color.color_b8a593));
        }
        // Give is shown by default; AppSwitch 25 then decides whether it stays visible.
        helper.setVisible(R.id.rl_give, true);
        if (AppSwitch.getInstance().isSwitch(25)) {
            UnityData.FSFriendPointInfo friendPointInfo = BuddyDataManager.getInstance().getFriendPointInfo();
            if (friendPointInfo != null && friendPointInfo.getFriendPoints() != null) {
                List<UnityData.FriendPointOperationInfo> info = friendPointInfo.getFriendPoints();
                // Every entry whose cid equals the row's player id applies. Status 1 shows the
                // receive button, and status 2 shows it and also marks it as already received.
                for (UnityData.FriendPointOperationInfo p : info) {
                    if (item.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId().longValue() == p.getCid()) {
                        if (p.isGived()) {
                            // This class only clears these flags and never sets them back, so a
                            // cleared flag stays on the item across rebinds.
                            item.setCanGive(false);
                        }
                        if (p.getReceiveStatus() == RECEIVE_TYPE_GIVE) {
                            helper.setVisible(R.id.rl_receive, true);
                        } else if (p.getReceiveStatus() == RECEIVE_TYPE_RECEIVED) {
                            helper.setVisible(R.id.rl_receive, true);
                            item.setCanReceive(false);
                        }
                    }
                }
            }

            // Showing the mask and disabling the button together make it look unavailable and
            // ignore presses.
            if (!item.isCanReceive()) {
                helper.setVisible(R.id.mask_receive, true);
                helper.setEnabled(R.id.rl_receive, false);

            }
            if (!item.isCanGive()) {
                helper.setVisible(R.id.mask_give, true);
                helper.setEnabled(R.id.rl_give, false);

            }
        } else {
            helper.setVisible(R.id.rl_receive, false).setVisible(R.id.rl_give, false);
        }

        // The image, remark, receive, give and delete views are passed to setNestView on every
        // bind.
        helper.setNestView(R.id.rl_user_image, R.id.buddy_img_remark, R.id.rl_receive, R.id.rl_give, R.id.rl_delete);
        // AppSwitch 18 alone decides whether the remark icon is shown.
        if (AppSwitch.getInstance().isSwitch(18)) {
            helper.setVisible(R.id.buddy_img_remark, true);
        } else {
            helper.setVisible(R.id.buddy_img_remark, false);
        }
    }


}
