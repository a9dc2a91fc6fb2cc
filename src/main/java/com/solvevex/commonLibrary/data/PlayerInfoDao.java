/*
 * Declares Room access to the data_player_info table: a lookup by player_id, plus batch insert,
 * update and delete of DataPlayerInfo rows.
 */
package com.solvevex.commonLibrary.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public abstract class PlayerInfoDao {

    @Query("select * from data_player_info WHERE player_id=:playerId")
    public abstract DataPlayerInfo getChatPlayerInfo(long playerId);


    @Update
    public abstract void update(DataPlayerInfo... dataPlayerInfo);

    /**
     * REPLACE overwrites a row with a conflicting key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DataPlayerInfo... playerInfo);

    @Delete
    public abstract void delete(DataPlayerInfo... playerInfo);

}
