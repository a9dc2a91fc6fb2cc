/*
 * Declares Room access to data_black_list: batch update, insert and delete by entity, reading
 * every row, and finding one row by a pair of player ids.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvilin.buddy.data.database.buddy.DataBlackList;

import java.util.List;

@Dao
public interface DataBlackListDao {

    @Update
    public void update(DataBlackList... dataBlackLists);

    /**
     * Returns one row id per argument, in order. REPLACE only conflicts on the id key, so
     * inserting the same player pair twice with id 0 stores two rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insert(DataBlackList... dataBlackLists);

    @Delete
    public void delete(DataBlackList... dataBlackLists);

    @Query("SELECT * from data_black_list")
    List<DataBlackList> getBlackListAll();

    /**
     * Returns null when no row has this exact pair. If several rows match, the implementation
     * returns the first.
     */
    @Query("SELECT * from data_black_list WHERE player_id=:playerId AND from_player_id=:fromPlayerId")
    DataBlackList findBlackListByPlayerId(long playerId, long fromPlayerId);
}
