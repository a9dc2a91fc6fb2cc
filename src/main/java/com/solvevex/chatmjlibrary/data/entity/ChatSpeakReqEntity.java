/*
 * Holds a chat speak request (player id, channel id and group id) and maps it both ways to
 * ChatSpeakProto.ChatSpeakReq. entityToPb copies the argument's getters into a protobuf builder,
 * and pbToEntity reads a message back into a new entity through the nested Builder. Neither
 * conversion reads the fields of the instance it is called on. The class is also Parcelable, with
 * writeToParcel and the Parcel constructor sharing one field order.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatSpeakProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * entity
 */
public class ChatSpeakReqEntity implements EntityProtobufRelated<ChatSpeakReqEntity, ChatSpeakProto.ChatSpeakReq>, Parcelable {

    private long playerId;
    private int channelId;
    private long groupId;



    public int getChannelId() {
        return channelId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    @Override
    public ChatSpeakProto.ChatSpeakReq entityToPb(ChatSpeakReqEntity chatSpeakReqEntity) {
        // All three fields are primitives, so every value is always set, and an entity that was
        // never filled sends zeros.
        return ChatSpeakProto.ChatSpeakReq.newBuilder()
                .setPlayerId(chatSpeakReqEntity.getPlayerId())
                .setChannelId(chatSpeakReqEntity.getChannelId())
                .setGroupId(chatSpeakReqEntity.getGroupId())
                .build();
    }

    @Override
    public ChatSpeakReqEntity pbToEntity(ChatSpeakProto.ChatSpeakReq chatSpeakReq) {
        // The Builder setters are called in a different order from the field declarations; this
        // does not matter because each one only stores a value.
        return new Builder()
                .channelId(chatSpeakReq.getChannelId())
                .groupId(chatSpeakReq.getGroupId())
                .playerId(chatSpeakReq.getPlayerId())
                .build();
    }

    @Override
    public String toString() {
        return "ChatSpeakReqEntity{" +
                "playerId=" + playerId +
                ", channelId=" + channelId +
                ", groupId=" + groupId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, int, long must match the reads in the Parcel constructor. With mixed
        // widths, a swap misaligns every later read.
        dest.writeLong(this.playerId);
        dest.writeInt(this.channelId);
        dest.writeLong(this.groupId);
    }

    public ChatSpeakReqEntity() {
    }

    protected ChatSpeakReqEntity(Parcel in) {
        this.playerId = in.readLong();
        this.channelId = in.readInt();
        this.groupId = in.readLong();
    }

    public static final Creator<ChatSpeakReqEntity> CREATOR = new Creator<ChatSpeakReqEntity>() {
        @Override
        public ChatSpeakReqEntity createFromParcel(Parcel source) {
            return new ChatSpeakReqEntity(source);
        }

        @Override
        public ChatSpeakReqEntity[] newArray(int size) {
            return new ChatSpeakReqEntity[size];
        }
    };

    /**
     * Private: outside code creates entities with the public no-argument constructor plus setters,
     * with the Builder, or from a Parcel.
     */
    private ChatSpeakReqEntity(Builder builder) {
        setPlayerId(builder.playerId);
        setChannelId(builder.channelId);
        setGroupId(builder.groupId);
    }


    /**
     * Holds the three values until build, which passes the builder to the private constructor; any
     * value never set stays 0.
     */
    public static final class Builder {
        private long playerId;
        private int channelId;
        private long groupId;

        public Builder() {
        }


        public Builder playerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder channelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder groupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public ChatSpeakReqEntity build() {
            return new ChatSpeakReqEntity(this);
        }
    }
}
