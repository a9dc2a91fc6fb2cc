/*
 * Declares Room access to data_player_extend rows: replacing inserts from a list or from varargs,
 * delete and update by object, a full read, a full clear and a single-row lookup by player_id.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvilin.buddy.data.database.buddy.DataPlayerExtend;

import java.util.List;

@Dao
public interface DataPlayerExtendDao {
  @Query("SELECT * from data_player_extend")
  List<DataPlayerExtend> getDataPlayerExtend();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long[] insert(List<DataPlayerExtend> playerExtendList);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long[] insert(DataPlayerExtend... playerExtendData);

  @Delete
  void delete(DataPlayerExtend... islandMemberData);

  @Update
  void update(DataPlayerExtend... islandMemberData);

  @Query("DELETE FROM data_player_extend")
  void deleteAll();

  /**
   * Returns one row; Room gives null when no row has this player_id.
   */
  @Query("SELECT * FROM data_player_extend WHERE player_id=:playerId")
  DataPlayerExtend getPlayerExtendById(long playerId);
}
