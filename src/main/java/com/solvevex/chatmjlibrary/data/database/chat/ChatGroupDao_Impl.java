/*
 * Stores DataChatGroup objects as rows of the data_chat_group table in a Room database and reads
 * them back. The constructor builds three statement adapters for insert, delete and update. Each
 * adapter pairs an SQL string with a bind method that copies entity fields into numbered
 * parameters. The insert, delete and update methods run those adapters inside one transaction per
 * call. Each read method takes a pooled query, binds its arguments, and copies columns by name
 * into new DataChatGroup objects. It then closes the cursor and releases the query in a finally
 * block. Most reads filter on form_player_id and sort by group_weights descending.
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

/**
 * All state is the database and the three adapters set once in the constructor. No method keeps
 * anything between calls beyond those four fields.
 */
public final class ChatGroupDao_Impl extends ChatGroupDao {
  /**
   * Database that every adapter and query runs against; the transaction calls in the write methods
   * and the cursors in the read methods all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter: its statement replaces a conflicting row instead of failing, so inserting a
   * group whose key already exists overwrites every column of that row.
   */
  private final EntityInsertionAdapter<DataChatGroup> __insertionAdapterOfDataChatGroup;

  /**
   * Deletes by key only; every other field of the passed object is ignored when matching a row.
   */
  private final EntityDeletionOrUpdateAdapter<DataChatGroup> __deletionAdapterOfDataChatGroup;

  /**
   * Rewrites all nineteen columns of the row whose id_chat_group equals the object's id, and
   * aborts the statement on a constraint violation.
   */
  private final EntityDeletionOrUpdateAdapter<DataChatGroup> __updateAdapterOfDataChatGroup;

  /**
   * Builds the adapters once; they hold the SQL and bind logic and are reused by every later write
   * call on this instance.
   */
  public ChatGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataChatGroup = new EntityInsertionAdapter<DataChatGroup>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an object whose idChatGroup is still 0
        // is written without a key value rather than with key 0. For example, idChatGroup = 0
        // inserts NULL, while idChatGroup = 42 inserts 42 and replaces any row already keyed 42.
        // The nineteen columns listed line up one-to-one with parameter indexes 1 to 19 in bind.
        return "INSERT OR REPLACE INTO `data_chat_group` (`id_chat_group`,`group_weights`,`name`,`remark_name`,`icon_path`,`icon_frame_path`,`icon_id`,`icon_frame_id`,`player_id`,`group_id`,`channel_type`,`channel_id`,`unread`,`is_top`,`create_user_id`,`time`,`form_player_id`,`is_no_disturb`,`service_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataChatGroup value) {
        stmt.bindLong(1, value.idChatGroup);
        stmt.bindLong(2, value.groupWeights);
        // String fields are checked first because SupportSQLiteStatement.bindString rejects null;
        // a null name is stored as SQL NULL instead.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.remarkName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remarkName);
        }
        if (value.iconPath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.iconPath);
        }
        if (value.iconFramePath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.iconFramePath);
        }
        stmt.bindLong(7, value.iconId);
        stmt.bindLong(8, value.iconFrameId);
        stmt.bindLong(9, value.playerId);
        stmt.bindLong(10, value.groupId);
        stmt.bindLong(11, value.channelType);
        stmt.bindLong(12, value.channelId);
        stmt.bindLong(13, value.unread);
        // Booleans are stored as integers, true as 1 and false as 0; the read methods turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isTop ? 1 : 0;
        stmt.bindLong(14, _tmp);
        stmt.bindLong(15, value.createUserId);
        stmt.bindLong(16, value.time);
        stmt.bindLong(17, value.formPlayerId);
        final int _tmp_1;
        _tmp_1 = value.isNoDisturb ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        stmt.bindLong(19, value.serviceId);
      }
    };
    this.__deletionAdapterOfDataChatGroup = new EntityDeletionOrUpdateAdapter<DataChatGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data_chat_group` WHERE `id_chat_group` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataChatGroup value) {
        stmt.bindLong(1, value.idChatGroup);
      }
    };
    this.__updateAdapterOfDataChatGroup = new EntityDeletionOrUpdateAdapter<DataChatGroup>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 19 set every column, including the key itself, and parameter 20 in the
        // WHERE clause picks the row. Both come from idChatGroup, so the key is written back
        // unchanged. On a constraint conflict OR ABORT undoes just this statement and raises an
        // exception. The surrounding transaction then ends without committing.
        return "UPDATE OR ABORT `data_chat_group` SET `id_chat_group` = ?,`group_weights` = ?,`name` = ?,`remark_name` = ?,`icon_path` = ?,`icon_frame_path` = ?,`icon_id` = ?,`icon_frame_id` = ?,`player_id` = ?,`group_id` = ?,`channel_type` = ?,`channel_id` = ?,`unread` = ?,`is_top` = ?,`create_user_id` = ?,`time` = ?,`form_player_id` = ?,`is_no_disturb` = ?,`service_id` = ? WHERE `id_chat_group` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataChatGroup value) {
        // Same order and null handling as the insert bind for indexes 1 to 19; keep the two bind
        // methods in step with each other and with their SQL strings.
        stmt.bindLong(1, value.idChatGroup);
        stmt.bindLong(2, value.groupWeights);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.remarkName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remarkName);
        }
        if (value.iconPath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.iconPath);
        }
        if (value.iconFramePath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.iconFramePath);
        }
        stmt.bindLong(7, value.iconId);
        stmt.bindLong(8, value.iconFrameId);
        stmt.bindLong(9, value.playerId);
        stmt.bindLong(10, value.groupId);
        stmt.bindLong(11, value.channelType);
        stmt.bindLong(12, value.channelId);
        stmt.bindLong(13, value.unread);
        final int _tmp;
        _tmp = value.isTop ? 1 : 0;
        stmt.bindLong(14, _tmp);
        stmt.bindLong(15, value.createUserId);
        stmt.bindLong(16, value.time);
        stmt.bindLong(17, value.formPlayerId);
        final int _tmp_1;
        _tmp_1 = value.isNoDisturb ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        stmt.bindLong(19, value.serviceId);
        // Parameter 20 feeds the WHERE clause; an object whose id matches no row updates nothing
        // and raises no error.
        stmt.bindLong(20, value.idChatGroup);
      }
    };
  }

  /**
   * Inserts or replaces every given group inside one transaction, so either all rows are written
   * or, if any insert throws, none are. Returns one row id per argument, in argument order. An
   * empty argument list commits an empty transaction and returns an empty array.
   */
  @Override
  public long[] insert(final DataChatGroup... groups) {
    // Fails fast when this blocking call is made from a context tied to a suspending Room
    // transaction that the current thread does not own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDataChatGroup.insertAndReturnIdsArray(groups);
      // Success is marked only after every insert returned. If the adapter throws, this line is
      // skipped and endTransaction in the finally block rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each group by id in a single transaction. handleMultiple binds and runs the DELETE
   * once per object, so deleting three groups runs three statements that commit together.
   */
  @Override
  public void delete(final DataChatGroup... groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDataChatGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each group by id in a single transaction, with the same commit-or-roll-back rule as
   * insert and delete.
   */
  @Override
  public void update(final DataChatGroup... groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object's update is a separate statement. If one OR ABORT failure throws out of
      // handleMultiple, setTransactionSuccessful is skipped, so earlier updates in the same call
      // are rolled back too.
      __updateAdapterOfDataChatGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every group whose form_player_id equals the argument, highest group_weights first;
   * rows with equal weights come back in no fixed order. An owner with no rows yields an empty
   * list, never null.
   */
  @Override
  public List<DataChatGroup> getAllSortWeights(final long formPlayerId) {
    final String _sql = "select * from data_chat_group WHERE form_player_id=? ORDER BY group_weights DESC";
    // Takes a query object from Room's shared pool, sized for one argument. It goes back to the
    // pool only through release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formPlayerId);
    // Checked after binding but before the cursor opens, so a misuse throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null passes no cancellation signal; the
    // cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than per row. A missing
      // column throws here instead of reading wrong data, so renaming a table column makes these
      // reads fail loudly.
      final int _cursorIndexOfIdChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chat_group");
      final int _cursorIndexOfGroupWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "group_weights");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfIconFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_path");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIconFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFormPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_player_id");
      final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_no_disturb");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      // The list's capacity is the row count, so appending every row never resizes it.
      final List<DataChatGroup> _result = new ArrayList<DataChatGroup>(_cursor.getCount());
      // Each row becomes a fresh DataChatGroup; the loop ends when moveToNext returns false after
      // the last row.
      while(_cursor.moveToNext()) {
        final DataChatGroup _item;
        _item = new DataChatGroup();
        _item.idChatGroup = _cursor.getLong(_cursorIndexOfIdChatGroup);
        _item.groupWeights = _cursor.getInt(_cursorIndexOfGroupWeights);
        // getString gives null for a SQL NULL, mirroring how the binds store a null string.
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _item.iconFramePath = _cursor.getString(_cursorIndexOfIconFramePath);
        _item.iconId = _cursor.getInt(_cursorIndexOfIconId);
        _item.iconFrameId = _cursor.getInt(_cursorIndexOfIconFrameId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.unread = _cursor.getInt(_cursorIndexOfUnread);
        final int _tmp;
        // is_top is decoded with != 0, so a stored 1, or any other nonzero value, gives true and
        // only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp != 0;
        _item.createUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.formPlayerId = _cursor.getLong(_cursorIndexOfFormPlayerId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
        _item.isNoDisturb = _tmp_1 != 0;
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        // Rows are appended in cursor order, keeping the descending-weight sort done by the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path out of the try, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same reading path as getAllSortWeights, narrowed further to rows whose channel_type equals the
   * first argument. For example, channelType 2 and formPlayerId 7 select rows with channel_type =
   * 2 and form_player_id = 7, highest weight first.
   */
  @Override
  public List<DataChatGroup> getGroupByChannelType(final int channelType, final long formPlayerId) {
    final String _sql = "select * from data_chat_group WHERE channel_type=? AND form_player_id=? ORDER BY group_weights DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Indexes follow the order of the placeholders in the SQL: 1 for channel_type, 2 for
    // form_player_id. Swapping them would filter on the wrong columns without any error.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, formPlayerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chat_group");
      final int _cursorIndexOfGroupWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "group_weights");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfIconFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_path");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIconFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFormPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_player_id");
      final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_no_disturb");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final List<DataChatGroup> _result = new ArrayList<DataChatGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataChatGroup _item;
        _item = new DataChatGroup();
        _item.idChatGroup = _cursor.getLong(_cursorIndexOfIdChatGroup);
        _item.groupWeights = _cursor.getInt(_cursorIndexOfGroupWeights);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _item.iconFramePath = _cursor.getString(_cursorIndexOfIconFramePath);
        _item.iconId = _cursor.getInt(_cursorIndexOfIconId);
        _item.iconFrameId = _cursor.getInt(_cursorIndexOfIconFrameId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.unread = _cursor.getInt(_cursorIndexOfUnread);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp != 0;
        _item.createUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.formPlayerId = _cursor.getLong(_cursorIndexOfFormPlayerId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
        _item.isNoDisturb = _tmp_1 != 0;
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _result.add(_item);
      }
      // An empty cursor skips the loop, so the caller gets the empty list created with capacity
      // zero.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getGroupByChannelType but matching channel_id. Both conditions must hold, so a channel
   * that appears under several owners returns only this owner's rows.
   */
  @Override
  public List<DataChatGroup> getGroupByChannelId(final int channelId, final long formPlayerId) {
    final String _sql = "select * from data_chat_group WHERE channel_id=? AND form_player_id=? ORDER BY group_weights DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, formPlayerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chat_group");
      final int _cursorIndexOfGroupWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "group_weights");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfIconFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_path");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIconFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFormPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_player_id");
      final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_no_disturb");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final List<DataChatGroup> _result = new ArrayList<DataChatGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataChatGroup _item;
        _item = new DataChatGroup();
        _item.idChatGroup = _cursor.getLong(_cursorIndexOfIdChatGroup);
        _item.groupWeights = _cursor.getInt(_cursorIndexOfGroupWeights);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _item.iconFramePath = _cursor.getString(_cursorIndexOfIconFramePath);
        _item.iconId = _cursor.getInt(_cursorIndexOfIconId);
        _item.iconFrameId = _cursor.getInt(_cursorIndexOfIconFrameId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        // channel_id is read with getInt, matching the int parameter this method filters on.
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.unread = _cursor.getInt(_cursorIndexOfUnread);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp != 0;
        _item.createUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.formPlayerId = _cursor.getLong(_cursorIndexOfFormPlayerId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
        _item.isNoDisturb = _tmp_1 != 0;
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns this owner's rows whose player_id matches, heaviest first. Nothing in the query limits
   * it to one match, so callers get a list rather than a single group.
   */
  @Override
  public List<DataChatGroup> getGroupByPlayerId(final long playerId, final long formPlayerId) {
    final String _sql = "select * from data_chat_group WHERE player_id=? AND form_player_id=? ORDER BY group_weights DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // playerId goes to slot 1 and formPlayerId to slot 2, matching the player_id and
    // form_player_id placeholders in that order.
    _statement.bindLong(_argIndex, playerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, formPlayerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chat_group");
      final int _cursorIndexOfGroupWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "group_weights");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfIconFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_path");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIconFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFormPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_player_id");
      final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_no_disturb");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final List<DataChatGroup> _result = new ArrayList<DataChatGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataChatGroup _item;
        _item = new DataChatGroup();
        _item.idChatGroup = _cursor.getLong(_cursorIndexOfIdChatGroup);
        _item.groupWeights = _cursor.getInt(_cursorIndexOfGroupWeights);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _item.iconFramePath = _cursor.getString(_cursorIndexOfIconFramePath);
        _item.iconId = _cursor.getInt(_cursorIndexOfIconId);
        _item.iconFrameId = _cursor.getInt(_cursorIndexOfIconFrameId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.unread = _cursor.getInt(_cursorIndexOfUnread);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp != 0;
        _item.createUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.formPlayerId = _cursor.getLong(_cursorIndexOfFormPlayerId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
        _item.isNoDisturb = _tmp_1 != 0;
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The list is fully built before the cursor closes, so the returned objects do not depend on
      // the cursor afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns this owner's rows whose group_id matches, sorted by group_weights descending; an empty
   * list when there are none.
   */
  @Override
  public List<DataChatGroup> getGroupByGroupId(final long groupId, final long formPlayerId) {
    final String _sql = "select * from data_chat_group WHERE group_id=? AND form_player_id=? ORDER BY group_weights DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // groupId fills the group_id placeholder in slot 1 and the owner id fills slot 2.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, formPlayerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chat_group");
      final int _cursorIndexOfGroupWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "group_weights");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfIconFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_path");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIconFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFormPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_player_id");
      final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_no_disturb");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final List<DataChatGroup> _result = new ArrayList<DataChatGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataChatGroup _item;
        _item = new DataChatGroup();
        _item.idChatGroup = _cursor.getLong(_cursorIndexOfIdChatGroup);
        _item.groupWeights = _cursor.getInt(_cursorIndexOfGroupWeights);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _item.iconFramePath = _cursor.getString(_cursorIndexOfIconFramePath);
        _item.iconId = _cursor.getInt(_cursorIndexOfIconId);
        _item.iconFrameId = _cursor.getInt(_cursorIndexOfIconFrameId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.unread = _cursor.getInt(_cursorIndexOfUnread);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp != 0;
        _item.createUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.formPlayerId = _cursor.getLong(_cursorIndexOfFormPlayerId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
        _item.isNoDisturb = _tmp_1 != 0;
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns this owner's rows that match either the group id or the player id, as one list sorted
   * by weight across both kinds of match.
   */
  @Override
  public List<DataChatGroup> getGroupByGroupIdOrPlayerId(final long groupId, final long playerId,
      final long formPlayerId) {
    // The parentheses keep the owner filter on both branches. Without them AND binds tighter than
    // OR, so a row with a matching group_id but another owner's form_player_id would also come
    // back. For example, arguments (5, 9, 7) select rows where (group_id = 5 or player_id = 9) and
    // form_player_id = 7.
    final String _sql = "select * from data_chat_group WHERE (group_id=? OR player_id=? ) AND form_player_id=? ORDER BY group_weights DESC";
    // Three placeholders, bound in the order group_id, player_id, form_player_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, playerId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, formPlayerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chat_group");
      final int _cursorIndexOfGroupWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "group_weights");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfIconFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_path");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIconFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFormPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_player_id");
      final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_no_disturb");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final List<DataChatGroup> _result = new ArrayList<DataChatGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataChatGroup _item;
        _item = new DataChatGroup();
        _item.idChatGroup = _cursor.getLong(_cursorIndexOfIdChatGroup);
        _item.groupWeights = _cursor.getInt(_cursorIndexOfGroupWeights);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _item.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _item.iconFramePath = _cursor.getString(_cursorIndexOfIconFramePath);
        _item.iconId = _cursor.getInt(_cursorIndexOfIconId);
        _item.iconFrameId = _cursor.getInt(_cursorIndexOfIconFrameId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.unread = _cursor.getInt(_cursorIndexOfUnread);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _item.isTop = _tmp != 0;
        _item.createUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.formPlayerId = _cursor.getLong(_cursorIndexOfFormPlayerId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
        _item.isNoDisturb = _tmp_1 != 0;
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        // A row matching both group_id and player_id is still a single cursor row, so it is added
        // once.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a group by id_chat_group with no form_player_id filter, so it can return a row
   * belonging to any owner. Returns null when no row has that id.
   */
  @Override
  public DataChatGroup getGroupByChatGroupId(final long chatGroupId) {
    final String _sql = "select * from data_chat_group WHERE id_chat_group=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All nineteen columns are resolved even though at most one row is mapped, because the
      // mapping below reads each of them.
      final int _cursorIndexOfIdChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chat_group");
      final int _cursorIndexOfGroupWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "group_weights");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfIconFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_path");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIconFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFormPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_player_id");
      final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_no_disturb");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final DataChatGroup _result;
      // Only the first row is read; any further matching rows are ignored. An empty cursor makes
      // moveToFirst return false.
      if(_cursor.moveToFirst()) {
        _result = new DataChatGroup();
        _result.idChatGroup = _cursor.getLong(_cursorIndexOfIdChatGroup);
        _result.groupWeights = _cursor.getInt(_cursorIndexOfGroupWeights);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _result.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _result.iconFramePath = _cursor.getString(_cursorIndexOfIconFramePath);
        _result.iconId = _cursor.getInt(_cursorIndexOfIconId);
        _result.iconFrameId = _cursor.getInt(_cursorIndexOfIconFrameId);
        _result.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _result.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _result.unread = _cursor.getInt(_cursorIndexOfUnread);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _result.isTop = _tmp != 0;
        _result.createUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.formPlayerId = _cursor.getLong(_cursorIndexOfFormPlayerId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
        // isNoDisturb is decoded the same way as isTop: 0 is false, anything else true.
        _result.isNoDisturb = _tmp_1 != 0;
        _result.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
      } else {
        // A missing id is signalled by null, not by an empty object, so callers have to check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the owner's group with the largest group_weights, or null when the owner has none. It
   * is the head of the list getAllSortWeights returns, fetched without building that list. Among
   * rows sharing the top weight, which one comes back is not fixed.
   */
  @Override
  public DataChatGroup getGroupAllMax(final long formPlayerId) {
    // LIMIT 1 keeps only the top row of the sorted result. For example, weights 3, 9 and 5 for
    // owner 7 return the row weighted 9.
    final String _sql = "select * from data_chat_group WHERE form_player_id=? ORDER BY group_weights DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formPlayerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chat_group");
      final int _cursorIndexOfGroupWeights = CursorUtil.getColumnIndexOrThrow(_cursor, "group_weights");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfIconFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_path");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_id");
      final int _cursorIndexOfIconFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_frame_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFormPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "form_player_id");
      final int _cursorIndexOfIsNoDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "is_no_disturb");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final DataChatGroup _result;
      // moveToFirst is false on an empty result, which is how an owner with no groups maps to a
      // null return.
      if(_cursor.moveToFirst()) {
        _result = new DataChatGroup();
        _result.idChatGroup = _cursor.getLong(_cursorIndexOfIdChatGroup);
        _result.groupWeights = _cursor.getInt(_cursorIndexOfGroupWeights);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.remarkName = _cursor.getString(_cursorIndexOfRemarkName);
        _result.iconPath = _cursor.getString(_cursorIndexOfIconPath);
        _result.iconFramePath = _cursor.getString(_cursorIndexOfIconFramePath);
        _result.iconId = _cursor.getInt(_cursorIndexOfIconId);
        _result.iconFrameId = _cursor.getInt(_cursorIndexOfIconFrameId);
        _result.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _result.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _result.unread = _cursor.getInt(_cursorIndexOfUnread);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _result.isTop = _tmp != 0;
        _result.createUserId = _cursor.getLong(_cursorIndexOfCreateUserId);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.formPlayerId = _cursor.getLong(_cursorIndexOfFormPlayerId);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNoDisturb);
        _result.isNoDisturb = _tmp_1 != 0;
        _result.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
      } else {
        // Same null rule as getGroupByChatGroupId: no matching row, no object.
        _result = null;
      }
      return _result;
    } finally {
      // Released even when the result is null, so the pooled query can be reused by the next read.
      _cursor.close();
      _statement.release();
    }
  }
}
