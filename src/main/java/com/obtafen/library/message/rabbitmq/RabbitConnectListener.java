/*
 * Passes the opened RabbitMQ connection on success, or error text on failure.
 */
package com.obtafen.library.message.rabbitmq;

import com.rabbitmq.client.Connection;

public interface RabbitConnectListener {
    void connected(Connection connection);

    void connectFaild(String error);
}
