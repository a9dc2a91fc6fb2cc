/*
 * Saves and loads DataFriendGiveIds rows, each a single primitive player id, in
 * data_friend_give_ids. The constructor prepares the insert, delete and update adapters and a
 * reusable delete-all statement once. Every write runs inside its own transaction, which commits
 * only when the adapter call returns. getAllGiveIds copies each row's player_id into a new object,
 * and it closes the cursor and releases the pooled query whatever happens.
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

import com.talvilin.buddy.data.database.buddy.DataFriendGiveIds;

import java.util.ArrayList;
import java.util.List;

public final class FriendGiveIdsDao_Impl implements FriendGiveIdsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataFriendGiveIds> __insertionAdapterOfDataFriendGiveIds;

  private final EntityDeletionOrUpdateAdapter<DataFriendGiveIds> __deletionAdapterOfDataFriendGiveIds;

  private final EntityDeletionOrUpdateAdapter<DataFriendGiveIds> __updateAdapterOfDataFriendGiveIds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FriendGiveIdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataFriendGiveIds = new EntityInsertionAdapter<DataFriendGiveIds>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `data_friend_give_ids` (`player_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendGiveIds value) {
        // playerId is a primitive long, so there is no null branch and it is bound as it is.
        stmt.bindLong(1, value.playerId);
      }
    };
    this.__deletionAdapterOfDataFriendGiveIds = new EntityDeletionOrUpdateAdapter<DataFriendGiveIds>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_friend_give_ids` WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendGiveIds value) {
        stmt.bindLong(1, value.playerId);
      }
    };
    this.__updateAdapterOfDataFriendGiveIds = new EntityDeletionOrUpdateAdapter<DataFriendGiveIds>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE take the same playerId, so for id 5 the statement sets 5 where 5. A
        // missing row changes nothing, and a constraint clash aborts with an exception.
        return "UPDATE OR ABORT `data_friend_give_ids` SET `player_id` = ? WHERE `player_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataFriendGiveIds value) {
        stmt.bindLong(1, value.playerId);
        stmt.bindLong(2, value.playerId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_friend_give_ids";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final List<DataFriendGiveIds> giveIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per list item, in order; REPLACE overwrites a clashing row instead of
      // failing the batch.
      long[] _result = __insertionAdapterOfDataFriendGiveIds.insertAndReturnIdsArray(giveIds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataFriendGiveIds dataFriendGiveId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this one entity; the affected-row count it returns is dropped,
      // so a missing row goes unnoticed.
      __deletionAdapterOfDataFriendGiveIds.handle(dataFriendGiveId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataFriendGiveIds dataFriendGiveId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataFriendGiveIds.handle(dataFriendGiveId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so later deleteAll calls can reuse it.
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
  public List<DataFriendGiveIds> getAllGiveIds() {
    final String _sql = "SELECT * FROM data_friend_give_ids";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      // An empty table gives an empty list, never null.
      final List<DataFriendGiveIds> _result = new ArrayList<DataFriendGiveIds>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataFriendGiveIds _item;
        _item = new DataFriendGiveIds();
        // getLong turns a NULL player_id into 0, since this field has no null form.
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
