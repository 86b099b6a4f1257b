/*
 * Holds a list of notice kinds, each a type code and a display name, both Strings.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of notice/messageType: the kinds of notice.
 */
public class NoticeType extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The code is text, not an int, so match it with equals; == compares references, not
         * contents.
         */
        private String snmessageType;
        private String messageName;

        public String getSnmessageType() {
            return snmessageType;
        }

        public void setSnmessageType(String snmessageType) {
            this.snmessageType = snmessageType;
        }

        public String getMessageName() {
            return messageName;
        }

        public void setMessageName(String messageName) {
            this.messageName = messageName;
        }
    }
}
