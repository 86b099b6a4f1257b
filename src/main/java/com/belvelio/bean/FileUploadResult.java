/*
 * Extends BaseModel with an images list of UploadFileAttr. The list is stored and returned as the
 * same reference, and is null until set.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class FileUploadResult extends BaseModel {

    private List<UploadFileAttr> images;

    public List<UploadFileAttr> getImages() {
        return images;
    }

    public void setImages(List<UploadFileAttr> images) {
        this.images = images;
    }
}
