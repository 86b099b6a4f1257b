package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * Answer of message/get_settings: data is the user's list of MessageSetting as JSON text.
 */
public class MessageSettingData extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
