package com.belvelio.model.eventbus;

/**
 * Event: whether adding members to a chat group succeeded.
 */
public class AddGroupEvent {
    private boolean isSuccess;

    public AddGroupEvent() {
    }

    public AddGroupEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
