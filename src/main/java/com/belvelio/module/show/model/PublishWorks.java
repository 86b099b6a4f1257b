/*
 * The setters fill the staff id, title, text, project id and the list of uploaded images before
 * the object is converted. Each image is an UploadShowImageVo, which has no getters and holds
 * three addresses fixed by its constructor.
 */
package com.belvelio.module.show.model;

import java.util.List;

/**
 * 发布作品的内容，转成 JSON 后作为 showVoStr 提交
 */
public class PublishWorks {
    private String staffId;
    private String showName;
    private String content;
    /**
     * 项目 id
     */
    private String product;
    /**
     * Stays null until setShowImages is called. The list is stored as passed, so later changes to
     * the caller's list show up here.
     */
    private List<UploadShowImageVo> showImages;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public List<UploadShowImageVo> getShowImages() {
        return showImages;
    }

    public void setShowImages(List<UploadShowImageVo> showImages) {
        this.showImages = showImages;
    }

    /**
     * 一张已上传的图片：原图、缩略图、中图地址
     */
    public static class UploadShowImageVo {
        private String url;
        private String thumbUrl;
        private String mid;

        /**
         * The order is full address, thumbnail, then middle size. All three are Strings, so
         * passing them in a swapped order still compiles.
         */
        public UploadShowImageVo(String url, String thumbUrl, String mid) {
            this.url = url;
            this.thumbUrl = thumbUrl;
            this.mid = mid;
        }
    }
}
