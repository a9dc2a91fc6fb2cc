/*
 * Runs the channel-picker panel inside ChatActivity. initView binds the views and adapters and
 * takes the world channel's room id from DataManager's groups. setNewData sorts the rooms, splits
 * them into pages of ten for the left list and shows the selected page's rooms in the right list.
 * Tapping a room opens a confirmation dialog; confirming sends a CHAT_SWITCH_ROOM_REQ event
 * through the activity and closes the panel. initView must run before show, hide, setNewData or
 * setCurrentChannel, because those use the views, adapters and resources it sets.
 */
package com.solvevex.chatmjlibrary.module.home.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatChannelSwitchEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatRoomListEntity;
import com.solvevex.chatmjlibrary.data.entity.ListChatRoomList;
import com.solvevex.chatmjlibrary.module.home.ChannelLeftAdapter;
import com.solvevex.chatmjlibrary.module.home.ChannelRightAdapter;
import com.solvevex.chatmjlibrary.module.home.ChatHomeMvpEven;
import com.solvevex.commonLibrary.view.dialog.CommonSimpleDialog;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatChannelHolder extends BaseAppViewHolder
{
    private static final String TAG = "ChatChannelHolder";

    /**
     * Host activity. Views are looked up through it and events are sent through it; freed clears
     * it.
     */
    private ChatActivity chatActivity;
    private Resources resources;
    private View channelLayout;
    private RecyclerView channelListLeft;
    private RecyclerView channelListRight;

    private TextView titleText;         //标题
    private TextView currentChannelText;    //当前频道
    private Button btnClose;
    private ChannelLeftAdapter leftAdapter;
    private ChannelRightAdapter rightAdapter;

    /**
     * Room id shown as the current channel. initView sets it from the world group and
     * setCurrentChannel replaces it; it stays 0 on a fresh holder if no world group exists.
     */
    private int currentChannel;

    public ChatChannelHolder(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }

    /**
     * Resolves ids against the activity's whole view tree. It returns null once freed has cleared
     * the activity.
     */
    @Override
    protected <V extends View> V findViewById(int id)
    {
        if (chatActivity != null)
        {
            return chatActivity.findViewById(id);
        }
        else
        {
            return null;
        }
    }

    /**
     * Clears every field, including the activity. Every public method except switchChannel
     * dereferences these fields without checks.
     */
    @Override
    public void freed()
    {
        resources = null;
        channelLayout = null;
        titleText = null;
        currentChannelText = null;
        channelListLeft = null;
        channelListRight = null;
        btnClose = null;
        leftAdapter = null;
        rightAdapter = null;
        chatActivity = null;
    }

    /**
     * Turns back on the activity's menu scrolling that show turned off, then removes the panel
     * from layout.
     */
    public void hide()
    {
        chatActivity.setMenuScroll(true);
        channelLayout.setVisibility(View.GONE);

    }

    public void initView()
    {
        channelLayout = findViewById(R.id.chat_channel_layout);
        titleText = findViewById(R.id.title_text);
        currentChannelText = findViewById(R.id.current_channel_text);
        channelListLeft = findViewById(R.id.channel_list_left);
        channelListRight = findViewById(R.id.channel_list_right);
        btnClose = findViewById(R.id.chat_channel_dialog_close_btn);

        // Strings come from the current locale's resources. They are fetched once here, so a later
        // language change only applies after initView runs again.
        resources = LanguageManager.getInstance().getCurrentLocaleRes();
        //获取当前频道id
        List<ChatGroupEntity> groups = DataManager.getInstance().getGroupEntities();
        // The first group of world type wins; any later world groups are ignored.
        for (ChatGroupEntity groupEntity : groups)
        {
            if (groupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD)
            {
                currentChannel = groupEntity.getRoomId();
                break;
            }
        }
        channelListLeft.setLayoutManager(new LinearLayoutManager(chatActivity));
        channelListRight.setLayoutManager(new LinearLayoutManager(chatActivity));

        leftAdapter = new ChannelLeftAdapter();
        rightAdapter = new ChannelRightAdapter();

        channelListLeft.setAdapter(leftAdapter);
        channelListRight.setAdapter(rightAdapter);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hide();
            }
        });
        // Marks only the tapped page as selected and clears the rest. It then loads that page's
        // rooms into the right list and redraws the left list so the highlight moves.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter argument is leftAdapter here, so the loop covers every page.
                int len = adapter.getData().size();
                for (int i = 0; i < len; i++)
                {
                    if (i == position)
                    {
                        leftAdapter.getData().get(i).setSelect(true);
                    }
                    else
                    {
                        leftAdapter.getData().get(i).setSelect(false);
                    }
                }
                rightAdapter.setNewData(leftAdapter.getData().get(position).getListEntities());
                leftAdapter.notifyDataSetChanged();
            }
        });

        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The room comes from the page currently shown on the right. roomId is captured
                // for the dialog callback below.
                ChatRoomListEntity chatRoomListEntity = rightAdapter.getData().get(position);
                int roomId = chatRoomListEntity.getRoomId();

                CommonSimpleDialog simpleDialog = new CommonSimpleDialog(chatActivity);
                // roomId is formatted into the localized prompt. Only the positive button gets an
                // action here.
                simpleDialog.setMessage(String.format(resources.getString(R.string.layout_show_is_switch_channel),roomId)).setNegative(resources.getString(R.string.layout_show_cancel))
                        .setPositive(resources.getString(R.string.layout_show_determine)).setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog)
                    {
                        AppLog.e(TAG,"-----CHAT_SWITCH_ROOM_REQ------->");
                        // The order is: send the switch request, dismiss the dialog, then close
                        // the panel.
                        switchChannel(roomId);
                        simpleDialog.dismiss();
                        ChatChannelHolder.this.hide();
                    }
                }).show();
            }
        });
    }

    /**
     * Updates both the stored id and the visible label at once. currentChannelText must already be
     * bound by initView.
     */
    public void setCurrentChannel(int roomId)
    {
        this.currentChannel = roomId;
        currentChannelText.setText(String.format(resources.getString(R.string.layout_show_current_channel_id),roomId));
    }

    /**
     * Sorts the caller's list in place by the entities' natural order, then pages it. For example,
     * 23 rooms become pages for indexes 0–9, 10–19 and 20–22. At least one room is needed: with an
     * empty list, get(0) below throws IndexOutOfBoundsException.
     */
    public void setNewData(List<ChatRoomListEntity> roomListEntities)
    {
        Collections.sort(roomListEntities);

        int size = 10;
        List<ListChatRoomList> entityList = new ArrayList<>();
        // i advances by size, so it is always the start index of the current page.
        for (int i = 0,len = roomListEntities.size(); i < len; i += size)
        {
            ListChatRoomList listChatRoomList = new ListChatRoomList.Builder().build();

            List<ChatRoomListEntity> list = new ArrayList<>();
            // the last page may hold fewer than size rooms
            for (int j = 0; j < size && j + i < len; j++)
            {
                ChatRoomListEntity roomListEntity = roomListEntities.get(j + i);
                list.add(roomListEntity);
            }
            listChatRoomList.setListEntities(list);
            // Every page starts unselected; only the first is selected below.
            listChatRoomList.setSelect(false);
            entityList.add(listChatRoomList);
        }

        leftAdapter.setNewData(entityList);
        //一开始默认选中第一个
        leftAdapter.getData().get(0).setSelect(true);
        // The right list shows the first page so it matches the default selection.
        rightAdapter.setNewData(entityList.get(0).getListEntities());
        // Logs the page count and the pages' contents.
        AppLog.e(TAG,"roomListEntities",entityList.size(),entityList.toString());
    }

    /**
     * Turns off the activity's menu scrolling while the panel is open. It rewrites the title and
     * current-channel label from resources and redraws the left list before showing the panel.
     */
    public void show()
    {
        chatActivity.setMenuScroll(false);
        titleText.setText(resources.getString(R.string.layout_show_world_channel));
        currentChannelText.setText(String.format(resources.getString(R.string.layout_show_current_channel_id),currentChannel));
        leftAdapter.notifyDataSetChanged();
        channelLayout.setVisibility(View.VISIBLE);
    }

    //切换频道
    public void switchChannel(int roomId)
    {
        // Does nothing after freed. Otherwise it wraps the room id in a ChatChannelSwitchEntity
        // and stores it in BaseData under "CHAT_SWITCH_ROOM_REQ".
        if (chatActivity != null)
        {
            ChatChannelSwitchEntity channelSwitchEntity = new ChatChannelSwitchEntity.Builder().roomId(roomId).build();
            ChatHomeMvpEven mvpEven = new ChatHomeMvpEven();

            BaseData data = new BaseData.Builder().build();
            data.putData("CHAT_SWITCH_ROOM_REQ",channelSwitchEntity);
            mvpEven.setData(data);
            // The event tag is the same string as the data key.
            mvpEven.setTag("CHAT_SWITCH_ROOM_REQ");

            // The request leaves this class only through the activity's sendEven.
            chatActivity.sendEven(mvpEven);
        }
    }
}
