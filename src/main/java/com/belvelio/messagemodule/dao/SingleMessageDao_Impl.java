/*
 * Stores and reads one-to-one chat messages in the message_single table through Room. The
 * constructor prepares an insert adapter, an update adapter and shared delete statements on one
 * RoomDatabase. insert and delete run their statement inside a transaction that commits only if it
 * completes, and findPage reads one page of a two-person conversation. Both delete and findPage
 * bind the two user ids twice, once for each direction, so messages sent either way between the
 * pair are covered. Page reads pick the page from newest messages backwards, then return it in
 * ascending messageTime order.
 */
package com.belvelio.messagemodule.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelio.messagemodule.model.room.SingleMessage;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SingleMessageDao_Impl implements SingleMessageDao {
  // Database used for every statement and transaction in the class.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a new message that conflicts with an existing row on a unique or
  // primary key replaces that row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfSingleMessage;

  // Rewrites all nineteen columns of a message and locates the row by messageTime, so every row
  // holding the same messageTime value is rewritten together.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSingleMessage;

  // Deletes the conversation between two users in both directions; delete fills its four
  // placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Empties the entire message_single table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds each adapter and shared statement once, tied to the given database, so later calls
  // reuse them instead of creating new ones.
  public SingleMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSingleMessage = new EntityInsertionAdapter<SingleMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message_single`(`messageStatus`,`messageType`,`messageContentType`,`messageContent`,`messageTime`,`fromUserId`,`fromUserName`,`fromUserIcon`,`receiveUserId`,`receiveUserName`,`receiveUserIcon`,`thumbUrl`,`midUrl`,`url`,`localUrl`,`uploadProgress`,`voiceData`,`voicePath`,`voiceTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions must follow the column list in createQuery. messageStatus and
      // uploadProgress are bound without a null check. Every other object-typed field, including
      // the Integer messageType and messageContentType, is bound as NULL when null, so bindLong
      // and bindString never receive a null.
      @Override
      public void bind(SupportSQLiteStatement stmt, SingleMessage value) {
        stmt.bindLong(1, value.messageStatus);
        if (value.getMessageType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMessageType());
        }
        if (value.getMessageContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMessageContentType());
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageContent());
        }
        if (value.getMessageTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageTime());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromUserId());
        }
        if (value.getFromUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromUserName());
        }
        if (value.getFromUserIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromUserIcon());
        }
        if (value.getReceiveUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiveUserId());
        }
        if (value.getReceiveUserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiveUserName());
        }
        if (value.getReceiveUserIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceiveUserIcon());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbUrl());
        }
        if (value.getMidUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMidUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocalUrl());
        }
        // uploadProgress is written with bindDouble, while findPage reads it back with getFloat.
        stmt.bindDouble(16, value.getUploadProgress());
        if (value.getVoiceData() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVoiceData());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVoicePath());
        }
        if (value.getVoiceTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVoiceTime());
        }
      }
    };
    this.__updateAdapterOfSingleMessage = new EntityDeletionOrUpdateAdapter<SingleMessage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `message_single` SET `messageStatus` = ?,`messageType` = ?,`messageContentType` = ?,`messageContent` = ?,`messageTime` = ?,`fromUserId` = ?,`fromUserName` = ?,`fromUserIcon` = ?,`receiveUserId` = ?,`receiveUserName` = ?,`receiveUserIcon` = ?,`thumbUrl` = ?,`midUrl` = ?,`url` = ?,`localUrl` = ?,`uploadProgress` = ?,`voiceData` = ?,`voicePath` = ?,`voiceTime` = ? WHERE `messageTime` = ?";
      }

      // Performs the same nineteen bindings as the insert adapter, in the same order, then adds
      // the WHERE key as a twentieth placeholder.
      @Override
      public void bind(SupportSQLiteStatement stmt, SingleMessage value) {
        stmt.bindLong(1, value.messageStatus);
        if (value.getMessageType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMessageType());
        }
        if (value.getMessageContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMessageContentType());
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageContent());
        }
        if (value.getMessageTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageTime());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromUserId());
        }
        if (value.getFromUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromUserName());
        }
        if (value.getFromUserIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromUserIcon());
        }
        if (value.getReceiveUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiveUserId());
        }
        if (value.getReceiveUserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiveUserName());
        }
        if (value.getReceiveUserIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceiveUserIcon());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbUrl());
        }
        if (value.getMidUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMidUrl());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocalUrl());
        }
        stmt.bindDouble(16, value.getUploadProgress());
        if (value.getVoiceData() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVoiceData());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVoicePath());
        }
        if (value.getVoiceTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVoiceTime());
        }
        // Placeholder 20 is the WHERE messageTime key. Because messageTime = NULL is never true, a
        // message with a null messageTime updates nothing.
        if (value.getMessageTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMessageTime());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The OR of two pairs makes the delete symmetric: with ids a and b it removes rows sent
        // from a to b and rows sent from b to a.
        final String _query = "delete from message_single where  (fromUserId=? and receiveUserId=?) or( fromUserId=? and receiveUserId=?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_single";
        return _query;
      }
    };
  }

  // Commits only when the adapter returns normally; otherwise endTransaction in finally rolls back
  // and the exception reaches the caller.
  @Override
  public void insert(SingleMessage singleMessage) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSingleMessage.insert(singleMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction opens and released after
  // endTransaction, so it goes back for reuse even if binding or execution throws.
  @Override
  public void delete(String userId, String userSid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      // Positions 1 and 4 take userId, and 2 and 3 take userSid, matching
      // from=userId/receive=userSid or from=userSid/receive=userId. A null for either id binds
      // NULL into both pairs, and NULL equals nothing, so no row is deleted.
      _argIndex = 2;
      if (userSid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userSid);
      }
      _argIndex = 3;
      if (userSid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userSid);
      }
      _argIndex = 4;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Reads one page of up to 20 messages exchanged between userId and destUserId in either
  // direction; index is a page number starting at 1.
  @Override
  public List<SingleMessage> findPage(String userId, String destUserId, int index) {
    // The inner query sorts the conversation newest first and takes 20 rows after skipping
    // 20*(index-1). The outer query re-sorts that page by ascending messageTime, so a page reads
    // oldest to newest. The outer limit of 20 cannot cut rows, because the inner query returns at
    // most 20.
    final String _sql = "select * from  (select * from message_single  where  (fromUserId=? and receiveUserId=?)   or   (fromUserId=? and receiveUserId=?)   order by messageTime desc limit 20 OFFSET 20*(?-1) )  order by messageTime limit 20";
    // The argument count of 5 matches the four user-id placeholders plus the page index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (destUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destUserId);
    }
    // Positions 1 and 4 take userId, and 2 and 3 take destUserId, so the filter covers both
    // sending directions. A null id makes its comparisons fail, which leaves the page empty.
    _argIndex = 3;
    if (destUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destUserId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    // The page number goes into the OFFSET arithmetic in SQL: index 1 gives offset 0 (the 20
    // newest), and index 3 gives offset 40 (messages 41 to 60 counted from the newest).
    _statement.bindLong(_argIndex, index);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once by name before the loop; getColumnIndexOrThrow throws if
      // the selected columns lack any of these names.
      final int _cursorIndexOfMessageStatus = _cursor.getColumnIndexOrThrow("messageStatus");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfMessageContentType = _cursor.getColumnIndexOrThrow("messageContentType");
      final int _cursorIndexOfMessageContent = _cursor.getColumnIndexOrThrow("messageContent");
      final int _cursorIndexOfMessageTime = _cursor.getColumnIndexOrThrow("messageTime");
      final int _cursorIndexOfFromUserId = _cursor.getColumnIndexOrThrow("fromUserId");
      final int _cursorIndexOfFromUserName = _cursor.getColumnIndexOrThrow("fromUserName");
      final int _cursorIndexOfFromUserIcon = _cursor.getColumnIndexOrThrow("fromUserIcon");
      final int _cursorIndexOfReceiveUserId = _cursor.getColumnIndexOrThrow("receiveUserId");
      final int _cursorIndexOfReceiveUserName = _cursor.getColumnIndexOrThrow("receiveUserName");
      final int _cursorIndexOfReceiveUserIcon = _cursor.getColumnIndexOrThrow("receiveUserIcon");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumbUrl");
      final int _cursorIndexOfMidUrl = _cursor.getColumnIndexOrThrow("midUrl");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
      final int _cursorIndexOfUploadProgress = _cursor.getColumnIndexOrThrow("uploadProgress");
      final int _cursorIndexOfVoiceData = _cursor.getColumnIndexOrThrow("voiceData");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voiceTime");
      final List<SingleMessage> _result = new ArrayList<SingleMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SingleMessage _item;
        _item = new SingleMessage();
        // messageStatus is read with getInt and no null check, matching the unconditional bind in
        // the adapters.
        _item.messageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        // messageType and messageContentType are nullable Integers, so isNull is checked first.
        // This keeps a stored NULL as null instead of turning it into the number getInt would
        // return.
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
        _item.setMessageContent(_cursor.getString(_cursorIndexOfMessageContent));
        _item.setMessageTime(_cursor.getString(_cursorIndexOfMessageTime));
        _item.setFromUserId(_cursor.getString(_cursorIndexOfFromUserId));
        _item.setFromUserName(_cursor.getString(_cursorIndexOfFromUserName));
        _item.setFromUserIcon(_cursor.getString(_cursorIndexOfFromUserIcon));
        _item.setReceiveUserId(_cursor.getString(_cursorIndexOfReceiveUserId));
        _item.setReceiveUserName(_cursor.getString(_cursorIndexOfReceiveUserName));
        _item.setReceiveUserIcon(_cursor.getString(_cursorIndexOfReceiveUserIcon));
        _item.setThumbUrl(_cursor.getString(_cursorIndexOfThumbUrl));
        _item.setMidUrl(_cursor.getString(_cursorIndexOfMidUrl));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setLocalUrl(_cursor.getString(_cursorIndexOfLocalUrl));
        // uploadProgress is read as a float, although the adapters write it with bindDouble.
        _item.setUploadProgress(_cursor.getFloat(_cursorIndexOfUploadProgress));
        _item.setVoiceData(_cursor.getString(_cursorIndexOfVoiceData));
        _item.setVoicePath(_cursor.getString(_cursorIndexOfVoicePath));
        _item.setVoiceTime(_cursor.getString(_cursorIndexOfVoiceTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so neither leaks if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
