/*
 * Declares Room access to the data_friend_give_ids table: a replacing batch insert, single-row
 * delete and update, a full wipe and a read of all rows.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvilin.buddy.data.database.buddy.DataFriendGiveIds;

import java.util.List;

/**
 * 领赠ID表Dao
 */
@Dao
public interface FriendGiveIdsDao {

	/**
	 * 添加数据
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long[] insert(List<DataFriendGiveIds> giveIds);

	/**
	 * 删除领赠ID数据
	 */
	@Delete
	void delete(DataFriendGiveIds dataFriendGiveId);
	
	/**
	 * Removes every row in a single statement; no count is returned.
	 */
	@Query("DELETE FROM data_friend_give_ids")
	void deleteAll();

	/**
	 * 更新领赠ID数据
	 */
	@Update
	void update(DataFriendGiveIds dataFriendGiveId);

	/**
	 * 查询领赠ID数据表-全部数据ID列表
	 */
	@Query("SELECT * FROM data_friend_give_ids")
	List<DataFriendGiveIds> getAllGiveIds();

}
