/*
 * Room DAO for the msg_fileinfo table holding MessageSetting rows. It can insert, update, read all
 * rows or only those with one record_id, and wipe the whole table in one statement.
 */
package com.belvelio.messagemodule.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.belvelio.messagemodule.model.room.MessageSetting

@Dao
interface MessageSettingDao {

    @Insert
    fun insert(messageSetting: MessageSetting)

    @Update
    fun update(messageSetting: MessageSetting)

    @Query("select * from msg_fileinfo")
    fun query():List<MessageSetting>

    @Query("select * from msg_fileinfo where record_id=(:recordId)")
    fun queryByRecordId(recordId:String):List<MessageSetting>

    @Query("delete from msg_fileinfo")
    fun deleteData()

}
