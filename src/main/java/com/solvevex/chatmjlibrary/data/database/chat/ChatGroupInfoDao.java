/*
 * Room DAO for data_group_info. It reads one group by group_id or by game_group_id, or every group
 * on a channel, and writes rows with insert-or-replace, delete and update. The concrete SQL and
 * column mapping live in ChatGroupInfoDao_Impl.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public abstract class ChatGroupInfoDao {

    /**
     * Returns null when no row matches.
     */
    @Query("select * from data_group_info WHERE group_id=:groupId")
    public abstract DataGroupInfo getChatGroupInfo(long groupId);

    @Query("select * from data_group_info WHERE game_group_id=:gameGroupId")
    public abstract DataGroupInfo getChatGroupInfoByGameGroupId(long gameGroupId);

    /**
     * REPLACE overwrites an existing row with the same key instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DataGroupInfo... dataGroupInfos);

    @Delete
    public abstract void delete(DataGroupInfo... dataGroupInfos);

    @Update
    public abstract void update(DataGroupInfo... dataGroupInfos);

    @Query("SELECT * FROM data_group_info WHERE channel_id=:channelId")
    public abstract List<DataGroupInfo> getDataGroupByChannelId(int channelId);
}
