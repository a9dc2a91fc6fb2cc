/*
 * Room-switch request that carries one int roomId and converts both to Android Parcels and to the
 * protobuf ChatRoomProto.ChatSwitchRoomReq message. pbToEntity and entityToPb are instance methods
 * that read only their argument, so any instance can do the conversion. For example, an entity
 * with roomId 7 passed to entityToPb gives a ChatSwitchRoomReq whose getRoomId() is 7, and
 * pbToEntity turns that message back into an entity with roomId 7.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evvevia.entity.ChatRoomProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

public class ChatChannelSwitchEntity implements Parcelable, EntityProtobufRelated<ChatChannelSwitchEntity, ChatRoomProto.ChatSwitchRoomReq> {
    private int roomId;

    protected ChatChannelSwitchEntity(Parcel in) {
        roomId = in.readInt();
    }

    /**
     * Public, unlike the Parcel constructor, so callers can pass a Builder here directly as well
     * as calling build().
     */
    public ChatChannelSwitchEntity(Builder builder) {
        setRoomId(builder.roomId);
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @NonNull
    @Override
    public String toString() {
        return "ChatChannelChangeEntity{" +
                "roomId=" + roomId +
                '}';
    }

    public static final Creator<ChatChannelSwitchEntity> CREATOR = new Creator<ChatChannelSwitchEntity>() {
        @Override
        public ChatChannelSwitchEntity createFromParcel(Parcel in) {
            return new ChatChannelSwitchEntity(in);
        }

        @Override
        public ChatChannelSwitchEntity[] newArray(int size) {
            return new ChatChannelSwitchEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single int written here is the only value the Parcel constructor reads back.
        dest.writeInt(roomId);
    }

    @Override
    public ChatChannelSwitchEntity pbToEntity(ChatRoomProto.ChatSwitchRoomReq changeRoomData) {
        return new Builder()
                .roomId(changeRoomData.getRoomId())
                .build();
    }

    @Override
    public ChatRoomProto.ChatSwitchRoomReq entityToPb(ChatChannelSwitchEntity changeRoomData) {
        // The message is built from the argument's roomId, not from this instance's.
        return ChatRoomProto.ChatSwitchRoomReq.newBuilder()
                .setRoomId(changeRoomData.getRoomId())
                .build();
    }

    public static final class Builder {
        private int roomId;

        public Builder() {
        }

        public Builder roomId(int val) {
            roomId = val;
            return this;
        }

        /**
         * An unset roomId on the Builder yields 0.
         */
        public ChatChannelSwitchEntity build() {
            return new ChatChannelSwitchEntity(this);
        }
    }

}
