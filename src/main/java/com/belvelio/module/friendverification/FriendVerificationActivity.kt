/*
 * Sends a friend request with a short note to the friend whose id and name arrive as intent
 * extras. The companion's launcher sets those extras. afterInstanceView reads them back and wires
 * both the title bar's right text and the keyboard search action to sendVerification.
 * sendVerification posts the trimmed note through FriendAPI. When the reply carries data, it also
 * sends the same note to the friend as a chat message over RabbitMQManager and closes the screen.
 */
package com.belvelio.module.friendverification

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.belvelio.api.FriendAPI
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.AddFriendResult
import com.belvelio.chat.R
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.messagemodule.MessageType
import com.belvelio.messagemodule.RabbitMQManager
import com.belvelio.messagemodule.base.OnMessageSendListener
import com.belvelio.util.ChatHelper
import com.trello.rxlifecycle2.LifecycleProvider
import com.yanxing.networklibrary.Transformer
import kotlinx.android.synthetic.main.activity_friend_verification.*

class FriendVerificationActivity : BaseActivity() {


    companion object {
        val FRIEND_ID = "friendId"
        val FRIEND_NAME = "friendName"
        /**
         * The extras are stored under FRIEND_ID and FRIEND_NAME, the same keys afterInstanceView
         * reads them back with.
         */
        fun toFreindVerificationUI(activity: Activity, friendId: String, friendName: String) {
            IntentUtils(activity)
                    .putExtra(FRIEND_ID, friendId)
                    .putExtra(FRIEND_NAME, friendName)
                    .startActivity(FriendVerificationActivity::class.java)
                    .start()
        }

    }

    override fun getLayoutResID(): Int = R.layout.activity_friend_verification

    override fun afterInstanceView() {
        val friendId = intent.getStringExtra(FRIEND_ID)
        val friendName = intent.getStringExtra(FRIEND_NAME)
        titleView.setRightTextClickListener {
            val content = et.text.toString()
            val trim = content.trim()
            sendVerification(trim, friendId, friendName)
        }
        // Prefills the note with a fixed prefix plus the staff nickname; the user can edit it
        // before sending.
        et.setText("我是" + DataHelper.getStaffNickName())
        // Only IME_ACTION_SEARCH sends the note and returns true to consume the action; any other
        // action returns false and is left to default handling.
        et.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val trim = et.text.toString().trim()
                    sendVerification(trim, friendId, friendName)
                    true
                }
                else -> false
            }
        }
    }

    private fun sendVerification(trim: String, friendId: String, friendName: String?) {
        // The request passes the fixed "createFriend" value, the current user id, the friend id
        // and the trimmed note, and shows progress through this activity's fragment manager while
        // it runs.
        RetrofitManageHelp.getAPI(FriendAPI::class.java)
                .addFriendByStaffId("createFriend",
                        DataHelper.getUserId(),
                        friendId,
                        trim,
                        null)
                .compose(Transformer<AddFriendResult>().iOMainHasProgress(this,
                        this@FriendVerificationActivity.mFragmentManager))
                .subscribe(object : AbstractTokenObserver<AddFriendResult>(this,
                        this.mFragmentManager) {


                    // With non-null data, shows data.status as a toast and closes the screen; with
                    // null data the screen stays open.
                    override fun onStatus0(data: AddFriendResult?) {
                        super.onStatus0(data)
                        if (data != null) {
                            showToast(data.status)
                            finish()
                        }

                    }

                    override fun onCall(data: AddFriendResult) {
                        if (data.data != null) {
                            // The chat message is given type 2, and its send callbacks are empty,
                            // so finish runs without waiting for delivery; if data.data is null,
                            // nothing is sent and the screen stays open.
                            val message = ChatHelper.createMessage1(trim, null, friendId, friendName)
                            message.setType(2)
                            RabbitMQManager.sendMessage(MessageType(friendId), message, object : OnMessageSendListener {
                                override fun sendFail(errorInfo: String, messageId: Long, isOffLineMessage: Boolean) {

                                }

                                override fun sendSuccess(messageId: Long, isOffLineMessage: Boolean) {
                                }

                            })

                            finish()
                        }

                    }
                })

    }
}
