package com.belvelio.messagemodule.base

/**
 * Result of opening the connection to the broker.
 */
interface OnConnectListener {
    fun connectSuccess()

    fun connectFail(msg: String)
}
