/*
 * Renders system-message rows: a time header, the system text and decorative side images. showData
 * applies the themed colours and images first, then works out the time header from the gap to the
 * previous message. It shows the text only for SYSTEM_PUSH messages sent by the local player. It
 * shows decorations only for SYSTEM_PUSH messages with systemMsgType 1, and that case also hides
 * the time header.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.TimeUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Created by ChatListAdapter for its system view type.
 */
public class ChatSystemMessageViewHolder extends BaseChatMessage {
    //聊天系统信息

    public ChatSystemMessageViewHolder(View v) {
        super(v);
    }

    /**
     * Theme colours and images are looked up by resource name on every bind. Both decoration lines
     * share one colour, and both decoration images share one drawable.
     */
    private void initRes() {
        int idColor = ResourcesUtil.getColorIdRes("system_msg_decorate_color");
        getView(R.id.system_text_dec_left).setBackgroundColor(idColor);
        getView(R.id.system_text_dec_right).setBackgroundColor(idColor);

        int idImage = ResourcesUtil.getMipmapId("system_msg_decorate");
        ((ImageView) getView(R.id.img_system_text_dec_left)).setImageResource(idImage);
        ((ImageView) getView(R.id.img_system_text_dec_right)).setImageResource(idImage);

        idColor = ResourcesUtil.getColorIdRes("time_text_layout_color");
        getView(R.id.time_text_layout).setBackgroundColor(idColor);

        idColor = ResourcesUtil.getColorIdRes("chat_message_time_text_color");
        ((TextView) getView(R.id.chat_message_time_text)).setTextColor(idColor);

        idColor = ResourcesUtil.getColorIdRes("system_text_color");
        ((TextView) getView(R.id.system_text)).setTextColor(idColor);
    }

    @Override
    public void showData(ChatMsgEntity entity, List<ChatMsgEntity> listChatMessages) {
        initRes();
        PlayerInfoEntity playerInfo = DataManager.getInstance().getLocalUserData();
        Resources resource = LanguageManager.getInstance().getCurrentLocaleRes();
        // The holder's adapter position indexes listChatMessages, so that list must be the
        // adapter's data in display order.
        int adapterPosition = getAdapterPosition();
        long currentTimeStamp = entity.getTime_stamp();
        boolean needShowTimeText;
        if (adapterPosition == 0) {
            // The first row always shows its time.
            needShowTimeText = true;
        } else {
            ChatMsgEntity preMessage = listChatMessages.get(adapterPosition - 1);
            long preTimeStamp = preMessage.getTime_stamp();
            // The gap is floored to whole minutes and must exceed 4. A 299,999 ms gap gives 4, so
            // the header is hidden. A 300,000 ms gap gives 5, so it is shown.
            needShowTimeText = (currentTimeStamp - preTimeStamp) / (1000 * 60) > 4;
        }
        //时间文字
        LinearLayout timeLayout = getView(R.id.time_text_layout);
        if (needShowTimeText) {
            timeLayout.setVisibility(View.VISIBLE);
            TextView timeText = getView(R.id.chat_message_time_text);
            // Midnight of today, midnight of yesterday and the start of the week are taken from
            // TimeUtil. They pick the format: time only, yesterday plus time, weekday plus time,
            // or the full date.
            long thatDay0Time = TimeUtil.getThatDay0Time();
            long yesterDay0Time = TimeUtil.getYesterDay0Time();
            long weekStartTime = TimeUtil.getWeekStartTime();
            // The comparisons are strict at today's midnight. A timestamp exactly equal to it
            // matches none of the first three branches and shows the full date.
            if (currentTimeStamp > thatDay0Time) {
                String time = TimeUtil.stampToDate(entity.getTime_stamp(), "HH:mm:ss");
                timeText.setText(time);
            } else if (currentTimeStamp < thatDay0Time && currentTimeStamp >= yesterDay0Time) {
                String time = TimeUtil.stampToDate(entity.getTime_stamp(), "HH:mm:ss");
                timeText.setText(resource.getString(R.string.tiem_yesterday) + "  " + time);
            } else if (currentTimeStamp < yesterDay0Time && currentTimeStamp >= weekStartTime) {
                // Weekday names are listed Sunday first and handed to TimeUtil.dateToWeek.
                ArrayList<String> weeks = new ArrayList<>();
                weeks.add(resource.getString(R.string.tiem_Sunday));
                weeks.add(resource.getString(R.string.tiem_Monday));
                weeks.add(resource.getString(R.string.tiem_Tuesday));
                weeks.add(resource.getString(R.string.tiem_Wednesday));
                weeks.add(resource.getString(R.string.tiem_Thursday));
                weeks.add(resource.getString(R.string.tiem_Friday));
                weeks.add(resource.getString(R.string.tiem_Saturday));

                String week = TimeUtil.dateToWeek(currentTimeStamp, weeks);
                String time = TimeUtil.stampToDate(entity.getTime_stamp(), "HH:mm:ss");
                timeText.setText(week + " " + time);
            } else {
                String time = TimeUtil.stampToDate(entity.getTime_stamp(), "yyyy/MM/dd HH:mm:ss");
                timeText.setText(time);
            }
        }
        else {
            timeLayout.setVisibility(View.GONE);
        }
        //系统文字
        if (entity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH && entity.getSender() == playerInfo.getPlayerId()) {
            TextView systemTextView = getView(R.id.system_text);
            systemTextView.setText(Html.fromHtml(entity.getText()));
            getView(R.id.system_message_layout).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.system_message_layout).setVisibility(View.GONE);
        }
        // This must run after the time block, because a system push of type 1 hides the time
        // header again, even when the gap check chose to show it.
        if (entity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH && entity.getSystemMsgType() == 1) {//系统主动推送
            getView(R.id.img_system_text_dec_left).setVisibility(View.VISIBLE);
            getView(R.id.img_system_text_dec_right).setVisibility(View.VISIBLE);
            getView(R.id.system_text_dec_left).setVisibility(View.VISIBLE);
            getView(R.id.system_text_dec_right).setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
        } else {//非系统主动推送，不显示装饰
            getView(R.id.img_system_text_dec_left).setVisibility(View.GONE);
            getView(R.id.img_system_text_dec_right).setVisibility(View.GONE);
            getView(R.id.system_text_dec_left).setVisibility(View.GONE);
            getView(R.id.system_text_dec_right).setVisibility(View.GONE);
        }
    }
}
