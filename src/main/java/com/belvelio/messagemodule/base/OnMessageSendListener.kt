package com.belvelio.messagemodule.base

/**
 * Outcome of one publish to the broker. id is the broker's delivery tag (0 when the message never
 * reached the broker); the flag tells whether a retry makes sense.
 */
interface OnMessageSendListener {
    fun sendSuccess(id: Long, flag: Boolean)

    fun sendFail(errorInfo: String, id: Long, flag: Boolean)
}
