/*
 * Persists DataRequestList rows, each holding only a nullable player id, in the data_request_list
 * table. The constructor prepares insert, delete and update adapters, plus a reusable delete-all
 * statement, on the given database. Each write method wraps its adapter call in a transaction that
 * commits only if the call returns normally. The two reads bind any argument into a pooled query
 * and map player_id back to a boxed Long, so a NULL column stays null. Both always close the
 * cursor and release the query.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvilin.buddy.data.database.buddy.DataRequestList;

import java.util.ArrayList;
import java.util.List;

public final class DataRequestDao_Impl implements DataRequestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataRequestList> __insertionAdapterOfDataRequestList;

  private final EntityDeletionOrUpdateAdapter<DataRequestList> __deletionAdapterOfDataRequestList;

  private final EntityDeletionOrUpdateAdapter<DataRequestList> __updateAdapterOfDataRequestList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataRequestList = new EntityInsertionAdapter<DataRequestList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `data_request_list` (`player_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataRequestList value) {
        // playerId is a boxed Long, so null must be bound explicitly as SQL NULL instead of being
        // unboxed.
        if (value.playerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.playerId);
        }
      }
    };
    this.__deletionAdapterOfDataRequestList = new EntityDeletionOrUpdateAdapter<DataRequestList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_request_list` WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataRequestList value) {
        // When playerId is null the WHERE clause becomes player_id = NULL, which SQL never treats
        // as true, so no row is deleted.
        if (value.playerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.playerId);
        }
      }
    };
    this.__updateAdapterOfDataRequestList = new EntityDeletionOrUpdateAdapter<DataRequestList>(__db) {
      @Override
      public String createQuery() {
        // With only one column, SET and WHERE both take the same playerId, so the update rewrites
        // a row with its own value: for id 7 it sets 7 where 7. OR ABORT throws on a constraint
        // clash, rolling back the batch.
        return "UPDATE OR ABORT `data_request_list` SET `player_id` = ? WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataRequestList value) {
        if (value.playerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.playerId);
        }
        if (value.playerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.playerId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_request_list";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DataRequestList dataRequestList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row; a failure throws before
      // setTransactionSuccessful, so nothing is committed.
      long _result = __insertionAdapterOfDataRequestList.insertAndReturnId(dataRequestList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<DataRequestList> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per list element, in order. If the third of five items fails, the first two
      // are rolled back with it.
      long[] _result = __insertionAdapterOfDataRequestList.insertAndReturnIdsArray(dataList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataRequestList... dataRequestLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted in its own statement run inside this one transaction.
      __deletionAdapterOfDataRequestList.handleMultiple(dataRequestLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataRequestList... dataRequestLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataRequestList.handleMultiple(dataRequestLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DataRequestList findRequestDataByPlayerId(final long playerId) {
    final String _sql = "SELECT * FROM data_request_list WHERE player_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind index 1 matches the single ? in the query, which was acquired with room for one
    // argument.
    _statement.bindLong(_argIndex, playerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final DataRequestList _result;
      // Only the first row is used; no match yields null.
      if(_cursor.moveToFirst()) {
        _result = new DataRequestList();
        // isNull is checked first because getLong would turn a NULL column into 0 rather than
        // null.
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _result.playerId = null;
        } else {
          _result.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        }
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
  public List<DataRequestList> getAllRequest() {
    final String _sql = "SELECT * FROM data_request_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      // Presized from the cursor count; an empty table returns an empty list.
      final List<DataRequestList> _result = new ArrayList<DataRequestList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataRequestList _item;
        _item = new DataRequestList();
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _item.playerId = null;
        } else {
          _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
