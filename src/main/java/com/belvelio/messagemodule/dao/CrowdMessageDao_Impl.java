/*
 * Writes CrowdMessage objects as rows of the message_crowd table through Room. From the one
 * RoomDatabase it is given, the constructor builds an insert adapter that holds the SQL text and
 * copies all nineteen values into their numbered placeholders. The insert method then runs that
 * adapter inside a transaction on the same database.
 */
package com.belvelio.messagemodule.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelio.messagemodule.model.room.CrowdMessage;

@SuppressWarnings("unchecked")
public final class CrowdMessageDao_Impl implements CrowdMessageDao {
  /**
   * Database shared by the statements this class builds; transactions are opened and closed on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCrowdMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CrowdMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room prepares the query once and calls bind for each entity. Placeholder positions must
    // follow the column order in the INSERT text, so adding a column means changing both in step.
    this.__insertionAdapterOfCrowdMessage = new EntityInsertionAdapter<CrowdMessage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a repeated key, fail with an exception
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `message_crowd`(`id`,`messageType`,`messageContentType`,`messageContent`,`messageTime`,`groupId`,`groupName`,`groupIcon`,`fromUserId`,`fromUserName`,`fromUserIcon`,`thumbUrl`,`midUrl`,`url`,`localUrl`,`uploadProgress`,`voiceData`,`voicePath`,`voiceTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CrowdMessage value) {
        // id is read directly as a field and the other values through getters. Each nullable value
        // is checked first because bindLong and bindString need a value, and a null field is
        // stored as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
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
        if (value.getGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGroupName());
        }
        if (value.getGroupIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupIcon());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFromUserId());
        }
        if (value.getFromUserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromUserName());
        }
        if (value.getFromUserIcon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromUserIcon());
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
        // Upload progress is written with bindDouble and no null check, so this position is bound
        // as a REAL on every insert.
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "delete from message_crowd";
        return query;
      }
    };
  }

  @Override
  public void insert(CrowdMessage message) {
    // The insert runs inside a transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls back, so a failed insert leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCrowdMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
