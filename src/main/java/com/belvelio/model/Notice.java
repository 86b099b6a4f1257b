/*
 * Holds a list of notice rows whose fields are all Strings, times and order status included, each
 * with a getter and setter. Field names are lower-case run-together words, and every accessor
 * keeps that casing, as in getSnmessageurl and getOrderstatus.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of notice/message and notice/message/sender: the notices.
 */
public class Notice extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String message;
        /**
         * A link kept as raw text; nothing here checks that it is a well-formed URL, and it may be
         * null.
         */
        private String snmessageurl;
        /**
         * sntime and servertime are two separate time strings, and nothing here parses or orders
         * them.
         */
        private String sntime;
        private String usernickname;
        private String productname;
        private String servertime;
        /**
         * A String, unlike the int orderStatus in EmployeeHomeOrder.DataBean. Comparing the two
         * needs a conversion such as Integer.parseInt, which throws on null or on text that is not
         * digits.
         */
        private String orderstatus;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSnmessageurl() {
            return snmessageurl;
        }

        public void setSnmessageurl(String snmessageurl) {
            this.snmessageurl = snmessageurl;
        }

        public String getSntime() {
            return sntime;
        }

        public void setSntime(String sntime) {
            this.sntime = sntime;
        }

        public String getUsernickname() {
            return usernickname;
        }

        public void setUsernickname(String usernickname) {
            this.usernickname = usernickname;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getServertime() {
            return servertime;
        }

        public void setServertime(String servertime) {
            this.servertime = servertime;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }
    }
}
