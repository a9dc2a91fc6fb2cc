/*
 * Implements LocalDao over the local_data table of a RoomDatabase. Write statements are prepared
 * once in the constructor, and each read builds a pooled query per call. Entities enter through
 * insertAll and update, which bind every field by position in column order. They come back out of
 * the read methods by copying each cursor row into a new LocalDataEntity. Each write runs in its
 * own transaction, so a batch commits whole or rolls back, and each read closes its cursor and
 * releases its query in a finally block.
 */
package com.solvevex.commonLibrary.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocalDao_Impl implements LocalDao {
  /**
   * Database that owns the connection and transactions; the adapters and the delete statement
   * built below all run against it.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once and reused by every insertAll call; binds one entity per executed insert.
   */
  private final EntityInsertionAdapter<LocalDataEntity> __insertionAdapterOfLocalDataEntity;

  /**
   * Prepared once and reused by every update call; binds one entity per executed update.
   */
  private final EntityDeletionOrUpdateAdapter<LocalDataEntity> __updateAdapterOfLocalDataEntity;

  /**
   * Pooled statement that deleteData acquires, binds, runs and then releases.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  public LocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalDataEntity = new EntityInsertionAdapter<LocalDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns a fresh row id. A Builder
        // entity that never set uid gets a new row, while uid 5 targets row 5. OR REPLACE means an
        // existing row with the same uid is replaced rather than raising a conflict.
        return "INSERT OR REPLACE INTO `local_data` (`uid`,`cache_key`,`cache_type`,`cache_tag`,`json_data`,`byte_data`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalDataEntity value) {
        // Parameters are positional and must follow the column order in createQuery above. Each
        // nullable field binds SQL NULL when the Java field is null.
        stmt.bindLong(1, value.uid);
        if (value.cacheKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cacheKey);
        }
        if (value.cacheType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cacheType);
        }
        if (value.cacheTag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cacheTag);
        }
        if (value.jsonData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.jsonData);
        }
        if (value.byteData == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.byteData);
        }
        stmt.bindLong(7, value.time);
      }
    };
    this.__updateAdapterOfLocalDataEntity = new EntityDeletionOrUpdateAdapter<LocalDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Finds the row by uid and rewrites every column, including uid with its same value. An
        // entity whose uid matches no row changes nothing and raises no error. OR ABORT makes a
        // constraint violation fail the statement with an exception.
        return "UPDATE OR ABORT `local_data` SET `uid` = ?,`cache_key` = ?,`cache_type` = ?,`cache_tag` = ?,`json_data` = ?,`byte_data` = ?,`time` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalDataEntity value) {
        stmt.bindLong(1, value.uid);
        if (value.cacheKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cacheKey);
        }
        if (value.cacheType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cacheType);
        }
        if (value.cacheTag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cacheTag);
        }
        if (value.jsonData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.jsonData);
        }
        if (value.byteData == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.byteData);
        }
        stmt.bindLong(7, value.time);
        // The eighth parameter feeds the WHERE clause, so uid is bound twice: once as a new value
        // and once as the match key.
        stmt.bindLong(8, value.uid);
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row that shares both key and type, whatever its tag.
        final String _query = "DELETE FROM local_data WHERE cache_key =? AND cache_type =?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final LocalDataEntity... entitys) {
    // Room's guard that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfLocalDataEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocalDataEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity, and the enclosing transaction makes the
      // batch all-or-nothing.
      __updateAdapterOfLocalDataEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(final String key, final String type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is held only for this call and must be released in the finally block so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // A null key or type binds NULL, and `= NULL` is never true in SQL, so such a call deletes
    // nothing.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // Deleting zero rows is not an error, and the returned count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public List<LocalDataEntity> getLocalDataFromType(final String cacheType) {
    // A null cacheType binds NULL, which `=` never matches, so the result is an empty list.
    final String _sql = "SELECT * FROM local_data WHERE cache_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cacheType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheType);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without a cancellation signal; the cursor it opens is closed in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_key");
      final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
      final int _cursorIndexOfCacheTag = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_tag");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
      final int _cursorIndexOfByteData = CursorUtil.getColumnIndexOrThrow(_cursor, "byte_data");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Presized from the row count. With no match the loop never runs, and an empty list, not
      // null, is returned.
      final List<LocalDataEntity> _result = new ArrayList<LocalDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalDataEntity _item;
        _item = new LocalDataEntity();
        // NULL text and blob columns read back as null; uid and time are read as primitives.
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        _item.cacheType = _cursor.getString(_cursorIndexOfCacheType);
        _item.cacheTag = _cursor.getString(_cursorIndexOfCacheTag);
        _item.jsonData = _cursor.getString(_cursorIndexOfJsonData);
        _item.byteData = _cursor.getBlob(_cursorIndexOfByteData);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also happen when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalDataEntity> getKeyAll(final String key) {
    // Returns rows of every type and tag stored under this key.
    final String _sql = "SELECT * FROM local_data WHERE cache_key =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_key");
      final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
      final int _cursorIndexOfCacheTag = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_tag");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
      final int _cursorIndexOfByteData = CursorUtil.getColumnIndexOrThrow(_cursor, "byte_data");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<LocalDataEntity> _result = new ArrayList<LocalDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalDataEntity _item;
        _item = new LocalDataEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        _item.cacheType = _cursor.getString(_cursorIndexOfCacheType);
        _item.cacheTag = _cursor.getString(_cursorIndexOfCacheTag);
        _item.jsonData = _cursor.getString(_cursorIndexOfJsonData);
        _item.byteData = _cursor.getBlob(_cursorIndexOfByteData);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalDataEntity getLocalData(final String cacheKey, final String cacheType,
      final String cacheTag) {
    // Only the first matching row is mapped. With no ORDER BY, which of several matching rows
    // comes first is up to SQLite. Any null argument matches nothing, so the result is null.
    final String _sql = "SELECT * FROM local_data WHERE cache_key=? AND  cache_type=? AND cache_tag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (cacheKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheKey);
    }
    _argIndex = 2;
    if (cacheType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheType);
    }
    _argIndex = 3;
    if (cacheTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheTag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_key");
      final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
      final int _cursorIndexOfCacheTag = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_tag");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
      final int _cursorIndexOfByteData = CursorUtil.getColumnIndexOrThrow(_cursor, "byte_data");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final LocalDataEntity _result;
      // No matching row gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new LocalDataEntity();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        _result.cacheType = _cursor.getString(_cursorIndexOfCacheType);
        _result.cacheTag = _cursor.getString(_cursorIndexOfCacheTag);
        _result.jsonData = _cursor.getString(_cursorIndexOfJsonData);
        _result.byteData = _cursor.getBlob(_cursorIndexOfByteData);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalDataEntity getLocalDataLast(final String key, final String type) {
    // Sorting by time descending and keeping one row returns the newest entry. For matching rows
    // with time 100 and 250, the 250 row comes back; with no match the result is null.
    final String _sql = "SELECT *  FROM local_data WHERE cache_key=? AND cache_type=? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_key");
      final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
      final int _cursorIndexOfCacheTag = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_tag");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
      final int _cursorIndexOfByteData = CursorUtil.getColumnIndexOrThrow(_cursor, "byte_data");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final LocalDataEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LocalDataEntity();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        _result.cacheType = _cursor.getString(_cursorIndexOfCacheType);
        _result.cacheTag = _cursor.getString(_cursorIndexOfCacheTag);
        _result.jsonData = _cursor.getString(_cursorIndexOfJsonData);
        _result.byteData = _cursor.getBlob(_cursorIndexOfByteData);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalDataEntity> getLocalData(final String cacheKey, final String cacheType) {
    // Unlike the three-argument overload, returns all rows for the key and type across every tag.
    final String _sql = "SELECT * FROM local_data WHERE cache_key=? AND  cache_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cacheKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheKey);
    }
    _argIndex = 2;
    if (cacheType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_key");
      final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_type");
      final int _cursorIndexOfCacheTag = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_tag");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "json_data");
      final int _cursorIndexOfByteData = CursorUtil.getColumnIndexOrThrow(_cursor, "byte_data");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<LocalDataEntity> _result = new ArrayList<LocalDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalDataEntity _item;
        _item = new LocalDataEntity();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        _item.cacheType = _cursor.getString(_cursorIndexOfCacheType);
        _item.cacheTag = _cursor.getString(_cursorIndexOfCacheTag);
        _item.jsonData = _cursor.getString(_cursorIndexOfJsonData);
        _item.byteData = _cursor.getBlob(_cursorIndexOfByteData);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
