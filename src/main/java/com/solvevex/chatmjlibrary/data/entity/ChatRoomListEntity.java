/*
 * Holds one entry of a chat room list (a room id, a member count and a maximum), with a fluent
 * Builder for creation and Android Parcelable support for passing it between components. Instances
 * compare by room id, so sorted collections of them are ordered by that id.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * entity
 */
public class ChatRoomListEntity implements Parcelable, Comparable<ChatRoomListEntity> {

    /**
     * This field is package-private, unlike the other two, so classes in this package can read it
     * directly as well as through getMaxNum.
     */
    int maxNum;
    private int roomId;
    private int roomNumbers;

    public int getMaxNum() {
        return maxNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomNumbers() {
        return roomNumbers;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomNumbers(int roomNumbers) {
        this.roomNumbers = roomNumbers;
    }

    @Override
    public String toString() {
        return "ChatRoomListEntity{" +
                "maxNum=" + maxNum +
                ", roomId=" + roomId +
                ", roomNumbers=" + roomNumbers +
                '}';
    }

    @Override
    public int compareTo(ChatRoomListEntity o) {
        return this.roomId - o.roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three ints are written in the order maxNum, roomId, roomNumbers. The Parcel constructor
        // reads them back in that same order, so both sides must change together.
        dest.writeInt(this.maxNum);
        dest.writeInt(this.roomId);
        dest.writeInt(this.roomNumbers);
    }

    protected ChatRoomListEntity(Parcel in) {
        this.maxNum = in.readInt();
        this.roomId = in.readInt();
        this.roomNumbers = in.readInt();
    }

    public static final Creator<ChatRoomListEntity> CREATOR = new Creator<ChatRoomListEntity>() {
        @Override
        public ChatRoomListEntity createFromParcel(Parcel source) {
            return new ChatRoomListEntity(source);
        }

        @Override
        public ChatRoomListEntity[] newArray(int size) {
            return new ChatRoomListEntity[size];
        }
    };

    /**
     * This constructor is public, so callers can also write new ChatRoomListEntity(builder). There
     * is no no-argument constructor, so a Builder or a Parcel is needed to create an instance.
     */
    public ChatRoomListEntity(Builder builder) {
        setMaxNum(builder.maxNum);
        setRoomId(builder.roomId);
        setRoomNumbers(builder.roomNumbers);
    }


    /**
     * Collects the three values and hands itself to the entity constructor in build; values left
     * unset stay 0. aChatRoomListEntity is a static shortcut for new Builder().
     */
    public static final class Builder {
        private int maxNum;
        private int roomId;
        private int roomNumbers;

        public Builder() {
        }

        public static Builder aChatRoomListEntity() {
            return new Builder();
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder roomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder roomNumbers(int roomNumbers) {
            this.roomNumbers = roomNumbers;
            return this;
        }

        public ChatRoomListEntity build() {
            return new ChatRoomListEntity(this);
        }
    }
}
