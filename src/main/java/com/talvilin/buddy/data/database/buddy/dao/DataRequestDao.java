/*
 * Declares the Room access methods for the data_request_list table, keyed by player_id: replacing
 * inserts, deletes, updates, a full wipe and two reads.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvilin.buddy.data.database.buddy.DataRequestList;

import java.util.List;

/**
 * 请求数据Dao
 */
@Dao
public interface DataRequestDao {
	/**
	 * 插入数据
	 *
	 * @param dataRequestList item
	 * @return rowID
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long insert(DataRequestList dataRequestList);
	
	/**
	 * Batch form of insert; returns one row id per list item in list order, and REPLACE overwrites
	 * clashing rows.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	long[] insert(List<DataRequestList> dataList);
	
	/**
	 * 删除数据库条目
	 *
	 * @param dataRequestLists item
	 */
	@Delete
	void delete(DataRequestList... dataRequestLists);
	
	/**
	 * 更新数据
	 *
	 * @param dataRequestLists item
	 */
	@Update
	void update(DataRequestList... dataRequestLists);
	
	/**
	 * Removes every row in one statement and returns nothing, so callers cannot tell how many rows
	 * went.
	 */
	@Query("DELETE FROM data_request_list")
	void deleteAll();
	
	/**
	 * 按玩家ID查询数据
	 *
	 * @param playerId 查询参数
	 * @return Item
	 */
	@Query("SELECT * FROM data_request_list WHERE player_id=:playerId")
	DataRequestList findRequestDataByPlayerId(long playerId);
	
	/**
	 * 查询全部数据
	 */
	@Query("SELECT * FROM data_request_list")
	List<DataRequestList> getAllRequest();
}
