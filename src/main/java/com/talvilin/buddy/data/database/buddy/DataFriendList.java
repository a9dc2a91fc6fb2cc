/*
 * Maps the Room table data_friend_list, keyed by player_id and carrying a local_user value. Both
 * are boxed Long, so a Builder that skips a setter produces null rather than 0, unlike the
 * primitive-field entities next to it. toString prints null for unset values.
 */
package com.talvilin.buddy.data.database.buddy;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "data_friend_list")
public class DataFriendList {
    @PrimaryKey
    @ColumnInfo(name = "player_id")
    public Long playerId;
    /**
     * Boxed, so this column can hold NULL.
     */
    @ColumnInfo(name = "local_user")
    public Long localUser;


    @Override
    public String toString() {
        return "DataFriendList{" +
                "playerId=" + playerId +
                ", localUser=" + localUser +
                '}';
    }

    public static final class Builder {
        public Long playerId;
        public Long localUser;

        /**
         * Accepts null, which is passed straight into the primary-key field.
         */
        public Builder playerId(Long playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder localUser(Long localUser) {
            this.localUser = localUser;
            return this;
        }

        public DataFriendList build() {
            DataFriendList dataFriendList = new DataFriendList();
            dataFriendList.playerId = this.playerId;
            dataFriendList.localUser = this.localUser;
            return dataFriendList;
        }
    }
}
