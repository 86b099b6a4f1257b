package com.belvelio.model;

/**
 * Answer of xtsf/show/upload: status 1 when the work is stored.
 */
public class Result {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
