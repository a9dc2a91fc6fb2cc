/*
 * Holds a friend-list response: the friend count, the limit, whether friend applications are open
 * and a list of PlayerBuddyEntity. The fields are public and also have getters and setters. The
 * nested Builder fills a new instance through those setters.
 */
package com.talvilin.buddy.data.entity;

import com.evvevia.entity.FriendProto;

import java.util.List;

/**
 * 请求好友列表 返回实体类
 */
public class FriendListRspEntity implements EntityProtobufRelated<FriendListRspEntity, FriendProto.FriendListRsp> {
    /**
     * 好友数量
     */
    public int friendNum;
    /**
     *  限制好友数量
     */
    public int friendLimitNums;
    /**
     * 好友申请是否开放
     */
    public boolean friendApply;
    /**
     * 好友信息扩展实体类
     */
    public List<PlayerBuddyEntity> playerBuddyEntities;


    @Override
    public FriendProto.FriendListRsp entityToPb(FriendListRspEntity friendListRspEntity) {
        return null;
    }

    public int getFriendLimitNums() {
        return friendLimitNums;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public List<PlayerBuddyEntity> getPlayerBuddyEntities() {
        return playerBuddyEntities;
    }

    public boolean isFriendApply() {
        return friendApply;
    }

    @Override
    public FriendListRspEntity pbToEntity(FriendProto.FriendListRsp friendListRsp) {
        return null;
    }

    public void setFriendApply(boolean friendApply) {
        this.friendApply = friendApply;
    }

    public void setFriendLimitNums(int friendLimitNums) {
        this.friendLimitNums = friendLimitNums;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setPlayerBuddyEntities(List<PlayerBuddyEntity> playerBuddyEntities) {
        this.playerBuddyEntities = playerBuddyEntities;
    }

    /**
     * Printing playerBuddyEntities calls toString on each element.
     */
    @Override
    public String toString() {
        return "FriendListRspEntity{" +
                "friendNum=" + friendNum +
                ", friendLimitNums=" + friendLimitNums +
                ", friendApply=" + friendApply +
                ", playerBuddyEntities=" + playerBuddyEntities +
                '}';
    }

    /**
     * {@code FriendListRspEntity} builder static inner class.
     */
    public static final class Builder {
        /**
         * Defaults to 0, false and null until the matching setter is called.
         */
        private int friendNum;
        private int friendLimitNums;
        /**
         * These two fields are package-private, unlike the two above, so code in the same package
         * can set them without the setter methods.
         */
        boolean friendApply;
        List<PlayerBuddyEntity> playerBuddyEntities;

        public Builder() {
        }

        /**
         * Each call gives a new entity, but every entity built from the same builder shares the
         * same list reference.
         */
        public FriendListRspEntity build() {
            FriendListRspEntity friendListRspEntity = new FriendListRspEntity();
            friendListRspEntity.setFriendNum(friendNum);
            friendListRspEntity.setFriendLimitNums(friendLimitNums);
            friendListRspEntity.setFriendApply(friendApply);
            friendListRspEntity.setPlayerBuddyEntities(playerBuddyEntities);
            return friendListRspEntity;
        }

        public Builder friendApply(boolean val) {
            friendApply = val;
            return this;
        }

        public Builder friendLimitNums(int val) {
            friendLimitNums = val;
            return this;
        }

        public Builder friendNum(int val) {
            friendNum = val;
            return this;
        }

        public Builder playerBuddyEntities(List<PlayerBuddyEntity> val) {
            playerBuddyEntities = val;
            return this;
        }
    }
}
