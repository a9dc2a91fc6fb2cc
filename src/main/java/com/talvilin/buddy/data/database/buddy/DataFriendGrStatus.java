/*
 * Maps the Room table data_friend_gr_status, which keeps one boolean gr_status for each player id.
 * Since player_id is the primary key, a player has at most one status row. The Builder copies both
 * values, and unset values default to 0 and false. toString lists both fields.
 */
package com.talvilin.buddy.data.database.buddy;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "data_friend_gr_status")
public class DataFriendGrStatus {
    @PrimaryKey
    @ColumnInfo(name = "player_id")
    public long playerId;
    /**
     * SQLite has no boolean type, so Room stores this flag as an integer 0 or 1.
     */
    @ColumnInfo(name = "gr_status")
    public boolean grStatus;



    @Override
    public String toString() {
        return "DataFriendGrStatus{" +
                "playerId=" + playerId +
                ", grStatus=" + grStatus +
                '}';
    }

    public static final class Builder {
        public long playerId;
        public boolean grStatus;

        public Builder playerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder grStatus(boolean grStatus) {
            this.grStatus = grStatus;
            return this;
        }

        public DataFriendGrStatus build() {
            DataFriendGrStatus dataFriendGrStatus = new DataFriendGrStatus();
            dataFriendGrStatus.playerId = this.playerId;
            dataFriendGrStatus.grStatus = this.grStatus;
            return dataFriendGrStatus;
        }
    }
}
