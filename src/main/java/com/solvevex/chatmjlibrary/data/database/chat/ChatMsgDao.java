/*
 * Room data-access layer for the data_chat_msg table, holding no state of its own. Its queries
 * select messages by channel type, service id, chat group id, message id, player id or unread
 * flag, and its write methods insert, update, delete or blank translated text. Paged queries sort
 * newest first by time_stamp, so raising the offset moves back through older history.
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
public abstract class ChatMsgDao {
    @Query("select * from data_chat_msg")
    public abstract List<DataChatMsg> getAllMessage();

    @Query("select * from data_chat_msg  WHERE channel_type=:channelType")
    public abstract List<DataChatMsg> getMessageFromChannelTypeAll(int channelType);

    /**
     * In SQLite LIMIT a,b the first value is the offset and the second the row count, so
     * startIndex 20 and num 10 return the 21st to 30th newest rows for that channel and service.
     */
    @Query("select * from data_chat_msg  WHERE channel_type=:channelType AND service_id=:serviceId ORDER BY time_stamp DESC LIMIT :startIndex,:num")
    public abstract List<DataChatMsg> getMessageFromChannelTypeAddServiceIdPage(int channelType, long serviceId, int startIndex, int num);

    @Query("select * from data_chat_msg  WHERE channel_type=:channelType  ORDER BY time_stamp DESC LIMIT :startIndex,:num")
    public abstract List<DataChatMsg> getMessageFromChannelTypePage(int channelType, int startIndex, int num);

    @Query("select * from data_chat_msg  WHERE chat_group_id=:chatGroupId")
    public abstract List<DataChatMsg> getMessageFromChatGroupIdAll(long chatGroupId);

    @Query("select * from data_chat_msg  WHERE chat_group_id=:chatGroupId ORDER BY time_stamp DESC  LIMIT :startIndex,:num")
    public abstract List<DataChatMsg> getMessageFomeChatGroupIdPage(long chatGroupId, int startIndex, int num);

    /**
     * The list holds at most one row, the group's newest message, and is empty when the group has
     * none.
     */
    @Query("select * from data_chat_msg  WHERE chat_group_id=:chatGroupId ORDER BY time_stamp DESC LIMIT 1")
    public abstract List<DataChatMsg> getMessageFromChatGroupIdLast(long chatGroupId);

    /**
     * The bound is inclusive, so a message stamped exactly at time is returned.
     */
    @Query("select  * from data_chat_msg  WHERE chat_group_id=:chatGroupId and time_stamp >= :time ORDER BY time_stamp DESC")
    public abstract List<DataChatMsg> getMessageFromChatGroupIdInTime(long chatGroupId,long time);

    @Query("select * from data_chat_msg  WHERE channel_type=:channelType ORDER BY time_stamp DESC LIMIT 1")
    public abstract List<DataChatMsg> getMessageFromChatChannelTypeLast(int channelType);

    /**
     * Room returns null for a single-entity query when no row matches.
     */
    @Query("select * from data_chat_msg  WHERE msg_id=:msg_id ")
    public abstract DataChatMsg getMessageFromMsgId(long msg_id);

    @Query("select * from data_chat_msg  WHERE player_id=:playerId")
    public abstract List<DataChatMsg> getPlayerId(int playerId);

    @Query("select * from data_chat_msg  WHERE chat_group_id=:chatGroupId AND unread = 1 ORDER BY time_stamp DESC")
    public abstract List<DataChatMsg> getUnreadMessageFromChatGroupId(long chatGroupId);

    @Query("select * from data_chat_msg  WHERE channel_type=:channelType  AND unread = 1 ORDER BY time_stamp DESC")
    public abstract List<DataChatMsg> getUnreadMessageFromChannelType(int channelType);

    /**
     * REPLACE removes any row with a clashing key before inserting, so re-inserting a message
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DataChatMsg... dataChatMsg);

    @Update
    public abstract void update(DataChatMsg... dataChatMsg);

    @Delete
    public abstract void delete(DataChatMsg... dataChatMsg);

    /**
     * With no WHERE clause every row's trans_text becomes empty, while the rows themselves stay.
     */
    @Query("update data_chat_msg set trans_text = ''")
    public abstract void deleteTransText();

}
