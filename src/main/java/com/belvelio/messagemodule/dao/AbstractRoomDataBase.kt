package com.belvelio.messagemodule.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.belvelio.messagemodule.model.room.CrowdMessage
import com.belvelio.messagemodule.model.room.MessageList
import com.belvelio.messagemodule.model.room.MessageSetting
import com.belvelio.messagemodule.model.room.SingleMessage

/**
 * Version 1 matches the current set of entities; changing any entity's columns requires raising
 * this number and supplying a Room migration.
 */
@Database(entities = [SingleMessage::class, MessageSetting::class, MessageList::class, CrowdMessage::class], version = 1)
abstract class AbstractRoomDataBase: RoomDatabase() {
    abstract fun getSingleMessageDao():SingleMessageDao
    abstract fun getMessageSettingDao():MessageSettingDao
    abstract fun getMessageListDao():MessageListDao
    abstract fun getCrowdMessageDao():CrowdMessageDao
}
