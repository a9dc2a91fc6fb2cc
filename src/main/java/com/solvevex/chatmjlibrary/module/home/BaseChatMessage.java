package com.solvevex.chatmjlibrary.module.home;

import android.view.View;

import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import java.util.List;

public abstract class BaseChatMessage extends BaseViewHolder {
    public BaseChatMessage(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses fill a row from one message and also receive the full message list.
     */
    public abstract void showData(ChatMsgEntity chatMsgEntity, List<ChatMsgEntity> chatMsgEntityList);
}
