/*
 * Stores DataFriendList rows, which hold two nullable Long columns, player_id and local_user, in
 * the data_friend_list table through Room. The constructor prepares an insert, a delete, an update
 * and a delete-all statement on the shared RoomDatabase. Deletes and updates locate a row by
 * player_id. Each write method runs inside a transaction that rolls back if the statement throws.
 * The two read methods turn cursor rows into new objects and keep SQL NULL as a null Long.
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

import com.talvilin.buddy.data.database.buddy.DataFriendList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataFriendListDao_Impl implements DataFriendListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataFriendList> __insertionAdapterOfDataFriendList;

  private final EntityDeletionOrUpdateAdapter<DataFriendList> __deletionAdapterOfDataFriendList;

  private final EntityDeletionOrUpdateAdapter<DataFriendList> __updateAdapterOfDataFriendList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataFriendListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataFriendList = new EntityInsertionAdapter<DataFriendList>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites an existing row that conflicts with the new one instead of
        // failing.
        return "INSERT OR REPLACE INTO `data_friend_list` (`player_id`,`local_user`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendList value) {
        // A null boxed Long is bound as SQL NULL; calling bindLong on it would unbox it and throw
        // a NullPointerException.
        if (value.playerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.playerId);
        }
        if (value.localUser == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.localUser);
        }
      }
    };
    this.__deletionAdapterOfDataFriendList = new EntityDeletionOrUpdateAdapter<DataFriendList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_friend_list` WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendList value) {
        // A null playerId turns the WHERE clause into a comparison with NULL, which is never true
        // in SQL, so nothing is deleted.
        if (value.playerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.playerId);
        }
      }
    };
    this.__updateAdapterOfDataFriendList = new EntityDeletionOrUpdateAdapter<DataFriendList>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `data_friend_list` SET `player_id` = ?,`local_user` = ? WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendList value) {
        if (value.playerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.playerId);
        }
        if (value.localUser == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.localUser);
        }
        // The third parameter is the WHERE key and comes from the same playerId as the new value,
        // so the row is found by its current id; a null playerId matches no row.
        if (value.playerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.playerId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_friend_list";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final List<DataFriendList> dataFriendList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id is returned per list element, in list order; an empty list gives an empty
      // array.
      final long[] _result = __insertionAdapterOfDataFriendList.insertAndReturnIdsArray(dataFriendList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataFriendList... dataFriendList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDataFriendList.handleMultiple(dataFriendList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataFriendList... dataFriendLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataFriendList.handleMultiple(dataFriendLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is borrowed here and released in finally, after the transaction
    // ends, so it can be reused.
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
  public DataFriendList findFriendDataByPlayerId(long playerId) {
    final String _sql = "SELECT * FROM data_friend_list WHERE player_id=?";
    // The query is acquired with one argument slot, which index 1 fills to match the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfLocalUser = CursorUtil.getColumnIndexOrThrow(_cursor, "local_user");
      final DataFriendList _result;
      // Only the first matching row is read; if no row matches, the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new DataFriendList();
        // The isNull check keeps a NULL column as null; getLong alone would turn it into 0.
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _result.playerId = null;
        } else {
          _result.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        }
        if (_cursor.isNull(_cursorIndexOfLocalUser)) {
          _result.localUser = null;
        } else {
          _result.localUser = _cursor.getLong(_cursorIndexOfLocalUser);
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
  public List<DataFriendList> getAllFriends() {
    final String _sql = "SELECT * FROM data_friend_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfLocalUser = CursorUtil.getColumnIndexOrThrow(_cursor, "local_user");
      // The list is presized to the cursor's row count and then filled one row per loop pass.
      final List<DataFriendList> _result = new ArrayList<DataFriendList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataFriendList _item;
        _item = new DataFriendList();
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _item.playerId = null;
        } else {
          _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        }
        if (_cursor.isNull(_cursorIndexOfLocalUser)) {
          _item.localUser = null;
        } else {
          _item.localUser = _cursor.getLong(_cursorIndexOfLocalUser);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
