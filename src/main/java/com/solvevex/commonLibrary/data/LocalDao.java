/*
 * Reads the local_data cache table by cache_key, cache_type and cache_tag, returning lists or
 * single rows, and deletes by key and type or inserts and updates whole entities.
 */
package com.solvevex.commonLibrary.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LocalDao {


    @Query("DELETE FROM local_data WHERE cache_key =:key AND cache_type =:type")
    void deleteData(String key, String type);

    /**
     * REPLACE deletes any row whose primary key or unique value collides and writes the new one
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(LocalDataEntity... localDataEntities);

    @Update
    void update(LocalDataEntity... localDataEntities);

    @Query("SELECT * FROM local_data WHERE cache_key=:key AND  cache_type=:type")
    List<LocalDataEntity> getLocalData(String key,String type);

    /**
     * Returns null when nothing matches; when several rows match, only the first is returned.
     */
    @Query("SELECT * FROM local_data WHERE cache_key=:key AND  cache_type=:type AND cache_tag=:tag")
    LocalDataEntity getLocalData(String key,String type,String tag);

    @Query("SELECT * FROM local_data WHERE cache_type =:type")
    List<LocalDataEntity> getLocalDataFromType(String type);

    @Query("SELECT * FROM local_data WHERE cache_key =:key")
    List<LocalDataEntity> getKeyAll(String key);

    /**
     * Returns the newest entry for the key and type by time, or null when there is none; a null
     * argument matches no row, since SQL equality with NULL is never true.
     */
    @Query("SELECT *  FROM local_data WHERE cache_key=:key AND cache_type=:type ORDER BY time DESC LIMIT 1")
    LocalDataEntity getLocalDataLast(String key,String type);



}
