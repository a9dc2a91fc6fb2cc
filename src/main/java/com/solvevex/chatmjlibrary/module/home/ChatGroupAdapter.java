/*
 * Binds ChatGroupEntity items into the chat_group_item layout, starting from an empty list. Each
 * bind reads its strings from LanguageManager's current-locale Resources. It then picks a display
 * name and an icon source by priority and decodes the stored newest message from JSON into a
 * one-line preview.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNewMessageEntity;
import com.solvevex.chatmjlibrary.module.expression.ExpressionManager;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 群组列表 (menu rows): icon, name or remark, newest message, time, unread count, @ mark,
 * no-disturb mark; the selected row gets the select background. Tap target: group_itme_layout.
 */
public class ChatGroupAdapter extends BaseQuickAdapter<ChatGroupEntity, BaseViewHolder> {

    public ChatGroupAdapter() {
        super(R.layout.chat_group_item, new ArrayList<ChatGroupEntity>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatGroupEntity entity) {
        // Strings come from the language manager's Resources, so they follow its locale rather
        // than the view's context.
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        holder.setNestView(R.id.group_itme_layout);
        String name = entity.getName();
        // A remark wins when it has visible characters; a remark of only spaces fails the trim
        // check and falls back. If there is no remark, channel id 6 uses the temp-group string;
        // otherwise the entity name is shown, with null shown as empty.
        if (!TextUtils.isEmpty(entity.getRemarkName()) && !entity.getRemarkName().trim().equals("")) {
            name = entity.getRemarkName();
        } else if (entity.getChannelId() == 6) {
            name = resources.getString(R.string.layout_show_temp_group_name);
        }
        holder.setText(R.id.group_name_txt, name == null ? "" : name);

        ImageView icon = holder.getView(R.id.group_icon);
        // Icon priority: a positive icon id goes through the Unity icon loader, otherwise a
        // non-empty path is loaded by Glide, otherwise the default group-head mipmap is used.
        if (entity.getIconID() > 0) {
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(entity.getIconID());
            AppPicuterHelp.loadUnityIcon(getClass().getName(), 1, ids, icon);
        } else if (!TextUtils.isEmpty(entity.getIconPath())) {
            Glide.with(icon).asBitmap().load(entity.getIconPath()).into(icon);
        } else {
            icon.setImageResource(ResourcesUtil.getMipmapId("group_head_icon"));
        }

        holder.setText(R.id.group_message_txt, newMessageText(resources, entity));
        // Shown as HH:mm in the default locale, and 0 or a negative time shows nothing. A new
        // SimpleDateFormat is made per bind because that class is not thread-safe to share.
        holder.setText(R.id.group_time_txt, entity.getTime() > 0
                ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(entity.getTime())) : "");
        // Example: unread 3 with no-disturb on shows the badge, hides the number, and shows the
        // red dot and the no-disturb icon instead. Unread 0 hides the whole badge.
        holder.setVisible(R.id.msg_tip_layout, entity.getUnread() > 0);
        holder.setText(R.id.msg_tip_txt, String.valueOf(entity.getUnread()));
        holder.setVisible(R.id.msg_tip_txt, !entity.isNotDisturb());
        holder.setVisible(R.id.img_not_disturb_red_dot, entity.isNotDisturb());
        holder.setVisible(R.id.img_chat_not_disturb, entity.isNotDisturb());
        holder.setImageResource(R.id.img_chat_not_disturb, ResourcesUtil.getMipmapId("chat_not_disturb"));
        holder.setVisible(R.id.group_message_at_text, entity.isAt());
        holder.setText(R.id.group_message_at_text, resources.getString(R.string.layout_show_at_tips_group_text));
        holder.getView(R.id.group_itme_layout).setBackgroundResource(ResourcesUtil.getMipmapId(
                entity.isSelect() ? "chat_group_item_bg_select" : "chat_group_item_bg"));
    }

    /**
     * The newest message is kept as the JSON of a ChatNewMessageEntity (DataManager.dataChatMsgToString):
     * its text, or the resource text for pictures, voices and the like.
     */
    private String newMessageText(Resources resources, ChatGroupEntity entity) {
        // A null or empty stored message gives an empty preview.
        String message = entity.getNewMessage();
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        try {
            ChatNewMessageEntity newMessage = new Gson().fromJson(message, ChatNewMessageEntity.class);
            String content = newMessage.getContent();
            // For message type 8 with content, the resource text and the content go through
            // ExpressionManager.replaceExpression.
            if (entity.getNewMsgType() == 8 && !TextUtils.isEmpty(content)) {
                return ExpressionManager.getInstance().replaceExpression(resources.getString(newMessage.getResId()), content);
            }
            // Empty content falls back to the resource string the entity names. The regex then
            // drops everything between angle brackets, so "<b>Hi</b>" previews as "Hi".
            if (TextUtils.isEmpty(content)) {
                content = resources.getString(newMessage.getResId());
            }
            // system texts carry markup
            return content.replaceAll("<([^>]*)>", "");
        } catch (Throwable e) {
            // Any failure, such as malformed JSON or a missing resource id, shows the raw stored
            // string instead of breaking the bind.
            return message;
        }
    }
}
