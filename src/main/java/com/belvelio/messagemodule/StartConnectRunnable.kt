package com.belvelio.messagemodule

import com.belvelio.messagemodule.base.OnConnectListener

/**
 * Connect task for RabbitMQManager's worker thread. A failure is reported after a pause, so a
 * listener that reconnects at once does not hammer an absent broker.
 */
class StartConnectRunnable(private val onConnectListener: OnConnectListener) : Runnable {

    override fun run() {
        try {
            RabbitMQMessageImpl.connect()
        } catch (e: Exception) {
            try {
                Thread.sleep(RETRY_PAUSE_MILLIS)
            } catch (interrupted: InterruptedException) {
                Thread.currentThread().interrupt()
            }
            onConnectListener.connectFail("连接消息服务器失败: " + e.message)
            return
        }
        onConnectListener.connectSuccess()
    }

    companion object {
        private const val RETRY_PAUSE_MILLIS = 5000L
    }
}
