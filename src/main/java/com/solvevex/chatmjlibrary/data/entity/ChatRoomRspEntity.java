/*
 * Holds a chat room response (a cooling flag, a remaining count, the room id and a member count)
 * and maps it both ways to ChatRoomProto.ChatRoomRsp. entityToPb builds the protobuf message from
 * the argument's getters, and pbToEntity builds a new entity through the nested Builder. Neither
 * conversion reads the fields of the instance it is called on, so any instance, even a blank one,
 * can convert another.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatRoomProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * entity
 */
public class ChatRoomRspEntity implements Parcelable, EntityProtobufRelated<ChatRoomRspEntity, ChatRoomProto.ChatRoomRsp> {

    private boolean cooling;
    private int remain;
    private int roomId;
    /**
     * This field is named roomNumbs here but is carried in the protobuf field roomNums; both
     * conversions map one name to the other.
     */
    private int roomNumbs;

    public boolean isCooling() {
        return cooling;
    }

    public int getRemain() {
        return remain;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomNumbs() {
        return roomNumbs;
    }

    public void setCooling(boolean cooling) {
        this.cooling = cooling;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomNumbs(int roomNumbs) {
        this.roomNumbs = roomNumbs;
    }

    @Override
    public String toString() {
        return "ChatRoomRspEntity{" +
                "cooling=" + cooling +
                ", remain=" + remain +
                ", roomId=" + roomId +
                ", roomNumbs=" + roomNumbs +
                '}';
    }

    @Override
    public ChatRoomProto.ChatRoomRsp entityToPb(ChatRoomRspEntity chatRoomRspEntity) {
        // Every value is a primitive, so the protobuf builder takes them all without null checks,
        // and build returns a fresh immutable message.
        return ChatRoomProto.ChatRoomRsp.newBuilder()
                .setCooling(chatRoomRspEntity.isCooling())
                .setRemain(chatRoomRspEntity.getRemain())
                .setRoomId(chatRoomRspEntity.getRoomId())
                .setRoomNums(chatRoomRspEntity.getRoomNumbs())
                .build();
    }

    @Override
    public ChatRoomRspEntity pbToEntity(ChatRoomProto.ChatRoomRsp chatRoomRsp) {
        // Returns a new entity instead of filling this one. A field not set in the message arrives
        // as the protobuf default, false or 0.
        return new ChatRoomRspEntity.Builder()
                .cooling(chatRoomRsp.getCooling())
                .remain(chatRoomRsp.getRemain())
                .roomId(chatRoomRsp.getRoomId())
                .roomNumbs(chatRoomRsp.getRoomNums())
                .build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ChatRoomRspEntity(Parcel in) {
    }

    public static final Creator<ChatRoomRspEntity> CREATOR = new Creator<ChatRoomRspEntity>() {
        @Override
        public ChatRoomRspEntity createFromParcel(Parcel source) {
            return new ChatRoomRspEntity(source);
        }

        @Override
        public ChatRoomRspEntity[] newArray(int size) {
            return new ChatRoomRspEntity[size];
        }
    };

    /**
     * Private, so callers create entities through the Builder instead.
     */
    private ChatRoomRspEntity(Builder builder) {
        setCooling(builder.cooling);
        setRemain(builder.remain);
        setRoomId(builder.roomId);
        setRoomNumbs(builder.roomNumbs);
    }


    /**
     * Plain value holder: each setter returns the builder for chaining, and build passes the
     * builder to the private constructor, which copies every field.
     */
    public static final class Builder {
        private boolean cooling;
        private int remain;
        private int roomId;
        private int roomNumbs;

        public Builder() {
        }

        public Builder cooling(boolean cooling) {
            this.cooling = cooling;
            return this;
        }

        public Builder remain(int remain) {
            this.remain = remain;
            return this;
        }

        public Builder roomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder roomNumbs(int roomNumbs) {
            this.roomNumbs = roomNumbs;
            return this;
        }

        public ChatRoomRspEntity build() {
            return new ChatRoomRspEntity(this);
        }
    }
}
