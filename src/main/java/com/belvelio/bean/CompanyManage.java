/*
 * Extends BaseModel with a data list of CompanyAttr. The setter keeps the given list reference,
 * and the getter returns it, or null if it was never set.
 */
package com.belvelio.bean;

import com.obtafen.bean.response.CompanyAttr;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class CompanyManage extends BaseModel {

    private List<CompanyAttr> data;

    public List<CompanyAttr> getData() {
        return data;
    }

    public void setData(List<CompanyAttr> data) {
        this.data = data;
    }

}
