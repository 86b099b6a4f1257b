/*
 * Wraps a reply whose data list holds UploadPhotoAttr items; the list stays null until setData is
 * called.
 */
package com.belvelio.bean;

import com.obtafen.bean.response.home.UploadPhotoAttr;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class UploadPhoto extends BaseModel {

    private List<UploadPhotoAttr> data;

    public List<UploadPhotoAttr> getData() {
        return data;
    }

    public void setData(List<UploadPhotoAttr> data) {
        this.data = data;
    }
}
