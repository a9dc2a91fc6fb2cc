/*
 * Implements DataBlackListDao on top of a RoomDatabase. The constructor builds three adapters,
 * each pairing an SQL statement with a bind method that copies fields in order. The insert, update
 * and delete methods run their whole batch inside one transaction. The two query methods bind
 * their arguments, read the cursor by column name into new DataBlackList objects, and always close
 * the cursor and release the statement in finally.
 */
package com.talvilin.buddy.data.database.buddy.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvilin.buddy.data.database.buddy.DataBlackList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DataBlackListDao_Impl implements DataBlackListDao {
  /**
   * Shared by all three adapters and both queries, so every operation goes to the same database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataBlackList> __insertionAdapterOfDataBlackList;

  private final EntityDeletionOrUpdateAdapter<DataBlackList> __deletionAdapterOfDataBlackList;

  private final EntityDeletionOrUpdateAdapter<DataBlackList> __updateAdapterOfDataBlackList;

  public DataBlackListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataBlackList = new EntityInsertionAdapter<DataBlackList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id. For example, a
        // builder-made object with id 0 gets the next free id, while an object loaded with id 7
        // replaces row 7.
        return "INSERT OR REPLACE INTO `data_black_list` (`id`,`player_id`,`from_player_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBlackList value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.playerId);
        stmt.bindLong(3, value.fromPlayerId);
      }
    };
    this.__deletionAdapterOfDataBlackList = new EntityDeletionOrUpdateAdapter<DataBlackList>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only, so passing an object whose id is 0 deletes nothing.
        return "DELETE FROM `data_black_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBlackList value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDataBlackList = new EntityDeletionOrUpdateAdapter<DataBlackList>(__db) {
      @Override
      public String createQuery() {
        // id is bound twice, once as the new value and once as the WHERE match. An object whose id
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `data_black_list` SET `id` = ?,`player_id` = ?,`from_player_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBlackList value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.playerId);
        stmt.bindLong(3, value.fromPlayerId);
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public void update(DataBlackList... dataBlackLists) {
    // Refuses the call while a suspending transaction is in progress, before a blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is only reached if every row in the batch was handled. If any row
    // throws, endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __updateAdapterOfDataBlackList.handleMultiple(dataBlackLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(DataBlackList... dataBlackLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in argument order. An object that replaced an existing row gets that
      // row's id.
      long[] _result = __insertionAdapterOfDataBlackList.insertAndReturnIdsArray(dataBlackLists);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DataBlackList... dataBlackLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDataBlackList.handleMultiple(dataBlackLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DataBlackList> getBlackListAll() {
    final String _sql = "SELECT * from data_black_list";
    // The query is taken from Room's pool with zero bind arguments, so it must be released, which
    // the finally block does even if reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop. If a column is missing, the
      // lookup throws instead of returning bad data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfFromPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_player_id");
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<DataBlackList> _result = new ArrayList<DataBlackList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBlackList _item;
        _item = new DataBlackList();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.fromPlayerId = _cursor.getLong(_cursorIndexOfFromPlayerId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataBlackList findBlackListByPlayerId(long playerId, long fromPlayerId) {
    final String _sql = "SELECT * from data_black_list WHERE player_id=? AND from_player_id=?";
    // Binding indices start at 1, so playerId fills the first placeholder and fromPlayerId the
    // second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromPlayerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfFromPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_player_id");
      final DataBlackList _result;
      // Only the first matching row is read. No match leaves the result null.
      if(_cursor.moveToFirst()) {
        _result = new DataBlackList();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _result.fromPlayerId = _cursor.getLong(_cursorIndexOfFromPlayerId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
