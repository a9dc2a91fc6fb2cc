/*
 * Declares Room access to data_buddy_info: batch update, insert and delete by entity, reading all
 * rows, and clearing the table. Inserts use REPLACE, so a row with an existing id overwrites the
 * old one.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvilin.buddy.data.database.buddy.DataBuddyInfo;

import java.util.List;

@Dao
public interface DataBuddyInfoDao {
    @Update
    public void update(DataBuddyInfo... dataBuddyInfos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] insert(DataBuddyInfo... dataBuddyInfos);

    @Delete
    public void delete(DataBuddyInfo... dataBuddyInfos);

    /**
     * Returns every row. An empty table gives an empty list.
     */
    @Query("SELECT * from data_buddy_info")
    List<DataBuddyInfo> getBuddyInfo();

    /**
     * Removes every row regardless of id, leaving the table empty for the next insert.
     */
    @Query("DELETE FROM data_buddy_info")
    void deleteAll();
}
