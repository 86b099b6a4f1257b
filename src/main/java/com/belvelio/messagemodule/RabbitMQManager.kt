/*
 * Runs all RabbitMQ work for chat and notifications through one shared RabbitMQMessageImpl. Tasks
 * go to a single-thread executor, so connecting, binding, publishing and consuming happen one at a
 * time in the order they were submitted. init must supply the broker settings first. The send
 * overloads build queue, exchange and routing-key names from ids, bind them and then publish JSON.
 * receiveMessage binds the current user's queue to the direct single-chat exchange and to five
 * topic patterns, then consumes it and turns each message back into a MessageAttr.
 */
package com.belvelio.messagemodule

import android.text.TextUtils
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.util.ParseUtil
import com.belvelio.messagemodule.base.OnConnectListener
import com.belvelio.messagemodule.base.OnMessageReceiveListener
import com.belvelio.messagemodule.base.OnMessageSendListener
import com.belvelio.messagemodule.model.MessageAttr
import com.rabbitmq.client.BuiltinExchangeType
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object RabbitMQManager {

    /**
     * 异步线程池
     */
    lateinit var mExecutorService: ExecutorService

    /**
     * 判断异步线程池是否已初始化
     */
    fun ismExectuorServiceInitialized(): Boolean {
        // A lateinit property throws when it is read before it has been assigned, so callers check
        // here first.
        return ::mExecutorService.isInitialized
    }

    @Volatile
    private var mRabbitMQMessage: RabbitMQMessageImpl = RabbitMQMessageImpl()

    /**
     * Prefix for the single-chat routing key; the user id is appended both when sending and when
     * receiving.
     */
    private var MESSAGE_SINGLE_ROUTINGKEY = "belvelio_single_chat_routingkey_"

    /**
     * 初始化数据
     */
    fun init(messageIP: String, port: Int, username: String, password: String) {
        mRabbitMQMessage.init(messageIP, port, username, password)
        // A single thread keeps the broker calls in the order they were submitted.
        mExecutorService =  Executors.newSingleThreadExecutor()
    }

    /**
     * 连接RabbitMQ
     */
    fun startConnect(onConnectListener: OnConnectListener) {
        // Creates the executor on demand so that a connect request can be queued even if init has
        // not run yet.
        if(!ismExectuorServiceInitialized()){
                    mExecutorService =  Executors.newSingleThreadExecutor()
        }
        // Queued on the same executor, so any later bind, send or receive task runs after this
        // connection attempt.
        mExecutorService.submit(StartConnectRunnable(onConnectListener))
    }


    fun closeConnect() {
        if(!ismExectuorServiceInitialized()){
                    mExecutorService =  Executors.newSingleThreadExecutor()
        }
        mExecutorService.submit(CloseConnectRunnable())
    }

    /**
     * 发送消息
     */
    @Synchronized
    fun sendMessage(messageType: MessageType, message: MessageAttr, listener: OnMessageSendListener?) {
        // A type other than 1 or 2 matches no branch, so nothing is sent and the listener is never
        // called.
        when (messageType.type) {
            //单聊
            1 -> sendMessage(messageType.singleChatSuffix, message, listener)
            //群聊
            2 -> sendMessage(messageType.crowdChatExchange, messageType.crowdChatQueue, message, listener)
        }
    }

    /**
     * 发送消息
     */
    @Synchronized
    fun sendMessage(toUserId: String, message: MessageAttr, listener: OnMessageSendListener?) {
        // The listener is held weakly. If it is collected before the task runs, null is passed to
        // the send call instead.
        val reference = WeakReference(listener)
        // This try covers only building the names and submitting the task. If the executor has
        // never been created, reading it throws, and the catch reports sendFail. Errors thrown
        // later inside run() are not caught here.
        try {
            val toQueueBuff: String = "belvelio_receive_chat_queue_" + toUserId
            val toExchangeBuff: String = "belvelio_single_chat_exchange_" + toUserId
            // For toUserId "42": belvelio_receive_chat_queue_42, belvelio_single_chat_exchange_42,
            // belvelio_single_chat_routingkey_42, the same names receiveMessage binds for user 42.
            val toRoutingKeyBuff: String = MESSAGE_SINGLE_ROUTINGKEY + toUserId
            //队列绑定
            mExecutorService.submit(object : Runnable {
                override fun run() {
                    // The bind runs before the publish so the recipient's queue is declared and
                    // routed before the message arrives.
                    mRabbitMQMessage.queueBind(toQueueBuff, toExchangeBuff, BuiltinExchangeType.DIRECT, toRoutingKeyBuff)
                    mRabbitMQMessage.sendMessage(toExchangeBuff, toRoutingKeyBuff,
                            ParseUtil.objectToJson(message), reference.get())
                }
            })
        } catch (e: Exception) {
            listener?.let {
                // The same text and arguments are reported whatever the exception was.
                listener.sendFail("发送消息失败", 0, false)
            }
        }
    }

    /**
     * 发送群消息
     *
     * @param toCrowId     交换机Id
     * @param userId       队列id
     * @param message      消息内容
     * @param listener     回调
     */
    @Synchronized
    fun sendMessage(toCrowId: String, userId: String?, message: MessageAttr, listener: OnMessageSendListener?) {
        val reference = WeakReference(listener)
        try {
            val exchangeName: String = "belvelio_crowd_chat_exchange_" + toCrowId
            // If userId is null, the concatenation produces a name ending in "null". That name
            // goes unused because the bind below is skipped for a null or empty userId.
            val queueBuff: String = "belvelio_receive_chat_queue_" + userId
            //队列绑定
            mExecutorService.submit(object : Runnable {
                override fun run() {
                    if (!TextUtils.isEmpty(userId)) {
                        // A fanout exchange ignores routing keys, so an empty key is enough.
                        mRabbitMQMessage.queueBind(queueBuff, exchangeName, BuiltinExchangeType.FANOUT, "")
                    }
                    //消息发送
                    mRabbitMQMessage.sendMessage(exchangeName, "", ParseUtil.objectToJson(message), reference.get())
                }
            })
        } catch (e: Exception) {
            listener?.let {
                listener.sendFail("发送消息失败", 0, false)
            }
        }
    }

    /**
     * 接收消息
     */
    fun receiveMessage(onMessageReceive2Listener: OnMessageReceive2Listener) {
        //账户id
        val userId = DataHelper.getUserId()
        //单聊接收队列：belvelio_receive_chat_queue_{userId}
        val companyId = DataHelper.getCompanyId()
        val storeId = DataHelper.getStoreId()
        val rankId = DataHelper.getRankId()
        //用户id为后缀的交换机Exchange：belvelio_single_chat_exchange_
        val toExchangeBuff = "belvelio_single_chat_exchange_" + userId
        //用户id为后缀的队列Queue：belvelio_receive_chat_queue_
        val toQueueBuff = "belvelio_receive_chat_queue_" + userId
        //用户id为后缀的routingKey：belvelio_single_chat_routingkey_ 路由键  MESSAGE_SINGLE_ROUTINGKEY
        val toRoutingKeyBuff = MESSAGE_SINGLE_ROUTINGKEY + userId
        val roleId = DataHelper.getRoleListId()
        //租户(0.0)：xtsf.{companyId}.0.0，门店(0职级)：xtsf.{companyId}.{storeId}.0，
        // 租户职级(0门店)：xtsf.{companyId}.0.{rankId}，门店职级：xtsf.{companyId}.{storeId}.{rankId}，
        // 部门：xtsf.roleId.{roleId}。
        val routingKeyBuff1 = "xtsf.$companyId.0.0"
        val routingKeyBuff2 = "xtsf.$companyId.$storeId.0"
        val routingKeyBuff3 = "xtsf.$companyId.0.$rankId"
        val routingKeyBuff4 = "xtsf.$companyId.$storeId.$rankId"
        val routingKeyBuff5 = "xtsf.roleId.${roleId}"
        // Submitted without the initialization check used by startConnect, so init or startConnect
        // must run first.
        mExecutorService.submit(object : Runnable {
            override fun run() {
                //账号绑定单聊
                mRabbitMQMessage.queueBind(toQueueBuff, toExchangeBuff, BuiltinExchangeType.DIRECT, toRoutingKeyBuff)
                //租户绑定
                mRabbitMQMessage.queueBind(toQueueBuff, "belvelio_notification_exchange_topic", BuiltinExchangeType.TOPIC, routingKeyBuff1)
                //门店绑定
                mRabbitMQMessage.queueBind(toQueueBuff, "belvelio_notification_exchange_topic", BuiltinExchangeType.TOPIC, routingKeyBuff2)
                //租户职级绑定
                mRabbitMQMessage.queueBind(toQueueBuff, "belvelio_notification_exchange_topic", BuiltinExchangeType.TOPIC, routingKeyBuff3)
                //门店职级绑定
                mRabbitMQMessage.queueBind(toQueueBuff, "belvelio_notification_exchange_topic", BuiltinExchangeType.TOPIC, routingKeyBuff4)
                //部门绑定
                mRabbitMQMessage.queueBind(toQueueBuff, "belvelio_notification_exchange_topic", BuiltinExchangeType.TOPIC, routingKeyBuff5)
                // Consuming starts only after every binding above, so messages for all six routes
                // reach this queue.
                mRabbitMQMessage.receiveMessage(toQueueBuff, object : OnMessageReceiveListener {
                    override fun receivedMessage(message: String) {
                        // Each JSON payload is parsed into a MessageAttr and passed straight to
                        // the caller's listener, still on the executor thread.
                        val reviceBean = ParseUtil.convertJson(message, MessageAttr::class.java)
                        onMessageReceive2Listener.receivedMessage(reviceBean)
                    }

                })
            }
        })
    }
}
