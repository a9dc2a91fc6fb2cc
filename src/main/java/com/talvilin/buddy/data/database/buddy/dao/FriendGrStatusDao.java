/*
 * Declares Room access to the data_friend_gr_status table: a replacing batch insert, single-row
 * delete and update, a full wipe and a read of all rows.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvilin.buddy.data.database.buddy.DataFriendGrStatus;

import java.util.List;

/**
 * 领赠状态Dao
 */
@Dao
public interface FriendGrStatusDao {

	/**
	 * 添加数据
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long[] insert(List<DataFriendGrStatus> grStatus);

	/**
	 * 删除领赠状态数据
	 */
	@Delete
	void delete(DataFriendGrStatus dataFriendGrStatus);
	
	/**
	 * Clears the whole table in one statement; no row count is returned.
	 */
	@Query("DELETE FROM data_friend_gr_status")
	void deleteAll();

	/**
	 * 更新领赠状态数据
	 */
	@Update
	void update(DataFriendGrStatus dataFriendGrStatus);

	/**
	 * 查询领赠状态数据表-全部数据
	 */
	@Query("SELECT * FROM data_friend_gr_status")
	List<DataFriendGrStatus> getAllGrStatus();

}
