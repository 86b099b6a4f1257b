/*
 * Describes the result of a group creation as three levels of plain holders: a top-level status
 * code and message, a DataBean with the group's own fields, and inside it a list of SnUsersBean
 * entries, one per member record. Values go in and out only through getters and setters, with no
 * validation, conversion or derived values, so each level must be reached step by step: getData,
 * then getSnUsers, then each entry. Unlike AddFriendResult it does not extend BaseModel and
 * declares its own status and message. Any level left unset reads back as null, and every int as
 * 0.
 */
package com.belvelio.model;

import java.util.List;

public class AddGroup {

    /**
     * Starts at 0 when never set; the class gives no meaning to particular codes, so any int is
     * stored as is.
     */
    private int status;
    /**
     * Null until setMessage is called.
     */
    private String message;
    /**
     * Null until set; callers should check getData before reaching into the group or its member
     * list.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder for one group; it holds no reference to the AddGroup that contains it,
     * so it can be built and passed on alone.
     */
    public static class DataBean {

        /**
         * The first ten fields, id through updater, share names and types with
         * AddFriendResult.DataBean and SnUsersBean, but each class declares its own copy, so a
         * change to one leaves the others as they are.
         */
        private int id;
        /**
         * Typed Object, this and the other Object fields take any value without a type check; a
         * reader must cast or test the type, and each is null when unset.
         */
        private Object name;
        private Object code;
        private int version;
        private Object memo;
        private Object nameLike;
        private Object createDate;
        private Object creator;
        private Object updateDate;
        private Object updater;
        /**
         * Kept apart from id above; the class never copies one into the other, so the two can
         * differ.
         */
        private int sngroupId;
        private String sngroupName;
        private int snAdminId;
        private int sngroupStatus;
        private String snAdminIco;
        private String snAdminNickname;
        private String sngroupIco;
        private String sngroupMemo;
        private int sngroupType;
        /**
         * Stored independently of snUsers; nothing makes it equal snUsers.size(), so a holder may
         * have, say, sngroupNumber 5 and a list of 3 entries or a null list.
         */
        private int sngroupNumber;


        /**
         * Null until setSnUsers is called, and an empty list is distinct from null for callers
         * that iterate.
         */
        private List<SnUsersBean> snUsers;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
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

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getUpdater() {
            return updater;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        public int getSngroupId() {
            return sngroupId;
        }

        public void setSngroupId(int sngroupId) {
            this.sngroupId = sngroupId;
        }

        public String getSngroupName() {
            return sngroupName;
        }

        public void setSngroupName(String sngroupName) {
            this.sngroupName = sngroupName;
        }

        public int getSnAdminId() {
            return snAdminId;
        }

        public void setSnAdminId(int snAdminId) {
            this.snAdminId = snAdminId;
        }

        public int getSngroupStatus() {
            return sngroupStatus;
        }

        public void setSngroupStatus(int sngroupStatus) {
            this.sngroupStatus = sngroupStatus;
        }

        public String getSnAdminIco() {
            return snAdminIco;
        }

        public void setSnAdminIco(String snAdminIco) {
            this.snAdminIco = snAdminIco;
        }

        public String getSnAdminNickname() {
            return snAdminNickname;
        }

        public void setSnAdminNickname(String snAdminNickname) {
            this.snAdminNickname = snAdminNickname;
        }

        public String getSngroupIco() {
            return sngroupIco;
        }

        public void setSngroupIco(String sngroupIco) {
            this.sngroupIco = sngroupIco;
        }

        public String getSngroupMemo() {
            return sngroupMemo;
        }

        public void setSngroupMemo(String sngroupMemo) {
            this.sngroupMemo = sngroupMemo;
        }

        public int getSngroupType() {
            return sngroupType;
        }

        public void setSngroupType(int sngroupType) {
            this.sngroupType = sngroupType;
        }

        public int getSngroupNumber() {
            return sngroupNumber;
        }

        public void setSngroupNumber(int sngroupNumber) {
            this.sngroupNumber = sngroupNumber;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this DataBean's members directly.
         */
        public List<SnUsersBean> getSnUsers() {
            return snUsers;
        }

        /**
         * Keeps the caller's list by reference rather than copying it; later changes the caller
         * makes to that list show up here.
         */
        public void setSnUsers(List<SnUsersBean> snUsers) {
            this.snUsers = snUsers;
        }

        /**
         * One member record of the group, nested inside DataBean but static, so entries exist
         * without a DataBean and may sit in several lists at once.
         */
        public static class SnUsersBean {

            private int id;
            private Object name;
            private Object code;
            private int version;
            private Object memo;
            private Object nameLike;
            private Object createDate;
            private Object creator;
            private Object updateDate;
            private Object updater;
            private int sngroupUsersId;
            /**
             * Holds its own copy of the group id; nothing checks that it matches the enclosing
             * DataBean's sngroupId.
             */
            private int sngroupId;
            private int snuserId;
            /**
             * Unlike snuserNickname, which is a String, the icon, sex, birth, memo and three tag
             * fields are typed Object, so a reader must check their type before using them as
             * text.
             */
            private Object snuserIco;
            private String snuserNickname;
            private Object snuserSex;
            private Object snuserBirth;
            private Object snUserMemo;
            private Object snuserTaga;
            private Object snuserTagb;
            private Object snuserTagc;
            /**
             * Stored as an int rather than a boolean, so any number is accepted; the class
             * attaches no meaning to particular values.
             */
            private int snIsadmin;
            /**
             * Like snIsadmin, an int code with no range check; unset it reads as 0.
             */
            private int snAddStatus;
            /**
             * Kept as a raw int; the class does no conversion to any date or time type.
             */
            private int snTimeStamp;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getCode() {
                return code;
            }

            public void setCode(Object code) {
                this.code = code;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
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

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getCreator() {
                return creator;
            }

            public void setCreator(Object creator) {
                this.creator = creator;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public Object getUpdater() {
                return updater;
            }

            public void setUpdater(Object updater) {
                this.updater = updater;
            }

            public int getSngroupUsersId() {
                return sngroupUsersId;
            }

            public void setSngroupUsersId(int sngroupUsersId) {
                this.sngroupUsersId = sngroupUsersId;
            }

            public int getSngroupId() {
                return sngroupId;
            }

            public void setSngroupId(int sngroupId) {
                this.sngroupId = sngroupId;
            }

            public int getSnuserId() {
                return snuserId;
            }

            public void setSnuserId(int snuserId) {
                this.snuserId = snuserId;
            }

            public Object getSnuserIco() {
                return snuserIco;
            }

            public void setSnuserIco(Object snuserIco) {
                this.snuserIco = snuserIco;
            }

            public String getSnuserNickname() {
                return snuserNickname;
            }

            public void setSnuserNickname(String snuserNickname) {
                this.snuserNickname = snuserNickname;
            }

            public Object getSnuserSex() {
                return snuserSex;
            }

            public void setSnuserSex(Object snuserSex) {
                this.snuserSex = snuserSex;
            }

            public Object getSnuserBirth() {
                return snuserBirth;
            }

            public void setSnuserBirth(Object snuserBirth) {
                this.snuserBirth = snuserBirth;
            }

            public Object getSnUserMemo() {
                return snUserMemo;
            }

            public void setSnUserMemo(Object snUserMemo) {
                this.snUserMemo = snUserMemo;
            }

            public Object getSnuserTaga() {
                return snuserTaga;
            }

            public void setSnuserTaga(Object snuserTaga) {
                this.snuserTaga = snuserTaga;
            }

            public Object getSnuserTagb() {
                return snuserTagb;
            }

            public void setSnuserTagb(Object snuserTagb) {
                this.snuserTagb = snuserTagb;
            }

            public Object getSnuserTagc() {
                return snuserTagc;
            }

            public void setSnuserTagc(Object snuserTagc) {
                this.snuserTagc = snuserTagc;
            }

            public int getSnIsadmin() {
                return snIsadmin;
            }

            public void setSnIsadmin(int snIsadmin) {
                this.snIsadmin = snIsadmin;
            }

            public int getSnAddStatus() {
                return snAddStatus;
            }

            public void setSnAddStatus(int snAddStatus) {
                this.snAddStatus = snAddStatus;
            }

            public int getSnTimeStamp() {
                return snTimeStamp;
            }

            public void setSnTimeStamp(int snTimeStamp) {
                this.snTimeStamp = snTimeStamp;
            }
        }
    }
}
