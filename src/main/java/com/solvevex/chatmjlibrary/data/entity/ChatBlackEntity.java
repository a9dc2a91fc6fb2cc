/*
 * Parcelable record of one block-list entry for a player. It holds palyerId and time as longs, the
 * player's PlayerInfoEntity, and a type whose values the ADD and REMOVE constants supply.
 * Instances come from the Builder or from CREATOR reading a Parcel. The Parcel constructor reads
 * in exactly the order writeToParcel writes (long, long, parcelable, int), so adding or reordering
 * a field needs the same change in both.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvevex.commonLibrary.data.PlayerInfoEntity;

public class ChatBlackEntity implements Parcelable {
    /**
     * 加入
     */
    public static final int ADD = 1;
    /**
     * 移除
     */
    public static final int REMOVE = 2;
    private long palyerId;
    private long time;
    private PlayerInfoEntity playerInfoEntity;
    /**
     * Meant to hold ADD (1) or REMOVE (2). Nothing here checks the value, and a Builder that never
     * sets it leaves 0.
     */
    private int type;

    protected ChatBlackEntity(Parcel in) {
        palyerId = in.readLong();
        time = in.readLong();
        // PlayerInfoEntity's class loader lets the Parcel create that nested type. A null written
        // by writeToParcel reads back as null.
        playerInfoEntity = in.readParcelable(PlayerInfoEntity.class.getClassLoader());
        type = in.readInt();
    }

    private ChatBlackEntity(Builder builder) {
        setPalyerId(builder.palyerId);
        setTime(builder.time);
        setPlayerInfoEntity(builder.playerInfoEntity);
        setType(builder.type);
    }

    public long getPalyerId() {
        return palyerId;
    }

    public void setPalyerId(long palyerId) {
        this.palyerId = palyerId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public PlayerInfoEntity getPlayerInfoEntity() {
        return playerInfoEntity;
    }

    public void setPlayerInfoEntity(PlayerInfoEntity playerInfoEntity) {
        this.playerInfoEntity = playerInfoEntity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<ChatBlackEntity> CREATOR = new Creator<ChatBlackEntity>() {
        @Override
        public ChatBlackEntity createFromParcel(Parcel in) {
            return new ChatBlackEntity(in);
        }

        @Override
        public ChatBlackEntity[] newArray(int size) {
            return new ChatBlackEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(palyerId);
        dest.writeLong(time);
        // The incoming flags are passed on, so the nested object is written under the same write
        // flags as this one.
        dest.writeParcelable(playerInfoEntity, flags);
        dest.writeInt(type);
    }

    public static final class Builder {
        private long palyerId;
        private long time;
        private PlayerInfoEntity playerInfoEntity;
        private int type;

        public Builder() {
        }

        public Builder palyerId(long val) {
            palyerId = val;
            return this;
        }

        public Builder time(long val) {
            time = val;
            return this;
        }

        public Builder playerInfoEntity(PlayerInfoEntity val) {
            playerInfoEntity = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        /**
         * Fields never set on the Builder keep Java defaults: 0 for palyerId, time and type, and
         * null for playerInfoEntity.
         */
        public ChatBlackEntity build() {
            return new ChatBlackEntity(this);
        }
    }
}
