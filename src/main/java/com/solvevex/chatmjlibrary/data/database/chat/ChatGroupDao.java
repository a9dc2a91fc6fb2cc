/*
 * Room DAO for the data_chat_group table. Writes take any number of rows at once. Reads fetch one
 * row by id_chat_group, or lists filtered by group id, player id, channel id or channel type.
 * Every list query, and getGroupAllMax, also filters on form_player_id and sorts by group_weights
 * descending, so results belong to one owning player with the heaviest group first.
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
public abstract class ChatGroupDao {
    /**
     * With REPLACE, a row whose key already exists is deleted and written again instead of
     * failing. The returned array holds one row id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long[] insert(DataChatGroup... dataGroups);

    @Delete
    public abstract void delete(DataChatGroup... dataGroups);

    /**
     * Rows are matched by primary key. An argument with no matching row changes nothing and raises
     * no error.
     */
    @Update
    public abstract void update(DataChatGroup... dataGroups);

    /**
     * Returns null when no row has this id_chat_group.
     */
    @Query("select * from data_chat_group WHERE id_chat_group=:chatGroupId")
    public abstract DataChatGroup getGroupByChatGroupId(long chatGroupId);

    @Query("select * from data_chat_group WHERE group_id=:groupId AND form_player_id=:fromPlayerId " +
            "ORDER BY group_weights DESC")
    public abstract List<DataChatGroup> getGroupByGroupId(long groupId, long fromPlayerId);


    @Query("select * from data_chat_group WHERE player_id=:playerId AND form_player_id=:fromPlayerId " +
            "ORDER BY group_weights DESC")
    public abstract List<DataChatGroup> getGroupByPlayerId(long playerId, long fromPlayerId);

    /**
     * Matches either column. For example, groupId 5 and playerId 9 return both the rows of group 5
     * and the rows for player 9, merged into one list ordered by weight.
     */
    @Query("select * from data_chat_group WHERE (group_id=:groupId OR player_id=:playerId ) AND form_player_id=:fromPlayerId " +
            "ORDER BY group_weights DESC")
    public abstract List<DataChatGroup> getGroupByGroupIdOrPlayerId(long groupId,long playerId,long fromPlayerId);

    @Query("select * from data_chat_group WHERE channel_id=:channel_id AND form_player_id=:fromPlayerId " +
            "ORDER BY group_weights DESC")
    public abstract List<DataChatGroup> getGroupByChannelId(int channel_id,long fromPlayerId);

    @Query("select * from data_chat_group WHERE channel_type=:channelType AND form_player_id=:fromPlayerId " +
            "ORDER BY group_weights DESC")
    public abstract List<DataChatGroup> getGroupByChannelType(int channelType,long fromPlayerId);

    /**
     * Returns only the single heaviest row, or null when this player has no rows. There is no
     * secondary ordering, so among equal weights the query does not fix which row is returned.
     */
    @Query("select * from data_chat_group WHERE form_player_id=:fromPlayerId " +
            "ORDER BY group_weights DESC LIMIT 1")
    public abstract DataChatGroup getGroupAllMax(long fromPlayerId);

    @Query("select * from data_chat_group WHERE form_player_id=:fromPlayerId " +
            "ORDER BY group_weights DESC")
    public abstract List<DataChatGroup> getAllSortWeights(long fromPlayerId);

}
