/*
 * Carries a no-disturb request for one chat as three raw numbers: a chat type, a chat id and a
 * request type. It is passed between Android components as a Parcel, with the three fields written
 * and read in the same order. entityToPb turns it into a ChatNoDisturbReq for sending. Instances
 * come from the Builder, or from the no-argument constructor followed by the setters.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatNoDisturbProto.ChatNoDisturbReq;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

public class ChatNoDisturbEntity implements EntityProtobufRelated<ChatNoDisturbEntity, ChatNoDisturbReq>, Parcelable {
    public static final Creator<ChatNoDisturbEntity> CREATOR = new Creator<ChatNoDisturbEntity>() {
        @Override
        public ChatNoDisturbEntity createFromParcel(Parcel source) {
            return new ChatNoDisturbEntity(source);
        }

        @Override
        public ChatNoDisturbEntity[] newArray(int size) {
            return new ChatNoDisturbEntity[size];
        }
    };
    private int chatType; //通道类型
    private long chatId; //id
    private int reqType; //操作类型

    public ChatNoDisturbEntity() {
    }

    /**
     * Reads in the order writeToParcel writes: int, long, int. Changing one side without the other
     * breaks the round trip.
     */
    protected ChatNoDisturbEntity(Parcel in) {
        this.chatType = in.readInt();
        this.chatId = in.readLong();
        this.reqType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Converts the argument, not this. chatType and reqType go through the numeric enum setters,
     * so any int is sent as that number, even one with no matching enum constant.
     */
    @Override
    public ChatNoDisturbReq entityToPb(ChatNoDisturbEntity chatNoDisturbEntity) {
        ChatNoDisturbReq.Builder builder = ChatNoDisturbReq.newBuilder();
        ChatNoDisturbReq build = builder
                .setIdTypeValue(chatNoDisturbEntity.chatType)
                .setId(chatNoDisturbEntity.chatId)
                .setReqTypeValue(chatNoDisturbEntity.reqType)
                .build();
        return build;
    }

    public long getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public int getReqType() {
        return reqType;
    }

    @Override
    public ChatNoDisturbEntity pbToEntity(ChatNoDisturbReq chatNoDisturbReq) {
        return null;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    /**
     * Write order must match the Parcel constructor: chatType, chatId, reqType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.chatType);
        dest.writeLong(this.chatId);
        dest.writeInt(this.reqType);
    }

    public static final class Builder {
        private int chatType; //通道类型
        private long chatId; //id
        private int reqType; //操作类型

        public Builder() {
        }

        /**
         * Static shortcut for new Builder().
         */
        public static Builder aChatNoDisturbEntity() {
            return new Builder();
        }

        /**
         * Each call yields a new entity from the current builder values. Values never set stay 0.
         */
        public ChatNoDisturbEntity build() {
            ChatNoDisturbEntity chatNoDisturbEntity = new ChatNoDisturbEntity();
            chatNoDisturbEntity.setChatType(this.chatType);
            chatNoDisturbEntity.setChatId(this.chatId);
            chatNoDisturbEntity.setReqType(this.reqType);
            return chatNoDisturbEntity;
        }

        public Builder chatId(long val) {
            chatId = val;
            return this;
        }

        public Builder chatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder reqType(int reqType) {
            this.reqType = reqType;
            return this;
        }
    }
}
