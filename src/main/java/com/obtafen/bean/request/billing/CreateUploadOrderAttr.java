/*
 * Carries the ids, operation kind and machine kind of a billing-screen order request, plus the
 * nested order details. Plain getters and setters store every value unchecked.
 */
package com.obtafen.bean.request.billing;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * The request that creates or changes an order from the billing screen.
 */
public class CreateUploadOrderAttr extends HayBaseAttr {
    /**
     * The five id and type fields are int, so an unset field reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int userId;
    private int storeId;
    private int operationId;
    private int operationType;
    private int machineType;
    /**
     * Held by reference: setOrder keeps the given object, so later changes to it show through
     * getOrder.
     */
    private CreateUploadOrderInfoAttr order;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getMachineType() {
        return machineType;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public CreateUploadOrderInfoAttr getOrder() {
        return order;
    }

    public void setOrder(CreateUploadOrderInfoAttr order) {
        this.order = order;
    }
}
