/*
 * Declares Room access to data_friend_list rows: a replacing batch insert from a list, delete and
 * update by object, lookup by player_id, a full read and a full clear, each run as a blocking
 * call.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvilin.buddy.data.database.buddy.DataFriendList;

import java.util.List;

@Dao
public interface DataFriendListDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long[] insert(List<DataFriendList> dataFriendList);

  @Delete
  void delete(DataFriendList... dataFriendList);

  @Update
  void update(DataFriendList... dataFriendLists);

  @Query("SELECT * FROM data_friend_list WHERE player_id=:playerId")
  DataFriendList findFriendDataByPlayerId(long playerId);

  @Query("SELECT * FROM data_friend_list")
  List<DataFriendList> getAllFriends();

  @Query("DELETE FROM data_friend_list")
  void deleteAll();
}
