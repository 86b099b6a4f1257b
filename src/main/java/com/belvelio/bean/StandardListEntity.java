/*
 * Holds a flat list of standard items, each with an id, a name, a full score and a text rule.
 * Unlike the list wrappers in the other files, data is the list itself, with no total count beside
 * it.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.util.List;

/**
 * 评分标准列表
 */
public class StandardListEntity extends BaseModel {
    /**
     * Null until set; a null list and an empty list are distinct states, and callers must handle
     * both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One standard item: its name, full score and the rule it is scored by.
     */
    public static class DataBean {
        private int id;
        private String standardTypeItemName;
        /**
         * An int, so a fractional full score cannot be represented; it reads 0 when absent.
         */
        private int maxScore;
        private String standardContent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStandardTypeItemName() {
            return standardTypeItemName;
        }

        public void setStandardTypeItemName(String standardTypeItemName) {
            this.standardTypeItemName = standardTypeItemName;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public String getStandardContent() {
            return standardContent;
        }

        public void setStandardContent(String standardContent) {
            this.standardContent = standardContent;
        }
    }
}
