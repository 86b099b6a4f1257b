/*
 * Holds a list of client rows, each with an int id, a nickname, an icon, a memo and a select flag.
 * The flag lives in the same bean as the answer's data, so a list screen can mark rows without a
 * separate structure; it starts false for every new bean.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of staffRelation/getStaffRelations and getRemindMember: the staff member's clients.
 */
public class MemberInfo1 extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int here, while the request and tag bodies use String ids, so callers convert it, for
         * example with String.valueOf, when building those bodies.
         */
        private int id;
        private String nickName;
        private String userIcon;
        private String memo;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
