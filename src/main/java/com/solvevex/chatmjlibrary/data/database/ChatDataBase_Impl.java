/*
 * Defines the Room database behind six chat tables (groups, messages, group info, pictures, player
 * info, voice) and hands out three DAO objects bound to it. Each DAO is built lazily on its first
 * request and then reused, guarded by double-checked locking on the database instance.
 * createOpenHelper wires a RoomOpenHelper delegate at schema version 2 that creates, drops and
 * validates the tables, and that delegate's onOpen stores the live connection and starts the
 * invalidation tracker before any registered callbacks run. clearAllTables empties every table in
 * one transaction, then checkpoints the log and compacts the file.
 */
package com.solvevex.chatmjlibrary.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupDao_Impl;
import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupInfoDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupInfoDao_Impl;
import com.solvevex.chatmjlibrary.data.database.chat.ChatMsgDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatMsgDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose DAO getters, table wipe, change tracking and schema handling all refer
 * to the same six table names, so adding, renaming or removing a table means editing the CREATE,
 * DROP, DELETE, tracker list and validation blocks together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDataBase_Impl extends ChatDataBase {
    // Cached DAO instances start out null and are filled on first use; volatile lets a thread that
    // skips the lock still see a fully constructed object once another thread has published it.
    private volatile ChatGroupDao _chatGroupDao;

    private volatile ChatGroupInfoDao _chatGroupInfoDao;

    private volatile ChatMsgDao _chatMsgDao;

    // Returns the single shared ChatGroupDao for this database, creating it on the first call
    // only.
    @Override
    public ChatGroupDao chatGroupDao() {
        // Fast path with no locking once the DAO exists, which covers every call after the first.
        if (_chatGroupDao != null) {
            return _chatGroupDao;
        } else {
            // Two threads can both see null above, so the null test is repeated under the lock to
            // keep a second instance from being built and overwriting the first.
            synchronized (this) {
                if(_chatGroupDao == null) {
                    _chatGroupDao = new ChatGroupDao_Impl(this);
                }
                return _chatGroupDao;
            }
        }
    }

    // Same lazy, lock-guarded creation as chatGroupDao, applied to the group-info DAO.
    @Override
    public ChatGroupInfoDao chatGroupInfoDao() {
        if (_chatGroupInfoDao != null) {
            return _chatGroupInfoDao;
        } else {
            synchronized (this) {
                if(_chatGroupInfoDao == null) {
                    _chatGroupInfoDao = new ChatGroupInfoDao_Impl(this);
                }
                return _chatGroupInfoDao;
            }
        }
    }

    // Same lazy, lock-guarded creation as chatGroupDao, applied to the message DAO.
    @Override
    public ChatMsgDao chatMsgDao() {
        if (_chatMsgDao != null) {
            return _chatMsgDao;
        } else {
            synchronized (this) {
                if(_chatMsgDao == null) {
                    _chatMsgDao = new ChatMsgDao_Impl(this);
                }
                return _chatMsgDao;
            }
        }
    }

    // Deletes every row from all six tables while keeping their structure, so the schema, indexes
    // and the identity row in room_master_table survive.
    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed in the
        // configuration, because the wipe and the VACUUM below can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Running all six DELETE statements inside one transaction means a failure partway
            // leaves every table untouched rather than some emptied and some not.
            super.beginTransaction();
            // The DELETE list must match the six tables in createAllTables and the invalidation
            // tracker; a table left out here keeps its rows after a wipe.
            _db.execSQL("DELETE FROM `data_chat_group`");
            _db.execSQL("DELETE FROM `data_chat_msg`");
            _db.execSQL("DELETE FROM `data_group_info`");
            _db.execSQL("DELETE FROM `data_picture`");
            _db.execSQL("DELETE FROM `data_player_info`");
            _db.execSQL("DELETE FROM `data_voice`");
            // Marks the transaction for commit; if any DELETE throws, this line is skipped and
            // endTransaction rolls everything back.
            super.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction always closes, committing on success and
            // rolling back on failure.
            super.endTransaction();
            // A full checkpoint writes the write-ahead log back into the main database file; the
            // returned cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller is still
            // inside an outer transaction on this connection, which leaves the file uncompacted
            // but the rows already deleted.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so the space freed by the deletes is returned rather
                // than kept as free pages.
                _db.execSQL("VACUUM");
            }
        }
    }

    // Builds the tracker that watches the listed tables and tells observers when their rows
    // change.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no full-text shadow tables and no views are declared, so the
        // tracker watches only the plain tables named below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Any table missing from this list would change silently from the point of view of
        // observers, so it must stay in step with the tables created in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "data_chat_group","data_chat_msg","data_group_info","data_picture","data_player_info","data_voice");
    }

    // Builds the SQLite open helper whose callback creates, validates or migrates the schema when
    // the database file is first opened.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 2, and the first hash passed after it must equal the
        // identity_hash stored in room_master_table, since RoomOpenHelper compares the two on open
        // to detect a file whose schema does not match this code.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps creation harmless if a table is already present;
                // id_chat_group is an autoincrement primary key, while the name and path columns
                // are the only ones allowed to hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `data_chat_group` (`id_chat_group` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_weights` INTEGER NOT NULL, `name` TEXT, `remark_name` TEXT, `icon_path` TEXT, `icon_frame_path` TEXT, `icon_id` INTEGER NOT NULL, `icon_frame_id` INTEGER NOT NULL, `player_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `channel_type` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `is_top` INTEGER NOT NULL, `create_user_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `form_player_id` INTEGER NOT NULL, `is_no_disturb` INTEGER NOT NULL, `service_id` INTEGER NOT NULL)");
                // onValidateSchema expects exactly this index, so dropping or renaming it here
                // without the matching change there makes the next open fail validation.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_chat_group_id_chat_group` ON `data_chat_group` (`id_chat_group`)");
                // The picture, voice, gif, custom and mixed columns at the end of the row are all
                // nullable, so one message row can carry only the fields of its own content type
                // and leave the others null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `data_chat_msg` (`content_type` INTEGER NOT NULL, `message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_type` INTEGER NOT NULL, `sender` INTEGER NOT NULL, `receiver` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `chat_group_id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `player_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `msg_id` INTEGER NOT NULL, `text` TEXT, `trans_text` TEXT, `ats` TEXT, `unread` INTEGER NOT NULL, `system_msg_type` INTEGER NOT NULL, `service_id` INTEGER NOT NULL, `picture_id` INTEGER, `image_size` INTEGER, `thumbnail_size` INTEGER, `image_remote_url` TEXT, `humbnail_remote_url` TEXT, `voice_id` INTEGER, `voice_size` INTEGER, `remote_url` TEXT, `local_path_voice` TEXT, `duration` INTEGER, `is_local` INTEGER, `is_read` INTEGER, `gif_id` INTEGER, `gif_name` TEXT, `custom_id` INTEGER, `custom_content` TEXT, `mixed_id` INTEGER, `mixed_content` TEXT)");
                // group_id is a plain integer primary key with no autoincrement, so callers must
                // supply it, and inserting an existing id collides with the row already there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `data_group_info` (`group_id` INTEGER NOT NULL, `game_group_id` INTEGER NOT NULL, `group_admin` INTEGER NOT NULL, `group_name` TEXT, `group_icon` INTEGER NOT NULL, `group_frame` INTEGER NOT NULL, `group_icon_url` TEXT, `group_frame_url` TEXT, `channel_id` INTEGER NOT NULL, `members` TEXT, `leave_type` INTEGER NOT NULL, PRIMARY KEY(`group_id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_group_info_group_id` ON `data_group_info` (`group_id`)");
                // Unlike the matching columns in data_chat_msg, image_size and thumbnail_size here
                // are NOT NULL, and the validation expectations follow each table's own
                // definition.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `data_picture` (`picture_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_size` INTEGER NOT NULL, `thumbnail_size` INTEGER NOT NULL, `image_remote_url` TEXT, `humbnail_remote_url` TEXT)");
                // player_id is supplied by the caller rather than generated, and the index created
                // next is one of those listed in the validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `data_player_info` (`player_id` INTEGER NOT NULL, `name` TEXT, `level` INTEGER NOT NULL, `head_url` TEXT, `head_frame_url` TEXT, `head_id` INTEGER NOT NULL, `head_frame_id` INTEGER NOT NULL, `name_extra` TEXT, PRIMARY KEY(`player_id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_player_info_player_id` ON `data_player_info` (`player_id`)");
                // voice_id autoincrements, and duration, is_local and is_read are required here
                // even though the same names are nullable in data_chat_msg.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `data_voice` (`voice_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `voice_size` INTEGER NOT NULL, `remote_url` TEXT, `local_path_voice` TEXT, `duration` INTEGER NOT NULL, `is_local` INTEGER NOT NULL, `is_read` INTEGER NOT NULL)");
                // Holds the single row that records which schema identity the file was built with.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id makes INSERT OR REPLACE overwrite the same row each time, so the
                // table never holds more than one identity value.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8492ed9d6183d819a80654a9cd5b1d5')");
            }

            // Removes all six tables, which is the step taken when the database is rebuilt from
            // scratch instead of migrated.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `data_chat_group`");
                _db.execSQL("DROP TABLE IF EXISTS `data_chat_msg`");
                _db.execSQL("DROP TABLE IF EXISTS `data_group_info`");
                _db.execSQL("DROP TABLE IF EXISTS `data_picture`");
                _db.execSQL("DROP TABLE IF EXISTS `data_player_info`");
                _db.execSQL("DROP TABLE IF EXISTS `data_voice`");
                // After the drop, each registered callback is told about the destructive
                // migration, in registration order, with the same connection.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after the tables exist for a newly created file and passes the open connection
            // to each registered callback's onCreate.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Called each time the file is opened, whether newly created or existing.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the connection before anything else so the tracker and callbacks below
                // work against the same database object that later queries use.
                mDatabase = _db;
                // The tracker is set up here, before callbacks run, so it is ready when a callback
                // touches the tables.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration steps so triggers tied to full-text tables cannot fire
            // while tables are being altered.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // With no shadow tables declared in createInvalidationTracker, there are no
                // full-text triggers of this schema's own to remove.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty because no step has to be restored once migration finishes.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares each table's expected structure with what the file actually holds and
            // reports the first mismatch; tables are checked in a fixed order, and the first
            // failing one ends the check.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Map capacity equals the column count, 19 for this table, so it never needs to
                // grow while being filled.
                final HashMap<String, TableInfo.Column> _columnsDataChatGroup = new HashMap<String, TableInfo.Column>(19);
                // Column arguments are name, declared type, not-null flag, position in the primary
                // key (1 for the key column, 0 otherwise), default value and origin; for example
                // id_chat_group is INTEGER, not null, key position 1, matching its CREATE line.
                _columnsDataChatGroup.put("id_chat_group", new TableInfo.Column("id_chat_group", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("group_weights", new TableInfo.Column("group_weights", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // A not-null flag of false marks a nullable TEXT column, matching the absence of
                // NOT NULL on name in the CREATE statement.
                _columnsDataChatGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("remark_name", new TableInfo.Column("remark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("icon_path", new TableInfo.Column("icon_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("icon_frame_path", new TableInfo.Column("icon_frame_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("icon_id", new TableInfo.Column("icon_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("icon_frame_id", new TableInfo.Column("icon_frame_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("channel_type", new TableInfo.Column("channel_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("create_user_id", new TableInfo.Column("create_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("form_player_id", new TableInfo.Column("form_player_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("is_no_disturb", new TableInfo.Column("is_no_disturb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatGroup.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys are declared, so the expected set is empty, and any foreign key
                // found in the file would make the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataChatGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataChatGroup = new HashSet<TableInfo.Index>(1);
                // The index entry records its name, that it is not unique, and its single column,
                // mirroring the CREATE INDEX for this table.
                _indicesDataChatGroup.add(new TableInfo.Index("index_data_chat_group_id_chat_group", false, Arrays.asList("id_chat_group")));
                final TableInfo _infoDataChatGroup = new TableInfo("data_chat_group", _columnsDataChatGroup, _foreignKeysDataChatGroup, _indicesDataChatGroup);
                // Reads the real columns, foreign keys and indexes of the table from the open file
                // so they can be compared with the expected description.
                final TableInfo _existingDataChatGroup = TableInfo.read(_db, "data_chat_group");
                // Equality covers columns and their flags as well as keys and indexes, so a
                // changed nullability or primary key position is enough to fail.
                if (! _infoDataChatGroup.equals(_existingDataChatGroup)) {
                    // The failure message names the table and its entity class and prints both
                    // descriptions, which lets a mismatch be traced to the exact column; the open
                    // then fails with it.
                    return new RoomOpenHelper.ValidationResult(false, "data_chat_group(com.solvevex.chatmjlibrary.data.database.chat.DataChatGroup).\n"
                            + " Expected:\n" + _infoDataChatGroup + "\n"
                            + " Found:\n" + _existingDataChatGroup);
                }
                // Message table expectations: 35 columns, no foreign keys, and no indexes beyond
                // the primary key.
                final HashMap<String, TableInfo.Column> _columnsDataChatMsg = new HashMap<String, TableInfo.Column>(35);
                _columnsDataChatMsg.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // message_id is the only column with primary key position 1 in this table,
                // matching its AUTOINCREMENT declaration.
                _columnsDataChatMsg.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("channel_type", new TableInfo.Column("channel_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("sender", new TableInfo.Column("sender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("receiver", new TableInfo.Column("receiver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("chat_group_id", new TableInfo.Column("chat_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("trans_text", new TableInfo.Column("trans_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("ats", new TableInfo.Column("ats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("system_msg_type", new TableInfo.Column("system_msg_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // From here to the end of the table every column has a not-null flag of false,
                // matching the optional content fields in the CREATE statement.
                _columnsDataChatMsg.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("thumbnail_size", new TableInfo.Column("thumbnail_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("image_remote_url", new TableInfo.Column("image_remote_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("humbnail_remote_url", new TableInfo.Column("humbnail_remote_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("voice_id", new TableInfo.Column("voice_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("voice_size", new TableInfo.Column("voice_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("remote_url", new TableInfo.Column("remote_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("local_path_voice", new TableInfo.Column("local_path_voice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("is_local", new TableInfo.Column("is_local", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("is_read", new TableInfo.Column("is_read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("gif_id", new TableInfo.Column("gif_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("gif_name", new TableInfo.Column("gif_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("custom_id", new TableInfo.Column("custom_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("custom_content", new TableInfo.Column("custom_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("mixed_id", new TableInfo.Column("mixed_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataChatMsg.put("mixed_content", new TableInfo.Column("mixed_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty because this table declares no foreign keys and no extra
                // indexes, so an index added to the file would be reported as a mismatch.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataChatMsg = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataChatMsg = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDataChatMsg = new TableInfo("data_chat_msg", _columnsDataChatMsg, _foreignKeysDataChatMsg, _indicesDataChatMsg);
                final TableInfo _existingDataChatMsg = TableInfo.read(_db, "data_chat_msg");
                // Any drift between the message CREATE statement and the expectations above stops
                // validation at this table.
                if (! _infoDataChatMsg.equals(_existingDataChatMsg)) {
                    return new RoomOpenHelper.ValidationResult(false, "data_chat_msg(com.solvevex.chatmjlibrary.data.database.chat.DataChatMsg).\n"
                            + " Expected:\n" + _infoDataChatMsg + "\n"
                            + " Found:\n" + _existingDataChatMsg);
                }
                // Group info expectations: 11 columns keyed by group_id, with one non-unique index
                // on that key.
                final HashMap<String, TableInfo.Column> _columnsDataGroupInfo = new HashMap<String, TableInfo.Column>(11);
                // group_id has key position 1 but no autoincrement, which the column description
                // does not record separately.
                _columnsDataGroupInfo.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("game_group_id", new TableInfo.Column("game_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("group_admin", new TableInfo.Column("group_admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("group_icon", new TableInfo.Column("group_icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("group_frame", new TableInfo.Column("group_frame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("group_icon_url", new TableInfo.Column("group_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("group_frame_url", new TableInfo.Column("group_frame_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataGroupInfo.put("leave_type", new TableInfo.Column("leave_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataGroupInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataGroupInfo = new HashSet<TableInfo.Index>(1);
                // Must match index_data_group_info_group_id from createAllTables by name,
                // uniqueness and column list.
                _indicesDataGroupInfo.add(new TableInfo.Index("index_data_group_info_group_id", false, Arrays.asList("group_id")));
                final TableInfo _infoDataGroupInfo = new TableInfo("data_group_info", _columnsDataGroupInfo, _foreignKeysDataGroupInfo, _indicesDataGroupInfo);
                final TableInfo _existingDataGroupInfo = TableInfo.read(_db, "data_group_info");
                if (! _infoDataGroupInfo.equals(_existingDataGroupInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "data_group_info(com.solvevex.chatmjlibrary.data.database.chat.DataGroupInfo).\n"
                            + " Expected:\n" + _infoDataGroupInfo + "\n"
                            + " Found:\n" + _existingDataGroupInfo);
                }
                // Picture table expectations; sizes are required here, while the remote URLs may
                // be null.
                final HashMap<String, TableInfo.Column> _columnsDataPicture = new HashMap<String, TableInfo.Column>(5);
                // picture_id is the autoincrement key, shown as key position 1.
                _columnsDataPicture.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPicture.put("image_size", new TableInfo.Column("image_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPicture.put("thumbnail_size", new TableInfo.Column("thumbnail_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPicture.put("image_remote_url", new TableInfo.Column("image_remote_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPicture.put("humbnail_remote_url", new TableInfo.Column("humbnail_remote_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataPicture = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataPicture = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDataPicture = new TableInfo("data_picture", _columnsDataPicture, _foreignKeysDataPicture, _indicesDataPicture);
                final TableInfo _existingDataPicture = TableInfo.read(_db, "data_picture");
                if (! _infoDataPicture.equals(_existingDataPicture)) {
                    return new RoomOpenHelper.ValidationResult(false, "data_picture(com.solvevex.chatmjlibrary.data.database.chat.DataPicture).\n"
                            + " Expected:\n" + _infoDataPicture + "\n"
                            + " Found:\n" + _existingDataPicture);
                }
                // Player info expectations: 8 columns keyed by player_id, with one index on that
                // key.
                final HashMap<String, TableInfo.Column> _columnsDataPlayerInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsDataPlayerInfo.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPlayerInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPlayerInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPlayerInfo.put("head_url", new TableInfo.Column("head_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPlayerInfo.put("head_frame_url", new TableInfo.Column("head_frame_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPlayerInfo.put("head_id", new TableInfo.Column("head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPlayerInfo.put("head_frame_id", new TableInfo.Column("head_frame_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataPlayerInfo.put("name_extra", new TableInfo.Column("name_extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataPlayerInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataPlayerInfo = new HashSet<TableInfo.Index>(1);
                // Mirrors index_data_player_info_player_id, which createAllTables builds for this
                // table.
                _indicesDataPlayerInfo.add(new TableInfo.Index("index_data_player_info_player_id", false, Arrays.asList("player_id")));
                final TableInfo _infoDataPlayerInfo = new TableInfo("data_player_info", _columnsDataPlayerInfo, _foreignKeysDataPlayerInfo, _indicesDataPlayerInfo);
                final TableInfo _existingDataPlayerInfo = TableInfo.read(_db, "data_player_info");
                if (! _infoDataPlayerInfo.equals(_existingDataPlayerInfo)) {
                    // The entity class named in this message sits in a different package from the
                    // other five, so a mismatch here points outside the chat data package.
                    return new RoomOpenHelper.ValidationResult(false, "data_player_info(com.solvevex.commonLibrary.data.DataPlayerInfo).\n"
                            + " Expected:\n" + _infoDataPlayerInfo + "\n"
                            + " Found:\n" + _existingDataPlayerInfo);
                }
                // Voice table expectations, seven columns with voice_id as the key.
                final HashMap<String, TableInfo.Column> _columnsDataVoice = new HashMap<String, TableInfo.Column>(7);
                _columnsDataVoice.put("voice_id", new TableInfo.Column("voice_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataVoice.put("voice_size", new TableInfo.Column("voice_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataVoice.put("remote_url", new TableInfo.Column("remote_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataVoice.put("local_path_voice", new TableInfo.Column("local_path_voice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // duration, is_local and is_read are required in this table, unlike their nullable
                // twins in data_chat_msg.
                _columnsDataVoice.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataVoice.put("is_local", new TableInfo.Column("is_local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataVoice.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataVoice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataVoice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDataVoice = new TableInfo("data_voice", _columnsDataVoice, _foreignKeysDataVoice, _indicesDataVoice);
                final TableInfo _existingDataVoice = TableInfo.read(_db, "data_voice");
                // Last table checked; a mismatch here is reported only after the five earlier
                // tables have passed.
                if (! _infoDataVoice.equals(_existingDataVoice)) {
                    return new RoomOpenHelper.ValidationResult(false, "data_voice(com.solvevex.chatmjlibrary.data.database.chat.DataVoice).\n"
                            + " Expected:\n" + _infoDataVoice + "\n"
                            + " Found:\n" + _existingDataVoice);
                }
                // A valid result with no message is returned only once all six tables have
                // matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d8492ed9d6183d819a80654a9cd5b1d5", "a610895a275d40f61abfe8a931a10d03");
        // Wraps the context, database name and the callback above into the configuration the
        // helper factory needs.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the Room configuration builds the helper, and the callback runs only
        // when the database is first opened through it, not at this point.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
