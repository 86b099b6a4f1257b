package com.belvelio.util

import android.content.Context

import androidx.room.Room

import com.belvelio.global.helper.DataHelper
import com.belvelio.messagemodule.dao.AbstractRoomDataBase

object RoomUtil {

    var mRoomDataBaseHelper: AbstractRoomDataBase? = null
        private set


    fun init(context: Context, databaseName: String) {
        mRoomDataBaseHelper = Room.databaseBuilder(context, AbstractRoomDataBase::class.java, databaseName)
                .allowMainThreadQueries()
                .build()
    }

    /**
     * 检查mROOM是否初始化
     */
    fun checkInit(context: Context) {
        // The database is the signed-in user's: another user signing in gets their own.
        if (mRoomDataBaseHelper == null || mRoomDataBaseHelper?.openHelper?.databaseName != "xtsf_" + DataHelper.getUserId()) {
            mRoomDataBaseHelper?.close()
            init(context, "xtsf_" + DataHelper.getUserId())
        }
    }
}
