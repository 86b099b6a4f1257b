/*
 * Response model whose payload is a list of DataBean records. Each record holds three date strings
 * (createdate, firsttrialdate, reviedate), an int state, an int ssid and a username. Every field
 * is private with a getter only, so code here reads these values but never assigns them.
 */
package com.belvelio.home.inspect.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Inspect extends BaseModel{


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String reviedate;
        private String createdate;
        private int state;
        private String firsttrialdate;
        private int ssid;
        private String username;

        public String getReviedate() {
            return reviedate;
        }

        public String getCreatedate() {
            return createdate;
        }

        public int getState() {
            return state;
        }

        public String getFirsttrialdate() {
            return firsttrialdate;
        }

        public int getSsid() {
            return ssid;
        }

        public String getUsername() {
            return username;
        }

    }
}
