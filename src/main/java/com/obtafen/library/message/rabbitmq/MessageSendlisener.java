/*
 * Reports by message id whether a send succeeded or failed, with error text.
 */
package com.obtafen.library.message.rabbitmq;

public interface MessageSendlisener {

    void sendScuess(long messageId);

    void sendFailed(long messageId, String error);
}
