// Stand-in for the unserved com.yanxing:networklibrary, written for this app: only the members it calls.
package com.yanxing.networklibrary.model;

import java.io.Serializable;

/** The response envelope's common part: {status, message, operation}. */
public class BaseModel implements Serializable {
    protected String status;
    protected String message;
    private String operation;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
