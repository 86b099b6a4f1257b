/*
 * Keeps one RabbitMQ connection and channel for the app, opens them lazily, and uses them to
 * declare queues, exchanges and bindings, to publish chat messages with publisher confirms, and to
 * consume a per-staff receive queue. startConnection is the entry point of each declare, bind,
 * send and receive call: it connects on a background thread and hands the connection back through
 * a Handler on the caller's thread, or calls back at once when a connection already exists. Each
 * operation then does its channel work on a fresh thread, so results reach callers only through
 * listeners or the log. mConnection and mChannel are shared by all these threads, and a shutdown
 * listener replaces the connection after any close the app did not start. init must run before the
 * first connection, since the host and port come from it.
 */
package com.obtafen.library.message.rabbitmq;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.attr.message.MessageAttr;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ConfirmListener;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.Consumer;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.ShutdownListener;
import com.rabbitmq.client.ShutdownSignalException;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class RabbitMQManager implements RabbitMQInterface {
    private final static String TAG = "RabbitMQManager";
    /**
     * Prefixes completed by appending an id; bindReceive appends the staff id to the
     * receive-queue, single-exchange and crowd-routing-key prefixes. They are public and not
     * final, so other code can reassign them before bindReceive builds its names.
     */
    public static String MESSAGE_RECEIVE_QUEUE = "belvelio_receive_chat_queue_";
    public static String MESSAGE_SINGLE_EXCHANGE = "belvelio_single_chat_exchange_";
    public static String MESSAGE_SINGLE_ROUTINGKEY = "belvelio_single_chat_routingkey_";
    public static String MESSAGE_CROWD_EXCHANGE = "belvelio_crowd_chat_exchange_";
    public static String MESSAGE_CROWD_ROUTINGKEY = "belvelio_crowd_chat_routingkey_";
    /**
     * Topic exchange shared by all staff; bindReceive binds each receive queue to it with five
     * routing keys built from the user's company, store, rank and role ids.
     */
    public static final String BELVELIO_NOTIFICATION_EXCHANGE = "belvelio_notification_exchange_topic";

    /**
     * Shared by every worker thread this class starts; set by startConnection, createConnection,
     * the shutdown listener and the connected callbacks of sendMessage and receivedMessage, and
     * cleared by discountConnection.
     */
    private Connection mConnection = null;
    /**
     * One channel reused for declaring, publishing and consuming; code that uses it recreates it
     * from mConnection when it is null or no longer open.
     */
    private Channel mChannel = null;
    /**
     * The single instance returned by newInstance, typed as the interface so callers depend only
     * on RabbitMQInterface.
     */
    public static RabbitMQInterface mRabbitMQUtil = null;

    /**
     * Host and port read by each new ConnectionFactory; unset until init is called.
     */
    private String mMessageIp;
    private int mMessagePort;

    /**
     * Creates the instance on first call; the lock on the class plus the second null check stop
     * two threads that both saw null from building two instances.
     */
    public static RabbitMQInterface newInstance() {
        if (mRabbitMQUtil == null) {
            synchronized (RabbitMQManager.class) {
                if (mRabbitMQUtil == null) {
                    mRabbitMQUtil = new RabbitMQManager();
                }
            }
        }
        return mRabbitMQUtil;
    }

    private RabbitMQManager() {
    }

    /**
     * 初始化ip以及端口
     *
     * @param messageIp
     * @param messagePort
     */
    @Override
    public void init(String messageIp, int messagePort) {
        // Only stores the values; an existing connection keeps its old host and port until
        // createConnection or the shutdown listener rebuilds it.
        this.mMessageIp = messageIp;
        this.mMessagePort = messagePort;
    }

    /**
     * 断开连接
     */
    @Override
    public synchronized void discountConnection() {
        // Closes on a new thread so the caller is not blocked by broker I/O; the synchronized
        // modifier only guards starting that thread. The channel is closed before its connection,
        // and each close failure is swallowed so both fields are still cleared. Both closes are
        // started by the application, so the shutdown listener returns without reconnecting.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (mChannel != null && mChannel.isOpen()) {
                    try {
                        mChannel.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared even if close failed, so the next operation opens a fresh channel.
                mChannel = null;

                if (mConnection != null && mConnection.isOpen()) {
                    try {
                        mConnection.close();
                    } catch (Exception e) {
                        LogFactory.e(TAG, Log.getStackTraceString(e));
                    }
                }
                // With mConnection null, the next startConnection call builds a new connection
                // instead of reusing this one.
                mConnection = null;
            }
        }.start();
    }


    /**
     * Skips the declaration without notice when the channel is null or closed; connection failures
     * reach an empty connectFaild and broker errors are only logged, so the caller never learns
     * the outcome.
     */
    @Override
    public synchronized void queueDeclare(final String queueName) {
        // The synchronized modifier covers only this call; the declaration runs later on the
        // thread started in connected, so two calls may reach the broker in either order.
        startConnection(new RabbitConnectListener() {
            @Override
            public void connected(Connection connection) {
                // A separate thread is needed because connected may run on the caller's thread,
                // which can be the Android main thread, where blocking network calls are refused
                // by default.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            /**
                             * 队列声明
                             * queueDeclare（） 中五个参数
                             * 第一个参数  queue : 队列的名称
                             * 第二个参数  durable :  当服务重启的时候，durable为true则重新建立队列，否则将消失
                             * 第三个参数  exclusive: 若为true的话，意思为创建的队列属于私有的，只对声明他的连接有效，就是说其他的连接创建不了相同的队列
                             * 第四个参数 autoDelete：若为True， 则在队列的最后一个消费者取消订阅的时候，这个队列中消息全部被消费，队列将被删除
                             * 第五个参数 arguments: 队列的其他参数
                             */
                            if (mChannel != null && mChannel.isOpen()) {
                                mChannel.queueDeclare(queueName, true, false, false, null);
                            }
                        } catch (Exception e) {
                            LogFactory.e(TAG, Log.getStackTraceString(e));
                        }
                    }
                }.start();
            }

            @Override
            public void connectFaild(String faildInfo) {

            }
        });

    }

    /**
     * Declares a durable exchange of the given type on a worker thread, with the same silent skip
     * and log-only error handling as queueDeclare.
     */
    @Override
    public synchronized void exchangeDeclare(final String exchangeName, final BuiltinExchangeType type) {
        startConnection(new RabbitConnectListener() {
            @Override
            public void connected(Connection connection) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // 声明一个持久化的交换机 参数1：交换机名 参数2：交换机类型
                            if (mChannel != null && mChannel.isOpen()) {
                                mChannel.exchangeDeclare(exchangeName, type, true);
                            }
                        } catch (Exception e) {
                            LogFactory.e(TAG, Log.getStackTraceString(e));
                        }
                    }
                }.start();
            }

            @Override
            public void connectFaild(String faildInfo) {

            }
        });

    }

    /**
     * Binds queueName to exchangeName under bindkey; both must already exist on the broker,
     * otherwise the error is only logged.
     */
    @Override
    public synchronized void queueBindExchange(final String exchangeName, final String queueName, final String bindkey) {
        startConnection(new RabbitConnectListener() {
            @Override
            public void connected(Connection connection) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // 绑定队列，通过 bindkey 将队列和交换机绑定起来
                        try {
                            if (mChannel != null && mChannel.isOpen()) {
                                mChannel.queueBind(queueName, exchangeName, bindkey);
                            }
                        } catch (Exception e) {
                            LogFactory.e(TAG, Log.getStackTraceString(e));
                        }
                    }
                }.start();
            }

            @Override
            public void connectFaild(String faildInfo) {

            }
        });
    }

    /**
     * Removes the binding that queueBindExchange makes for the same three values, with the same
     * silent skip when no open channel exists.
     */
    @Override
    public synchronized void unBindExchange(final String exchangeName, final String queueName, final String bindkey) {
        startConnection(new RabbitConnectListener() {
            @Override
            public void connected(Connection connection) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // 解绑定
                        try {
                            if (mChannel != null && mChannel.isOpen()) {
                                mChannel.queueUnbind(queueName, exchangeName, bindkey);
                            }
                        } catch (Exception e) {
                            LogFactory.e(TAG, Log.getStackTraceString(e));
                        }
                    }
                }.start();
            }

            @Override
            public void connectFaild(String faildInfo) {

            }
        });
    }

    /**
     * Builds a chat message of type 1 from a field map; a null or empty map yields a MessageAttr
     * with no body and no type set, so it keeps whatever defaults MessageAttr has.
     */
    @Override
    public MessageAttr createMessageBody(String selfId, HashMap<String, String> map) {
        MessageAttr mMessage;
        if (map != null && map.size() >= 1) {
            // Map keys are matched to bean fields by CommonInPacket; the id is then derived from
            // selfId by the bean, in the same way analysisMessageAttr derives it on receipt.
            ChatMessageAttr chatMessageAttr = (ChatMessageAttr) CommonInPacket.hashMapToJavaBean(map, ChatMessageAttr.class);
            chatMessageAttr.setMessageId(chatMessageAttr.getMakeMessageID(selfId));
            mMessage = new MessageAttr();
            mMessage.setBody(chatMessageAttr);
            mMessage.setType(1);
        } else {
            mMessage = new MessageAttr();
        }
        return mMessage;
    }
    /**
     * Builds a type 2 message with a null body; the map argument is not read.
     */
    @Override
    public MessageAttr createMessageAddFriendBody(HashMap<String, String> map) {
        MessageAttr mMessage;
        mMessage = new MessageAttr();
        mMessage.setBody(null);
        mMessage.setType(2);
        return mMessage;
    }
    /**
     * Returns null for empty input or any JSON error, including a missing or non-integer type; for
     * types other than 1 the result carries only the type and no body.
     */
    @Override
    public MessageAttr analysisMessageAttr(String selfId, String data) {
        MessageAttr mMessage = null;
        if (!StringUtil.isEmpty(data)) {
            try {
                mMessage = new MessageAttr();
                JSONObject jsonObject = new JSONObject(data);
                int type = jsonObject.getInt("type");
                mMessage.setType(type);
                if (type == 1) {
                    // getString also accepts a nested object and returns its JSON text, which is
                    // then parsed twice: once as a JSONObject to look for imageUrl and once into
                    // the bean.
                    String body = jsonObject.getString("body");
                    JSONObject jb = new JSONObject(body);
                    ChatMessageAttr chatMessageAttr = (ChatMessageAttr) CommonInPacket.analysisData(body,ChatMessageAttr.class);
                    // When the body has an imageUrl key, its value is set as the message url,
                    // overriding whatever the bean conversion put there.
                    if(jb.has("imageUrl")){
                        chatMessageAttr.setMessageUrl(jb.getString("imageUrl"));
                    }
                    // Overwrites any id read from the JSON with one derived from selfId.
                    chatMessageAttr.setMessageId(chatMessageAttr.getMakeMessageID(selfId));
                    mMessage.setBody(chatMessageAttr);
                }
            } catch (JSONException e) {
                LogFactory.e(TAG, Log.getStackTraceString(e));
                // A partly filled message is dropped, so callers get either a full result or null.
                mMessage = null;
            }
        }
        return mMessage;
    }

    /**
     * 发送消息
     *
     * @param sendExchange
     * @param sendRoutingkey
     * @param messageAttr
     * @param sendlisener
     */
    @Override
    public void sendMessage(final String sendExchange, final String sendRoutingkey, final MessageAttr messageAttr, final MessageSendlisener sendlisener) {
        // A missing exchange is reported at once on the calling thread with tag 0; sendlisener is
        // dereferenced here and in every later callback, so it must not be null.
        if (StringUtil.isEmpty(sendExchange)) {
            LogFactory.d(TAG, "消息路由有误");
            sendlisener.sendFailed(0, "消息路由有误!");
        } else {
            // connectFaild passes the Handler's text straight through, so a send made before any
            // connection exists reports the connect error or timeout to the caller.
            startConnection(new RabbitConnectListener() {
                @Override
                public void connected(Connection connection) {
                    // Both startConnection paths pass the field's own current value, so this
                    // re-stores the same connection.
                    mConnection = connection;
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // Channel setup is serialized on the manager so concurrent sends
                                // do not each create and overwrite mChannel. If both the channel
                                // and connection are closed, createChannel throws and the send is
                                // reported as failed below.
                                synchronized (RabbitMQManager.this) {
                                    if (mChannel == null) {
                                        if (mConnection.isOpen()) {
                                            mChannel = mConnection.createChannel();
                                        } else {
                                            createConnection();
                                            mChannel = mConnection.createChannel();
                                        }
                                    }
                                    if (!mChannel.isOpen()) {
                                        mChannel = mConnection.createChannel();
                                    }
                                }
                                //开启发送消息确认模式
                                mChannel.confirmSelect();
                                // Copied to a local so the listener and the publish keep using
                                // this channel even if another thread replaces mChannel.
                                final Channel channel = mChannel;
                                // Serialized before taking the channel lock, so only the tag read,
                                // listener registration and publish are inside it.
                                String messageJson = CommonInPacket.analysisData(messageAttr);
                                // Locking the channel keeps the tag read and basicPublish paired,
                                // so another send using this lock cannot publish in between and
                                // take the tag this listener waits for.
                                synchronized (channel) {
                                    // This send's confirm listener answers only the ack or nack that
                                    // covers its own tag (when multiple is true, one ack covers every
                                    // tag up to deliveryTag), once, and then leaves the channel.
                                    final long tag = channel.getNextPublishSeqNo();
                                    channel.addConfirmListener(new ConfirmListener() {

                                        private boolean mine(long deliveryTag, boolean multiple) {
                                            // With tag 5: an ack for 7 with multiple true covers 1
                                            // to 7 and matches; an ack for 4 with multiple true,
                                            // or for 6 with multiple false, does not, and this
                                            // listener keeps waiting.
                                            if (multiple ? deliveryTag < tag : deliveryTag != tag) {
                                                return false;
                                            }
                                            channel.removeConfirmListener(this);
                                            return true;
                                        }

                                        @Override
                                        public void handleAck(long deliveryTag, boolean multiple) throws IOException {
                                            if (mine(deliveryTag, multiple)) {
                                                // For a multiple ack the number reported is the
                                                // broker's deliveryTag, which can be higher than
                                                // this send's own tag.
                                                sendlisener.sendScuess(deliveryTag);
                                            }
                                        }

                                        @Override
                                        public void handleNack(long deliveryTag, boolean multiple) throws IOException {
                                            if (mine(deliveryTag, multiple)) {
                                                LogFactory.d(TAG, "消息被拒绝");
                                                sendlisener.sendFailed(deliveryTag, "消息被拒绝!");
                                            }
                                        }
                                    });
                                    // 参数：指定交换机、路由 key、属性、要发送的消息。
                                    channel.basicPublish(sendExchange, sendRoutingkey, null, messageJson.getBytes());
                                }
                                LogFactory.d(TAG, "message send: " + messageJson);
                            } catch (IOException | ShutdownSignalException e) {
                                // Reached for I/O errors and for a closed channel or connection;
                                // the caller gets tag 0, since no publish tag applies.
                                e.printStackTrace();
                                LogFactory.d(TAG, "通道创建失败");
                                sendlisener.sendFailed(0, "通道创建失败!");
                            } catch (TimeoutException e) {
                                // A timeout is logged and reported to sendlisener as a failure.
                                LogFactory.e(TAG, Log.getStackTraceString(e));
                                sendlisener.sendFailed(0, "连接超时!");
                            }
                        }
                    }.start();
                }

                @Override
                public void connectFaild(String faildInfo) {
                    sendlisener.sendFailed(0, faildInfo);
                }
            });
        }
    }


    /**
     * Connects if needed, makes sure an open channel exists, then subscribes receiveListener to
     * this staff member's queue through bindReceive. Failures are only logged and never reach the
     * caller.
     */
    @Override
    public void receivedMessage(final MessageReceiveListener receiveListener) {
        startConnection(new RabbitConnectListener() {
            @Override
            public void connected(Connection connection) {
                //连接成功了
                mConnection = connection;
                // The channel is ensured as in sendMessage, but without the manager lock.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            if (mChannel == null) {
                                if (mConnection.isOpen()) {
                                    mChannel = mConnection.createChannel();
                                } else {
                                    createConnection();
                                    mChannel = mConnection.createChannel();
                                }
                                // Each call declares, binds and consumes again, so calling
                                // receivedMessage twice registers two consumers on the same queue.
                                bindReceive(receiveListener);
                            } else {
                                if (!mChannel.isOpen()) {
                                    mChannel = mConnection.createChannel();
                                }
                                bindReceive(receiveListener);
                            }
                        } catch (IOException | ShutdownSignalException e) {
                            LogFactory.e(TAG, Log.getStackTraceString(e));
                        } catch (TimeoutException e) {
                            LogFactory.e(TAG, Log.getStackTraceString(e));
                        }
                    }
                }.start();
            }

            @Override
            public void connectFaild(String faildInfo) {
                // Only logged; receiveListener is not told the connection failed.
                LogFactory.d(TAG, "服务连接失败!");
            }
        });
    }

    /**
     * 绑定接收队列
     *
     * @param receiveListener
     */
    public void bindReceive(MessageReceiveListener receiveListener) {
        // Confirm mode is turned on here as well, so a channel shared with sendMessage is already
        // in it. Ids are read from the stored user info when this runs, so queue and key names
        // depend on what is stored at that moment. Any exception, such as a broker refusing a
        // declaration, is logged and leaves the later steps undone.
        try {
            //开启发送消息确认模式
            mChannel.confirmSelect();
            String staffId = HayLibrary.newInstance().getUserInfoUtil().getUserInfoValue(StaffAttrName.staffId);
            String companyId = HayLibrary.newInstance().getUserInfoUtil().getUserInfoValue(StaffAttrName.companyId);
            String storeId = HayLibrary.newInstance().getUserInfoUtil().getUserInfoValue(StaffAttrName.storeId);
            String rankId = HayLibrary.newInstance().getUserInfoUtil().getUserInfoValue(StaffAttrName.rankId);
            String roleId=HayLibrary.newInstance().getUserInfoUtil().getUserInfoValue("roleId");
            String singleExchange = MESSAGE_SINGLE_EXCHANGE + staffId;
            // One durable queue per staff member, e.g. staffId "42" gives
            // "belvelio_receive_chat_queue_42"; it collects both direct chat and topic
            // notifications.
            String queueReceive = MESSAGE_RECEIVE_QUEUE + staffId;
            // The direct binding uses the crowd routing-key prefix plus staffId; for staffId 42 a
            // chat message reaches this queue only when published to
            // belvelio_single_chat_exchange_42 with key belvelio_crowd_chat_routingkey_42.
            final String singleRoutingKey = MESSAGE_CROWD_ROUTINGKEY + staffId;
            // Topic keys contain no * or # wildcards, so each matches only an identical routing
            // key. With companyId 7, storeId 3, rankId 2 and roleId 9 the queue gets notifications
            // sent to xtsf.7.0.0, xtsf.7.3.0, xtsf.7.0.2, xtsf.7.3.2 and xtsf.roleId.9.
            String topicRoutingKey1 = "xtsf." + companyId + ".0.0";
            String topicRoutingKey2 = "xtsf." + companyId + "." + storeId + ".0";
            String topicRoutingKey3 = "xtsf." + companyId + ".0." + rankId;
            String topicRoutingKey4 = "xtsf." + companyId + "." + storeId + "." + rankId;
            String topicRoutingKey5 = "xtsf.roleId." + roleId;
            /** 当收到消息的时候，我们就应该去处理消息，我们需要一个消费者 */
            //队列声明
            mChannel.queueDeclare(queueReceive, true, false, false, null);
            //自定义交换机声明
            mChannel.exchangeDeclare(singleExchange, BuiltinExchangeType.DIRECT, true);
            //绑定
            mChannel.queueBind(queueReceive, singleExchange, singleRoutingKey);

            /**以下为通知部分,通知所有人用的topic交换机*/
            //自定义交换机声明topic
            mChannel.exchangeDeclare(BELVELIO_NOTIFICATION_EXCHANGE, BuiltinExchangeType.TOPIC, true);
            //队列声明
            mChannel.queueDeclare(queueReceive, true, false, false, null);
            //绑定
            mChannel.queueBind(queueReceive, BELVELIO_NOTIFICATION_EXCHANGE, topicRoutingKey1);
            // The queue was declared a second time above with identical arguments, which the
            // broker accepts without change; any notification whose key equals one of these five
            // is delivered to it.
            mChannel.queueBind(queueReceive, BELVELIO_NOTIFICATION_EXCHANGE, topicRoutingKey2);
            mChannel.queueBind(queueReceive, BELVELIO_NOTIFICATION_EXCHANGE, topicRoutingKey3);
            mChannel.queueBind(queueReceive, BELVELIO_NOTIFICATION_EXCHANGE, topicRoutingKey4);
            mChannel.queueBind(queueReceive, BELVELIO_NOTIFICATION_EXCHANGE, topicRoutingKey5);
            //声明一个消费者，与该队列有关联的消费者
            Consumer consumer = new DefaultConsumer(mChannel) {
                @Override
                public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties,
                                           byte[] body) throws IOException {
                    //收到的消息
                    String message = new String(body, "UTF-8");
                    LogFactory.d(TAG, "message received: " + message);
                    try {
                        // The ack sits in finally so a listener that throws still acks, and the
                        // message is removed from the queue rather than redelivered. The ack goes
                        // through the mChannel field and is skipped when that channel is closed.
                        receiveListener.receivedMessage(message);
                    } finally {
                        //消息确认
                        if (mChannel.isOpen()) {
                            // multiple is false, so only this delivery is acknowledged, not
                            // earlier unacked ones.
                            mChannel.basicAck(envelope.getDeliveryTag(), false);
                        }
                    }
                }
            };
            //消费者消费接收队列，关闭自动确认
            mChannel.basicConsume(queueReceive, false, consumer);
        } catch (Exception e1) {
            // The consumer is registered only when every declaration and binding before it
            // succeeded.
            LogFactory.e(TAG, Log.getStackTraceString(e1));
        }
    }

    /**
     * 开启连接
     **/
    @Override
    public void startConnection(final RabbitConnectListener listener) {
        // The fast path reads mConnection without the lock; when it is set, listener.connected
        // runs at once on the calling thread, without checking that the connection is still open.
        if (mConnection == null) {
            // mConnection is assigned only when the background thread's createConnection returns,
            // so calls made while a connect is in progress also pass this check and each start
            // their own connect thread.
            synchronized (RabbitMQManager.class) {
                if (mConnection == null) {
                    //将连接结果回调到创建线程
                    final Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // Codes: 1 connected, 2 I/O failure or no connection, 3 timeout. The
                            // Handler was built with no Looper argument, so it belongs to the
                            // thread that called startConnection; that thread needs a Looper, and
                            // these callbacks run on it.
                            switch (msg.what) {
                                case 1:
                                    listener.connected(mConnection);
                                    break;
                                case 2:
                                    LogFactory.d(TAG, "连接异常");
                                    listener.connectFaild("连接异常!!!");
                                    break;
                                case 3:
                                    LogFactory.d(TAG, "连接超时");
                                    listener.connectFaild("连接超时!!!");
                                    break;
                            }
                        }
                    };
                    // The blocking connect runs off the calling thread; only its outcome is posted
                    // back through handler.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // createConnection swallows I/O errors, so a refused connect
                                // leaves mConnection null and is reported below as code 2 rather
                                // than through the IOException branch.
                                createConnection();
                                if (mConnection != null) {
                                    //添加一个关闭监听器
                                    mConnection.addShutdownListener(new ShutdownListener() {
                                        @Override
                                        public void shutdownCompleted(ShutdownSignalException cause) {
                                            if (cause.isInitiatedByApplication()) {
                                                return;
                                            }
                                            // Runs whenever the connection shuts down other than
                                            // by an application close, and stores a fresh connection built from the
                                            // current host and port. mChannel still points at the
                                            // old, closed channel, which is why senders and
                                            // receivers recreate the channel when isOpen is false.
                                            // A failed reconnect is reported to the listener of
                                            // the first startConnection call.
                                            ConnectionFactory connectionFactory = new ConnectionFactory();
                                            //设置RabbitMQ所在主机ip或者主机名
                                            connectionFactory.setHost(mMessageIp);
                                            //设置端口
                                            connectionFactory.setPort(mMessagePort);
                                            try {
                                                mConnection = connectionFactory.newConnection();
                                            } catch (IOException e) {
                                                handler.sendEmptyMessage(2);
                                                e.printStackTrace();
                                            } catch (TimeoutException e) {
                                                e.printStackTrace();
                                                handler.sendEmptyMessage(3);
                                            }
                                        }
                                    });
                                    //创建通道
                                    if (mChannel == null) {
                                        if (mConnection.isOpen()) {
                                            mChannel = mConnection.createChannel();
                                        } else {
                                            // Rebuilds a closed connection but assigns no channel;
                                            // senders and receivers create one later when they
                                            // find mChannel null.
                                            createConnection();
                                        }
                                    }
                                    // Posted after the channel step, so connected sees a channel
                                    // whenever the connection was open.
                                    handler.sendEmptyMessage(1);
                                } else {
                                    // Code 2 here means no connection object was produced.
                                    handler.sendEmptyMessage(2);
                                }
                            } catch (IOException e) {
                                LogFactory.e(TAG, Log.getStackTraceString(e));
                                handler.sendEmptyMessage(2);
                            } catch (TimeoutException e) {
                                handler.sendEmptyMessage(3);
                                LogFactory.e(TAG, Log.getStackTraceString(e));
                            }
                        }
                    }.start();
                } else {
                    // Another thread finished connecting while this one waited for the lock.
                    listener.connected(mConnection);
                }
            }
        } else {
            listener.connected(mConnection);
        }
    }

    /**
     * 创建一个连接
     *
     * @throws TimeoutException
     */
    public void createConnection() throws TimeoutException {
        // Builds a new connection from the stored host and port and replaces mConnection with it.
        ConnectionFactory mConnectionFactory = new ConnectionFactory();
        //设置RabbitMQ所在主机ip或者主机名
        mConnectionFactory.setHost(mMessageIp);
        //设置端口
        mConnectionFactory.setPort(mMessagePort);
        try {
            mConnection = mConnectionFactory.newConnection();
        } catch (IOException e) {
            // I/O failures are only logged and leave mConnection as it was, so callers must check
            // it; timeouts propagate to the caller.
            LogFactory.e(TAG, Log.getStackTraceString(e));
        }
    }
}
