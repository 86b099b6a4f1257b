/*
 * Holds a list of DataBean entries under a class that extends BaseModel, so it also carries
 * whatever that base type defines. Each entry is a flat set of fields with one getter and one
 * setter apiece. No method checks or transforms a value: each setter stores its argument as given,
 * and each getter returns the stored value or reference.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Promotion extends BaseModel {

    /**
     * Null until setData is called; getData returns this same list object, so callers that add or
     * remove entries change what this model holds.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given, without copying, so later changes the caller makes to the
     * list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance needs no enclosing Promotion; its only constructor is the
     * implicit no-argument one.
     */
    public static class DataBean {

        /**
         * Primitive int, so an entry that was never given a value reads 0 rather than null; the
         * same holds for productId, and price reads 0.0.
         */
        private int contentId;
        private String name;
        private String title;
        private String mediaType;
        private String mediaUrl;
        private String mediaLink;
        private double price;
        private String mediaIco;
        private String cardTypeId;
        private int productId;
        private String mediaApi;
        /**
         * Typed as Object, as is disonce, so the getters hand back whatever value was set, and
         * callers must check its runtime type before casting.
         */
        private Object discount;
        private Object disonce;
        private String mediaCode;
        private String content;
        private String functionReturnCode;
        /**
         * This list and pvLogUrlList are separate fields, and either may be null until its own
         * setter runs, so check for null before iterating.
         */
        private List<String> uvLogUrlList;
        private List<String> pvLogUrlList;

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getMediaLink() {
            return mediaLink;
        }

        public void setMediaLink(String mediaLink) {
            this.mediaLink = mediaLink;
        }

        public String getMediaIco() {
            return mediaIco;
        }

        public void setMediaIco(String mediaIco) {
            this.mediaIco = mediaIco;
        }

        public String getCardTypeId() {
            return cardTypeId;
        }

        public void setCardTypeId(String cardTypeId) {
            this.cardTypeId = cardTypeId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getMediaApi() {
            return mediaApi;
        }

        public void setMediaApi(String mediaApi) {
            this.mediaApi = mediaApi;
        }

        public Object getDiscount() {
            return discount;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public Object getDisonce() {
            return disonce;
        }

        public void setDisonce(Object disonce) {
            this.disonce = disonce;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getMediaCode() {
            return mediaCode;
        }

        public void setMediaCode(String mediaCode) {
            this.mediaCode = mediaCode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFunctionReturnCode() {
            return functionReturnCode;
        }

        public void setFunctionReturnCode(String functionReturnCode) {
            this.functionReturnCode = functionReturnCode;
        }

        public List<String> getUvLogUrlList() {
            return uvLogUrlList;
        }

        public void setUvLogUrlList(List<String> uvLogUrlList) {
            this.uvLogUrlList = uvLogUrlList;
        }

        public List<String> getPvLogUrlList() {
            return pvLogUrlList;
        }

        public void setPvLogUrlList(List<String> pvLogUrlList) {
            this.pvLogUrlList = pvLogUrlList;
        }
    }
}
