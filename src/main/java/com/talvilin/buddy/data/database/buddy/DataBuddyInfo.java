/*
 * Maps the Room table data_buddy_info, which holds a friend count, a friend limit and a
 * friendApply flag under an id that the caller chooses. The Builder copies all four values into a
 * new instance. Because DataBuddyInfoDao inserts with REPLACE, writing another object with the
 * same id overwrites the stored row.
 */
package com.talvilin.buddy.data.database.buddy;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "data_buddy_info")
public class DataBuddyInfo {
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "friend_num")
    public int friendNum;
    @ColumnInfo(name = "friend_limit_nums")
    public int friendLimitNums;
    @ColumnInfo(name = "friend_apply")
    public boolean friendApply;

    @Override
    public String toString() {
        return "DataBuddyInfo{" +
                "id=" + id +
                ", friendNum=" + friendNum +
                ", friendLimitNums=" + friendLimitNums +
                ", friendApply=" + friendApply +
                '}';
    }

    /**
     * Any setter left uncalled leaves its field at 0 or false in the built object.
     */
    public static final class Builder {
        public int id;
        public int friendNum;
        public int friendLimitNums;
        public boolean friendApply;

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder friendNum(int friendNum) {
            this.friendNum = friendNum;
            return this;
        }

        public Builder friendLimitNums(int friendLimitNums) {
            this.friendLimitNums = friendLimitNums;
            return this;
        }

        public Builder friendApply(boolean friendApply) {
            this.friendApply = friendApply;
            return this;
        }

        public DataBuddyInfo build() {
            DataBuddyInfo dataBuddyInfo = new DataBuddyInfo();
            dataBuddyInfo.friendLimitNums = this.friendLimitNums;
            dataBuddyInfo.friendNum = this.friendNum;
            dataBuddyInfo.id = this.id;
            dataBuddyInfo.friendApply = this.friendApply;
            return dataBuddyInfo;
        }
    }
}
