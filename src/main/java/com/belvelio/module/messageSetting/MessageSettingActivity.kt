/*
 * Lets the user pin or mute one conversation and keeps that choice both in the local message
 * settings table and on the server. init builds the conversation's record id from the type and
 * friend id, loads any stored row to set both switches, then attaches listeners. Each toggle
 * writes the edited row locally, inserting it the first time and updating it afterwards, then
 * uploads the whole table as JSON.
 */
package com.belvelio.module.messageSetting

import android.app.Activity

import com.belvelio.api.FriendAPI
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.util.TimeFactory
import com.belvelio.messagemodule.model.room.MessageSetting
import com.belvelio.messagemodule.util.MessageUtil
import com.belvelio.util.RoomUtil
import com.google.gson.Gson
import com.suke.widget.SwitchButton
import com.yanxing.networklibrary.model.BaseModel

class MessageSettingActivity : BaseActivity() {
    companion object {
        val MESSAGE_TYPE = "messageType"
        val FRIEND_ID = "friendId"
        /**
         * Both extras are read back in init, and an absent extra reads as 0.
         */
        fun toMessageSettingUI(activity: Activity, messageType: Int, friendId: Int) {
            IntentUtils(activity).putExtra(MESSAGE_TYPE, messageType).putExtra(FRIEND_ID, friendId)
                    .startActivity(MessageSettingActivity::class.java).start()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_message_setting
    }

    override fun afterInstanceView() {
        init()
    }

    fun init() {
        // The Room helper is initialized here because every DAO call below goes through it.
        RoomUtil.checkInit(this)
        val messageType = intent.getIntExtra(MESSAGE_TYPE, 0)
        val friendId = intent.getIntExtra(FRIEND_ID, 0)
        var messageSetting = MessageSetting()
        // only message type 1 carries the friend id as session id
        messageSetting.sessionId = if (messageType == 1) friendId else 0
        messageSetting.messageType = messageType
        // Only type 1 ties the record id to a friend: for type 2 and friend 55 the session id is
        // 0, so the id depends on the type alone.
        messageSetting.recordId = MessageUtil.initRecordId(messageType, messageSetting.sessionId)
        val userId = DataHelper.getUserId()
        // A missing user id is stored as 0.
        messageSetting.userId = userId?.toInt() ?: 0
        val messageSettings = RoomUtil.mRoomDataBaseHelper?.messageSettingDao?.queryByRecordId(messageSetting.recordId)
        // With a stored row, its values fill the switches and that row becomes the edited object,
        // so later updates keep its other fields. Without one, both switches start off and the new
        // object is used.
        if (!checHasData(messageSetting.recordId)) {
            findViewById<SwitchButton>(R.id.messageTopSwitchButton).isChecked = false
            findViewById<SwitchButton>(R.id.messageAvoidanceSwitchButton).isChecked = false
        } else {
            findViewById<SwitchButton>(R.id.messageTopSwitchButton).isChecked = messageSettings!![0].isSticky
            findViewById<SwitchButton>(R.id.messageAvoidanceSwitchButton).isChecked = messageSettings[0].isIgnore
            messageSetting = messageSettings[0]
        }
        // Listeners are attached after the initial state is set, so loading does not write
        // anything back.
        findViewById<SwitchButton>(R.id.messageTopSwitchButton).setOnCheckedChangeListener { _, _ ->
            messageSetting.isSticky = findViewById<SwitchButton>(R.id.messageTopSwitchButton).isChecked
            if (messageSetting.isSticky) {
                messageSetting.setStickyTime = TimeFactory.getCurrentTime()
            } else {
                messageSetting.setStickyTime = ""
            }
            // Existence is checked again on every toggle, so the first change inserts the row and
            // later changes update it.
            updateSetting(messageSetting, checHasData(messageSetting.recordId))
        }
        findViewById<SwitchButton>(R.id.messageAvoidanceSwitchButton).setOnCheckedChangeListener { _, _ ->
            messageSetting.isIgnore = findViewById<SwitchButton>(R.id.messageAvoidanceSwitchButton).isChecked
            updateSetting(messageSetting, checHasData(messageSetting.recordId))
        }
    }

    fun checHasData(recordId: String): Boolean {
        val messageSettings = RoomUtil.mRoomDataBaseHelper?.messageSettingDao?.queryByRecordId(recordId)
        return !com.belvelio.baselibrary.util.CommonUtil.isEmpty(messageSettings)
    }

    private fun updateSetting(messageSetting: MessageSetting, hasData: Boolean) {
        if (hasData) {
            RoomUtil.mRoomDataBaseHelper?.messageSettingDao?.update(messageSetting)
        } else {
            RoomUtil.mRoomDataBaseHelper?.messageSettingDao?.insert(messageSetting)
        }
        updateSettingToServer()
    }

    /**
     * The upload carries every stored setting, not only the changed one, as a Gson JSON array.
     */
    private fun updateSettingToServer() {
        val messageSettings = RoomUtil.mRoomDataBaseHelper?.messageSettingDao?.query()
        val gson = Gson()
        val data = gson.toJson(messageSettings).toString()
        setMessageSetting(data)
    }

    fun setMessageSetting(setting: String) {
        com.belvelio.global.net.RetrofitManageHelp.getAPI(FriendAPI::class.java).messagSetting(DataHelper.getUserId(), setting).compose(com.yanxing.networklibrary.Transformer<BaseModel>().iOMainNoProgress(this))
                .subscribe(object : com.belvelio.global.net.AbstractTokenObserver<BaseModel?>(this) {
                    // The reply is only printed, and the local write has already happened by then.
                    override fun onCall(baseModel: BaseModel?) {
                        println(baseModel.toString())
                    }
                })
    }


}
