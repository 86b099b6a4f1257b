/*
 * Chat presenter that assigns itself to its view when it is built and passes each message to
 * ChatHelper, which inserts it and updates the message fragment.
 */
package com.belvelio.module.chatmessage

import com.belvelio.messagemodule.model.MessageBodyAttr
import com.belvelio.util.ChatHelper

class ChatPresenter(val chatView: ChatContract.View):ChatContract.Presenter {

    override fun start() {}

    init {
        chatView.presenter = this
    }

    override fun insertOrUpdateMessage(messageAttr: MessageBodyAttr) {
        ChatHelper.insertSingleMessageUpdateMessageFragment(messageAttr)
    }
}
