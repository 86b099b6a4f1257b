package com.belvelio.messagemodule

import com.belvelio.messagemodule.model.MessageAttr

/**
 * Receives each message already parsed from its JSON text.
 */
interface OnMessageReceive2Listener {
    fun receivedMessage(messageAttr: MessageAttr)
}
