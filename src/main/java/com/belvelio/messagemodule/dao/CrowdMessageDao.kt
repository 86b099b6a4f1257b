/*
 * Room DAO with a single operation that inserts one crowd message row.
 */
package com.belvelio.messagemodule.dao

import androidx.room.Dao
import androidx.room.Insert
import com.belvelio.messagemodule.model.room.CrowdMessage

@Dao
interface CrowdMessageDao {
    @Insert
    fun insert(crowdMessage: CrowdMessage)
}
