package com.obtafen.library.attr.message;

import java.io.Serializable;

/**
 * One broker message of the older chat, sent and read as {"type":..,"body":{..}}: type 1 a chat
 * message (body a ChatMessageAttr), 2 a friend request (no body).
 */
public class MessageAttr implements Serializable {
    private int type;
    private Object body;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
