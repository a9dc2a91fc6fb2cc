/*
 * Holds the result of a friend-point operation: the point total, the amounts given and received,
 * the id lists for give-all and receive-all, and the operation code. It has no protobuf mapping.
 * Callers fill it through the setters or through the nested Builder, whose build copies every
 * field into a new instance. Nothing is checked, so any field not set stays 0 or null.
 */
package com.talvilin.buddy.data.entity;

import java.util.List;

/**
 * 好友积分操作返回
 */
public class FriendPointRspEntity {

    /**
     * 好友积分
     */
    private int friendPoint;
    /**
     * 赠送积分
     */
    private int givePoint;
    /**
     * 接收积分
     */
    private int receivePoint;
    /**
     * 一键赠送 的id数组
     */
    List<Long> giveIds;
    /**
     * 一键接收所需要的Id数组
     */
    List<Long> rcvIds;
    /**
     * 好友积分操作
     */
    private int operate;

    public int getFriendPoint() {
        return friendPoint;
    }

    /**
     * Returns the stored list itself; null means no list was ever set, which callers must tell
     * apart from an empty list.
     */
    public List<Long> getGiveIds() {
        return giveIds;
    }

    public int getGivePoint() {
        return givePoint;
    }

    public int getOperate() {
        return operate;
    }

    public List<Long> getRcvIds() {
        return rcvIds;
    }

    public int getReceivePoint() {
        return receivePoint;
    }

    public void setFriendPoint(int friendPoint) {
        this.friendPoint = friendPoint;
    }

    /**
     * Keeps the caller's list reference, so edits made to that list afterwards show through
     * getGiveIds.
     */
    public void setGiveIds(List<Long> giveIds) {
        this.giveIds = giveIds;
    }

    public void setGivePoint(int givePoint) {
        this.givePoint = givePoint;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    /**
     * Same as setGiveIds: the reference is kept as given and a null is accepted.
     */
    public void setRcvIds(List<Long> rcvIds) {
        this.rcvIds = rcvIds;
    }

    public void setReceivePoint(int receivePoint) {
        this.receivePoint = receivePoint;
    }

    @Override
    public String toString() {
        return "FriendPointRspEntity{" +
                "friendPoint=" + friendPoint +
                ", givePoint=" + givePoint +
                ", receivePoint=" + receivePoint +
                ", giveIds=" + giveIds +
                ", rcvIds=" + rcvIds +
                ", operate=" + operate +
                '}';
    }

    /**
     * Fields mirror the entity's, with the same defaults of 0 and null; one Builder can be reused,
     * and each build call yields a separate entity, though entities built from it share the same
     * id list references.
     */
    public static final class Builder{
        private int friendPoint;
        private int givePoint;
        private int receivePoint;
        List<Long> giveIds;
        List<Long> rcvIds;

        private int operate;

        /**
         * Copies all six fields one by one; a field added to the entity needs a matching Builder
         * field and setter call here, or build leaves it at its default.
         */
        public FriendPointRspEntity build() {
            FriendPointRspEntity friendPointRspEntity = new FriendPointRspEntity();
            friendPointRspEntity.setFriendPoint(this.friendPoint);
            friendPointRspEntity.setGivePoint(this.givePoint);
            friendPointRspEntity.setReceivePoint(this.receivePoint);
            friendPointRspEntity.setGiveIds(this.giveIds);
            friendPointRspEntity.setRcvIds(this.rcvIds);
            friendPointRspEntity.setOperate(this.operate);
            return friendPointRspEntity;
        }

        public Builder friendPoint(int friendPoint) {
            this.friendPoint = friendPoint;
            return this;
        }

        public Builder giveIds(List<Long> giveIds) {
            this.giveIds = giveIds;
            return this;
        }

        public Builder givePoint(int givePoint) {
            this.givePoint = givePoint;
            return this;
        }

        public Builder operate(int operate) {
            this.operate = operate;
            return this;
        }

        public Builder rcvIds(List<Long> rcvIds) {
            this.rcvIds = rcvIds;
            return this;
        }

        public Builder receivePoint(int receivePoint) {
            this.receivePoint = receivePoint;
            return this;
        }
    }
}
