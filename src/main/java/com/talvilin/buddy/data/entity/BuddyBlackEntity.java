/*
 * Describes one blacklist entry: a player id, a time, the player's extended info and a type that
 * compares against ADD or REMOVE. The constructor is private, so instances are made through
 * Builder, but every field can still be changed afterwards through the setters.
 */
package com.talvilin.buddy.data.entity;

import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

public class BuddyBlackEntity {
    private long palyerId;
    private long time;
    private PlayerInfoExtendEntity playerInfoFriendExtendEntity;
    private int type;
    /**
     * type starts as 0, which is neither ADD nor REMOVE, unless Builder.type is called.
     */
    public static final int ADD = 1; //新增
    public static final int REMOVE = 2; //移除

    /**
     * Copies the builder's values through the setters; the builder's playerInfoEntity becomes
     * playerInfoFriendExtendEntity.
     */
    private BuddyBlackEntity(Builder builder) {
        setPalyerId(builder.palyerId);
        setTime(builder.time);
        setPlayerInfoFriendExtendEntity(builder.playerInfoEntity);
        setType(builder.type);
    }

    public long getPalyerId() {
        return palyerId;
    }

    public PlayerInfoExtendEntity getPlayerInfoFriendExtendEntity() {
        return playerInfoFriendExtendEntity;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setPalyerId(long palyerId) {
        this.palyerId = palyerId;
    }

    public void setPlayerInfoFriendExtendEntity(PlayerInfoExtendEntity playerInfoFriendExtendEntity) {
        this.playerInfoFriendExtendEntity = playerInfoFriendExtendEntity;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BuddyBlackEntity{" +
                "palyerId=" + palyerId +
                ", time=" + time +
                ", playerInfoFriendExtendEntity=" + playerInfoFriendExtendEntity +
                ", type=" + type +
                '}';
    }

    /**
     * Each setter returns the same builder so calls can be chained. Every build gives a new
     * entity, and all of them share the same PlayerInfoExtendEntity reference.
     */
    public static final class Builder {
        private long palyerId;
        private long time;
        private PlayerInfoExtendEntity playerInfoEntity;
        private int type;

        public Builder() {
        }

        public BuddyBlackEntity build() {
            return new BuddyBlackEntity(this);
        }

        public Builder palyerId(long val) {
            palyerId = val;
            return this;
        }

        public Builder playerInfoEntity(PlayerInfoExtendEntity val) {
            playerInfoEntity = val;
            return this;
        }

        public Builder time(long val) {
            time = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }
    }
}
