/*
 * Stores a single true/false status per player in the table data_friend_gr_status, keyed by
 * player_id, on top of Room. The constructor prepares the insert, delete, update and delete-all
 * statements once, all bound to the same database. Each write method wraps its statement in a
 * transaction, and getAllGrStatus maps every row back into a DataFriendGrStatus. The boolean is
 * written as integer 1 or 0 and read back as nonzero or zero.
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

import com.talvilin.buddy.data.database.buddy.DataFriendGrStatus;

import java.util.ArrayList;
import java.util.List;

public final class FriendGrStatusDao_Impl implements FriendGrStatusDao {
  /**
   * The one database that every adapter and query in this class is bound to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataFriendGrStatus> __insertionAdapterOfDataFriendGrStatus;

  private final EntityDeletionOrUpdateAdapter<DataFriendGrStatus> __deletionAdapterOfDataFriendGrStatus;

  private final EntityDeletionOrUpdateAdapter<DataFriendGrStatus> __updateAdapterOfDataFriendGrStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FriendGrStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a player_id that already exists overwrites the stored row
    // instead of failing.
    this.__insertionAdapterOfDataFriendGrStatus = new EntityInsertionAdapter<DataFriendGrStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `data_friend_gr_status` (`player_id`,`gr_status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendGrStatus value) {
        stmt.bindLong(1, value.playerId);
        final int _tmp;
        // true is stored as 1 and false as 0; getAllGrStatus reverses this, treating any nonzero
        // value as true.
        _tmp = value.grStatus ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Rows are matched on player_id alone, so the grStatus of the argument plays no part in the
    // delete.
    this.__deletionAdapterOfDataFriendGrStatus = new EntityDeletionOrUpdateAdapter<DataFriendGrStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_friend_gr_status` WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendGrStatus value) {
        stmt.bindLong(1, value.playerId);
      }
    };
    this.__updateAdapterOfDataFriendGrStatus = new EntityDeletionOrUpdateAdapter<DataFriendGrStatus>(__db) {
      @Override
      public String createQuery() {
        // player_id is bound both as the new value and in the WHERE clause, so a row's key never
        // changes. A status with no matching row updates nothing, and a constraint conflict aborts
        // the statement, which then rolls back with the transaction.
        return "UPDATE OR ABORT `data_friend_gr_status` SET `player_id` = ?,`gr_status` = ? WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendGrStatus value) {
        stmt.bindLong(1, value.playerId);
        final int _tmp;
        _tmp = value.grStatus ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.playerId);
      }
    };
    // One shared statement is reused across calls, so every acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_friend_gr_status";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final List<DataFriendGrStatus> list) {
    // setTransactionSuccessful runs only after the insert returns, so an exception skips it and
    // endTransaction in the finally rolls the whole batch back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in list order; an empty list gives an empty array.
      final long[] _result = __insertionAdapterOfDataFriendGrStatus.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataFriendGrStatus status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting a player that is not stored
      // is a silent no-op.
      __deletionAdapterOfDataFriendGrStatus.handle(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataFriendGrStatus status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataFriendGrStatus.handle(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, in the
    // finally, so it goes back to the pool even when the delete throws.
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
  public List<DataFriendGrStatus> getAllGrStatus() {
    final String _sql = "SELECT * FROM data_friend_gr_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws here.
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gr_status");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<DataFriendGrStatus> _result = new ArrayList<DataFriendGrStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataFriendGrStatus _item;
        _item = new DataFriendGrStatus();
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGrStatus);
        _item.grStatus = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
