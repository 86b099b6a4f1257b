/*
 * Event object that carries a WhiteListCompany.DataBean together with an allStore flag; the
 * constructor fills both, and each has its own getter and setter with no null or consistency
 * checks.
 */
package com.belvelio.bean.eventbusBean;

import com.belvelio.bean.WhiteListCompany;

/**
 * 切换门店
 */
public class SelectStoreEvent {
    private boolean allStore;
    
    private WhiteListCompany.DataBean data;

    public SelectStoreEvent(WhiteListCompany.DataBean data,boolean allStore){
        this.data=data;
        this.allStore=allStore;
    }

    public WhiteListCompany.DataBean getData() {
        return data;
    }

    public void setData(WhiteListCompany.DataBean data) {
        this.data = data;
    }

    public boolean isAllStore() {
        return allStore;
    }

    public void setAllStore(boolean allStore) {
        this.allStore = allStore;
    }
}
