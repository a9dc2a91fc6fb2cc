/*
 * Implements BuddyDatabase for Room. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and validates the seven tables, and createInvalidationTracker registers the same
 * table names for change notification. clearAllTables empties them in one transaction, and each
 * DAO accessor builds its implementation once and caches it. The CREATE statements, the expected
 * TableInfo values and the tracker list must stay in step with each other and with the entity
 * classes. When onValidateSchema reports a mismatch, opening the database fails with the expected
 * and found table descriptions.
 */
package com.talvilin.buddy.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talvilin.buddy.data.database.buddy.dao.DataBlackListDao;
import com.talvilin.buddy.data.database.buddy.dao.DataBlackListDao_Impl;
import com.talvilin.buddy.data.database.buddy.dao.DataBuddyInfoDao;
import com.talvilin.buddy.data.database.buddy.dao.DataBuddyInfoDao_Impl;
import com.talvilin.buddy.data.database.buddy.dao.DataFriendListDao;
import com.talvilin.buddy.data.database.buddy.dao.DataFriendListDao_Impl;
import com.talvilin.buddy.data.database.buddy.dao.DataPlayerExtendDao;
import com.talvilin.buddy.data.database.buddy.dao.DataPlayerExtendDao_Impl;
import com.talvilin.buddy.data.database.buddy.dao.DataRequestDao;
import com.talvilin.buddy.data.database.buddy.dao.DataRequestDao_Impl;
import com.talvilin.buddy.data.database.buddy.dao.FriendGiveIdsDao;
import com.talvilin.buddy.data.database.buddy.dao.FriendGiveIdsDao_Impl;
import com.talvilin.buddy.data.database.buddy.dao.FriendGrStatusDao;
import com.talvilin.buddy.data.database.buddy.dao.FriendGrStatusDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BuddyDatabase_Impl extends BuddyDatabase {
  /**
   * Volatile, so the unlocked null check in the accessor sees a fully built DAO; it stays null
   * until the first dataFriendListDao() call. The other six fields follow the same pattern.
   */
  private volatile DataFriendListDao _dataFriendListDao;

  private volatile DataBuddyInfoDao _dataBuddyInfoDao;

  private volatile FriendGiveIdsDao _friendGiveIdsDao;

  private volatile DataBlackListDao _dataBlackListDao;

  private volatile FriendGrStatusDao _friendGrStatusDao;

  private volatile DataRequestDao _dataRequestDao;

  private volatile DataPlayerExtendDao _dataPlayerExtendDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The first hash passed after this delegate
    // is the same string that createAllTables writes into room_master_table, and RoomOpenHelper
    // compares the two on open to catch a schema change made without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // player_id is the key but lacks NOT NULL, unlike most tables here, and the validation
        // below expects it nullable too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_friend_list` (`player_id` INTEGER, `local_user` INTEGER, PRIMARY KEY(`player_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_buddy_info` (`id` INTEGER NOT NULL, `friend_num` INTEGER NOT NULL, `friend_limit_nums` INTEGER NOT NULL, `friend_apply` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_friend_give_ids` (`player_id` INTEGER NOT NULL, PRIMARY KEY(`player_id`))");
        // A surrogate AUTOINCREMENT id is the key and player_id has no unique constraint, so one
        // player_id can appear in several rows, for example with different from_player_id values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_black_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_id` INTEGER NOT NULL, `from_player_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_friend_gr_status` (`player_id` INTEGER NOT NULL, `gr_status` INTEGER NOT NULL, PRIMARY KEY(`player_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_request_list` (`player_id` INTEGER, PRIMARY KEY(`player_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_player_extend` (`player_id` INTEGER NOT NULL, `remark` TEXT, `power` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `login_on` INTEGER NOT NULL, `logout_on` INTEGER NOT NULL, PRIMARY KEY(`player_id`))");
        // Room keeps its identity hash in row 42 of this table; the string must equal the hash
        // handed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18317e0466fb5772b2abdfaed9e80453')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `data_friend_list`");
        _db.execSQL("DROP TABLE IF EXISTS `data_buddy_info`");
        _db.execSQL("DROP TABLE IF EXISTS `data_friend_give_ids`");
        _db.execSQL("DROP TABLE IF EXISTS `data_black_list`");
        _db.execSQL("DROP TABLE IF EXISTS `data_friend_gr_status`");
        _db.execSQL("DROP TABLE IF EXISTS `data_request_list`");
        _db.execSQL("DROP TABLE IF EXISTS `data_player_extend`");
        // mCallbacks holds the callbacks added on the builder and is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDataFriendList = new HashMap<String, TableInfo.Column>(2);
        // Expected as nullable with key position 1, matching the CREATE statement that omits NOT
        // NULL.
        _columnsDataFriendList.put("player_id", new TableInfo.Column("player_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataFriendList.put("local_user", new TableInfo.Column("local_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataFriendList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataFriendList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataFriendList = new TableInfo("data_friend_list", _columnsDataFriendList, _foreignKeysDataFriendList, _indicesDataFriendList);
        final TableInfo _existingDataFriendList = TableInfo.read(_db, "data_friend_list");
        // equals compares the column map, foreign keys and indices; a table that is missing or has
        // an extra column fails here.
        if (! _infoDataFriendList.equals(_existingDataFriendList)) {
          return new RoomOpenHelper.ValidationResult(false, "data_friend_list(com.talvilin.buddy.data.database.buddy.DataFriendList).\n"
                  + " Expected:\n" + _infoDataFriendList + "\n"
                  + " Found:\n" + _existingDataFriendList);
        }
        final HashMap<String, TableInfo.Column> _columnsDataBuddyInfo = new HashMap<String, TableInfo.Column>(4);
        // Unlike data_friend_list, every column here is NOT NULL, so all four use notNull true.
        _columnsDataBuddyInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataBuddyInfo.put("friend_num", new TableInfo.Column("friend_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataBuddyInfo.put("friend_limit_nums", new TableInfo.Column("friend_limit_nums", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataBuddyInfo.put("friend_apply", new TableInfo.Column("friend_apply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataBuddyInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataBuddyInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataBuddyInfo = new TableInfo("data_buddy_info", _columnsDataBuddyInfo, _foreignKeysDataBuddyInfo, _indicesDataBuddyInfo);
        final TableInfo _existingDataBuddyInfo = TableInfo.read(_db, "data_buddy_info");
        if (! _infoDataBuddyInfo.equals(_existingDataBuddyInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "data_buddy_info(com.talvilin.buddy.data.database.buddy.DataBuddyInfo).\n"
                  + " Expected:\n" + _infoDataBuddyInfo + "\n"
                  + " Found:\n" + _existingDataBuddyInfo);
        }
        // Single column that is both key and NOT NULL; the table only records which player ids are
        // present.
        final HashMap<String, TableInfo.Column> _columnsDataFriendGiveIds = new HashMap<String, TableInfo.Column>(1);
        _columnsDataFriendGiveIds.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataFriendGiveIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataFriendGiveIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataFriendGiveIds = new TableInfo("data_friend_give_ids", _columnsDataFriendGiveIds, _foreignKeysDataFriendGiveIds, _indicesDataFriendGiveIds);
        final TableInfo _existingDataFriendGiveIds = TableInfo.read(_db, "data_friend_give_ids");
        if (! _infoDataFriendGiveIds.equals(_existingDataFriendGiveIds)) {
          return new RoomOpenHelper.ValidationResult(false, "data_friend_give_ids(com.talvilin.buddy.data.database.buddy.DataFriendGiveIds).\n"
                  + " Expected:\n" + _infoDataFriendGiveIds + "\n"
                  + " Found:\n" + _existingDataFriendGiveIds);
        }
        final HashMap<String, TableInfo.Column> _columnsDataBlackList = new HashMap<String, TableInfo.Column>(3);
        // The AUTOINCREMENT id is the only key column; player_id and from_player_id have key
        // position 0.
        _columnsDataBlackList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataBlackList.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataBlackList.put("from_player_id", new TableInfo.Column("from_player_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataBlackList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataBlackList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataBlackList = new TableInfo("data_black_list", _columnsDataBlackList, _foreignKeysDataBlackList, _indicesDataBlackList);
        final TableInfo _existingDataBlackList = TableInfo.read(_db, "data_black_list");
        if (! _infoDataBlackList.equals(_existingDataBlackList)) {
          return new RoomOpenHelper.ValidationResult(false, "data_black_list(com.talvilin.buddy.data.database.buddy.DataBlackList).\n"
                  + " Expected:\n" + _infoDataBlackList + "\n"
                  + " Found:\n" + _existingDataBlackList);
        }
        final HashMap<String, TableInfo.Column> _columnsDataFriendGrStatus = new HashMap<String, TableInfo.Column>(2);
        // Key position 1 for player_id and 0 for gr_status, so there is one row per player.
        _columnsDataFriendGrStatus.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataFriendGrStatus.put("gr_status", new TableInfo.Column("gr_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataFriendGrStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataFriendGrStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataFriendGrStatus = new TableInfo("data_friend_gr_status", _columnsDataFriendGrStatus, _foreignKeysDataFriendGrStatus, _indicesDataFriendGrStatus);
        final TableInfo _existingDataFriendGrStatus = TableInfo.read(_db, "data_friend_gr_status");
        if (! _infoDataFriendGrStatus.equals(_existingDataFriendGrStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "data_friend_gr_status(com.talvilin.buddy.data.database.buddy.DataFriendGrStatus).\n"
                  + " Expected:\n" + _infoDataFriendGrStatus + "\n"
                  + " Found:\n" + _existingDataFriendGrStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsDataRequestList = new HashMap<String, TableInfo.Column>(1);
        // Nullable key, matching the CREATE statement for data_request_list.
        _columnsDataRequestList.put("player_id", new TableInfo.Column("player_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataRequestList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataRequestList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataRequestList = new TableInfo("data_request_list", _columnsDataRequestList, _foreignKeysDataRequestList, _indicesDataRequestList);
        final TableInfo _existingDataRequestList = TableInfo.read(_db, "data_request_list");
        if (! _infoDataRequestList.equals(_existingDataRequestList)) {
          return new RoomOpenHelper.ValidationResult(false, "data_request_list(com.talvilin.buddy.data.database.buddy.DataRequestList).\n"
                  + " Expected:\n" + _infoDataRequestList + "\n"
                  + " Found:\n" + _existingDataRequestList);
        }
        final HashMap<String, TableInfo.Column> _columnsDataPlayerExtend = new HashMap<String, TableInfo.Column>(7);
        _columnsDataPlayerExtend.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // remark is the only nullable column in this table and the only TEXT column in the whole
        // schema.
        _columnsDataPlayerExtend.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerExtend.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerExtend.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerExtend.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerExtend.put("login_on", new TableInfo.Column("login_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerExtend.put("logout_on", new TableInfo.Column("logout_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataPlayerExtend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataPlayerExtend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataPlayerExtend = new TableInfo("data_player_extend", _columnsDataPlayerExtend, _foreignKeysDataPlayerExtend, _indicesDataPlayerExtend);
        final TableInfo _existingDataPlayerExtend = TableInfo.read(_db, "data_player_extend");
        if (! _infoDataPlayerExtend.equals(_existingDataPlayerExtend)) {
          return new RoomOpenHelper.ValidationResult(false, "data_player_extend(com.talvilin.buddy.data.database.buddy.DataPlayerExtend).\n"
                  + " Expected:\n" + _infoDataPlayerExtend + "\n"
                  + " Found:\n" + _existingDataPlayerExtend);
        }
        // All seven tables matched, so opening proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "18317e0466fb5772b2abdfaed9e80453", "bc614f8543a5a26f0070f325cdcc95ab");
    // Uses the name and context from the builder configuration, so the file opened here is the
    // "buddy_data" one requested in BuddyDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; the helper it returns drives the callback
    // above on create, open and migrate.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. A table left out of the name
    // list cannot be observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "data_friend_list","data_buddy_info","data_friend_give_ids","data_black_list","data_friend_gr_status","data_request_list","data_player_extend");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase.beginTransaction is used instead of the raw connection so the invalidation
      // tracker learns of the changes. The seven DELETEs then commit together, or none of them do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `data_friend_list`");
      _db.execSQL("DELETE FROM `data_buddy_info`");
      _db.execSQL("DELETE FROM `data_friend_give_ids`");
      _db.execSQL("DELETE FROM `data_black_list`");
      _db.execSQL("DELETE FROM `data_friend_gr_status`");
      _db.execSQL("DELETE FROM `data_request_list`");
      _db.execSQL("DELETE FROM `data_player_extend`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In finally, so it runs even if a DELETE threw. The checkpoint moves write-ahead log pages
      // into the main file, and VACUUM then reclaims the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DataFriendListDao dataFriendListDao() {
    if (_dataFriendListDao != null) {
      return _dataFriendListDao;
    } else {
      synchronized(this) {
        if(_dataFriendListDao == null) {
          _dataFriendListDao = new DataFriendListDao_Impl(this);
        }
        return _dataFriendListDao;
      }
    }
  }

  @Override
  public DataBuddyInfoDao dataBuddyInfoDao() {
    if (_dataBuddyInfoDao != null) {
      return _dataBuddyInfoDao;
    } else {
      synchronized(this) {
        if(_dataBuddyInfoDao == null) {
          _dataBuddyInfoDao = new DataBuddyInfoDao_Impl(this);
        }
        return _dataBuddyInfoDao;
      }
    }
  }

  @Override
  public FriendGiveIdsDao friendGiveIdsDao() {
    if (_friendGiveIdsDao != null) {
      return _friendGiveIdsDao;
    } else {
      synchronized(this) {
        if(_friendGiveIdsDao == null) {
          _friendGiveIdsDao = new FriendGiveIdsDao_Impl(this);
        }
        return _friendGiveIdsDao;
      }
    }
  }

  @Override
  public DataBlackListDao dataBlackListDao() {
    if (_dataBlackListDao != null) {
      return _dataBlackListDao;
    } else {
      synchronized(this) {
        if(_dataBlackListDao == null) {
          _dataBlackListDao = new DataBlackListDao_Impl(this);
        }
        return _dataBlackListDao;
      }
    }
  }

  @Override
  public FriendGrStatusDao friendGrStatusDao() {
    if (_friendGrStatusDao != null) {
      return _friendGrStatusDao;
    } else {
      synchronized(this) {
        if(_friendGrStatusDao == null) {
          _friendGrStatusDao = new FriendGrStatusDao_Impl(this);
        }
        return _friendGrStatusDao;
      }
    }
  }

  @Override
  public DataRequestDao dataRequestDao() {
    if (_dataRequestDao != null) {
      return _dataRequestDao;
    } else {
      synchronized(this) {
        if(_dataRequestDao == null) {
          _dataRequestDao = new DataRequestDao_Impl(this);
        }
        return _dataRequestDao;
      }
    }
  }

  @Override
  public DataPlayerExtendDao dataPlayerExtendDao() {
    if (_dataPlayerExtendDao != null) {
      return _dataPlayerExtendDao;
    } else {
      synchronized(this) {
        if(_dataPlayerExtendDao == null) {
          _dataPlayerExtendDao = new DataPlayerExtendDao_Impl(this);
        }
        return _dataPlayerExtendDao;
      }
    }
  }
}
