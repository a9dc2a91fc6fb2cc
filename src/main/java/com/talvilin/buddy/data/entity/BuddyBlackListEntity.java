/*
 * Converts the blacklist response protobuf into counts plus a list of BuddyBlackEntity entries.
 * pbToEntity seeds BuddyBlackListEntityBuilder with the two counts, converts each proto player
 * through PlayerBuddyEntity, and appends one entry per player. The builder owns the growing list
 * and hands the same list to the built entity.
 */
package com.talvilin.buddy.data.entity;

import com.evvevia.entity.FriendBlackProto;
import com.evvevia.entity.PlayerInfoProto;

import java.util.ArrayList;
import java.util.List;

public class BuddyBlackListEntity implements EntityProtobufRelated<BuddyBlackListEntity, FriendBlackProto.FriendBlackListRsp> {
    /**
     * Taken from the response, not from the size of the list, so the two can differ.
     */
    private int blackNum;
    private int blackLimitNums;
    private List<BuddyBlackEntity> buddyBlackEntities;


    @Override
    public FriendBlackProto.FriendBlackListRsp entityToPb(BuddyBlackListEntity playerInfoFriendEntity) {
        return null;
    }

    public int getBlackLimitNums() {
        return blackLimitNums;
    }

    public int getBlackNum() {
        return blackNum;
    }

    public List<BuddyBlackEntity> getBuddyBlackEntities() {
        return buddyBlackEntities;
    }

    @Override
    public BuddyBlackListEntity pbToEntity(FriendBlackProto.FriendBlackListRsp friendBlackListRsp) {
        // The builder starts with an empty ArrayList, so an empty player list in the response
        // gives an empty list, not null.
        BuddyBlackListEntity.BuddyBlackListEntityBuilder buddyBlackListEntityBuilder = BuddyBlackListEntity.BuddyBlackListEntityBuilder.aBuddyBlackListEntity()
                .withBlackLimitNums(friendBlackListRsp.getBlackLimitNums())
                .withBlackNum(friendBlackListRsp.getBlackNum());
        for (PlayerInfoProto.PlayerInfo player : friendBlackListRsp.getPlayerListList()) {
            // A blank PlayerBuddyEntity is built only to act as the converter; its pbToEntity
            // returns the filled entity.
            PlayerBuddyEntity entity = new PlayerBuddyEntity.Builder().build().pbToEntity(player);
            // Both the id and the info come from the converted player's extended info. time and
            // type are never set, so every entry has time 0 and type 0.
            buddyBlackListEntityBuilder.addBuddyBlackEntity(
                    new BuddyBlackEntity.Builder()
                            .palyerId(entity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId())
                            .playerInfoEntity(entity.getFriendExtendEntity())
                            .build());
        }
        return buddyBlackListEntityBuilder.build();
    }

    public void setBlackLimitNums(int blackLimitNums) {
        this.blackLimitNums = blackLimitNums;
    }

    public void setBlackNum(int blackNum) {
        this.blackNum = blackNum;
    }

    public void setBuddyBlackEntities(List<BuddyBlackEntity> buddyBlackEntities) {
        this.buddyBlackEntities = buddyBlackEntities;
    }

    /**
     * The private constructor means a builder is obtained only through aBuddyBlackListEntity.
     */
    public static final class BuddyBlackListEntityBuilder {
        private int blackNum;
        private int blackLimitNums;
        private List<BuddyBlackEntity> buddyBlackEntities;

        private BuddyBlackListEntityBuilder() {
            buddyBlackEntities = new ArrayList<>();
        }

        public static BuddyBlackListEntity.BuddyBlackListEntityBuilder aBuddyBlackListEntity() {
            return new BuddyBlackListEntity.BuddyBlackListEntityBuilder();
        }


        public BuddyBlackListEntity.BuddyBlackListEntityBuilder addBuddyBlackEntity(BuddyBlackEntity val) {
            buddyBlackEntities.add(val);
            return this;
        }

        public BuddyBlackListEntity build() {
            BuddyBlackListEntity buddyBlackListEntity = new BuddyBlackListEntity();
            buddyBlackListEntity.blackNum = this.blackNum;
            buddyBlackListEntity.blackLimitNums = this.blackLimitNums;
            // The list is passed by reference, so adding to the builder after build also changes
            // the built entity's list.
            buddyBlackListEntity.buddyBlackEntities = this.buddyBlackEntities;
            return buddyBlackListEntity;
        }

        public BuddyBlackListEntity.BuddyBlackListEntityBuilder withBlackLimitNums(int blackLimitNums) {
            this.blackLimitNums = blackLimitNums;
            return this;
        }

        public BuddyBlackListEntity.BuddyBlackListEntityBuilder withBlackNum(int blackNum) {
            this.blackNum = blackNum;
            return this;
        }

        /**
         * Replaces the builder's list. Later addBuddyBlackEntity calls append to the list passed
         * in, so that list must allow adds.
         */
        public BuddyBlackListEntity.BuddyBlackListEntityBuilder withBuddyBlackEntities(List<BuddyBlackEntity> buddyBlackEntities) {
            this.buddyBlackEntities = buddyBlackEntities;
            return this;
        }
    }
}
