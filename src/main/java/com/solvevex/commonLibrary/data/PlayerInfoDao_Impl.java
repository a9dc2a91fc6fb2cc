/*
 * Stores DataPlayerInfo rows in the data_player_info table and reads a single row back by player
 * id. The constructor builds three statement adapters on the shared RoomDatabase:
 * insert-or-replace, delete by player_id, and update-or-abort matched on player_id. Each adapter
 * binds entity fields to numbered placeholders in the same order as its column list. insert,
 * update and delete each wrap their adapter call in a database transaction, so a whole batch
 * commits or rolls back together. getChatPlayerInfo runs a one-argument select and maps the first
 * row into a new DataPlayerInfo, or returns null when no row matches.
 */
package com.solvevex.commonLibrary.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerInfoDao_Impl extends PlayerInfoDao {
  // Shared by all three adapters and by getChatPlayerInfo, so every statement and transaction here
  // runs against this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataPlayerInfo> __insertionAdapterOfDataPlayerInfo;

  private final EntityDeletionOrUpdateAdapter<DataPlayerInfo> __deletionAdapterOfDataPlayerInfo;

  private final EntityDeletionOrUpdateAdapter<DataPlayerInfo> __updateAdapterOfDataPlayerInfo;

  public PlayerInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means an insert whose player_id already exists replaces that row instead of
    // failing.
    this.__insertionAdapterOfDataPlayerInfo = new EntityInsertionAdapter<DataPlayerInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `data_player_info` (`player_id`,`name`,`level`,`head_url`,`head_frame_url`,`head_id`,`head_frame_id`,`name_extra`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataPlayerInfo value) {
        // Placeholder numbers follow the column list in createQuery (1 player_id up to 8
        // name_extra). Null Strings go through bindNull rather than bindString, and primitive
        // fields are bound directly.
        stmt.bindLong(1, value.playerId);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.level);
        if (value.headUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.headUrl);
        }
        if (value.headFrameUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.headFrameUrl);
        }
        stmt.bindLong(6, value.headId);
        stmt.bindLong(7, value.headFrameId);
        if (value.nameExtra == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.nameExtra);
        }
      }
    };
    // Only the key is bound, so any row with the same player_id is deleted regardless of its other
    // values.
    this.__deletionAdapterOfDataPlayerInfo = new EntityDeletionOrUpdateAdapter<DataPlayerInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_player_info` WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataPlayerInfo value) {
        stmt.bindLong(1, value.playerId);
      }
    };
    // A constraint conflict aborts the statement. The ninth placeholder is the WHERE key.
    this.__updateAdapterOfDataPlayerInfo = new EntityDeletionOrUpdateAdapter<DataPlayerInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `data_player_info` SET `player_id` = ?,`name` = ?,`level` = ?,`head_url` = ?,`head_frame_url` = ?,`head_id` = ?,`head_frame_id` = ?,`name_extra` = ? WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataPlayerInfo value) {
        stmt.bindLong(1, value.playerId);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.level);
        if (value.headUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.headUrl);
        }
        if (value.headFrameUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.headFrameUrl);
        }
        stmt.bindLong(6, value.headId);
        stmt.bindLong(7, value.headFrameId);
        if (value.nameExtra == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.nameExtra);
        }
        // Placeholder 9 gets the same playerId as placeholder 1. For example, for playerId 42 the
        // statement sets player_id = 42 WHERE player_id = 42, so the row key does not change.
        stmt.bindLong(9, value.playerId);
      }
    };
  }

  @Override
  public void insert(DataPlayerInfo... infos) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes a multi-entity call all-or-nothing. If the adapter throws,
    // endTransaction runs without setTransactionSuccessful and the batch rolls back. An empty
    // argument list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataPlayerInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DataPlayerInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per element. An element whose player_id matches no row changes
      // nothing and does not fail.
      __updateAdapterOfDataPlayerInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DataPlayerInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by player_id inside one transaction, so a failure part way through
      // leaves every row in place.
      __deletionAdapterOfDataPlayerInfo.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataPlayerInfo getChatPlayerInfo(long playerId) {
    final String _sql = "select * from data_player_info WHERE player_id=?";
    // Acquires a pooled statement with one argument slot. It must be released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. This throws if the
      // select * result lacks one of the eight columns.
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_url");
      final int _cursorIndexOfHeadFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_frame_url");
      final int _cursorIndexOfHeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "head_id");
      final int _cursorIndexOfHeadFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "head_frame_id");
      final int _cursorIndexOfNameExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "name_extra");
      final DataPlayerInfo _result;
      // Only the first row is mapped, and any further rows are ignored. An empty result returns
      // null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new DataPlayerInfo();
        _result.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        // level, headId and headFrameId are read with getInt, matching their int fields in the
        // bind methods above.
        _result.level = _cursor.getInt(_cursorIndexOfLevel);
        _result.headUrl = _cursor.getString(_cursorIndexOfHeadUrl);
        _result.headFrameUrl = _cursor.getString(_cursorIndexOfHeadFrameUrl);
        _result.headId = _cursor.getInt(_cursorIndexOfHeadId);
        _result.headFrameId = _cursor.getInt(_cursorIndexOfHeadFrameId);
        _result.nameExtra = _cursor.getString(_cursorIndexOfNameExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the statement goes back to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
