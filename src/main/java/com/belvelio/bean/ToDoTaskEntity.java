/*
 * Holds to-do tasks as a list of DataBean, each of which has only a title string.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 待办任务列表；title 由方括号分段：[标题][状态][流程][项目][卡号][卡类型]
 */
public class ToDoTaskEntity extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * There is no setter, so nothing in this class ever assigns title. Its bracketed segments
         * are never split here.
         */
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
