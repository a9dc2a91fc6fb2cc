/*
 * Turns the friend-application list response protobuf into a plain entity: four counts plus the
 * applying players. pbToEntity converts each proto player twice, first into a PlayerInfoEntity and
 * then into a PlayerInfoExtendEntity, and puts the results together through the nested Builder. It
 * returns a new object and leaves the one it is called on untouched, so a blank instance is enough
 * to act as the converter.
 */
package com.talvilin.buddy.data.entity;

import com.evvevia.entity.FriendProto;
import com.evvevia.entity.PlayerInfoProto;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求申请列表返回
 */
public class ApplyListRspEntity implements EntityProtobufRelated<ApplyListRspEntity, FriendProto.ApplyListRsp> {

    /**
     * Copied straight from the response; nothing checks a count against its limit.
     */
    private int friendNum;
    private int applyNum;
    private int friendLimitNum;
    private int applyLimitNum;

    /**
     * Package-private, so other code in this package can set it directly. It keeps the players in
     * response order and stays null until it is set or built.
     */
    List<PlayerInfoExtendEntity> playerInfoFriendExtendEntities;

    @Override
    public FriendProto.ApplyListRsp entityToPb(ApplyListRspEntity applyListRspEntity) {
        return null;
    }

    public int getApplyLimitNum() {
        return applyLimitNum;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public int getFriendLimitNum() {
        return friendLimitNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public List<PlayerInfoExtendEntity> getPlayerInfoFriendExtendEntities() {
        return playerInfoFriendExtendEntities;
    }

    @Override
    public ApplyListRspEntity pbToEntity(FriendProto.ApplyListRsp applyListRsp) {
        // An empty player list in the response gives an empty list, not null.
        List<PlayerInfoExtendEntity> list = new ArrayList<>();
        for (PlayerInfoProto.PlayerInfo p : applyListRsp.getPlayerListList()) {
            // The proto player is first turned into a basic PlayerInfoEntity, then wrapped into
            // the extended form that this entity stores.
            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity().pbToEntity(p);
            list.add(new PlayerInfoExtendEntity().playerInfoToExtendInfo(playerInfoEntity));
        }
        // Every count is copied as is; for example, a response with friendNum 3 and friendLimitNum
        // 50 gives getFriendNum() 3 and getFriendLimitNum() 50.
        return new ApplyListRspEntity.Builder()
                .playerInfoFriendExtendEntities(list)
                .friendNum(applyListRsp.getFriendNum())
                .applyNum(applyListRsp.getApplyNum())
                .friendLimitNum(applyListRsp.getFriendLimitNum())
                .applyLimitNum(applyListRsp.getApplyLimitNum())
                .build();
    }

    public void setApplyLimitNum(int applyLimitNum) {
        this.applyLimitNum = applyLimitNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public void setFriendLimitNum(int friendLimitNum) {
        this.friendLimitNum = friendLimitNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setPlayerInfoFriendExtendEntities(List<PlayerInfoExtendEntity> playerInfoFriendExtendEntities) {
        this.playerInfoFriendExtendEntities = playerInfoFriendExtendEntities;
    }

    /**
     * Printing the list calls toString on each player entity in it.
     */
    @Override
    public String toString() {
        return "ApplyListRspEntity{" +
                "friendNum=" + friendNum +
                ", applyNun=" + applyNum +
                ", friendLimitNum=" + friendLimitNum +
                ", applyLimitNum=" + applyLimitNum +
                ", playerInfoFriendExtendEntities=" + playerInfoFriendExtendEntities +
                '}';
    }

    /**
     * Fields default to 0 and null until their setter is called. build can be called repeatedly,
     * and each result shares the same list reference.
     */
    public final static class Builder {

        private int friendNum;
        private int applyNum;
        private int friendLimitNum;
        private int applyLimitNum;
        List<PlayerInfoExtendEntity> playerInfoFriendExtendEntities;

        public ApplyListRspEntity.Builder applyLimitNum(int applyLimitNum) {
            this.applyLimitNum = applyLimitNum;
            return this;
        }

        public ApplyListRspEntity.Builder applyNum(int applyNun) {
            this.applyNum = applyNun;
            return this;
        }

        /**
         * Writes the private fields of the new instance directly, which is possible because
         * Builder is nested in the class.
         */
        public ApplyListRspEntity build() {
            ApplyListRspEntity applyListRspEntity = new ApplyListRspEntity();
            applyListRspEntity.friendLimitNum = friendLimitNum;
            applyListRspEntity.friendNum = friendNum;
            applyListRspEntity.playerInfoFriendExtendEntities = playerInfoFriendExtendEntities;
            applyListRspEntity.applyLimitNum = applyLimitNum;
            applyListRspEntity.applyNum = applyNum;
            return applyListRspEntity;
        }

        public ApplyListRspEntity.Builder friendLimitNum(int friendLimitNum) {
            this.friendLimitNum = friendLimitNum;
            return this;
        }

        public ApplyListRspEntity.Builder friendNum(int friendNum) {
            this.friendNum = friendNum;
            return this;
        }

        public ApplyListRspEntity.Builder playerInfoFriendExtendEntities(List<PlayerInfoExtendEntity> playerInfoFriendExtendEntities) {
            this.playerInfoFriendExtendEntities = playerInfoFriendExtendEntities;
            return this;
        }
    }


}
