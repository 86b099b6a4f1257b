package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The server's function list for a user (ServiceAPI.getFunctionList): title, icon, web address and
 * status of each function shown in the "more" menus.
 */
public class Function extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String funcTitle;
        private String funcIco;
        private String funcUrl;
        private int funcStatus;

        public String getFuncTitle() {
            return funcTitle;
        }

        public void setFuncTitle(String funcTitle) {
            this.funcTitle = funcTitle;
        }

        public String getFuncIco() {
            return funcIco;
        }

        public String getFuncUrl() {
            return funcUrl;
        }

        public int getFuncStatus() {
            return funcStatus;
        }
    }
}
