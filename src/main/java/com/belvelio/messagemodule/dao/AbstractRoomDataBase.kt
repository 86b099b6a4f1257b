/*
 * Declares the Room database that holds four entity tables at schema version 1 and hands out one
 * DAO per table. Room generates the implementation, and callers reach every query through these
 * four properties.
 */
package com.belvelio.messagemodule.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.belvelio.messagemodule.model.room.CrowdMessage
import com.belvelio.messagemodule.model.room.MessageList
import com.belvelio.messagemodule.model.room.MessageSetting
import com.belvelio.messagemodule.model.room.SingleMessage

@Database(entities = [SingleMessage::class, MessageSetting::class, MessageList::class, CrowdMessage::class], version = 1)
abstract class AbstractRoomDataBase: RoomDatabase() {
    abstract val singleMessageDao:SingleMessageDao
    abstract val messageSettingDao:MessageSettingDao
    abstract val messageListDao:MessageListDao
    abstract val crowdMessageDao:CrowdMessageDao
}
