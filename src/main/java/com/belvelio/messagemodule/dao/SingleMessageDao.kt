/*
 * Room DAO that stores one-to-one chat messages and reads or deletes the conversation between two
 * user ids in either direction. findPage returns pages of 20 messages ordered oldest first:
 * pageBegin 1 gives offset 0, and pageBegin 3 gives offset 40.
 */
package com.belvelio.messagemodule.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.belvelio.messagemodule.model.room.SingleMessage

@Dao
interface SingleMessageDao {

    /**
     * 保存聊天消息
     */
    @Insert
    fun insert(singleMessage: SingleMessage)

    /**
     * 根据好友id 分页展示聊天记录
     * @param myUserId String 用户id
     * @param sendId String 好友id
     * @param pageBegin Int 开始页
     * @return MutableList<SingleMessage> 聊天记录
     */
    @Query("select * from message_msg_single_repository where word_length>'0' and (owner_id=(:myUserId) and receiver_id=(:sendId)) or(owner_id=(:sendId) and receiver_id=(:myUserId)) order by time asc limit 20 offset (:pageBegin-1)*20")
    fun findPage(myUserId:String,sendId:String,pageBegin:Int):MutableList<SingleMessage>

    /**
     * Removes every message between the pair in both directions, whichever of the two users sent
     * it.
     */
    @Query("delete from message_msg_single_repository where (owner_id=(:myUserId) and receiver_id=(:sendId)) or(owner_id=(:sendId) and receiver_id=(:myUserId))")
    fun delete(myUserId:String,sendId:String)
}
