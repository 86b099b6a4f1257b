/*
 * Stores and reads MessageList rows in the message_list table through Room, with messageId as the
 * value that updates, deletes and lookups match on. From one RoomDatabase, the constructor builds
 * an insert adapter, an update adapter and reusable delete statements. The write methods run these
 * inside a transaction that commits only if no exception is thrown. The two finders acquire a
 * pooled query, walk the returned cursor and turn each row back into a MessageList. They map the
 * same ten columns the write adapters bind, so a column change must be made in every one of these
 * places.
 */
package com.belvelio.messagemodule.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelio.messagemodule.model.room.MessageList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MessageListDao_Impl implements MessageListDao {
  /**
   * Database used by every adapter, statement and query here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMessageList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a MessageList into the ten INSERT placeholders in column order. OR ABORT turns a
    // constraint clash into an exception rather than a replaced row.
    this.__insertionAdapterOfMessageList = new EntityInsertionAdapter<MessageList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `message_list`(`isIgnore`,`isSticky`,`messageType`,`messageContentType`,`messageContent`,`messageTime`,`messageNumber`,`messageId`,`messageIcon`,`messageTitle`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageList value) {
        // SQLite has no boolean type, so isIgnore and isSticky are stored as 1 for true and 0 for
        // false; the finders read any nonzero value back as true.
        final int _tmp;
        _tmp = value.isIgnore() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSticky() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // Boxed Integer and String values are tested for null first because bindLong and
        // bindString need a value; a null field is stored as SQL NULL.
        if (value.getMessageType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMessageType());
        }
        if (value.getMessageContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMessageContentType());
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageContent());
        }
        if (value.getMessageTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageTime());
        }
        if (value.getMessageNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMessageNumber());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
        if (value.getMessageIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageIcon());
        }
        if (value.getMessageTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageTitle());
        }
      }
    };
    // The SET part rewrites all ten columns and the WHERE part picks the row by messageId, so the
    // entity's own messageId is both a new value and the match key.
    this.__updateAdapterOfMessageList = new EntityDeletionOrUpdateAdapter<MessageList>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by messageId only. Since NULL = NULL is never true in SQL, an entity
        // with a null messageId updates nothing.
        return "UPDATE OR ABORT `message_list` SET `isIgnore` = ?,`isSticky` = ?,`messageType` = ?,`messageContentType` = ?,`messageContent` = ?,`messageTime` = ?,`messageNumber` = ?,`messageId` = ?,`messageIcon` = ?,`messageTitle` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageList value) {
        final int _tmp;
        _tmp = value.isIgnore() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSticky() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getMessageType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMessageType());
        }
        if (value.getMessageContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMessageContentType());
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageContent());
        }
        if (value.getMessageTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageTime());
        }
        if (value.getMessageNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMessageNumber());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
        if (value.getMessageIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageIcon());
        }
        if (value.getMessageTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageTitle());
        }
        // Position 11 is the WHERE placeholder and repeats the messageId bound at position 8. With
        // messageId "a1", the statement sets messageId to "a1" on rows whose messageId is "a1".
        if (value.getMessageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessageId());
        }
      }
    };
    // Shared statement compiled once and handed out by acquire; callers must release it so the
    // next call can reuse it.
    this.__preparedStmtOfDeleteMessageList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "delete from message_list where messageId=?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM message_list";
        return query;
      }
    };
  }

  @Override
  public void insert(MessageList messageList) {
    // The insert adapter runs inside a transaction. An exception skips setTransactionSuccessful,
    // so endTransaction rolls back and the table stays as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageList.insert(messageList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessageList(MessageList entity) {
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. An entity whose messageId matches no row
      // changes nothing and raises no error.
      __updateAdapterOfMessageList.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessageList(String messageId) {
    // The statement is acquired before the transaction opens and released in finally after it
    // closes. It therefore returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageList.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null messageId binds NULL, and messageId=NULL matches no row, so nothing is deleted in
      // that case.
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, messageId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageList.release(_stmt);
    }
  }

  @Override
  public List<MessageList> findAll() {
    // Rows come newest first by messageTime. That value is bound as a string, so unless the
    // column's affinity converts it, rows sort by character order, and "9" ranks above "10".
    final String _sql = "select * from message_list ORDER BY messageTime desc";
    // There are no arguments, so the pooled query is acquired with zero bind slots; it must be
    // released in finally to return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run without a transaction. The cursor and query are closed and released in finally
    // even if a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, which aborts the whole read.
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("isIgnore");
      final int _cursorIndexOfIsSticky = _cursor.getColumnIndexOrThrow("isSticky");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfMessageContentType = _cursor.getColumnIndexOrThrow("messageContentType");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfMessageTime = _cursor.getColumnIndexOrThrow("messageTime");
      final int _cursorIndexOfMessageNumber = _cursor.getColumnIndexOrThrow("messageNumber");
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfMessageIcon = _cursor.getColumnIndexOrThrow("messageIcon");
      final int _cursorIndexOfMessageTitle = _cursor.getColumnIndexOrThrow("messageTitle");
      // Capacity is set to the row count so the list need not grow while rows are added.
      final List<MessageList> _result = new ArrayList<MessageList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageList _item;
        _item = new MessageList();
        final boolean _tmpIsIgnore;
        _tmpIsIgnore = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _item.setIgnore(_tmpIsIgnore);
        final boolean _tmpIsSticky;
        _tmpIsSticky = _cursor.getInt(_cursorIndexOfIsSticky) != 0;
        _item.setSticky(_tmpIsSticky);
        final Integer _tmpMessageType;
        // getInt returns a primitive and cannot express NULL, so isNull is checked first to keep a
        // missing number as null rather than a number.
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        _item.setMessageType(_tmpMessageType);
        final Integer _tmpMessageContentType;
        if (_cursor.isNull(_cursorIndexOfMessageContentType)) {
          _tmpMessageContentType = null;
        } else {
          _tmpMessageContentType = _cursor.getInt(_cursorIndexOfMessageContentType);
        }
        _item.setMessageContentType(_tmpMessageContentType);
        final String _tmpMessageContent;
        // String columns are read directly with getString; unlike the Integer columns they get no
        // isNull check.
        _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.setMessageContent(_tmpMessageContent);
        final String _tmpMessageTime;
        _tmpMessageTime = _cursor.getString(_cursorIndexOfMessageTime);
        _item.setMessageTime(_tmpMessageTime);
        final Integer _tmpMessageNumber;
        if (_cursor.isNull(_cursorIndexOfMessageNumber)) {
          _tmpMessageNumber = null;
        } else {
          _tmpMessageNumber = _cursor.getInt(_cursorIndexOfMessageNumber);
        }
        _item.setMessageNumber(_tmpMessageNumber);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpMessageIcon;
        _tmpMessageIcon = _cursor.getString(_cursorIndexOfMessageIcon);
        _item.setMessageIcon(_tmpMessageIcon);
        final String _tmpMessageTitle;
        _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
        _item.setMessageTitle(_tmpMessageTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageList> findByMessageId(String messageId) {
    // Returns a list rather than one row because nothing here makes messageId unique; an empty
    // list means no match.
    final String _sql = "select * from message_list where messageId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messageId binds NULL, and = NULL never matches, so the result is then an empty list.
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("isIgnore");
      final int _cursorIndexOfIsSticky = _cursor.getColumnIndexOrThrow("isSticky");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfMessageContentType = _cursor.getColumnIndexOrThrow("messageContentType");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfMessageTime = _cursor.getColumnIndexOrThrow("messageTime");
      final int _cursorIndexOfMessageNumber = _cursor.getColumnIndexOrThrow("messageNumber");
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfMessageIcon = _cursor.getColumnIndexOrThrow("messageIcon");
      final int _cursorIndexOfMessageTitle = _cursor.getColumnIndexOrThrow("messageTitle");
      // Each row is mapped exactly as in findAll, with the same nonzero booleans and null checks;
      // a change to one mapping must be copied to the other.
      final List<MessageList> _result = new ArrayList<MessageList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageList _item;
        _item = new MessageList();
        final boolean _tmpIsIgnore;
        _tmpIsIgnore = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _item.setIgnore(_tmpIsIgnore);
        final boolean _tmpIsSticky;
        _tmpIsSticky = _cursor.getInt(_cursorIndexOfIsSticky) != 0;
        _item.setSticky(_tmpIsSticky);
        final Integer _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        }
        _item.setMessageType(_tmpMessageType);
        final Integer _tmpMessageContentType;
        if (_cursor.isNull(_cursorIndexOfMessageContentType)) {
          _tmpMessageContentType = null;
        } else {
          _tmpMessageContentType = _cursor.getInt(_cursorIndexOfMessageContentType);
        }
        _item.setMessageContentType(_tmpMessageContentType);
        final String _tmpMessageContent;
        _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        _item.setMessageContent(_tmpMessageContent);
        final String _tmpMessageTime;
        _tmpMessageTime = _cursor.getString(_cursorIndexOfMessageTime);
        _item.setMessageTime(_tmpMessageTime);
        final Integer _tmpMessageNumber;
        if (_cursor.isNull(_cursorIndexOfMessageNumber)) {
          _tmpMessageNumber = null;
        } else {
          _tmpMessageNumber = _cursor.getInt(_cursorIndexOfMessageNumber);
        }
        _item.setMessageNumber(_tmpMessageNumber);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final String _tmpMessageIcon;
        _tmpMessageIcon = _cursor.getString(_cursorIndexOfMessageIcon);
        _item.setMessageIcon(_tmpMessageIcon);
        final String _tmpMessageTitle;
        _tmpMessageTitle = _cursor.getString(_cursorIndexOfMessageTitle);
        _item.setMessageTitle(_tmpMessageTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to its pool whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
