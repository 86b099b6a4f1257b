package com.obtafen.library.message.rabbitmq;

import com.obtafen.library.attr.message.MessageAttr;
import com.rabbitmq.client.BuiltinExchangeType;

import java.util.HashMap;

/**
 * RabbitMQ 相关方法
 */
public interface RabbitMQInterface {

    //设置服务器地址和端口
    public void init(String ip, int port);

    //启动连接
    public void startConnection(RabbitConnectListener listener);

    //断开连接
    public void discountConnection();

    //定义exchange
    public void exchangeDeclare(String exchangeName, BuiltinExchangeType builtinExchangeType);

    //定义队列
    public void queueDeclare(String name);

    //名称为name的queue和名称为exchange的Exchange，用routingKey绑定
    public void queueBindExchange(String name, String exchange, String routingKey);

    //解除queue与exchange的绑定
    public void unBindExchange(String queueName, String exchangeName, String routingKey);

    //发送消息
    public void sendMessage(String exchangeName, String routingKey, MessageAttr messageAttr, MessageSendlisener listener);

    //接受消息
    public void receivedMessage(MessageReceiveListener listener);

    //创建自定义消息
    public MessageAttr createMessageBody(String content, HashMap<String, String> extra);

    //添加好友消息
    public MessageAttr createMessageAddFriendBody(HashMap<String, String> extra);

    //转换MessageAttr
    public MessageAttr analysisMessageAttr(String message,String routingKey);


}
