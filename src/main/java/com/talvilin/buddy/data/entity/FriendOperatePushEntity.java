package com.talvilin.buddy.data.entity;

import com.evvevia.entity.FriendProto;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

/**
 * A pushed friend operation: the player it concerns and the operation type.
 */
public class FriendOperatePushEntity implements EntityProtobufRelated<FriendOperatePushEntity, FriendProto.FriendOperateFwd> {
    PlayerInfoExtendEntity friendExtendEntity;
    /**
     * The raw number from getOperateTypeValue. Values this client's enum does not know are kept as
     * numbers, not mapped to UNRECOGNIZED.
     */
    int operateType;

    @Override
    public FriendProto.FriendOperateFwd entityToPb(FriendOperatePushEntity friendOperatePushEntity) {
        return null;
    }

    public PlayerInfoExtendEntity getFriendExtendEntity() {
        return friendExtendEntity;
    }

    public int getOperateType() {
        return operateType;
    }

    /**
     * Returns a new instance and leaves this one untouched. A push with no player set still
     * converts, because the protobuf getter returns a default PlayerInfo, not null.
     */
    @Override
    public FriendOperatePushEntity pbToEntity(FriendProto.FriendOperateFwd friendOperateFwd) {
        // Two steps: PlayerInfo becomes PlayerInfoEntity, and then that becomes the extended form
        // stored here.
        PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity().pbToEntity(friendOperateFwd.getPlayer());
        return new FriendOperatePushEntity.Builder()
                .friendExtendEntity(new PlayerInfoExtendEntity().playerInfoToExtendInfo(playerInfoEntity))
                .operateType(friendOperateFwd.getOperateTypeValue())
                .build();
    }

    public void setFriendExtendEntity(PlayerInfoExtendEntity friendExtendEntity) {
        this.friendExtendEntity = friendExtendEntity;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    @Override
    public String toString() {
        return "FriendOperatePushEntity{" +
                "friendExtendEntity=" + friendExtendEntity +
                ", operateType=" + operateType +
                '}';
    }

    /**
     * {@code FriendOperatePushEntity} builder static inner class.
     */
    public static final class Builder {
        PlayerInfoExtendEntity friendExtendEntity;
        int operateType;

        /**
         * Private. Outside this class, get a builder through aFriendOperatePushEntity().
         */
        private Builder() {
        }

        /**
         * Returns a {@code FriendOperatePushEntity.Builder} builder.
         *
         * @return a {@code FriendOperatePushEntity.Builder}
         */
        public static Builder aFriendOperatePushEntity() {
            return new Builder();
        }

        /**
         * Returns a {@code FriendOperatePushEntity} built from the parameters previously set.
         *
         * @return a {@code FriendOperatePushEntity} built with parameters of this {@code FriendOperatePushEntity.Builder}
         */
        public FriendOperatePushEntity build() {
            FriendOperatePushEntity friendOperatePushEntity = new FriendOperatePushEntity();
            friendOperatePushEntity.setFriendExtendEntity(friendExtendEntity);
            friendOperatePushEntity.setOperateType(operateType);
            return friendOperatePushEntity;
        }

        /**
         * Sets the {@code friendExtendEntity} and returns a reference to this Builder so that the methods
         * can be chained together.
         *
         * @param friendExtendEntity the {@code friendExtendEntity} to set
         * @return a reference to this Builder
         */
        public Builder friendExtendEntity(PlayerInfoExtendEntity friendExtendEntity) {
            this.friendExtendEntity = friendExtendEntity;
            return this;
        }

        /**
         * Sets the {@code operateType} and returns a reference to this Builder so that the methods
         * can be chained together.
         *
         * @param operateType the {@code operateType} to set
         * @return a reference to this Builder
         */
        public Builder operateType(int operateType) {
            this.operateType = operateType;
            return this;
        }
    }
}
