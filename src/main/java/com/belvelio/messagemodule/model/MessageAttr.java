package com.belvelio.messagemodule.model;

import java.io.Serializable;

/**
 * One broker message. type: 1 chat or notice, 2 friend request, 3 friend removed, 4 signed in on
 * another device (body.messageContent holds the new token).
 */
public class MessageAttr implements Serializable {

    private int type;
    private MessageBodyAttr body;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageBodyAttr getBody() {
        return body;
    }

    public void setBody(MessageBodyAttr body) {
        this.body = body;
    }
}
