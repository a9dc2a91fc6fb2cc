/*
 * Maps the Room table data_request_list, whose single boxed Long column player_id is the primary
 * key. That makes it a set with at most one row per player id. A Builder that never sets the id
 * leaves it null.
 */
package com.talvilin.buddy.data.database.buddy;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "data_request_list")
public class DataRequestList {
    /**
     * Boxed Long, so a null id can be built and handed to the DAO layer.
     */
    @PrimaryKey
    @ColumnInfo(name = "player_id")
    public Long playerId;


    @Override
    public String toString() {
        return "DataRequestList{" +
                "playerId=" + playerId +
                '}';
    }

    public static final class Builder {
        public Long playerId;

        public Builder playerId(Long playerId) {
            this.playerId = playerId;
            return this;
        }


        public DataRequestList build() {
            DataRequestList dataRequestList = new DataRequestList();
            dataRequestList.playerId = this.playerId;
            return dataRequestList;
        }
    }
}
