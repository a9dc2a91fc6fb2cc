/*
 * Supplies the concrete database. When SQLite opens the file it creates and validates both tables;
 * it also tells the invalidation tracker which tables to watch, empties them on request, and
 * lazily builds one DAO of each kind. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks run in order: create or migrate, then validate, then open. The schema written here
 * must stay equal to what MIGRATION_1_2 produces, or an upgraded file fails validation.
 */
package com.solvevex.commonLibrary.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDataBase_Impl extends CommonDataBase {
  // Cached DAO, volatile so that the unlocked read in playerInfoDao sees an instance fully built
  // by another thread.
  private volatile PlayerInfoDao _playerInfoDao;

  private volatile LocalDao _localDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version SQLite stores and compares on open, and it
    // mirrors version = 2 on the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Fresh installs get name_extra directly here, so only files created at version 1 need
        // MIGRATION_1_2. This column list must equal what onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_player_info` (`player_id` INTEGER NOT NULL, `name` TEXT, `level` INTEGER NOT NULL, `head_url` TEXT, `head_frame_url` TEXT, `head_id` INTEGER NOT NULL, `head_frame_id` INTEGER NOT NULL, `name_extra` TEXT, PRIMARY KEY(`player_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_data_player_info_player_id` ON `data_player_info` (`player_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cache_key` TEXT, `cache_type` TEXT, `cache_tag` TEXT, `json_data` TEXT, `byte_data` BLOB, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_data_uid` ON `local_data` (`uid`)");
        // Stores the schema identity hash in a fixed row of room_master_table. On later opens the
        // helper compares it with the hash strings passed after the delegate, to catch a schema
        // that changed without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2c7706329631f9079e0fab06998ed02')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: both tables are dropped, then every registered callback
        // is notified.
        _db.execSQL("DROP TABLE IF EXISTS `data_player_info`");
        _db.execSQL("DROP TABLE IF EXISTS `local_data`");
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
        // The handle is stored and the invalidation tracker set up before user callbacks run, so a
        // callback that queries already works on a tracked connection.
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
        // Runs before any migration step and removes full-text-search sync triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema of each table with the expected columns, foreign keys and
      // indices. The first mismatch ends validation with a message showing both versions, and the
      // database is then not opened.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDataPlayerInfo = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type, not-null flag, primary-key position, default and
        // origin. player_id is INTEGER, NOT NULL and the only key column, so its position is 1,
        // while ordinary columns use 0.
        _columnsDataPlayerInfo.put("player_id", new TableInfo.Column("player_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerInfo.put("head_url", new TableInfo.Column("head_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerInfo.put("head_frame_url", new TableInfo.Column("head_frame_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerInfo.put("head_id", new TableInfo.Column("head_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPlayerInfo.put("head_frame_id", new TableInfo.Column("head_frame_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Must stay nullable TEXT to match what MIGRATION_1_2 adds; any difference would make
        // every migrated database fail this check.
        _columnsDataPlayerInfo.put("name_extra", new TableInfo.Column("name_extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataPlayerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataPlayerInfo = new HashSet<TableInfo.Index>(1);
        // The non-unique index on player_id is part of the expected schema, so a migration that
        // leaves it out fails validation.
        _indicesDataPlayerInfo.add(new TableInfo.Index("index_data_player_info_player_id", false, Arrays.asList("player_id")));
        final TableInfo _infoDataPlayerInfo = new TableInfo("data_player_info", _columnsDataPlayerInfo, _foreignKeysDataPlayerInfo, _indicesDataPlayerInfo);
        final TableInfo _existingDataPlayerInfo = TableInfo.read(_db, "data_player_info");
        if (!_infoDataPlayerInfo.equals(_existingDataPlayerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "data_player_info(com.solvevex.commonLibrary.data.DataPlayerInfo).\n"
                  + " Expected:\n" + _infoDataPlayerInfo + "\n"
                  + " Found:\n" + _existingDataPlayerInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalData = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalData.put("cache_key", new TableInfo.Column("cache_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalData.put("cache_type", new TableInfo.Column("cache_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalData.put("cache_tag", new TableInfo.Column("cache_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalData.put("json_data", new TableInfo.Column("json_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalData.put("byte_data", new TableInfo.Column("byte_data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalData = new HashSet<TableInfo.Index>(1);
        _indicesLocalData.add(new TableInfo.Index("index_local_data_uid", false, Arrays.asList("uid")));
        final TableInfo _infoLocalData = new TableInfo("local_data", _columnsLocalData, _foreignKeysLocalData, _indicesLocalData);
        final TableInfo _existingLocalData = TableInfo.read(_db, "local_data");
        if (!_infoLocalData.equals(_existingLocalData)) {
          return new RoomOpenHelper.ValidationResult(false, "local_data(com.solvevex.commonLibrary.data.LocalDataEntity).\n"
                  + " Expected:\n" + _infoLocalData + "\n"
                  + " Found:\n" + _existingLocalData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e2c7706329631f9079e0fab06998ed02", "89fd1c30a428fdd816dfc331bd5d901b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers are notified only of writes to these two
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "data_player_info","local_data");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `data_player_info`");
      _db.execSQL("DELETE FROM `local_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends because SQLite cannot vacuum
      // inside a transaction. The inTransaction check skips VACUUM while an outer transaction is
      // still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PlayerInfoDao playerInfoDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two racing threads from each building one.
    if (_playerInfoDao != null) {
      return _playerInfoDao;
    } else {
      synchronized(this) {
        if(_playerInfoDao == null) {
          _playerInfoDao = new PlayerInfoDao_Impl(this);
        }
        return _playerInfoDao;
      }
    }
  }

  @Override
  public LocalDao localDao() {
    // Same double-checked pattern as playerInfoDao, using the same monitor.
    if (_localDao != null) {
      return _localDao;
    } else {
      synchronized(this) {
        if(_localDao == null) {
          _localDao = new LocalDao_Impl(this);
        }
        return _localDao;
      }
    }
  }
}
