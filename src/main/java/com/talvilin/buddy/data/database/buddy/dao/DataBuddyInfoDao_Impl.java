/*
 * Stores DataBuddyInfo rows in the data_buddy_info table through Room, writing the boolean
 * friendApply as a 0/1 integer and reading it back. The constructor builds one insert, one delete,
 * one update and one delete-all statement on the shared RoomDatabase. Each write method runs its
 * statement inside a transaction that is marked successful only after the statement finishes, so
 * an exception rolls the work back. getBuddyInfo reads every row, with no filter, into new
 * objects.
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

import com.talvilin.buddy.data.database.buddy.DataBuddyInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBuddyInfoDao_Impl implements DataBuddyInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataBuddyInfo> __insertionAdapterOfDataBuddyInfo;

  private final EntityDeletionOrUpdateAdapter<DataBuddyInfo> __deletionAdapterOfDataBuddyInfo;

  private final EntityDeletionOrUpdateAdapter<DataBuddyInfo> __updateAdapterOfDataBuddyInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataBuddyInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Rows are written with INSERT OR REPLACE, so inserting an id that already exists replaces
    // that row instead of failing.
    this.__insertionAdapterOfDataBuddyInfo = new EntityInsertionAdapter<DataBuddyInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `data_buddy_info` (`id`,`friend_num`,`friend_limit_nums`,`friend_apply`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBuddyInfo value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.friendNum);
        stmt.bindLong(3, value.friendLimitNums);
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp;
        _tmp = value.friendApply ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfDataBuddyInfo = new EntityDeletionOrUpdateAdapter<DataBuddyInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_buddy_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBuddyInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDataBuddyInfo = new EntityDeletionOrUpdateAdapter<DataBuddyInfo>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in the WHERE clause, so the row is
        // found by the object's own id; if no row has that id, nothing changes. OR ABORT makes a
        // constraint failure throw, which skips setTransactionSuccessful and rolls back the whole
        // batch.
        return "UPDATE OR ABORT `data_buddy_info` SET `id` = ?,`friend_num` = ?,`friend_limit_nums` = ?,`friend_apply` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBuddyInfo value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.friendNum);
        stmt.bindLong(3, value.friendLimitNums);
        final int _tmp;
        _tmp = value.friendApply ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_buddy_info";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final DataBuddyInfo... buddyInfo) {
    // Throws if the current thread is inside a Room suspending transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per argument, in argument order; an empty argument list gives an empty
      // array.
      final long[] _result = __insertionAdapterOfDataBuddyInfo.insertAndReturnIdsArray(buddyInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DataBuddyInfo... buddyInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once for each object, matching on id; an object with no
      // matching row deletes nothing and raises no error.
      __deletionAdapterOfDataBuddyInfo.handleMultiple(buddyInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DataBuddyInfo... buddyInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDataBuddyInfo.handleMultiple(buddyInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed before the transaction and handed back in finally, so later
    // calls can reuse it.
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
  public List<DataBuddyInfo> getBuddyInfo() {
    final String _sql = "SELECT * from data_buddy_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFriendNum = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_num");
      final int _cursorIndexOfFriendLimitNums = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_limit_nums");
      final int _cursorIndexOfFriendApply = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_apply");
      // getCount presizes the list to the number of rows in the result.
      final List<DataBuddyInfo> _result = new ArrayList<DataBuddyInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataBuddyInfo _item;
        _item = new DataBuddyInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.friendNum = _cursor.getInt(_cursorIndexOfFriendNum);
        _item.friendLimitNums = _cursor.getInt(_cursorIndexOfFriendLimitNums);
        final int _tmp;
        // Any nonzero stored value reads back as true: 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfFriendApply);
        _item.friendApply = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even if a column lookup throws, as it
      // does when a column is missing.
      _cursor.close();
      _statement.release();
    }
  }
}
