/*
 * Wraps a reply whose data list holds staff entries, each a DataBean that adds nothing to
 * StaffAttr, so entries expose only inherited members.
 */
package com.belvelio.bean;

import com.belvelio.global.bean.StaffAttr;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Staff3 extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One staff member of the list. */
    public static class DataBean extends StaffAttr {
    }
}
