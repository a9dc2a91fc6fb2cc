/*
 * Parcelable request object that carries a single player id. It is built through the nested
 * Builder, or rebuilt from a Parcel by CREATOR. writeToParcel and the Parcel constructor must
 * handle the fields in the same order; here that is just one long.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatBlackAddReqEntity implements Parcelable {
    private long playerId;

    /**
     * Called from CREATOR only; reads back the one long that writeToParcel wrote.
     */
    protected ChatBlackAddReqEntity(Parcel in) {
        playerId = in.readLong();
    }

    private ChatBlackAddReqEntity(Builder builder) {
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
        return "ChatBlackAddReqEntity{" +
                "playerId=" + playerId +
                '}';
    }

    public static final Creator<ChatBlackAddReqEntity> CREATOR = new Creator<ChatBlackAddReqEntity>() {
        @Override
        public ChatBlackAddReqEntity createFromParcel(Parcel in) {
            return new ChatBlackAddReqEntity(in);
        }

        @Override
        public ChatBlackAddReqEntity[] newArray(int size) {
            return new ChatBlackAddReqEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
         * If playerId was never set on the Builder, the built object holds 0.
         */
        public ChatBlackAddReqEntity build() {
            return new ChatBlackAddReqEntity(this);
        }
    }
}
