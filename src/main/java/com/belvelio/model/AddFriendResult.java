/*
 * Holds the result of an add-friend call as a BaseModel subclass that adds one nested payload,
 * DataBean, reached through getData and setData. DataBean is a flat holder of ids, friend type and
 * status codes, a friend name, and creator and update fields, each with a plain getter and setter
 * and no checks. Nothing is computed, so every value read back is exactly what was last set, or
 * the Java default when never set.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

public class AddFriendResult extends BaseModel {

    /**
     * Null until setData is called; getData then returns null rather than an empty DataBean, so
     * callers must check it before reading nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an AddFriendResult instance, and it keeps no
     * link back to the outer object.
     */
    public static class DataBean {
        /**
         * The int fields start at 0 when never set, so a stored 0 cannot be told apart from a
         * value that was never set.
         */
        private int snUserid;
        private int snFriendid;
        private int friendType;
        private int friendStatus;
        private int friendId;
        private int friendGroupid;
        private String friendName;
        /**
         * Declared as Object, these fields accept any value with no type check; callers must cast
         * or inspect what they read, and each stays null when unset.
         */
        private Object creator;
        private Object createDate;
        private Object updater;
        private Object updateDate;
        private Object code;
        private Object memo;
        private Object nameLike;
        private int version;
        private Object name;
        /**
         * Separate from snUserid, snFriendid and friendId; the class ties none of these ids
         * together.
         */
        private int id;

        public int getSnUserid() {
            return snUserid;
        }

        public void setSnUserid(int snUserid) {
            this.snUserid = snUserid;
        }

        public int getSnFriendid() {
            return snFriendid;
        }

        public void setSnFriendid(int snFriendid) {
            this.snFriendid = snFriendid;
        }

        public int getFriendType() {
            return friendType;
        }

        public void setFriendType(int friendType) {
            this.friendType = friendType;
        }

        public int getFriendStatus() {
            return friendStatus;
        }

        public void setFriendStatus(int friendStatus) {
            this.friendStatus = friendStatus;
        }

        public int getFriendId() {
            return friendId;
        }

        public void setFriendId(int friendId) {
            this.friendId = friendId;
        }

        public int getFriendGroupid() {
            return friendGroupid;
        }

        public void setFriendGroupid(int friendGroupid) {
            this.friendGroupid = friendGroupid;
        }

        public String getFriendName() {
            return friendName;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getUpdater() {
            return updater;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public Object getNameLike() {
            return nameLike;
        }

        public void setNameLike(Object nameLike) {
            this.nameLike = nameLike;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
