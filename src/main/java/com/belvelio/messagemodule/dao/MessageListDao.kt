/*
 * Room DAO for the message list table. Rows are listed whole, found and deleted by message_id,
 * inserted whole, and updated by the entity's primary key. Lookups return a list, which is empty
 * when nothing matches.
 */
package com.belvelio.messagemodule.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.belvelio.messagemodule.model.room.MessageList

@Dao
interface MessageListDao {

    @Query("delete from message__msg_list_repository where message_id=(:messageId)")
    fun deleteMessageList(messageId:String)

    @Query("select * from message__msg_list_repository")
    fun findAll(): List<MessageList>

    @Insert
    fun insert(messageList: MessageList)

    @Update
    fun updateMessageList(messageList: MessageList)

    @Query("select * from message__msg_list_repository where message_id=(:messageId)")
    fun findByMessageId(messageId:String):List<MessageList>
}
