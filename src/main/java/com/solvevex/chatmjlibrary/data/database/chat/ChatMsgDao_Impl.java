/*
 * Stores DataChatMsg objects in the data_chat_msg table of a RoomDatabase and rebuilds them from
 * it, as the concrete form of ChatMsgDao. Writes go through objects built once in the constructor:
 * an insert-or-replace adapter, a delete adapter keyed on message_id, a full-row update adapter,
 * and a shared statement that blanks trans_text on every row. Each write runs inside its own
 * transaction. Each read acquires a pooled query, binds its arguments, walks the cursor and
 * assembles one DataChatMsg per row, with five nested parts (picture, voice, gif, custom, mixed)
 * that come back null only when all of their columns are NULL. A single ListLongToJsonConverters
 * instance turns the ats list into a column string on every write and back into a list on every
 * read.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method here is synchronous and blocks the caller until SQLite answers. Room refuses such
 * calls on the main thread unless the database was built to allow main-thread queries, so callers
 * normally run them on a worker thread. No method caches results: each read goes to the table
 * again and returns newly built objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMsgDao_Impl extends ChatMsgDao {
  // The one database that every adapter, shared statement and query in this class runs against.
  // The write methods also use it to open, mark and close the transaction around each batch.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and rebinds it once for each entity passed to insert.
  // Because the adapter reuses one compiled statement, a batch of many messages costs one
  // compilation, not one per row.
  private final EntityInsertionAdapter<DataChatMsg> __insertionAdapterOfDataChatMsg;

  // Deletes rows by message_id alone. Whatever else the passed objects hold is ignored, so an
  // object only needs its messageId set to remove the matching row.
  private final EntityDeletionOrUpdateAdapter<DataChatMsg> __deletionAdapterOfDataChatMsg;

  // Rewrites every column of the row whose message_id equals the object's messageId. It shares the
  // bind layout of the insertion adapter for the first 35 positions and adds the key as a 36th.
  private final EntityDeletionOrUpdateAdapter<DataChatMsg> __updateAdapterOfDataChatMsg;

  // A reusable compiled statement for deleteTransText. It has to be acquired before use and
  // released afterwards so the next caller can reuse it; deleteTransText does the release in a
  // finally block, so it also happens when the update throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransText;

  // Created with the DAO and shared by both bind methods and every reader. It is the only path
  // between the ats list on DataChatMsg and the text in the ats column, so any change to its
  // string format affects rows already stored.
  private final ListLongToJsonConverters __listLongToJsonConverters = new ListLongToJsonConverters();

  // Only builds the three adapters and the shared statement. Each of them supplies its SQL through
  // createQuery and compiles it when first needed, so constructing the DAO does no database work
  // and cannot fail on a schema mismatch; such problems show up on the first call instead.
  public ChatMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. createQuery gives the SQL text and bind fills its placeholders from one
    // DataChatMsg, so the two must stay in step position by position.
    this.__insertionAdapterOfDataChatMsg = new EntityInsertionAdapter<DataChatMsg>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a conflict on a unique key delete the old row and write the new
        // one, so inserting a message whose key already exists replaces it instead of failing. The
        // second placeholder is wrapped in nullif(?, 0): a bound messageId of 0 reaches the
        // message_id column as NULL, while any other value, for example 57, is stored as 57. In
        // SQLite a NULL written to an INTEGER PRIMARY KEY column makes it choose a new row id
        // itself.
        return "INSERT OR REPLACE INTO `" + "data_chat_msg" + "` (`content_type`,`message_id`,`channel_type`,`sender`,`receiver`,`time_stamp`,`chat_group_id`,`channel_id`,`player_id`,`group_id`,`msg_id`,`text`,`trans_text`,`ats`,`unread`,`system_msg_type`,`service_id`,`picture_id`,`image_size`,`thumbnail_size`,`image_remote_url`,`humbnail_remote_url`,`voice_id`,`voice_size`,`remote_url`,`local_path_voice`,`duration`,`is_local`,`is_read`,`gif_id`,`gif_name`,`custom_id`,`custom_content`,`mixed_id`,`mixed_content`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 35 in the order of the column list above. Positions 1 to 17 are
      // the message's own columns and 18 to 35 the five nested parts. Adding a column means
      // extending this SQL, binding it at the same position here and in the update adapter, and
      // adding a column-index lookup in every reader.
      @Override
      public void bind(SupportSQLiteStatement stmt, DataChatMsg value) {
        stmt.bindLong(1, value.contentType);
        // Position 2 feeds the nullif(?, 0) in the SQL, so the value bound here is not always the
        // value stored: 0 turns into NULL and any other id is written as is.
        stmt.bindLong(2, value.messageId);
        stmt.bindLong(3, value.channelType);
        stmt.bindLong(4, value.sender);
        stmt.bindLong(5, value.receiver);
        stmt.bindLong(6, value.timeStamp);
        stmt.bindLong(7, value.chatGroupId);
        stmt.bindLong(8, value.channelId);
        stmt.bindLong(9, value.playerId);
        stmt.bindLong(10, value.groupId);
        stmt.bindLong(11, value.msgID);
        // String columns are checked for null because the Android framework binder rejects a null
        // string. A null text becomes SQL NULL, and getString reads that back as null, so null
        // survives the round trip.
        if (value.text == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.text);
        }
        // trans_text follows the same null rule. deleteTransText later overwrites this column with
        // an empty string on every row, so after that call a reader sees "" rather than the value
        // bound here or null.
        if (value.transText == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.transText);
        }
        final String _tmp;
        // The converter produces the stored form of the ats list. Its result, not the list itself,
        // is null-checked, so whatever the converter returns for a null or empty list decides
        // whether the column holds text or NULL. The readers pass the stored text to stringToList
        // on the same instance.
        _tmp = __listLongToJsonConverters.listToString(value.ats);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        // The unreadMark field is stored in the column named unread. The two unread readers match
        // it with unread = 1 exactly, so only a mark of 1 counts as unread to them; 0, 2 or any
        // other value is left out.
        stmt.bindLong(15, value.unreadMark);
        stmt.bindLong(16, value.systemMsgType);
        stmt.bindLong(17, value.serviceId);
        // The picture part fills positions 18 to 22. When dataPicture is null all five are bound
        // NULL, and every reader turns an all-NULL group back into a null dataPicture. A non-null
        // picture always writes numbers at 18 to 20, so it reads back as an object even if both
        // URLs are null.
        final DataPicture _tmpDataPicture = value.dataPicture;
        if (_tmpDataPicture != null) {
          stmt.bindLong(18, _tmpDataPicture.pictureId);
          stmt.bindLong(19, _tmpDataPicture.image_size);
          stmt.bindLong(20, _tmpDataPicture.thumbnail_size);
          if (_tmpDataPicture.image_remote_url == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDataPicture.image_remote_url);
          }
          if (_tmpDataPicture.humbnail_remote_url == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDataPicture.humbnail_remote_url);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // The voice part covers positions 23 to 29. When present, its id, size, duration and both
        // flags are always written as numbers, so even a DataVoice with every field at its default
        // is stored as non-NULL columns and is read back as a DataVoice rather than null.
        final DataVoice _tmpDataVoice = value.dataVoice;
        if (_tmpDataVoice != null) {
          stmt.bindLong(23, _tmpDataVoice.voiceId);
          stmt.bindLong(24, _tmpDataVoice.sizeVoice);
          if (_tmpDataVoice.remoteUrl == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDataVoice.remoteUrl);
          }
          if (_tmpDataVoice.localPathVoice == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDataVoice.localPathVoice);
          }
          stmt.bindLong(27, _tmpDataVoice.duration);
          final int _tmp_1;
          // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers turn it back
          // with != 0, which means any nonzero value written to is_local or is_read by other code
          // also reads as true.
          _tmp_1 = _tmpDataVoice.isLocal ? 1 : 0;
          stmt.bindLong(28, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpDataVoice.isRead ? 1 : 0;
          stmt.bindLong(29, _tmp_2);
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The gif part uses positions 30 and 31. A null dataGif writes two NULLs; a present one
        // always writes gifId, so it reads back non-null even when gifName is null.
        final DataGif _tmpDataGif = value.dataGif;
        if (_tmpDataGif != null) {
          stmt.bindLong(30, _tmpDataGif.gifId);
          if (_tmpDataGif.gifName == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpDataGif.gifName);
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // The custom part uses positions 32 and 33 with the same pattern: a null object becomes
        // two NULLs, and a present one always stores its id.
        final DataCustom _tmpDataCustom = value.dataCustom;
        if (_tmpDataCustom != null) {
          stmt.bindLong(32, _tmpDataCustom.customId);
          if (_tmpDataCustom.customContent == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpDataCustom.customContent);
          }
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // The mixed part fills the last two insert positions, 34 and 35. Its handling matches the
        // gif and custom parts, so the readers rebuild all three the same way.
        final DataMixed _tmpDataMixed = value.dataMixed;
        if (_tmpDataMixed != null) {
          stmt.bindLong(34, _tmpDataMixed.mixedId);
          if (_tmpDataMixed.mixedContent == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpDataMixed.mixedContent);
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Delete adapter. Each call binds one entity and runs the DELETE once, so a batch removes rows
    // one key at a time within the caller's transaction.
    this.__deletionAdapterOfDataChatMsg = new EntityDeletionOrUpdateAdapter<DataChatMsg>(__db) {
      @Override
      public String createQuery() {
        // Matches on message_id only. An object whose id is in no row deletes nothing and raises
        // no error.
        return "DELETE FROM `" + "data_chat_msg" + "` WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataChatMsg value) {
        // Only the key is bound. The other fields of the passed message play no part in the
        // delete, even if they differ from what is stored.
        stmt.bindLong(1, value.messageId);
      }
    };
    // Update adapter. It writes every column, not only changed ones, so a field left null or zero
    // in the passed object overwrites the stored value with NULL or zero.
    this.__updateAdapterOfDataChatMsg = new EntityDeletionOrUpdateAdapter<DataChatMsg>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its own change when a constraint fails;
        // the exception then reaches update, whose transaction rolls back the whole batch. An
        // object whose key matches no row changes nothing and raises no error, unlike insert,
        // which would create it.
        return "UPDATE OR ABORT `" + "data_chat_msg" + "` SET `content_type` = ?,`message_id` = ?,`channel_type` = ?,`sender` = ?,`receiver` = ?,`time_stamp` = ?,`chat_group_id` = ?,`channel_id` = ?,`player_id` = ?,`group_id` = ?,`msg_id` = ?,`text` = ?,`trans_text` = ?,`ats` = ?,`unread` = ?,`system_msg_type` = ?,`service_id` = ?,`picture_id` = ?,`image_size` = ?,`thumbnail_size` = ?,`image_remote_url` = ?,`humbnail_remote_url` = ?,`voice_id` = ?,`voice_size` = ?,`remote_url` = ?,`local_path_voice` = ?,`duration` = ?,`is_local` = ?,`is_read` = ?,`gif_id` = ?,`gif_name` = ?,`custom_id` = ?,`custom_content` = ?,`mixed_id` = ?,`mixed_content` = ? WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataChatMsg value) {
        // Positions 1 to 35 mirror the insert bind exactly, including the null rules for nested
        // parts, but message_id is set directly here without the nullif used on insert.
        stmt.bindLong(1, value.contentType);
        stmt.bindLong(2, value.messageId);
        stmt.bindLong(3, value.channelType);
        stmt.bindLong(4, value.sender);
        stmt.bindLong(5, value.receiver);
        stmt.bindLong(6, value.timeStamp);
        stmt.bindLong(7, value.chatGroupId);
        stmt.bindLong(8, value.channelId);
        stmt.bindLong(9, value.playerId);
        stmt.bindLong(10, value.groupId);
        stmt.bindLong(11, value.msgID);
        if (value.text == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.text);
        }
        if (value.transText == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.transText);
        }
        final String _tmp;
        _tmp = __listLongToJsonConverters.listToString(value.ats);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        stmt.bindLong(15, value.unreadMark);
        stmt.bindLong(16, value.systemMsgType);
        stmt.bindLong(17, value.serviceId);
        final DataPicture _tmpDataPicture = value.dataPicture;
        if (_tmpDataPicture != null) {
          stmt.bindLong(18, _tmpDataPicture.pictureId);
          stmt.bindLong(19, _tmpDataPicture.image_size);
          stmt.bindLong(20, _tmpDataPicture.thumbnail_size);
          if (_tmpDataPicture.image_remote_url == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDataPicture.image_remote_url);
          }
          if (_tmpDataPicture.humbnail_remote_url == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDataPicture.humbnail_remote_url);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final DataVoice _tmpDataVoice = value.dataVoice;
        if (_tmpDataVoice != null) {
          stmt.bindLong(23, _tmpDataVoice.voiceId);
          stmt.bindLong(24, _tmpDataVoice.sizeVoice);
          if (_tmpDataVoice.remoteUrl == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDataVoice.remoteUrl);
          }
          if (_tmpDataVoice.localPathVoice == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDataVoice.localPathVoice);
          }
          stmt.bindLong(27, _tmpDataVoice.duration);
          final int _tmp_1;
          _tmp_1 = _tmpDataVoice.isLocal ? 1 : 0;
          stmt.bindLong(28, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpDataVoice.isRead ? 1 : 0;
          stmt.bindLong(29, _tmp_2);
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        final DataGif _tmpDataGif = value.dataGif;
        if (_tmpDataGif != null) {
          stmt.bindLong(30, _tmpDataGif.gifId);
          if (_tmpDataGif.gifName == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpDataGif.gifName);
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        final DataCustom _tmpDataCustom = value.dataCustom;
        if (_tmpDataCustom != null) {
          stmt.bindLong(32, _tmpDataCustom.customId);
          if (_tmpDataCustom.customContent == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpDataCustom.customContent);
          }
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        final DataMixed _tmpDataMixed = value.dataMixed;
        if (_tmpDataMixed != null) {
          stmt.bindLong(34, _tmpDataMixed.mixedId);
          if (_tmpDataMixed.mixedContent == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpDataMixed.mixedContent);
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Position 36 is the WHERE key. SET also writes message_id from the same field, so the key
        // of the matched row stays as it was.
        stmt.bindLong(36, value.messageId);
      }
    };
    // A reusable statement with no arguments. Its compiled form is kept between calls by the
    // acquire and release pair in deleteTransText.
    this.__preparedStmtOfDeleteTransText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is changed. The column is set to an
        // empty string rather than NULL, and no row is removed.
        final String _query = "update data_chat_msg set trans_text = ''";
        return _query;
      }
    };
  }

  // Inserts any number of messages as one unit: either all rows are written or, if one fails, none
  // are. Calling it with no arguments opens and commits an empty transaction.
  @Override
  public void insert(final DataChatMsg... data) {
    // Room's guard that fails at once when this blocking call is made while a suspending
    // transaction is active, instead of letting the two contend for the connection.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before any row is written. setTransactionSuccessful is reached
    // only when every insert returned, and endTransaction in the finally block commits in that
    // case or rolls back if an exception left the flag unset.
    __db.beginTransaction();
    try {
      // Binds and executes the statement once per element in array order. With INSERT OR REPLACE,
      // two elements sharing a key both run, and the later one is the row that remains.
      __insertionAdapterOfDataChatMsg.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes each passed message by its message_id inside one transaction, so a failure partway
  // through leaves every row in place.
  @Override
  public void delete(final DataChatMsg... msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and adds up the rows affected. That total
      // is dropped here, so the caller cannot tell how many rows were actually removed.
      __deletionAdapterOfDataChatMsg.handleMultiple(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies full-row updates for all passed messages in one transaction. A message with no
  // matching row is skipped silently, and the number of rows changed is not returned.
  @Override
  public void update(final DataChatMsg... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the per-row counts from handleMultiple are summed and then discarded. A
      // constraint failure on any element throws before setTransactionSuccessful, so the whole
      // batch rolls back.
      __updateAdapterOfDataChatMsg.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blanks the translated text of every stored message in one statement, under a transaction,
  // using the shared statement from the constructor.
  @Override
  public void deleteTransText() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction in the finally block, so it is handed back even when the update throws. Using
    // it again after release would conflict with the next caller who acquires it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransText.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is ignored; on an empty
      // table it changes nothing and the transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTransText.release(_stmt);
    }
  }

  // Returns every row of the table as DataChatMsg objects. With no ORDER BY the order is whatever
  // SQLite yields, and the whole table is loaded into memory at once.
  @Override
  public List<DataChatMsg> getAllMessage() {
    final String _sql = "select * from data_chat_msg";
    // RoomSQLiteQuery.acquire takes a pooled query with room for the given number of arguments,
    // here none. It is handed back with release in the finally block and must not be used
    // afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads run without a transaction, and the false argument asks DBUtil.query not to copy the
    // cursor into memory first. The null is the cancellation signal, so the query cannot be
    // cancelled from outside once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the per-row code indexes
      // by number. getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
      // so a table lacking any of the 35 columns fails here instead of yielding half-filled
      // objects.
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      // getCount sizes the list so it never grows during the loop. On an empty table the count is
      // 0, the loop body never runs, and an empty list is returned rather than null.
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      // moveToNext starts before the first row and returns false once past the last, so each row
      // is visited exactly once in cursor order.
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        // The picture part is null only when all five of its columns are NULL. One non-NULL column
        // is enough to build the object, and the remaining NULL columns then fill in as defaults.
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          // Worked case: a row with picture_id NULL, image_size NULL, thumbnail_size NULL,
          // image_remote_url set and humbnail_remote_url NULL builds a DataPicture whose
          // pictureId, image_size and thumbnail_size are 0, because the Android cursor returns 0
          // from getLong and getInt on NULL. Only the URL carries a stored value, and getString
          // gives null for the other URL.
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        // The voice part needs all seven of its columns NULL to come back null. A row written by
        // insert with a non-null DataVoice always has numbers in voice_id, voice_size, duration,
        // is_local and is_read, so such a row always yields an object here.
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          // The stored 0 or 1 from the insert bind becomes false or true. A NULL is_local in a row
          // whose voice group is not all NULL reads as 0 and therefore false.
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        // Gif, custom and mixed each hold two columns and follow the same rule: both NULL gives
        // null, otherwise a new object whose NULL id reads as 0 and whose NULL name or content
        // reads as null.
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        // The nested parts are built first and attached after the scalar fields. Each row gets a
        // new DataChatMsg, so no object in the list is shared with another row or with any earlier
        // call.
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        // Reverses the listToString call made on every write. The column text goes to the shared
        // converter unchanged, including NULL, and the converter decides what list, if any,
        // results.
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // Returned from inside the try block, so the finally block still closes the cursor and
      // releases the query before the caller receives the list.
      return _result;
    } finally {
      // Closing the cursor first and then releasing the pooled query keeps the cursor from reading
      // through a query object that has already gone back to the pool. Both run on exceptions too,
      // such as a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of a chat group's messages, newest first. Worked case: offset 20 and Limit 10
  // skip the 20 newest rows and return the next 10, the 21st to 30th newest; an offset beyond the
  // group's row count returns an empty list.
  @Override
  public List<DataChatMsg> getMessageFomeChatGroupIdPage(long chatGroupId, int offset, int Limit) {
    // SQLite reads LIMIT a,b as offset a followed by count b, which is why offset is bound before
    // Limit below. Rows with equal time_stamp have no tie-breaker, so their relative order, and so
    // which page they land on, is not fixed.
    final String _sql = "select * from data_chat_msg " +
            " WHERE chat_group_id=?" +
            " ORDER BY time_stamp DESC " +
            " LIMIT ?,?";
    // The slot count 3 has to match the three placeholders in the SQL, one for chatGroupId and two
    // for the LIMIT pair.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatGroupId);
    _argIndex = 2;
    // Positions 2 and 3 are the offset and the row count in that order; swapping them would return
    // a page of offset rows that starts after Limit rows.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    // In SQLite a negative LIMIT count means no upper bound, so passing -1 returns every remaining
    // row of the group after the offset.
    _statement.bindLong(_argIndex, Limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        // Same all-NULL test for the picture part as in the other readers; a message without a
        // picture, stored through insert with a null dataPicture, reads back with a null
        // dataPicture.
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          // Sizes are read with getInt, matching int fields on DataPicture, while pictureId is
          // read with getLong. A stored size outside int range would not survive this read intact.
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        // messageId is read as a long. Combined with the nullif on insert, a message inserted with
        // id 0 reads back with whatever id SQLite placed in that column.
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // The page is returned in descending time order as queried, so callers that show oldest
      // first have to reverse it themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through messages that match both a channel type and a service id at once, newest first.
  // Rows matching only one of the two are left out.
  @Override
  public List<DataChatMsg> getMessageFromChannelTypeAddServiceIdPage(int channelType,
      long serviceId, int offset, int Limit) {
    // Both conditions are joined with AND, and the page arguments come after them. Here LIMIT
    // follows DESC with only the trailing space of the ORDER BY piece between them, which is
    // enough for the SQL to parse.
    final String _sql = "select * from data_chat_msg " +
            " WHERE channel_type=? AND service_id=?" +
            " ORDER BY time_stamp DESC " +
            "LIMIT ?,?";
    // Four slots for four placeholders: channel type, service id, offset and count, bound in that
    // order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The int channelType is widened to long for bindLong; SQLite compares it with the stored
    // integer in channel_type, so no conversion is lost.
    _statement.bindLong(_argIndex, channelType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    // Limit is the row count, bound last. A Limit of 0 returns an empty list no matter how many
    // rows match.
    _statement.bindLong(_argIndex, Limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        // A voice group needs all seven columns NULL to come back as null. If a row has only
        // local_path_voice set, a DataVoice is built with voiceId 0, duration 0 and both flags
        // false.
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        // serviceId is read back as a long, so the value matched by the WHERE clause also appears
        // on each returned message.
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // For a page past the last match the loop never runs and the list is empty, which callers
      // can use to detect the end of paging.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages through every message of one channel type regardless of service id or chat group, newest
  // first, using the same offset-then-count arguments as the other page readers.
  @Override
  public List<DataChatMsg> getMessageFromChannelTypePage(int channelType, int offset, int Limit) {
    // One filter and the LIMIT pair; the trailing space after channel_type=? and DESC keeps the
    // concatenated pieces apart in the final SQL.
    final String _sql = "select * from data_chat_msg " +
            " WHERE channel_type=? " +
            " ORDER BY time_stamp DESC " +
            "LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    // A negative Limit makes SQLite apply no upper bound, so this call with offset 0 and Limit -1
    // returns the same rows as getMessageFromChannelTypeAll, but sorted.
    _statement.bindLong(_argIndex, Limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        // The voice reconstruction is the same in every reader; a change to DataVoice's columns
        // has to be repeated in each of these blocks and in both bind methods.
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        // Worked case: gif_id 12 with gif_name NULL builds a DataGif with gifId 12 and a null
        // name, while both columns NULL leaves dataGif null.
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // The list holds at most Limit rows, since the cursor itself was cut down by the LIMIT
      // clause.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every message of one channel type with no paging and no ORDER BY, so the row order is
  // whatever SQLite produces and callers must sort if they need time order.
  @Override
  public List<DataChatMsg> getMessageFromChannelTypeAll(int channelType) {
    final String _sql = "select * from data_chat_msg " +
            " WHERE channel_type=?";
    // One slot for the single channel_type placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      // The list is sized to the full match count, so a channel with many stored messages is
      // loaded into memory in one call.
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // A channel type with no stored messages gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one message by msg_id and returns it, or null when no row matches. Callers must check
  // for null before using the result.
  @Override
  public DataChatMsg getMessageFromMsgId(long msgID) {
    // msg_id is a separate column from message_id, the key used by delete and update, so the id
    // searched here is not the one those methods match on.
    final String _sql = "select * from data_chat_msg " +
            " WHERE msg_id=? ";
    // One slot for msg_id. Without an ORDER BY or LIMIT, if several rows share the same msg_id the
    // query returns them all, and only the first one reached is kept.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, msgID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      final DataChatMsg _result;
      // moveToFirst is used instead of a loop because at most one object is returned. It returns
      // false on an empty cursor, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final DataPicture _tmpDataPicture;
        // The nested-part rules match the list readers, so a single message and the same message
        // fetched through a list query come back with the same null parts.
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        // The row is built directly into the result variable rather than into a list item, and any
        // further matching rows are left unread in the cursor.
        _result = new DataChatMsg();
        _result.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _result.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _result.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _result.sender = _cursor.getLong(_cursorIndexOfSender);
        _result.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _result.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _result.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        // The same converter call as in the list readers, so the ats list of a single lookup is
        // decoded exactly like that of a page.
        _result.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _result.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _result.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _result.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _result.dataPicture = _tmpDataPicture;
        _result.dataVoice = _tmpDataVoice;
        _result.dataGif = _tmpDataGif;
        _result.dataCustom = _tmpDataCustom;
        _result.dataMixed = _tmpDataMixed;
      } else {
        // null is the only signal that the msg_id is unknown; no exception is thrown for a missing
        // row.
        _result = null;
      }
      // Returned inside try, so the finally block still closes the cursor and releases the query
      // first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the newest message of a channel type, wrapped in a list that holds zero or one element
  // instead of a nullable single object.
  @Override
  public List<DataChatMsg> getMessageFromChatChannelTypeLast(int channelType) {
    // ORDER BY time_stamp DESC with LIMIT 1 keeps only the row with the largest time_stamp; when
    // two rows tie on that stamp, which one is returned is not fixed.
    final String _sql = "select * from data_chat_msg " +
            " WHERE channel_type=?" +
            " ORDER BY time_stamp DESC " +
            "LIMIT 1";
    // One slot for channel_type; the LIMIT count is written into the SQL, not bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      // getCount is 0 or 1 here because of LIMIT 1, so the loop runs at most once.
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // An empty list means the channel type has no stored messages; callers check isEmpty instead
      // of null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a channel type's unread messages, newest first, with no paging, so every unread row of
  // that channel is loaded at once.
  @Override
  public List<DataChatMsg> getUnreadMessageFromChannelType(int channelType) {
    // unread = 1 is an exact match on the column that stores unreadMark. Rows whose mark is NULL,
    // 0 or any value other than 1 are excluded.
    final String _sql = "select * from data_chat_msg " +
            " WHERE channel_type=? " +
            " AND unread = 1" +
            " ORDER BY time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the channel type is bound; the unread value is fixed in the SQL text.
    _statement.bindLong(_argIndex, channelType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        // Every returned message has unreadMark 1, since the WHERE clause kept no other value.
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // The size of this list is the unread count for the channel; an empty list means none are
      // unread.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a chat group's unread messages, newest first, with the same exact unread = 1 rule as
  // the channel-type version.
  @Override
  public List<DataChatMsg> getUnreadMessageFromChatGroupId(long chatGroupId) {
    // Filters on chat_group_id instead of channel_type; otherwise the SQL matches the channel-type
    // unread query.
    final String _sql = "select * from data_chat_msg " +
            " WHERE chat_group_id=?" +
            " AND unread = 1" +
            " ORDER BY time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long chatGroupId is bound without conversion into the only placeholder.
    _statement.bindLong(_argIndex, chatGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        // unreadMark is read from the unread column and is always 1 for rows that passed the
        // filter.
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // Callers get every unread message of the group in one list, sorted by time_stamp from
      // newest to oldest.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches a chat group's newest message as a list of zero or one element, matching
  // getMessageFromChatChannelTypeLast but filtered by group.
  @Override
  public List<DataChatMsg> getMessageFromChatGroupIdLast(long chatGroupId) {
    // LIMIT 1 after the descending sort keeps the single row with the largest time_stamp in the
    // group; ties on that stamp are resolved by SQLite in no fixed order.
    final String _sql = "select * from data_chat_msg " +
            " WHERE chat_group_id=?" +
            " ORDER BY time_stamp DESC " +
            "LIMIT 1";
    // One slot for chat_group_id; the row count is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      // The list is sized from a count that is at most 1.
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // An unknown or empty chat group gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all of a chat group's messages without paging or ordering, so the order is up to
  // SQLite and the whole group is loaded at once.
  @Override
  public List<DataChatMsg> getMessageFromChatGroupIdAll(long chatGroupId) {
    // A single equality filter on chat_group_id, with no ORDER BY, unlike the group's page and
    // time-range readers.
    final String _sql = "select * from data_chat_msg " +
            " WHERE chat_group_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long group id fills the only placeholder.
    _statement.bindLong(_argIndex, chatGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // Returns an empty list, never null, when the group has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a chat group's messages whose time_stamp is at or after the given time, newest first.
  // The bound is inclusive: with time 1000, rows stamped 1000 and 1500 are returned and a row
  // stamped 999 is not.
  @Override
  public List<DataChatMsg> getMessageFromChatGroupIdInTime(long chatGroupId, long time) {
    // Two conditions joined with AND, and no upper bound on time_stamp, so every later message of
    // the group is included, however many there are.
    final String _sql = "select " +
            " * from data_chat_msg " +
            " WHERE chat_group_id=? and time_stamp >= ?" +
            " ORDER BY time_stamp DESC";
    // Two slots, bound in the order they appear in the SQL: group id first, then the lower time
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatGroupId);
    _argIndex = 2;
    // time is compared directly with stored time_stamp values, so it has to use the same unit and
    // origin as the stamps written by insert.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // Sorted newest first by the query; an empty list means the group has nothing at or after
      // the given time.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every message whose player_id equals the argument, with no ordering or paging.
  @Override
  public List<DataChatMsg> getPlayerId(int playerId) {
    // A single equality filter on player_id; the results come in whatever order SQLite returns
    // them.
    final String _sql = "select * from data_chat_msg " +
            " WHERE player_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long by bindLong, so it matches stored player ids only within
    // int range, while each result's playerId is read back as a long.
    _statement.bindLong(_argIndex, playerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_type");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfChatGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_group_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTransText = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_text");
      final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfUnreadMark = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSystemMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_msg_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final int _cursorIndexOfThumbnailSize = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_size");
      final int _cursorIndexOfImageRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_remote_url");
      final int _cursorIndexOfHumbnailRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "humbnail_remote_url");
      final int _cursorIndexOfVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_id");
      final int _cursorIndexOfSizeVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfRemoteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_url");
      final int _cursorIndexOfLocalPathVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path_voice");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_id");
      final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_name");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfCustomContent = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_content");
      final int _cursorIndexOfMixedId = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_id");
      final int _cursorIndexOfMixedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mixed_content");
      // The whole match set is loaded into one list sized from the cursor count.
      final List<DataChatMsg> _result = new ArrayList<DataChatMsg>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataPicture _tmpDataPicture;
        if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfImageSize) && _cursor.isNull(_cursorIndexOfThumbnailSize) && _cursor.isNull(_cursorIndexOfImageRemoteUrl) && _cursor.isNull(_cursorIndexOfHumbnailRemoteUrl)) {
          _tmpDataPicture = null;
        } else {
          _tmpDataPicture = new DataPicture();
          _tmpDataPicture.pictureId = _cursor.getLong(_cursorIndexOfPictureId);
          _tmpDataPicture.image_size = _cursor.getInt(_cursorIndexOfImageSize);
          _tmpDataPicture.thumbnail_size = _cursor.getInt(_cursorIndexOfThumbnailSize);
          _tmpDataPicture.image_remote_url = _cursor.getString(_cursorIndexOfImageRemoteUrl);
          _tmpDataPicture.humbnail_remote_url = _cursor.getString(_cursorIndexOfHumbnailRemoteUrl);
        }
        final DataVoice _tmpDataVoice;
        if (_cursor.isNull(_cursorIndexOfVoiceId) && _cursor.isNull(_cursorIndexOfSizeVoice) && _cursor.isNull(_cursorIndexOfRemoteUrl) && _cursor.isNull(_cursorIndexOfLocalPathVoice) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfIsLocal) && _cursor.isNull(_cursorIndexOfIsRead)) {
          _tmpDataVoice = null;
        } else {
          _tmpDataVoice = new DataVoice();
          _tmpDataVoice.voiceId = _cursor.getLong(_cursorIndexOfVoiceId);
          _tmpDataVoice.sizeVoice = _cursor.getInt(_cursorIndexOfSizeVoice);
          _tmpDataVoice.remoteUrl = _cursor.getString(_cursorIndexOfRemoteUrl);
          _tmpDataVoice.localPathVoice = _cursor.getString(_cursorIndexOfLocalPathVoice);
          _tmpDataVoice.duration = _cursor.getInt(_cursorIndexOfDuration);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
          _tmpDataVoice.isLocal = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpDataVoice.isRead = _tmp_1 != 0;
        }
        final DataGif _tmpDataGif;
        if (_cursor.isNull(_cursorIndexOfGifId) && _cursor.isNull(_cursorIndexOfGifName)) {
          _tmpDataGif = null;
        } else {
          _tmpDataGif = new DataGif();
          _tmpDataGif.gifId = _cursor.getLong(_cursorIndexOfGifId);
          _tmpDataGif.gifName = _cursor.getString(_cursorIndexOfGifName);
        }
        final DataCustom _tmpDataCustom;
        if (_cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfCustomContent)) {
          _tmpDataCustom = null;
        } else {
          _tmpDataCustom = new DataCustom();
          _tmpDataCustom.customId = _cursor.getLong(_cursorIndexOfCustomId);
          _tmpDataCustom.customContent = _cursor.getString(_cursorIndexOfCustomContent);
        }
        final DataMixed _tmpDataMixed;
        if (_cursor.isNull(_cursorIndexOfMixedId) && _cursor.isNull(_cursorIndexOfMixedContent)) {
          _tmpDataMixed = null;
        } else {
          _tmpDataMixed = new DataMixed();
          _tmpDataMixed.mixedId = _cursor.getLong(_cursorIndexOfMixedId);
          _tmpDataMixed.mixedContent = _cursor.getString(_cursorIndexOfMixedContent);
        }
        final DataChatMsg _item;
        _item = new DataChatMsg();
        _item.contentType = _cursor.getInt(_cursorIndexOfContentType);
        _item.messageId = _cursor.getLong(_cursorIndexOfMessageId);
        _item.channelType = _cursor.getInt(_cursorIndexOfChannelType);
        _item.sender = _cursor.getLong(_cursorIndexOfSender);
        _item.receiver = _cursor.getLong(_cursorIndexOfReceiver);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.chatGroupId = _cursor.getLong(_cursorIndexOfChatGroupId);
        _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
        // playerId on each returned message equals the bound argument, read back as a long.
        _item.playerId = _cursor.getLong(_cursorIndexOfPlayerId);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.msgID = _cursor.getLong(_cursorIndexOfMsgID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.transText = _cursor.getString(_cursorIndexOfTransText);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        _item.ats = __listLongToJsonConverters.stringToList(_tmp_2);
        _item.unreadMark = _cursor.getInt(_cursorIndexOfUnreadMark);
        _item.systemMsgType = _cursor.getInt(_cursorIndexOfSystemMsgType);
        _item.serviceId = _cursor.getLong(_cursorIndexOfServiceId);
        _item.dataPicture = _tmpDataPicture;
        _item.dataVoice = _tmpDataVoice;
        _item.dataGif = _tmpDataGif;
        _item.dataCustom = _tmpDataCustom;
        _item.dataMixed = _tmpDataMixed;
        _result.add(_item);
      }
      // An unknown player id yields an empty list rather than null.
      return _result;
    } finally {
      // The same cleanup order as the other readers: close the cursor, then hand the pooled query
      // back, on success and on failure alike.
      _cursor.close();
      _statement.release();
    }
  }
}
