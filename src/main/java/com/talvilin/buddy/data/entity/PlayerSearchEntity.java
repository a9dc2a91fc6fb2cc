/*
 * Represents one player found by a search, as an extended player record plus the isRequestHe flag.
 * pbToEntity builds that record directly from a protobuf PlayerInfo. It reads the game server id
 * and power from the message's string extend map and parses them into numbers. compareTo sorts
 * results by player id, ascending. The field named playerInfoEntity holds the extended record and
 * is read back through getFriendExtendEntity.
 */
package com.talvilin.buddy.data.entity;

import com.evvevia.entity.PlayerInfoProto;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

import java.util.Map;

public class PlayerSearchEntity implements Comparable<PlayerSearchEntity>, EntityProtobufRelated<PlayerSearchEntity, PlayerInfoProto.PlayerInfo> {

    /**
     * 好友角色基础信息扩展
     */
    private PlayerInfoExtendEntity playerInfoEntity;
    /**
     * Never set by pbToEntity, so entities from the protobuf path start false until setRequestHe
     * is called.
     */
    private boolean isRequestHe;

    @Override
    public int compareTo(PlayerSearchEntity o) {
        long left = this.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
        long right = o.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
        // Example: ids 10 and 25 give -15, so the player with id 10 sorts first.
        return (int) (left - right);
    }

    @Override
    public PlayerInfoProto.PlayerInfo entityToPb(PlayerSearchEntity entity) {
        return null;
    }

    public PlayerInfoExtendEntity getFriendExtendEntity() {
        return playerInfoEntity;
    }

    public boolean isRequestHe() {
        return isRequestHe;
    }

    @Override
    public PlayerSearchEntity pbToEntity(PlayerInfoProto.PlayerInfo pbEntity) {
        // Values in the extend map are strings keyed by constants from PlayerInfoEntity; a key
        // that is absent comes back as null.
        Map<String, String> stringStringMap = pbEntity.getExtendMap();

        String gameServiceIdStr = stringStringMap.get(PlayerInfoEntity.GAME_SVR_ID);
        String powerStr = stringStringMap.get(PlayerInfoEntity.PLAYER_POWER);

        PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity().pbToEntity(pbEntity);

        // A missing entry falls back to "0", so power or server id becomes 0, while a present but
        // non-numeric value makes parseLong or parseInt throw NumberFormatException; unlike
        // PlayerBuddyEntity, the extended record is built here with its Builder instead of
        // playerInfoToExtendInfo.
        PlayerInfoExtendEntity playerInfoExtendEntity =
                new PlayerInfoExtendEntity.Builder()
                        .playerInfoEntity(playerInfoEntity)
                        .playerPower(Long.parseLong(powerStr == null ? "0" : powerStr))
                        .serverId(Integer.parseInt(gameServiceIdStr == null ? "0" : gameServiceIdStr))
                        .build();
        return new Builder()
                .playerInfoEntity(playerInfoExtendEntity)
                .build();
    }

    public void setPlayerInfoEntity(PlayerInfoExtendEntity playerInfoEntity) {
        this.playerInfoEntity = playerInfoEntity;
    }

    public void setRequestHe(boolean requestHe) {
        isRequestHe = requestHe;
    }

    @Override
    public String toString() {
        return "PlayerSearchEntity{" +
                "playerInfoEntity=" + playerInfoEntity +
                ", isRequestHe=" + isRequestHe +
                '}';
    }

    /**
     * isRequestHe defaults to false; build copies both fields into a new entity through the
     * setters.
     */
    public static final class Builder{
        private PlayerInfoExtendEntity playerInfoEntity;
        private boolean isRequestHe;

        public PlayerSearchEntity build() {
            PlayerSearchEntity playerSearchEntity = new PlayerSearchEntity();
            playerSearchEntity.setPlayerInfoEntity(this.playerInfoEntity);
            playerSearchEntity.setRequestHe(this.isRequestHe);
            return playerSearchEntity;
        }

        public Builder isRequestHe(boolean isRequestHe) {
            this.isRequestHe = isRequestHe;
            return this;
        }

        public Builder playerInfoEntity(PlayerInfoExtendEntity playerInfoEntity) {
            this.playerInfoEntity = playerInfoEntity;
            return this;
        }
    }
}
