/*
 * Turns a friend-operation protobuf response into a plain entity that holds the operation type and
 * a list of extended player records. pbToEntity converts each protobuf player to a
 * PlayerInfoEntity and then extends each one. It hands both results to the nested Builder, which
 * fills a new instance through the setters. The list and the type are then read back through the
 * getters.
 */
package com.talvilin.buddy.data.entity;

import com.evvevia.entity.FriendProto;
import com.evvevia.entity.PlayerInfoProto;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取好友操作结果返回
 */
public class FriendOperateRspEntity implements EntityProtobufRelated<FriendOperateRspEntity, FriendProto.FriendOperateRsp> {

    /**
     * 好友角色基础信息扩展列表
     */
    private List<PlayerInfoExtendEntity> friendExtendEntities;
    /**
     * 好友操作类型
     */
    private int operateType;

    @Override
    public FriendProto.FriendOperateRsp entityToPb(FriendOperateRspEntity entity) {
        return null;
    }

    public List<PlayerInfoExtendEntity> getFriendExtendEntities() {
        return friendExtendEntities;
    }

    public int getOperateType() {
        return operateType;
    }

    @Override
    public FriendOperateRspEntity pbToEntity(FriendProto.FriendOperateRsp pbEntity) {
        // First pass: each protobuf player becomes a PlayerInfoEntity, in the same order as the
        // response list; an empty player list gives empty lists here, not null.
        List<PlayerInfoEntity> friendInfoEntities = new ArrayList<>();
        pbEntity.getPlayerListList().forEach(playerInfo -> {
            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity().pbToEntity(playerInfo);
            friendInfoEntities.add(playerInfoEntity);
        });
        // Second pass wraps each base record in a PlayerInfoExtendEntity, so index i of the result
        // still matches index i of the response's player list.
        List<PlayerInfoExtendEntity> list = new ArrayList<>();
        friendInfoEntities.forEach(playerInfoEntity -> {
            PlayerInfoExtendEntity playerInfoExtendEntity = new PlayerInfoExtendEntity().playerInfoToExtendInfo(playerInfoEntity);
            list.add(playerInfoExtendEntity);
        });
        // Returns a new instance and never touches this one, so pbToEntity can be called on any
        // throwaway object; getOperateTypeValue gives the enum's raw number, so values the client
        // enum doesn't name still come through as plain ints.
        return new Builder()
                .friendExtendEntities(list)
                .operateType(pbEntity.getOperateTypeValue())
                .build();
    }

    /**
     * Stores the caller's list reference as given, so later edits to that list show through
     * getFriendExtendEntities.
     */
    public void setFriendExtendEntities(List<PlayerInfoExtendEntity> friendExtendEntities) {
        this.friendExtendEntities = friendExtendEntities;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    @Override
    public String toString() {
        return "FriendOperateRspEntity{" +
                "friendExtendEntities=" + friendExtendEntities +
                ", operateType=" + operateType +
                '}';
    }

    /**
     * Fields start at null and 0; build copies them into a new entity through the setters, so an
     * unset list stays null rather than empty.
     */
    public static final class Builder{
        private List<PlayerInfoExtendEntity> friendExtendEntities;
        private int operateType;

        public FriendOperateRspEntity build() {
            FriendOperateRspEntity friendOperateRspEntity = new FriendOperateRspEntity();
            friendOperateRspEntity.setFriendExtendEntities(this.friendExtendEntities);
            friendOperateRspEntity.setOperateType(this.operateType);
            return friendOperateRspEntity;
        }

        public Builder friendExtendEntities(List<PlayerInfoExtendEntity> friendExtendEntities) {
            this.friendExtendEntities = friendExtendEntities;
            return this;
        }

        public Builder operateType(int operateType) {
            this.operateType = operateType;
            return this;
        }
    }
}
