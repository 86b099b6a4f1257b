/*
 * Nests three parts under one DataBean: the client's profile, details of one order, and a list of
 * tag groups, each holding its own list of tag entries. Reading a tag value means walking data,
 * then tagInfo, then a group's tagList, with a null check at each step because any level may be
 * unset. Field names mix styles (camelCase, tag_Name, upper-case VALUE), and each getter and
 * setter keeps the field's name as written.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of card/MemberTag/findMemberAllMsg: a client, the order and the client's tags.
 */
public class MemberInfo extends BaseModel {
    /**
     * Null until set, and every nested read goes through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserInfoBean userInfo;
        private OrderInfo orderInfo;
        /**
         * Tag groups, each a TagInfoBean; null when none was set.
         */
        private List<TagInfoBean> tagInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfo orderInfo) {
            this.orderInfo = orderInfo;
        }

        public List<TagInfoBean> getTagInfo() {
            return tagInfo;
        }

        public void setTagInfo(List<TagInfoBean> tagInfo) {
            this.tagInfo = tagInfo;
        }

        public static class UserInfoBean {
            private String id;
            private String userNickname;
            private String userIcon;
            private String mobile;
            /**
             * birth and gender are plain Strings; this class does no date or enum parsing.
             */
            private String birth;
            private String gender;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }
        }

        public static class OrderInfo {
            /**
             * customerType and sex are ints, unlike the String gender in UserInfoBean, so the two
             * cannot be compared directly; an unset int reads as 0.
             */
            private int customerType;
            private String room;
            private int sex;

            public int getCustomerType() {
                return customerType;
            }

            public void setCustomerType(int customerType) {
                this.customerType = customerType;
            }

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }

        /**
         * One tag group: an id, a name and the entries listed under it.
         */
        public static class TagInfoBean {
            private String id;
            private String tag_Name;
            private List<TagListBean> tagList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTag_Name() {
                return tag_Name;
            }

            public void setTag_Name(String tag_Name) {
                this.tag_Name = tag_Name;
            }

            public List<TagListBean> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagListBean> tagList) {
                this.tagList = tagList;
            }

            public static class TagListBean {
                /**
                 * Upper-case names are kept as written in both the fields and their accessors
                 * (getVALUE, getTAG_SOURCE, getTYPE_ID), so renaming a field means renaming its
                 * accessors by hand as well.
                 */
                private String VALUE;
                /**
                 * An int that reads as 0 when unset.
                 */
                private int TAG_SOURCE;
                /**
                 * A String, matching the String typeId fields in DeleteTagJson and
                 * SaveTagJson.SystemCustmoTag.
                 */
                private String TYPE_ID;

                public String getVALUE() {
                    return VALUE;
                }

                public void setVALUE(String VALUE) {
                    this.VALUE = VALUE;
                }

                public int getTAG_SOURCE() {
                    return TAG_SOURCE;
                }

                public void setTAG_SOURCE(int TAG_SOURCE) {
                    this.TAG_SOURCE = TAG_SOURCE;
                }

                public String getTYPE_ID() {
                    return TYPE_ID;
                }

                public void setTYPE_ID(String TYPE_ID) {
                    this.TYPE_ID = TYPE_ID;
                }
            }
        }
    }
}
