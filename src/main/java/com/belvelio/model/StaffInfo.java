package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * Answer of account/staff/detail: a staff member's card.
 */
public class StaffInfo extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String staffId;
        private String staffNickName;
        private String staffLogo;
        private String staffIco;
        private String certifiCate;
        private String companyRankName;
        private String extension;
        private String introduction;
        private String ordersNumber;
        private String phone;
        private String stars;
        private String storeId;
        private String storeName;
        private String storeAddress;

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getStaffNickName() {
            return staffNickName;
        }

        public void setStaffNickName(String staffNickName) {
            this.staffNickName = staffNickName;
        }

        public String getStaffLogo() {
            return staffLogo;
        }

        public void setStaffLogo(String staffLogo) {
            this.staffLogo = staffLogo;
        }

        public String getStaffIco() {
            return staffIco;
        }

        public void setStaffIco(String staffIco) {
            this.staffIco = staffIco;
        }

        public String getCertifiCate() {
            return certifiCate;
        }

        public void setCertifiCate(String certifiCate) {
            this.certifiCate = certifiCate;
        }

        public String getCompanyRankName() {
            return companyRankName;
        }

        public void setCompanyRankName(String companyRankName) {
            this.companyRankName = companyRankName;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getOrdersNumber() {
            return ordersNumber;
        }

        public void setOrdersNumber(String ordersNumber) {
            this.ordersNumber = ordersNumber;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStars() {
            return stars;
        }

        public void setStars(String stars) {
            this.stars = stars;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }
    }
}
