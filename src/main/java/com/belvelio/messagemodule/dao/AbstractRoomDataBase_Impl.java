/*
 * Room database for four message tables: message_list, message_crowd, message_single and
 * message_setting. createOpenHelper wires a RoomOpenHelper delegate that creates the tables and
 * the room_master_table hash row on first open, drops them on destructive migration, runs
 * registered callbacks, and after a migration checks each table's real shape against the expected
 * columns. Each DAO getter builds its DAO lazily and then returns that same instance.
 * clearAllTables empties all four tables in one transaction, and the invalidation tracker watches
 * the same four names, so the table list has to stay in step across the SQL, the checks,
 * clearAllTables and the tracker.
 */
package com.belvelio.messagemodule.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AbstractRoomDataBase_Impl extends AbstractRoomDataBase {
  /**
   * Cached DAO, null until the first getMessageListDao call; volatile so the unlocked null check
   * in the getter sees a fully built instance published by another thread. The other three DAO
   * fields follow the same rule.
   */
  private volatile MessageListDao _messageListDao;

  private volatile CrowdMessageDao _crowdMessageDao;

  private volatile SingleMessageDao _singleMessageDao;

  private volatile MessageSettingDao _messageSettingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version. RoomOpenHelper compares the first hash string with the one
    // stored in room_master_table and refuses to open on a mismatch, so it must equal the value
    // inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // message_list is keyed by the non-null text messageId; a second row with the same
        // messageId conflicts, and what happens then depends on the DAO's insert strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_list` (`isIgnore` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `messageType` INTEGER, `messageContentType` INTEGER, `messageContent` TEXT, `messageTime` TEXT, `messageNumber` INTEGER, `messageId` TEXT NOT NULL, `messageIcon` TEXT, `messageTitle` TEXT, PRIMARY KEY(`messageId`))");
        // The key here is a nullable INTEGER, which SQLite treats as a rowid alias: inserting null
        // for id makes SQLite assign the next row id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_crowd` (`id` INTEGER, `messageType` INTEGER, `messageContentType` INTEGER, `messageContent` TEXT, `messageTime` TEXT, `groupId` TEXT, `groupName` TEXT, `groupIcon` TEXT, `fromUserId` TEXT, `fromUserName` TEXT, `fromUserIcon` TEXT, `thumbUrl` TEXT, `midUrl` TEXT, `url` TEXT, `localUrl` TEXT, `uploadProgress` REAL NOT NULL, `voiceData` TEXT, `voicePath` TEXT, `voiceTime` TEXT, PRIMARY KEY(`id`))");
        // message_single is keyed by messageTime, so two messages with identical time text cannot
        // be stored as separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_single` (`messageStatus` INTEGER NOT NULL, `messageType` INTEGER, `messageContentType` INTEGER, `messageContent` TEXT, `messageTime` TEXT NOT NULL, `fromUserId` TEXT, `fromUserName` TEXT, `fromUserIcon` TEXT, `receiveUserId` TEXT, `receiveUserName` TEXT, `receiveUserIcon` TEXT, `thumbUrl` TEXT, `midUrl` TEXT, `url` TEXT, `localUrl` TEXT, `uploadProgress` REAL NOT NULL, `voiceData` TEXT, `voicePath` TEXT, `voiceTime` TEXT, PRIMARY KEY(`messageTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_setting` (`recordId` TEXT NOT NULL, `messageType` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `setStickyTime` TEXT, `isIgnore` INTEGER NOT NULL, PRIMARY KEY(`recordId`))");
        // room_master_table holds a single row, id 42, carrying the schema hash; INSERT OR REPLACE
        // overwrites it instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cb203414ea6bde1a945fd7077d91641c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs next.
        _db.execSQL("DROP TABLE IF EXISTS `message_list`");
        _db.execSQL("DROP TABLE IF EXISTS `message_crowd`");
        _db.execSQL("DROP TABLE IF EXISTS `message_single`");
        _db.execSQL("DROP TABLE IF EXISTS `message_setting`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the database builder registered no callbacks; each one runs
        // after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback that queries or observes tables already has a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes a name, SQL type, not-null flag and primary key position,
        // where 0 means outside the key and 1 the first key column; e.g. messageId is TEXT, not
        // null, position 1. The map capacity matches the column count, 10 here.
        final HashMap<String, TableInfo.Column> _columnsMessageList = new HashMap<String, TableInfo.Column>(10);
        _columnsMessageList.put("isIgnore", new TableInfo.Column("isIgnore", "INTEGER", true, 0));
        _columnsMessageList.put("isSticky", new TableInfo.Column("isSticky", "INTEGER", true, 0));
        _columnsMessageList.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0));
        _columnsMessageList.put("messageContentType", new TableInfo.Column("messageContentType", "INTEGER", false, 0));
        _columnsMessageList.put("messageContent", new TableInfo.Column("messageContent", "TEXT", false, 0));
        _columnsMessageList.put("messageTime", new TableInfo.Column("messageTime", "TEXT", false, 0));
        _columnsMessageList.put("messageNumber", new TableInfo.Column("messageNumber", "INTEGER", false, 0));
        _columnsMessageList.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessageList.put("messageIcon", new TableInfo.Column("messageIcon", "TEXT", false, 0));
        _columnsMessageList.put("messageTitle", new TableInfo.Column("messageTitle", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageList = new TableInfo("message_list", _columnsMessageList, _foreignKeysMessageList, _indicesMessageList);
        final TableInfo _existingMessageList = TableInfo.read(_db, "message_list");
        // TableInfo equality compares columns, foreign keys and indices, so any extra, missing or
        // retyped column makes the open fail with both shapes in the message.
        if (! _infoMessageList.equals(_existingMessageList)) {
          throw new IllegalStateException("Migration didn't properly handle message_list(com.belvelio.messagemodule.model.room.MessageList).\n"
                  + " Expected:\n" + _infoMessageList + "\n"
                  + " Found:\n" + _existingMessageList);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageCrowd = new HashMap<String, TableInfo.Column>(19);
        // id is not-null false yet key position 1, matching the nullable INTEGER PRIMARY KEY in
        // createAllTables; both must change together.
        _columnsMessageCrowd.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMessageCrowd.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0));
        _columnsMessageCrowd.put("messageContentType", new TableInfo.Column("messageContentType", "INTEGER", false, 0));
        _columnsMessageCrowd.put("messageContent", new TableInfo.Column("messageContent", "TEXT", false, 0));
        _columnsMessageCrowd.put("messageTime", new TableInfo.Column("messageTime", "TEXT", false, 0));
        _columnsMessageCrowd.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0));
        _columnsMessageCrowd.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsMessageCrowd.put("groupIcon", new TableInfo.Column("groupIcon", "TEXT", false, 0));
        _columnsMessageCrowd.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0));
        _columnsMessageCrowd.put("fromUserName", new TableInfo.Column("fromUserName", "TEXT", false, 0));
        _columnsMessageCrowd.put("fromUserIcon", new TableInfo.Column("fromUserIcon", "TEXT", false, 0));
        _columnsMessageCrowd.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0));
        _columnsMessageCrowd.put("midUrl", new TableInfo.Column("midUrl", "TEXT", false, 0));
        _columnsMessageCrowd.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMessageCrowd.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0));
        _columnsMessageCrowd.put("uploadProgress", new TableInfo.Column("uploadProgress", "REAL", true, 0));
        _columnsMessageCrowd.put("voiceData", new TableInfo.Column("voiceData", "TEXT", false, 0));
        _columnsMessageCrowd.put("voicePath", new TableInfo.Column("voicePath", "TEXT", false, 0));
        _columnsMessageCrowd.put("voiceTime", new TableInfo.Column("voiceTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageCrowd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageCrowd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageCrowd = new TableInfo("message_crowd", _columnsMessageCrowd, _foreignKeysMessageCrowd, _indicesMessageCrowd);
        final TableInfo _existingMessageCrowd = TableInfo.read(_db, "message_crowd");
        if (! _infoMessageCrowd.equals(_existingMessageCrowd)) {
          throw new IllegalStateException("Migration didn't properly handle message_crowd(com.belvelio.messagemodule.model.room.CrowdMessage).\n"
                  + " Expected:\n" + _infoMessageCrowd + "\n"
                  + " Found:\n" + _existingMessageCrowd);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageSingle = new HashMap<String, TableInfo.Column>(19);
        _columnsMessageSingle.put("messageStatus", new TableInfo.Column("messageStatus", "INTEGER", true, 0));
        _columnsMessageSingle.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0));
        _columnsMessageSingle.put("messageContentType", new TableInfo.Column("messageContentType", "INTEGER", false, 0));
        _columnsMessageSingle.put("messageContent", new TableInfo.Column("messageContent", "TEXT", false, 0));
        // messageTime is both not null and the key here, while in message_crowd it is an ordinary
        // nullable column.
        _columnsMessageSingle.put("messageTime", new TableInfo.Column("messageTime", "TEXT", true, 1));
        _columnsMessageSingle.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0));
        _columnsMessageSingle.put("fromUserName", new TableInfo.Column("fromUserName", "TEXT", false, 0));
        _columnsMessageSingle.put("fromUserIcon", new TableInfo.Column("fromUserIcon", "TEXT", false, 0));
        _columnsMessageSingle.put("receiveUserId", new TableInfo.Column("receiveUserId", "TEXT", false, 0));
        _columnsMessageSingle.put("receiveUserName", new TableInfo.Column("receiveUserName", "TEXT", false, 0));
        _columnsMessageSingle.put("receiveUserIcon", new TableInfo.Column("receiveUserIcon", "TEXT", false, 0));
        _columnsMessageSingle.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0));
        _columnsMessageSingle.put("midUrl", new TableInfo.Column("midUrl", "TEXT", false, 0));
        _columnsMessageSingle.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMessageSingle.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0));
        _columnsMessageSingle.put("uploadProgress", new TableInfo.Column("uploadProgress", "REAL", true, 0));
        _columnsMessageSingle.put("voiceData", new TableInfo.Column("voiceData", "TEXT", false, 0));
        _columnsMessageSingle.put("voicePath", new TableInfo.Column("voicePath", "TEXT", false, 0));
        _columnsMessageSingle.put("voiceTime", new TableInfo.Column("voiceTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageSingle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageSingle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageSingle = new TableInfo("message_single", _columnsMessageSingle, _foreignKeysMessageSingle, _indicesMessageSingle);
        final TableInfo _existingMessageSingle = TableInfo.read(_db, "message_single");
        if (! _infoMessageSingle.equals(_existingMessageSingle)) {
          throw new IllegalStateException("Migration didn't properly handle message_single(com.belvelio.messagemodule.model.room.SingleMessage).\n"
                  + " Expected:\n" + _infoMessageSingle + "\n"
                  + " Found:\n" + _existingMessageSingle);
        }
        // message_setting has seven columns and every one but setStickyTime is not null, matching
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMessageSetting = new HashMap<String, TableInfo.Column>(7);
        _columnsMessageSetting.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1));
        _columnsMessageSetting.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0));
        _columnsMessageSetting.put("isSticky", new TableInfo.Column("isSticky", "INTEGER", true, 0));
        _columnsMessageSetting.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsMessageSetting.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0));
        _columnsMessageSetting.put("setStickyTime", new TableInfo.Column("setStickyTime", "TEXT", false, 0));
        _columnsMessageSetting.put("isIgnore", new TableInfo.Column("isIgnore", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageSetting = new TableInfo("message_setting", _columnsMessageSetting, _foreignKeysMessageSetting, _indicesMessageSetting);
        final TableInfo _existingMessageSetting = TableInfo.read(_db, "message_setting");
        if (! _infoMessageSetting.equals(_existingMessageSetting)) {
          throw new IllegalStateException("Migration didn't properly handle message_setting(com.belvelio.messagemodule.model.room.MessageSetting).\n"
                  + " Expected:\n" + _infoMessageSetting + "\n"
                  + " Found:\n" + _existingMessageSetting);
        }
      }
    }, "cb203414ea6bde1a945fd7077d91641c", "cabd3d7d821a663a9216d6d6cf290af4");
    // The helper uses the database name from configuration and routes create, upgrade and open
    // events to the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory only builds the helper; the file is not opened until a readable or
    // writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room's check throws if this runs on the main thread, unless main-thread queries were allowed
    // when the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction: if any fails, setTransactionSuccessful is skipped
      // and endTransaction rolls the others back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `message_list`");
      _db.execSQL("DELETE FROM `message_crowd`");
      _db.execSQL("DELETE FROM `message_single`");
      _db.execSQL("DELETE FROM `message_setting`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run in finally, even after a failed delete, to write freed
      // pages back and shrink the file; the checkpoint cursor is closed at once since only its
      // side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches these four names, so observers of any of them are notified after writes
    // made through this database.
    return new InvalidationTracker(this, "message_list","message_crowd","message_single","message_setting");
  }

  @Override
  public MessageListDao getMessageListDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and the check
    // is repeated inside the lock so two threads racing here still create only one
    // MessageListDao_Impl.
    if (_messageListDao != null) {
      return _messageListDao;
    } else {
      synchronized(this) {
        if(_messageListDao == null) {
          _messageListDao = new MessageListDao_Impl(this);
        }
        return _messageListDao;
      }
    }
  }

  @Override
  public CrowdMessageDao getCrowdMessageDao() {
    // Same lazy pattern as getMessageListDao, guarded by the same lock object, this.
    if (_crowdMessageDao != null) {
      return _crowdMessageDao;
    } else {
      synchronized(this) {
        if(_crowdMessageDao == null) {
          _crowdMessageDao = new CrowdMessageDao_Impl(this);
        }
        return _crowdMessageDao;
      }
    }
  }

  @Override
  public SingleMessageDao getSingleMessageDao() {
    if (_singleMessageDao != null) {
      return _singleMessageDao;
    } else {
      synchronized(this) {
        if(_singleMessageDao == null) {
          _singleMessageDao = new SingleMessageDao_Impl(this);
        }
        return _singleMessageDao;
      }
    }
  }

  @Override
  public MessageSettingDao getMessageSettingDao() {
    if (_messageSettingDao != null) {
      return _messageSettingDao;
    } else {
      synchronized(this) {
        if(_messageSettingDao == null) {
          _messageSettingDao = new MessageSettingDao_Impl(this);
        }
        return _messageSettingDao;
      }
    }
  }
}
