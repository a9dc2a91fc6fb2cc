/*
 * Event payload that carries a player id and a remark string. It is assembled with
 * ChatRemarkEntityBuilder and handed to consumers through the EventData interface, where toData
 * gives back the object itself.
 */
package com.solvevex.chatmjlibrary.data.entity;

import com.solvevex.baseLibrary.event.EventData;

public class ChatBuddyRemarkEntity implements EventData {

    long playerId;
    String remark;

    public long getPlayerId() {
        return playerId;
    }

    public String getRemark() {
        return remark;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public byte[] toByte() {
        return new byte[0];
    }

    @Override
    public <T> T toData() {
        // Returns this, cast to whatever T the caller expects. The cast is unchecked, so assigning
        // the result to a type other than ChatBuddyRemarkEntity or one of its supertypes throws
        // ClassCastException at the call site.
        return (T) this;
    }


    public static final class ChatRemarkEntityBuilder {
        long playerId;
        String remark;

        public ChatRemarkEntityBuilder() {
        }

        /**
         * Static factory; it does the same as calling the public constructor.
         */
        public static ChatRemarkEntityBuilder aChatRemarkEntity() {
            return new ChatRemarkEntityBuilder();
        }

        public ChatRemarkEntityBuilder withPlayerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public ChatRemarkEntityBuilder withRemark(String remark) {
            this.remark = remark;
            return this;
        }

        /**
         * Copies both fields through the setters. If they were never set, playerId is 0 and remark
         * is null.
         */
        public ChatBuddyRemarkEntity build() {
            ChatBuddyRemarkEntity chatBuddyRemarkEntity = new ChatBuddyRemarkEntity();
            chatBuddyRemarkEntity.setPlayerId(playerId);
            chatBuddyRemarkEntity.setRemark(remark);
            return chatBuddyRemarkEntity;
        }
    }
}
