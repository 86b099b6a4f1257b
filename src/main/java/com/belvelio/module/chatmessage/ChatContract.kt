/*
 * Declares the chat screen's contract, in which the view is typed to a presenter that accepts a
 * MessageBodyAttr to insert or update.
 */
package com.belvelio.module.chatmessage

import com.belvelio.messagemodule.model.MessageBodyAttr
import com.example.android.architecture.blueprints.todoapp.BasePresenter
import com.example.android.architecture.blueprints.todoapp.BaseView

interface ChatContract {

    interface Presenter : BasePresenter{

        fun insertOrUpdateMessage(messageAttr: MessageBodyAttr)

    }

    interface View : BaseView<Presenter>

}
