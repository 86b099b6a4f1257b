/*
 * Describes where a message goes; the constructor always sets type 1 with the given suffix, and
 * the crowd-chat fields stay empty.
 */
package com.belvelio.messagemodule

class MessageType(singleChatSuffix: String) {

    var type: Int = 1 //1：单聊，2：群聊
        private set

    /**
     * 单聊:接收消息队列名称后缀
     */
    var singleChatSuffix: String = ""
        private set

    /**
     * 群聊:交换机名称
     */
    var crowdChatExchange: String = ""
        private set

    /**
     * 群聊:队列名称
     */
    var crowdChatQueue: String = ""
        private set

    init {
        type = 1
        this.singleChatSuffix = singleChatSuffix
    }
}
