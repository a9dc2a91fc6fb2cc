/*
 * Maps the Room table data_black_list, where each row holds two player ids, playerId and
 * fromPlayerId, plus an auto-assigned row id. toEntity looks up the player's info in the common
 * database and the player's optional extension row in BuddyDatabase, then combines them into a
 * BuddyBlackEntity. The builder never sets id, so built objects keep id 0, which the insert
 * statement in DataBlackListDao_Impl turns into a newly assigned row id.
 */
package com.talvilin.buddy.data.database.buddy;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.talvilin.buddy.data.database.BuddyDatabase;
import com.talvilin.buddy.data.entity.BuddyBlackEntity;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

@Entity(tableName = "data_black_list")
public class DataBlackList {


    /**
     * An id of 0 means the object is not yet stored, because the insert binds it through nullif(?,
     * 0) and lets SQLite pick the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "player_id")
    public long playerId;
    @ColumnInfo(name = "from_player_id")
    public long fromPlayerId;

    /**
     * Returns null when the argument is null or when the common database has no player info for
     * playerId. It runs two database lookups on the calling thread.
     */
    public static BuddyBlackEntity toEntity(DataBlackList dataBlackList) {
        if (dataBlackList == null){
            return null;
        }
        DataPlayerInfo playerInfo = CommonDataBase.getDataBase().playerInfoDao().getChatPlayerInfo(dataBlackList.playerId);
        if (playerInfo == null){
            return null;
        }
        PlayerInfoEntity playerInfoEntity = DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(playerInfo);
        DataPlayerExtend playerExtend = BuddyDatabase.getDatabase().dataPlayerExtendDao().getPlayerExtendById(dataBlackList.playerId);
        PlayerInfoExtendEntity playerInfoExtendEntity;
        // A missing extension row is not an error: the player gets an empty extension entity, so
        // only the player info is filled in.
        if (playerExtend !=null){
            playerInfoExtendEntity = DataPlayerExtend.dataPlayerExtendToFriendExtendEntity(playerExtend);
        }else {
            playerInfoExtendEntity = new PlayerInfoExtendEntity.Builder().build();
        }
        // The extension entity is the container handed to the builder, so the player info has to
        // be attached to it before build.
        playerInfoExtendEntity.setPlayerInfoEntity(playerInfoEntity);
        // Only playerId and the combined info reach the result, so id and fromPlayerId are
        // dropped.
        return new BuddyBlackEntity.Builder().palyerId(dataBlackList.playerId).playerInfoEntity(playerInfoExtendEntity).build();
    }

    public long getFromPlayerId() {
        return fromPlayerId;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setFromPlayerId(long fromPlayerId) {
        this.fromPlayerId = fromPlayerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    /**
     * Unset builder fields stay 0, and id cannot be set here at all.
     */
    public static final class DataBlackListBuilder {
        public long playerId;
        public long fromPlayerId;

        private DataBlackListBuilder() {
        }

        public static DataBlackListBuilder aDataBlackList() {
            return new DataBlackListBuilder();
        }

        public DataBlackListBuilder withPlayerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public DataBlackListBuilder withFromPlayerId(long fromPlayerId) {
            this.fromPlayerId = fromPlayerId;
            return this;
        }

        public DataBlackList build() {
            DataBlackList dataBlackList = new DataBlackList();
            dataBlackList.setPlayerId(playerId);
            dataBlackList.setFromPlayerId(fromPlayerId);
            return dataBlackList;
        }
    }
}
