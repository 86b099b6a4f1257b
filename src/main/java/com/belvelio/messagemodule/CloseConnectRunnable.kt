package com.belvelio.messagemodule

/**
 * Close task for RabbitMQManager's worker thread: closes the channel and the connection.
 */
class CloseConnectRunnable : Runnable {

    override fun run() {
        RabbitMQMessageImpl.close()
    }
}
