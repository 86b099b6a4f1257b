package com.belvelio.messagemodule.base

/**
 * Receives each message body as the raw JSON text taken from the queue.
 */
interface OnMessageReceiveListener {
    fun receivedMessage(message: String)
}
