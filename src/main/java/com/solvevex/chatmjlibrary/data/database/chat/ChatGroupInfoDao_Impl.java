/*
 * Concrete ChatGroupInfoDao built on Room's runtime classes. The constructor prepares three
 * statement adapters that share one eleven-column order: insert-or-replace, delete by group_id,
 * and update by group_id. The write methods run those adapters inside a transaction. Each read
 * binds its argument, runs the query, and copies every column into a DataGroupInfo. All paths
 * share __db and one converter that stores the members list as a string.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGroupInfoDao_Impl extends ChatGroupInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataGroupInfo> __insertionAdapterOfDataGroupInfo;

  private final EntityDeletionOrUpdateAdapter<DataGroupInfo> __deletionAdapterOfDataGroupInfo;

  private final EntityDeletionOrUpdateAdapter<DataGroupInfo> __updateAdapterOfDataGroupInfo;

  // Used in both directions: listToString when binding members for a write, and stringToList when
  // reading a row back.
  private final ListLongToJsonConverters __listLongToJsonConverters = new ListLongToJsonConverters();

  public ChatGroupInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder numbers in bind must follow the column order written in createQuery. Adding or
    // moving a column means renumbering every later binding.
    this.__insertionAdapterOfDataGroupInfo = new EntityInsertionAdapter<DataGroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `data_group_info` (`group_id`,`game_group_id`,`group_admin`,`group_name`,`group_icon`,`group_frame`,`group_icon_url`,`group_frame_url`,`channel_id`,`members`,`leave_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataGroupInfo value) {
        // Primitive fields are always bound with bindLong; int fields widen to long.
        stmt.bindLong(1, value.groupId);
        stmt.bindLong(2, value.gameGroupId);
        stmt.bindLong(3, value.groupAdmin);
        // A null string is stored as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (value.groupName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.groupName);
        }
        stmt.bindLong(5, value.groupIcon);
        stmt.bindLong(6, value.groupFrame);
        if (value.groupIconUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.groupIconUrl);
        }
        if (value.groupFrameUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.groupFrameUrl);
        }
        stmt.bindLong(9, value.channelId);
        final String _tmp;
        // If the converter returns null for members, the column is stored as NULL.
        _tmp = __listLongToJsonConverters.listToString(value.members);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.leaveType);
      }
    };
    // Only the key is bound, so the delete removes the row whose group_id equals value.groupId
    // whatever the other fields hold.
    this.__deletionAdapterOfDataGroupInfo = new EntityDeletionOrUpdateAdapter<DataGroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_group_info` WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataGroupInfo value) {
        stmt.bindLong(1, value.groupId);
      }
    };
    // There are twelve placeholders: eleven SET values, plus group_id again at 12 for the WHERE.
    // OR ABORT stops the statement on a constraint violation instead of replacing.
    this.__updateAdapterOfDataGroupInfo = new EntityDeletionOrUpdateAdapter<DataGroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `data_group_info` SET `group_id` = ?,`game_group_id` = ?,`group_admin` = ?,`group_name` = ?,`group_icon` = ?,`group_frame` = ?,`group_icon_url` = ?,`group_frame_url` = ?,`channel_id` = ?,`members` = ?,`leave_type` = ? WHERE `group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataGroupInfo value) {
        stmt.bindLong(1, value.groupId);
        stmt.bindLong(2, value.gameGroupId);
        stmt.bindLong(3, value.groupAdmin);
        if (value.groupName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.groupName);
        }
        stmt.bindLong(5, value.groupIcon);
        stmt.bindLong(6, value.groupFrame);
        if (value.groupIconUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.groupIconUrl);
        }
        if (value.groupFrameUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.groupFrameUrl);
        }
        stmt.bindLong(9, value.channelId);
        final String _tmp;
        _tmp = __listLongToJsonConverters.listToString(value.members);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.leaveType);
        // The WHERE clause uses the object's current groupId. Changing groupId on an object
        // therefore targets a different row rather than renaming the stored one; if that id has no
        // row, nothing is updated.
        stmt.bindLong(12, value.groupId);
      }
    };
  }

  @Override
  public void insert(DataGroupInfo... dataGroupInfos) {
    // Room's guard runs before any blocking database work in every method here.
    __db.assertNotSuspendingTransaction();
    // All arguments are written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole call. For example, insert(a, b) with b
    // failing leaves neither row stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataGroupInfo.insert(dataGroupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DataGroupInfo... dataGroupInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per argument; the affected-row count it
      // returns is not used here.
      __deletionAdapterOfDataGroupInfo.handleMultiple(dataGroupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DataGroupInfo... dataGroupInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert. Arguments whose groupId matches no row update nothing.
      __updateAdapterOfDataGroupInfo.handleMultiple(dataGroupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataGroupInfo getChatGroupInfo(long groupId) {
    // Same SQL as the @Query on the abstract method, with :groupId turned into a positional ?.
    final String _sql = "select * from data_group_info WHERE group_id=?";
    // Takes a pooled statement sized for one argument. The finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before rows are read. getColumnIndexOrThrow throws if
      // the table lacks a column, so a schema that has drifted fails here instead of yielding
      // wrong fields.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGameGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_group_id");
      final int _cursorIndexOfGroupAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "group_admin");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "group_icon");
      final int _cursorIndexOfGroupFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "group_frame");
      final int _cursorIndexOfGroupIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_icon_url");
      final int _cursorIndexOfGroupFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_frame_url");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfLeaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "leave_type");
      final DataGroupInfo _result;
      // Only the first row is read. An empty result returns null, not an empty object.
      if(_cursor.moveToFirst()) {
        _result = new DataGroupInfo();
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.gameGroupId = _cursor.getLong(_cursorIndexOfGameGroupId);
        _result.groupAdmin = _cursor.getLong(_cursorIndexOfGroupAdmin);
        // getString yields null for a NULL column, so nullable strings round-trip as they were
        // written.
        _result.groupName = _cursor.getString(_cursorIndexOfGroupName);
        // groupIcon, groupFrame, channelId and leaveType are read as int; the id and admin columns
        // are read as long.
        _result.groupIcon = _cursor.getInt(_cursorIndexOfGroupIcon);
        _result.groupFrame = _cursor.getInt(_cursorIndexOfGroupFrame);
        _result.groupIconUrl = _cursor.getString(_cursorIndexOfGroupIconUrl);
        _result.groupFrameUrl = _cursor.getString(_cursorIndexOfGroupFrameUrl);
        _result.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMembers);
        // The raw stored string, possibly null, goes straight to the converter to rebuild the
        // members list.
        _result.members = __listLongToJsonConverters.stringToList(_tmp);
        _result.leaveType = _cursor.getInt(_cursorIndexOfLeaveType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the statement always
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataGroupInfo getChatGroupInfoByGameGroupId(long gameGroupId) {
    // There is no ORDER BY. If several rows share this game_group_id, the method returns whichever
    // row the cursor yields first, and the query does not fix which one that is.
    final String _sql = "select * from data_group_info WHERE game_group_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGameGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_group_id");
      final int _cursorIndexOfGroupAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "group_admin");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "group_icon");
      final int _cursorIndexOfGroupFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "group_frame");
      final int _cursorIndexOfGroupIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_icon_url");
      final int _cursorIndexOfGroupFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_frame_url");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfLeaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "leave_type");
      final DataGroupInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new DataGroupInfo();
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.gameGroupId = _cursor.getLong(_cursorIndexOfGameGroupId);
        _result.groupAdmin = _cursor.getLong(_cursorIndexOfGroupAdmin);
        _result.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.groupIcon = _cursor.getInt(_cursorIndexOfGroupIcon);
        _result.groupFrame = _cursor.getInt(_cursorIndexOfGroupFrame);
        _result.groupIconUrl = _cursor.getString(_cursorIndexOfGroupIconUrl);
        _result.groupFrameUrl = _cursor.getString(_cursorIndexOfGroupFrameUrl);
        _result.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMembers);
        _result.members = __listLongToJsonConverters.stringToList(_tmp);
        _result.leaveType = _cursor.getInt(_cursorIndexOfLeaveType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the two single-row reads, this returns every match, and an empty list rather than null
  // when nothing matches.
  @Override
  public List<DataGroupInfo> getDataGroupByChannelId(int channelId) {
    final String _sql = "SELECT * FROM data_group_info WHERE channel_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGameGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_group_id");
      final int _cursorIndexOfGroupAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "group_admin");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "group_icon");
      final int _cursorIndexOfGroupFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "group_frame");
      final int _cursorIndexOfGroupIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_icon_url");
      final int _cursorIndexOfGroupFrameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_frame_url");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfLeaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "leave_type");
      // Presized to the cursor's row count. For example, three matching rows give capacity 3 and
      // three items.
      final List<DataGroupInfo> _result = new ArrayList<DataGroupInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final DataGroupInfo _item;
        _item = new DataGroupInfo();
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.gameGroupId = _cursor.getLong(_cursorIndexOfGameGroupId);
        _item.groupAdmin = _cursor.getLong(_cursorIndexOfGroupAdmin);
        _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.groupIcon = _cursor.getInt(_cursorIndexOfGroupIcon);
        _item.groupFrame = _cursor.getInt(_cursorIndexOfGroupFrame);
        _item.groupIconUrl = _cursor.getString(_cursorIndexOfGroupIconUrl);
        _item.groupFrameUrl = _cursor.getString(_cursorIndexOfGroupFrameUrl);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMembers);
        _item.members = __listLongToJsonConverters.stringToList(_tmp);
        _item.leaveType = _cursor.getInt(_cursorIndexOfLeaveType);
        // Each row becomes its own new DataGroupInfo, so the items in the list share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup matches the single-row reads: the cursor is closed and the statement released even
      // if mapping fails.
      _cursor.close();
      _statement.release();
    }
  }
}
