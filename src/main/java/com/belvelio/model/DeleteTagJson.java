/*
 * Holds four string identifiers as a mutable request body. Callers set each field through its
 * setter before handing the object off, and any field left unset stays null.
 */
package com.belvelio.model;

/**
 * Body of card/MemberTag/deleteAppMemberTag.
 */
public class DeleteTagJson {
    /**
     * All four identifiers are Strings, so a numeric id must be turned into text by the caller
     * before it is set.
     */
    private String userId;
    private String orderId;
    private String parentId;
    private String typeId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
