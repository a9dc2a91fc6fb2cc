/*
 * Shows a chat message list with three row kinds, chosen per position. SYSTEM_PUSH messages get
 * the system layout and a ChatSystemMessageViewHolder. Messages whose sender is the local player
 * get the self layout. All others get the other layout, and both of these use
 * ChatMessageViewHolder. Binding is delegated to the holder's showData with the whole data list,
 * so the holder can compare a message with its neighbours.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

public class ChatListAdapter extends BaseQuickAdapter<ChatMsgEntity, BaseChatMessage> {


    /**
     * These values are returned by getDefItemViewType and read back in onCreateDefViewHolder, so
     * the two methods must agree on them.
     */
    public static final int OTHER_MESSAGE_TYPE = 0;
    public static final int SELF_MESSAGE_TYPE = 1;
    public static final int SYSTEM_MESSAGE_TYPE = 2;

    public ChatListAdapter() {
        // The data list is left to the base adapter and filled in later.
        super(null);
    }

    @Override
    protected void convert(@NonNull BaseChatMessage baseChatMessage, ChatMsgEntity entity) {
        // Every bind logs the entity at error level through AppLog.
        AppLog.e(TAG,"ChatListAdapter",entity.toString());
        baseChatMessage.showData(entity, this.getData());
    }


    @Override
    protected int getDefItemViewType(int position) {
        ChatMsgEntity entity = getData().get(position);
        PlayerInfoEntity infoEntity = DataManager.getInstance().getLocalUserData();
        long userId = entity.getSender();
        // The system check runs first, so a SYSTEM_PUSH sent by the local player still gets the
        // system type.
        if (entity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH) {
            return SYSTEM_MESSAGE_TYPE;
        }
        else if (userId == infoEntity.getPlayerId()) {
            return SELF_MESSAGE_TYPE;
        }
        else {
            return OTHER_MESSAGE_TYPE;
        }
    }

    @Override
    protected BaseChatMessage onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemRootView;
        BaseChatMessage chatMessageViewHolder;
        if (viewType == SYSTEM_MESSAGE_TYPE) {
            itemRootView = inflater.inflate(R.layout.system_message_layout, parent, false);
            chatMessageViewHolder = new ChatSystemMessageViewHolder(itemRootView);
        } else {
            if (viewType == SELF_MESSAGE_TYPE) {
                itemRootView = inflater.inflate(R.layout.self_message_layout, parent, false);
            } else if (viewType == OTHER_MESSAGE_TYPE) {
                itemRootView = inflater.inflate(R.layout.other_message_layout, parent, false);
            }else {
                itemRootView = null;
            }
            chatMessageViewHolder = new ChatMessageViewHolder(itemRootView);
        }
        return chatMessageViewHolder;
    }
}
