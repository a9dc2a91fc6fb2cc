/*
 * Parcelable request object that holds a single player id. It is created with the nested Builder,
 * or unmarshalled from a Parcel by CREATOR. Its Parcel layout is one long, so the constructor that
 * reads a Parcel and writeToParcel must stay in step if fields are added.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatBlackRemoveReqEntity implements Parcelable {
    private long playerId;

    /**
     * Used by CREATOR's createFromParcel; it reads the same single long that writeToParcel writes.
     */
    protected ChatBlackRemoveReqEntity(Parcel in) {
        playerId = in.readLong();
    }

    private ChatBlackRemoveReqEntity(Builder builder) {
        setPlayerId(builder.playerId);
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    @Override
    public String toString() {
        return "ChatBlackRemoveReqEntity{" +
                "playerId=" + playerId +
                '}';
    }

    public static final Creator<ChatBlackRemoveReqEntity> CREATOR = new Creator<ChatBlackRemoveReqEntity>() {
        @Override
        public ChatBlackRemoveReqEntity createFromParcel(Parcel in) {
            return new ChatBlackRemoveReqEntity(in);
        }

        @Override
        public ChatBlackRemoveReqEntity[] newArray(int size) {
            return new ChatBlackRemoveReqEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written. Reading a Parcel produced with another layout would give
        // a wrong id.
        dest.writeLong(playerId);
    }

    public static final class Builder {
        private long playerId;

        public Builder() {
        }

        public Builder playerId(long val) {
            playerId = val;
            return this;
        }

        /**
         * An unset playerId on the Builder becomes 0 in the built object.
         */
        public ChatBlackRemoveReqEntity build() {
            return new ChatBlackRemoveReqEntity(this);
        }
    }
}
