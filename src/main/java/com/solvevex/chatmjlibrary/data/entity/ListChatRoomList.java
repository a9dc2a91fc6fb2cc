/*
 * Pairs a list of chat room entries with a selected flag, built through its Builder, whose two
 * values are copied into the object on construction.
 */
package com.solvevex.chatmjlibrary.data.entity;

import java.util.List;

/**
 * 聊天室房间列表数据源
 */
public class ListChatRoomList {

    /**
     * 聊天室 Entity
     */
    private List<ChatRoomListEntity> listEntities;
    /**
     * 是否选中
     */
    private boolean isSelect;

    /**
     * Public, yet it needs a Builder. The list reference is kept as given, not copied, so changes
     * the caller makes to that list show through getListEntities.
     */
    public ListChatRoomList(Builder builder) {
        setListEntities(builder.listEntities);
        setSelect(builder.isSelect);
    }

    public List<ChatRoomListEntity> getListEntities() {
        return listEntities;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setListEntities(List<ChatRoomListEntity> listEntities) {
        this.listEntities = listEntities;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public final static class Builder {
        private List<ChatRoomListEntity> listEntities;
        private boolean isSelect;

        public Builder() {
        }

        public ListChatRoomList build() {
            return new ListChatRoomList(this);
        }

        public Builder isSelect(boolean val) {
            isSelect = val;
            return this;
        }

        public Builder listEntities(List<ChatRoomListEntity> val) {
            listEntities = val;
            return this;
        }
    }
}
