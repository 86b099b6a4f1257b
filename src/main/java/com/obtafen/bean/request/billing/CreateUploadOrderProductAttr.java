/*
 * One product entry in an uploaded order. It holds the op id and product id, the integer codes
 * isDelete, isChange and payType, and the work orders tied to the product. Fields are reached
 * through getters and setters with no checks.
 */
package com.obtafen.bean.request.billing;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

public class CreateUploadOrderProductAttr extends HayBaseAttr {


    private int opId;

    /**
     * isDelete and isChange are ints rather than booleans, so whoever builds the request decides
     * which values they hold.
     */
    private int isDelete;

    private int isChange;

    private int payType;

    private int productId;

    /**
     * This field has no access modifier, so classes in the same package can reach it directly as
     * well as through the accessors.
     */
    List<CreateUploadOrderWrokOrderAttr> workOrder;

    public int getOpId() {
        return opId;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public List<CreateUploadOrderWrokOrderAttr> getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(List<CreateUploadOrderWrokOrderAttr> workOrder) {
        this.workOrder = workOrder;
    }
}
