package com.belvelio.messagemodule

import android.util.Log
import com.belvelio.messagemodule.base.OnMessageReceiveListener
import com.belvelio.messagemodule.base.OnMessageSendListener
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.BuiltinExchangeType
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DefaultConsumer
import com.rabbitmq.client.Envelope
import com.rabbitmq.client.MessageProperties
import java.nio.charset.StandardCharsets

/**
 * The RabbitMQ client behind RabbitMQManager. Every call is made from RabbitMQManager's single
 * worker thread, one at a time. The connection and its channel are shared by the whole process,
 * so the connect and close tasks reach them without holding an instance.
 *
 * Queues and exchanges are durable and declared by the client itself before each bind; the
 * channel runs in publisher-confirm mode and consumers acknowledge by hand.
 */
class RabbitMQMessageImpl {

    companion object {
        private const val TAG = "RabbitMQMessageImpl"

        private val factory = ConnectionFactory()

        @Volatile
        private var connection: Connection? = null

        @Volatile
        private var channel: Channel? = null

        /**
         * Opens the connection and a confirm-mode channel unless both are open already.
         * Throws when the broker cannot be reached.
         */
        fun connect() {
            var conn = connection
            if (conn == null || !conn.isOpen) {
                conn?.abort()
                conn = factory.newConnection()
                connection = conn
                channel = null
            }
            openChannel()
        }

        /**
         * Closes the channel, then the connection. Errors while closing are only logged.
         */
        fun close() {
            try {
                channel?.let { if (it.isOpen) it.close() }
            } catch (e: Exception) {
                Log.w(TAG, "close channel: " + e.message)
            }
            channel = null
            try {
                connection?.let { if (it.isOpen) it.close() }
            } catch (e: Exception) {
                Log.w(TAG, "close connection: " + e.message)
            }
            connection = null
        }

        /**
         * The open channel, or a new one on the open connection (a failed declaration closes the
         * channel it ran on). Null when there is no open connection.
         */
        private fun openChannel(): Channel? {
            val current = channel
            if (current != null && current.isOpen) {
                return current
            }
            val conn = connection
            if (conn == null || !conn.isOpen) {
                return null
            }
            val created = conn.createChannel()
            created.confirmSelect()
            channel = created
            return created
        }
    }

    fun init(host: String, port: Int, username: String, password: String) {
        factory.host = host
        factory.port = port
        factory.username = username
        factory.password = password
        factory.connectionTimeout = 10000
        factory.isAutomaticRecoveryEnabled = true
    }

    /**
     * Declares the queue and the exchange and binds them with the routing key.
     */
    fun queueBind(queueName: String, exchangeName: String, type: BuiltinExchangeType, routingKey: String) {
        try {
            val ch = openChannel()
            if (ch == null) {
                Log.w(TAG, "queueBind $queueName: not connected")
                return
            }
            ch.queueDeclare(queueName, true, false, false, null)
            ch.exchangeDeclare(exchangeName, type, true)
            ch.queueBind(queueName, exchangeName, routingKey)
        } catch (e: Exception) {
            Log.e(TAG, "queueBind $queueName -> $exchangeName failed", e)
        }
    }

    /**
     * Publishes the JSON text and waits for the broker's confirm before calling the listener.
     */
    fun sendMessage(exchangeName: String, routingKey: String, message: String, listener: OnMessageSendListener?) {
        var deliveryTag = 0L
        try {
            val ch = openChannel()
            if (ch == null) {
                listener?.sendFail("未连接到消息服务器", 0, true)
                return
            }
            deliveryTag = ch.nextPublishSeqNo
            ch.basicPublish(exchangeName, routingKey, MessageProperties.PERSISTENT_TEXT_PLAIN,
                    message.toByteArray(StandardCharsets.UTF_8))
            if (ch.waitForConfirms(10000)) {
                listener?.sendSuccess(deliveryTag, false)
            } else {
                listener?.sendFail("消息被拒绝", deliveryTag, true)
            }
        } catch (e: Exception) {
            Log.e(TAG, "sendMessage to $exchangeName failed", e)
            listener?.sendFail("发送消息失败", deliveryTag, true)
        }
    }

    /**
     * Consumes the queue; each body is handed to the listener as UTF-8 text and then
     * acknowledged, also when the listener throws.
     */
    fun receiveMessage(queueName: String, listener: OnMessageReceiveListener) {
        try {
            val ch = openChannel()
            if (ch == null) {
                Log.w(TAG, "receiveMessage $queueName: not connected")
                return
            }
            ch.basicConsume(queueName, false, object : DefaultConsumer(ch) {
                override fun handleDelivery(consumerTag: String, envelope: Envelope, properties: AMQP.BasicProperties?, body: ByteArray) {
                    try {
                        listener.receivedMessage(String(body, StandardCharsets.UTF_8))
                    } catch (e: Exception) {
                        Log.e(TAG, "message handling failed", e)
                    } finally {
                        if (ch.isOpen) {
                            ch.basicAck(envelope.deliveryTag, false)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "receiveMessage $queueName failed", e)
        }
    }
}
