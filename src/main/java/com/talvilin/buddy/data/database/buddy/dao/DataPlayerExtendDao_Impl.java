/*
 * Stores and reads DataPlayerExtend objects in the data_player_extend table, each row holding a
 * player id, a remark, power, server id, status and login and logout times. The constructor builds
 * three statement adapters and one shared delete statement once against the given database. Each
 * write method then runs its adapter inside its own transaction, so a batch is committed whole or
 * not at all. Reads take a pooled query and copy each cursor row, field by field, into a new
 * DataPlayerExtend; a finally block closes the cursor and returns the query.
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

import com.talvilin.buddy.data.database.buddy.DataPlayerExtend;

import java.util.ArrayList;
import java.util.List;

public final class DataPlayerExtendDao_Impl implements DataPlayerExtendDao {
  private final RoomDatabase __db;

  /**
   * Builds INSERT OR REPLACE statements, so a row that clashes on a uniqueness constraint is
   * deleted and the new one written, instead of the insert failing.
   */
  private final EntityInsertionAdapter<DataPlayerExtend> __insertionAdapterOfDataPlayerExtend;

  /**
   * Deletes by player_id alone; the other fields of the passed entity are not consulted.
   */
  private final EntityDeletionOrUpdateAdapter<DataPlayerExtend> __deletionAdapterOfDataPlayerExtend;

  private final EntityDeletionOrUpdateAdapter<DataPlayerExtend> __updateAdapterOfDataPlayerExtend;

  /**
   * One prepared DELETE of every row, reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataPlayerExtendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataPlayerExtend = new EntityInsertionAdapter<DataPlayerExtend>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 is player_id, through 7 for
        // logout_on.
        return "INSERT OR REPLACE INTO `data_player_extend` (`player_id`,`remark`,`power`,`server_id`,`status`,`login_on`,`logout_on`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataPlayerExtend value) {
        stmt.bindLong(1, value.playerId);
        // remark is the only field with a null branch; it is bound as SQL NULL, while the numeric
        // fields are bound as longs directly.
        if (value.remark == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.remark);
        }
        stmt.bindLong(3, value.power);
        // serverId is widened to a long for binding, but reads fetch it back with getInt.
        stmt.bindLong(4, value.serverId);
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.loginOn);
        stmt.bindLong(7, value.logoutOn);
      }
    };
    this.__deletionAdapterOfDataPlayerExtend = new EntityDeletionOrUpdateAdapter<DataPlayerExtend>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_player_extend` WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataPlayerExtend value) {
        stmt.bindLong(1, value.playerId);
      }
    };
    this.__updateAdapterOfDataPlayerExtend = new EntityDeletionOrUpdateAdapter<DataPlayerExtend>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which leaves the caller's transaction
        // unmarked, so endTransaction rolls the batch back.
        return "UPDATE OR ABORT `data_player_extend` SET `player_id` = ?,`remark` = ?,`power` = ?,`server_id` = ?,`status` = ?,`login_on` = ?,`logout_on` = ? WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataPlayerExtend value) {
        stmt.bindLong(1, value.playerId);
        if (value.remark == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.remark);
        }
        stmt.bindLong(3, value.power);
        stmt.bindLong(4, value.serverId);
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.loginOn);
        stmt.bindLong(7, value.logoutOn);
        // The WHERE key is the same playerId as the SET value, so an update never moves a row to a
        // new id. For playerId 42 the statement sets player_id = 42 where player_id = 42, and an
        // entity with no matching row changes nothing.
        stmt.bindLong(8, value.playerId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_player_extend";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final DataPlayerExtend... dataPlayerExten) {
    // Throws if a suspending transaction is open and this thread does not own it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in argument order, so three entities give an array of length
      // three. An exception on any entity skips setTransactionSuccessful, and endTransaction then
      // rolls back the ones already written.
      long[] _result = __insertionAdapterOfDataPlayerExtend.insertAndReturnIdsArray(dataPlayerExten);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<DataPlayerExtend> dataPlayerExtends) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDataPlayerExtend.insertAndReturnIdsArray(dataPlayerExtends);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataPlayerExtend... dataPlayerExten) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per entity; the count of removed rows that the adapter returns is
      // dropped.
      __deletionAdapterOfDataPlayerExtend.handleMultiple(dataPlayerExten);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataPlayerExtend... dataPlayerExten) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataPlayerExtend.handleMultiple(dataPlayerExten);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the finally block
    // after it ends, so the next deleteAll can reuse it even if this one throws.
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
  public List<DataPlayerExtend> getDataPlayerExtend() {
    final String _sql = "SELECT * from data_player_extend";
    // Pooled query with no arguments; the release in the finally block returns it to the pool, so
    // it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks the column, so a renamed
      // column fails here before any row is read.
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLoginOn = CursorUtil.getColumnIndexOrThrow(_cursor, "login_on");
      final int _cursorIndexOfLogoutOn = CursorUtil.getColumnIndexOrThrow(_cursor, "logout_on");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<DataPlayerExtend> _result = new ArrayList<DataPlayerExtend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPlayerExtend _item;
        _item = new DataPlayerExtend();
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        // A NULL remark reads back as null, whereas a NULL in a numeric column comes back from
        // getLong as 0.
        _item.remark = _cursor.getString(_cursorIndexOfRemark);
        _item.power = _cursor.getLong(_cursorIndexOfPower);
        _item.serverId = _cursor.getInt(_cursorIndexOfServerId);
        _item.status = _cursor.getLong(_cursorIndexOfStatus);
        _item.loginOn = _cursor.getLong(_cursorIndexOfLoginOn);
        _item.logoutOn = _cursor.getLong(_cursorIndexOfLogoutOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataPlayerExtend getPlayerExtendById(final long mPlayerId) {
    final String _sql = "SELECT * FROM data_player_extend WHERE player_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mPlayerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLoginOn = CursorUtil.getColumnIndexOrThrow(_cursor, "login_on");
      final int _cursorIndexOfLogoutOn = CursorUtil.getColumnIndexOrThrow(_cursor, "logout_on");
      final DataPlayerExtend _result;
      // Only the first matching row is mapped; if no row has this player_id the method returns
      // null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new DataPlayerExtend();
        _result.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _result.remark = _cursor.getString(_cursorIndexOfRemark);
        _result.power = _cursor.getLong(_cursorIndexOfPower);
        _result.serverId = _cursor.getInt(_cursorIndexOfServerId);
        _result.status = _cursor.getLong(_cursorIndexOfStatus);
        _result.loginOn = _cursor.getLong(_cursorIndexOfLoginOn);
        _result.logoutOn = _cursor.getLong(_cursorIndexOfLogoutOn);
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
