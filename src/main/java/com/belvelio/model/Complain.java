/*
 * Models a complaint listing as three nested plain holders: the outer object extends BaseModel and
 * wraps one DataBean, which carries a count and a list of ComplainsBean records. Each setter
 * stores its argument as given and each getter returns it unchanged, with no checks or copies, so
 * a reader walks getData(), then getComplains(), then each record's getters. Unset references stay
 * null and unset numbers stay 0, so each step of that walk needs its own null check.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Complain extends BaseModel {

    /**
     * Null until setData runs, and getData hands back the same reference. Code reading
     * getData().getComplains() therefore throws a NullPointerException when nothing was set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * complainCount is a separate int, not computed from complains, and nothing here keeps the two
     * in step. A count of 5 may sit beside a list of 2 entries or a null list, so callers should
     * not use one in place of the other.
     */
    public static class DataBean {
        private int complainCount;
        private List<ComplainsBean> complains;

        public int getComplainCount() {
            return complainCount;
        }

        public void setComplainCount(int complainCount) {
            this.complainCount = complainCount;
        }

        public List<ComplainsBean> getComplains() {
            return complains;
        }

        /**
         * Keeps the caller's list object itself, so items later added or removed through either
         * reference appear through both.
         */
        public void setComplains(List<ComplainsBean> complains) {
            this.complains = complains;
        }

        /**
         * One complaint record. The Object-typed fields (name, code, nameLike, createDate,
         * creator, updateDate, updater, reasonPhoto) accept any value and return it unchanged, so
         * callers must check the runtime type before casting. The int fields read 0 when never
         * set, which looks the same as a real 0.
         */
        public static class ComplainsBean {

            private int id;
            private Object name;
            private Object code;
            private int version;
            private String memo;
            private Object nameLike;
            private Object createDate;
            private Object creator;
            private Object updateDate;
            private Object updater;
            private int owner;
            /**
             * complainId and id are independent fields; the setters never copy one into the other.
             */
            private int complainId;
            /**
             * Its accessors are getPUserId and setPUserId. Under JavaBeans naming, a name whose
             * first two letters are capitals keeps its case, so the bean property is PUserId while
             * the field is pUserId. Tools matching by field and tools matching by property
             * therefore see different names, and pUserNickname and pUserIcon behave the same way.
             */
            private int pUserId;
            private int bepUserId;
            private int complainTypeId;
            private String complainTypeName;
            private Object reasonPhoto;
            /**
             * Kept as unparsed text, so comparing or sorting by time needs parsing first; string
             * order follows time order only for fixed-width formats.
             */
            private String complainTime;
            private String pUserNickname;
            private String pUserIcon;
            private int orderId;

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

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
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

            public int getOwner() {
                return owner;
            }

            public void setOwner(int owner) {
                this.owner = owner;
            }

            public int getComplainId() {
                return complainId;
            }

            public void setComplainId(int complainId) {
                this.complainId = complainId;
            }

            public int getPUserId() {
                return pUserId;
            }

            public void setPUserId(int pUserId) {
                this.pUserId = pUserId;
            }

            public int getBepUserId() {
                return bepUserId;
            }

            public void setBepUserId(int bepUserId) {
                this.bepUserId = bepUserId;
            }

            public int getComplainTypeId() {
                return complainTypeId;
            }

            public void setComplainTypeId(int complainTypeId) {
                this.complainTypeId = complainTypeId;
            }

            public String getComplainTypeName() {
                return complainTypeName;
            }

            public void setComplainTypeName(String complainTypeName) {
                this.complainTypeName = complainTypeName;
            }

            public Object getReasonPhoto() {
                return reasonPhoto;
            }

            public void setReasonPhoto(Object reasonPhoto) {
                this.reasonPhoto = reasonPhoto;
            }

            public String getComplainTime() {
                return complainTime;
            }

            public void setComplainTime(String complainTime) {
                this.complainTime = complainTime;
            }

            public String getPUserNickname() {
                return pUserNickname;
            }

            public void setPUserNickname(String pUserNickname) {
                this.pUserNickname = pUserNickname;
            }

            public String getPUserIcon() {
                return pUserIcon;
            }

            public void setPUserIcon(String pUserIcon) {
                this.pUserIcon = pUserIcon;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }
        }
    }
}
