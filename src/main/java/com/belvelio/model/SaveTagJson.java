/*
 * Builds one mutable request body from string identifiers, a key, a member name, a free-text staff
 * tag and a nested system tag. The nested SystemCustmoTag pairs a type id with a value and stays
 * null until setSystemCustmoTag is called, so a body can carry a custom tag, a system tag, both or
 * neither.
 */
package com.belvelio.model;

/**
 * Body of card/MemberTag/savesStaffTag.
 */
public class SaveTagJson {
    private String userId;
    private String orderId;
    private String parentId;
    private String key;
    private String memberName;
    private String staffCustmoTag;
    /**
     * The setter stores the caller's object itself, so changing that object afterwards also
     * changes this body.
     */
    private SystemCustmoTag systemCustmoTag;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getStaffCustmoTag() {
        return staffCustmoTag;
    }

    public void setStaffCustmoTag(String staffCustmoTag) {
        this.staffCustmoTag = staffCustmoTag;
    }

    public SystemCustmoTag getSystemCustmoTag() {
        return systemCustmoTag;
    }

    public void setSystemCustmoTag(SystemCustmoTag systemCustmoTag) {
        this.systemCustmoTag = systemCustmoTag;
    }

    public static class SystemCustmoTag {
        /**
         * A String, like TYPE_ID in MemberInfo's TagListBean.
         */
        private String typeId;
        private String value;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
