/*
 * Maps MessageSetting objects to and from rows of the message_setting table through Room's
 * RoomDatabase. The constructor builds an insert adapter, an update adapter and shared delete
 * statements over one database. The write methods run these inside a transaction that commits only
 * when the statement finishes without throwing. The two read methods run select queries and copy
 * each cursor row into a new MessageSetting, turning the stored 0/1 integers back into booleans.
 * Updates locate their row by recordId, and queryByRecordId filters on the same column.
 */
package com.belvelio.messagemodule.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelio.messagemodule.model.room.MessageSetting;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageSettingDao_Impl implements MessageSettingDao {
  // Database that every adapter and query runs against; it also supplies the transaction that each
  // write method opens and closes.
  private final RoomDatabase __db;

  // Inserts with OR ABORT, so a row that breaks a key or uniqueness constraint makes the insert
  // fail and throw instead of replacing the existing row.
  private final EntityInsertionAdapter __insertionAdapterOfMessageSetting;

  // Writes every column of a setting back and matches the existing row by recordId; the same value
  // is bound both as the new recordId and as the WHERE key.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageSetting;

  // Reusable statement that empties the whole table; it is acquired and released around each
  // deleteData call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds each adapter and shared statement once, tied to the given database, so later calls
  // reuse them instead of creating new ones.
  public MessageSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageSetting = new EntityInsertionAdapter<MessageSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `message_setting`(`recordId`,`messageType`,`isSticky`,`userId`,`sessionId`,`setStickyTime`,`isIgnore`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholder order must match the column list in createQuery. Booleans are stored as 1 or 0
      // because SQLite has no boolean type, and a null recordId or setStickyTime is bound as SQL
      // NULL instead of being passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSetting value) {
        if (value.recordId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.recordId);
        }
        stmt.bindLong(2, value.getMessageType());
        final int _tmp;
        _tmp = value.isSticky() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getSessionId());
        if (value.setStickyTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.setStickyTime);
        }
        final int _tmp_1;
        _tmp_1 = value.isIgnore() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__updateAdapterOfMessageSetting = new EntityDeletionOrUpdateAdapter<MessageSetting>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `message_setting` SET `recordId` = ?,`messageType` = ?,`isSticky` = ?,`userId` = ?,`sessionId` = ?,`setStickyTime` = ?,`isIgnore` = ? WHERE `recordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageSetting value) {
        if (value.recordId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.recordId);
        }
        stmt.bindLong(2, value.getMessageType());
        final int _tmp;
        _tmp = value.isSticky() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getSessionId());
        if (value.setStickyTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.setStickyTime);
        }
        final int _tmp_1;
        _tmp_1 = value.isIgnore() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Placeholder 8 is the WHERE recordId. A null recordId binds NULL, and recordId = NULL is
        // never true in SQL, so no row is updated.
        if (value.recordId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.recordId);
        }
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from message_setting";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_setting";
        return _query;
      }
    };
  }

  // setTransactionSuccessful is reached only if the insert returns normally, so on a constraint
  // failure endTransaction rolls back and the exception propagates to the caller.
  @Override
  public void insert(MessageSetting setting) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageSetting.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle runs the update for this one setting; a setting whose recordId matches no row changes
  // nothing and raises no error.
  @Override
  public void update(MessageSetting setting) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMessageSetting.handle(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released only after endTransaction in the
  // finally block, so it goes back for reuse even when the delete throws.
  @Override
  public void deleteData() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public List<MessageSetting> query() {
    // Sorts newest sticky time first; rows whose setStickyTime is NULL come last, because SQLite
    // treats NULL as smaller than any value.
    final String _sql = "select * from message_setting  order by setStickyTime  desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfIsSticky = _cursor.getColumnIndexOrThrow("isSticky");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("sessionId");
      final int _cursorIndexOfSetStickyTime = _cursor.getColumnIndexOrThrow("setStickyTime");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("isIgnore");
      // Column indexes are looked up once before the loop, and getColumnIndexOrThrow throws if the
      // result lacks one of these columns. Sizing the list from getCount avoids growing it row by
      // row.
      final List<MessageSetting> _result = new ArrayList<MessageSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSetting _item;
        _item = new MessageSetting();
        _item.recordId = _cursor.getString(_cursorIndexOfRecordId);
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        final int _tmp;
        // Any nonzero stored value reads back as true, matching the 1/0 encoding used by the
        // adapters.
        _tmp = _cursor.getInt(_cursorIndexOfIsSticky);
        _item.setSticky(_tmp != 0);
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setSessionId(_cursor.getInt(_cursorIndexOfSessionId));
        _item.setStickyTime = _cursor.getString(_cursorIndexOfSetStickyTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIgnore);
        _item.setIgnore(_tmp_1 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list rather than a single setting; the list is empty when nothing matches.
  @Override
  public List<MessageSetting> queryByRecordId(String id) {
    final String _sql = "select * from message_setting where recordId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and recordId=NULL never matches, so a null id always yields an
    // empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfIsSticky = _cursor.getColumnIndexOrThrow("isSticky");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("sessionId");
      final int _cursorIndexOfSetStickyTime = _cursor.getColumnIndexOrThrow("setStickyTime");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("isIgnore");
      final List<MessageSetting> _result = new ArrayList<MessageSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageSetting _item;
        _item = new MessageSetting();
        _item.recordId = _cursor.getString(_cursorIndexOfRecordId);
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSticky);
        _item.setSticky(_tmp != 0);
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _item.setSessionId(_cursor.getInt(_cursorIndexOfSessionId));
        _item.setStickyTime = _cursor.getString(_cursorIndexOfSetStickyTime);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIgnore);
        _item.setIgnore(_tmp_1 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
