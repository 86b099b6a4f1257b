/*
 * Extends BaseModel with one data payload of type UserAttr and is Serializable; data stays null
 * until set.
 */
package com.belvelio.global.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.io.Serializable;

/**
 * 登录
 */
public class Login1 extends BaseModel implements Serializable {

    private UserAttr data;


    public UserAttr getData() {
        return data;
    }

    public void setData(UserAttr data) {
        this.data = data;
    }


}
