/*
 * Maps the Room table data_friend_give_ids, whose only column, player_id, is also the primary key.
 * The table therefore acts as a set of player ids with at most one row each. The Builder fills the
 * id, which stays 0 if it is never set.
 */
package com.talvilin.buddy.data.database.buddy;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "data_friend_give_ids")
public class DataFriendGiveIds {

    /**
     * Being both the only column and the key, two rows can never hold the same player id.
     */
    @PrimaryKey
    @ColumnInfo(name = "player_id")
    public long playerId;


    @Override
    public String toString() {
        return "DataFriendGiveIds{" +
                "playerId=" + playerId +
                '}';
    }

    public static final class Builder {
        public long playerId;

        public Builder playerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public DataFriendGiveIds build() {
            DataFriendGiveIds dataFriendGiveIds = new DataFriendGiveIds();
            dataFriendGiveIds.playerId = this.playerId;
            return dataFriendGiveIds;
        }
    }
}
