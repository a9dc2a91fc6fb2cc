/*
 * Wraps one friend's extended player record with two flags, canGive and canReceive, and defines
 * how friends sort. pbToEntity converts a protobuf PlayerInfo to a PlayerInfoEntity and then
 * extends it. It builds a new instance with both flags true. compareTo reads status, login and
 * logout times from each element's friendExtendEntity, so that field must be set on every element
 * of a list before sorting.
 */
package com.talvilin.buddy.data.entity;

import com.evvevia.entity.PlayerInfoProto;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

public class PlayerBuddyEntity implements Comparable<PlayerBuddyEntity>, EntityProtobufRelated<PlayerBuddyEntity, PlayerInfoProto.PlayerInfo> {

    /**
     * 好友角色基础信息扩展
     */
    private PlayerInfoExtendEntity friendExtendEntity;
    /**
     * Set to true by pbToEntity; the Builder's own default is false.
     */
    private boolean canGive;
    private boolean canReceive;

    @Override
    public int compareTo(PlayerBuddyEntity o) {
        long left = 0;
        long right = 0;
        // both online: by login time; otherwise: by logout time, reversed
        if (this.getFriendExtendEntity().getStatus() > 0 && o.getFriendExtendEntity().getStatus() > 0) {
            left = this.getFriendExtendEntity().getLoginOn();
            right = o.getFriendExtendEntity().getLoginOn();
        } else {
            // This branch also covers a pair where only one status is above zero, so in that mixed
            // case logout times decide the order too.
            left = o.getFriendExtendEntity().getLogoutOn();
            right = this.getFriendExtendEntity().getLogoutOn();

        }
        // Example: both statuses above zero with loginOn 100 and 40 gives 60, so the earlier login
        // sorts first; otherwise, with this logoutOn 100 and the other's 40, left is 40 and right
        // is 100, giving -60, so the later logout sorts first.
        return (int) (left - right);
    }

    @Override
    public PlayerInfoProto.PlayerInfo entityToPb(PlayerBuddyEntity entity) {
        return null;
    }

    public PlayerInfoExtendEntity getFriendExtendEntity() {
        return friendExtendEntity;
    }

    public boolean isCanGive() {
        return canGive;
    }

    public boolean isCanReceive() {
        return canReceive;
    }

    @Override
    public PlayerBuddyEntity pbToEntity(PlayerInfoProto.PlayerInfo pbEntity) {
        // Two-step conversion through the shared library types: raw protobuf to PlayerInfoEntity,
        // then to the extended form; the result is a new entity independent of this one.
        PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity().pbToEntity(pbEntity);
        PlayerInfoExtendEntity playerInfoExtendEntity = new PlayerInfoExtendEntity().playerInfoToExtendInfo(playerInfoEntity);
        return new Builder()
                .friendExtendEntity(playerInfoExtendEntity)
                .canGive(true)
                .canReceive(true)
                .build();
    }

    public void setFriendExtendEntity(PlayerInfoExtendEntity friendExtendEntity) {
        this.friendExtendEntity = friendExtendEntity;
    }

    public void setCanGive(boolean canGive) {
        this.canGive = canGive;
    }

    public void setCanReceive(boolean canReceive) {
        this.canReceive = canReceive;
    }

    @Override
    public String toString() {
        return "PlayerBuddyEntity{" +
                 ", canGive=" + canGive +
                ", canReceive=" + canReceive +
                '}';
    }

    /**
     * Flags default to false here, unlike pbToEntity, so callers building by hand must set them to
     * get true.
     */
    public static final class Builder{
        private PlayerInfoExtendEntity friendExtendEntity;
        private boolean canGive;
        private boolean canReceive;

        /**
         * Uses the setters, so the new entity holds the same PlayerInfoExtendEntity reference the
         * Builder was given.
         */
        public PlayerBuddyEntity build() {
            PlayerBuddyEntity playerBuddyEntity = new PlayerBuddyEntity();
            playerBuddyEntity.setFriendExtendEntity(this.friendExtendEntity);
            playerBuddyEntity.setCanGive(this.canGive);
            playerBuddyEntity.setCanReceive(this.canReceive);
            return playerBuddyEntity;
        }

        public Builder canGive(boolean canGive) {
            this.canGive = canGive;
            return this;
        }

        public Builder canReceive(boolean canReceive) {
            this.canReceive = canReceive;
            return this;
        }

        public Builder friendExtendEntity(PlayerInfoExtendEntity friendExtendEntity) {
            this.friendExtendEntity = friendExtendEntity;
            return this;
        }
    }
}
