/*
 * Callback that receives each incoming message as a plain string.
 */
package com.obtafen.library.message.rabbitmq;

public interface MessageReceiveListener {

    void receivedMessage(String message);
}
