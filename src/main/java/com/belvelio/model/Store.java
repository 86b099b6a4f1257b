/*
 * Holds a response whose payload is a list of store records, each a DataBean carrying location,
 * opening hours, contact, image and ownership fields. The outer class extends BaseModel and adds
 * only the data list with its accessors. Rows are plain holders with no logic. Several fields are
 * typed Object, so callers must check and cast before use. Int fields default to 0 and String and
 * Object fields to null when never set.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Store extends BaseModel {

    /**
     * Null until setData runs; getData hands back this same list reference rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later edits made through either side are shared.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so a store row can exist without an outer Store; rows hold no reference
     * to their container.
     */
    public static class DataBean {

        /**
         * Fields typed Object, such as activityImage, code and the roser slots, accept any value.
         * Reading them needs an instanceof check before casting, or a ClassCastException follows.
         */
        private Object activityImage;//活动图片
        private int brandId;//品牌id
        private String closingTime; //打烊时间
        /**
         * code is an Object here, unlike the String code field in StaffPerformanceRank rows, so
         * values cannot move between the two without conversion.
         */
        private Object code;
        private int companyId;//公司id
        private Object createDate;
        private Object creator;
        private Object detail;//门店简介
        /**
         * distance is stored, not computed from storeLat and storeLng; it stays 0.0 until set.
         */
        private double distance;//距离
        /**
         * id is an int whose default is 0, so an unset row looks the same as a store whose id
         * really is zero.
         */
        private int id;//id
        private int levelType;//门店等级
        private String memo;//备注
        /**
         * number (Object) and storeNumber (int) are separate fields; nothing copies one into the
         * other.
         */
        private Object number;//排队号码
        private int payRoute;//支付配置
        private int productGroupid;//商品组id
        /**
         * roser1 to roser5 are five independent slots. No list or count ties them together, so
         * adding another slot means a new field and accessor pair.
         */
        private Object roser1;//   排班时间1
        private Object roser2;//   排班时间2
        private Object roser3;
        private Object roser4;
        private Object roser5;
        private Object roserTime;//排班时间说明
        private Object rosterRule;//员工排班说明(门店规则)
        private Object signUrl;//签名地址
        /**
         * startTime and closingTime are kept as raw strings; nothing here parses them or checks
         * that closing comes after opening.
         */
        private String startTime;//营业时间
        private String storeAddress;//门店地址
        private Object storeAreacode;//区域码
        private int storeCity;//所属市
        private int storeDistrict;//地区
        private String storeDoorimage;//门店门头照
        private String storeImage;//门店图片
        /**
         * Coordinates are Strings, so convert them with Double.parseDouble before use. That call
         * throws NumberFormatException on non-numeric text and NullPointerException when the field
         * was never set.
         */
        private String storeLat;//纬度
        private String storeLng;//经度
        private Object storeLogo;//门店品牌LOGO
        private Object storeManager;//门店数据经理
        private int storeManid;//数据维护经理id
        private String storeName;//门店名称
        private int storeNumber;//门店排队号
        private String storePhone;//联系方式
        private int storeProvince;//所属省
        private String storeShortnum;//门店短号
        /**
         * storeStatus, storeType, levelType and payRoute are bare ints, with no constants in this
         * class mapping them to meanings.
         */
        private int storeStatus;//状态
        private Object storeStreet;//所属街道
        private int storeType;//门店类型
        private int storeUserId;//门店账号id
        private int supplyCompanyId;//供货公司id
        private Object updateDate;
        private Object updater;
        /**
         * version is an int here, while StaffPerformanceRank rows hold version as a double.
         */
        private int version;//版本号

        /**
         * Accessors are listed in a different order from the fields, so look each one up by name.
         */
        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }

        public Object getStoreStreet() {
            return storeStreet;
        }

        public void setStoreStreet(Object storeStreet) {
            this.storeStreet = storeStreet;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public int getStoreNumber() {
            return storeNumber;
        }

        public void setStoreNumber(int storeNumber) {
            this.storeNumber = storeNumber;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public int getStoreDistrict() {
            return storeDistrict;
        }

        public void setStoreDistrict(int storeDistrict) {
            this.storeDistrict = storeDistrict;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getStoreProvince() {
            return storeProvince;
        }

        public void setStoreProvince(int storeProvince) {
            this.storeProvince = storeProvince;
        }

        public Object getRosterRule() {
            return rosterRule;
        }

        public void setRosterRule(Object rosterRule) {
            this.rosterRule = rosterRule;
        }

        public Object getActivityImage() {
            return activityImage;
        }

        public void setActivityImage(Object activityImage) {
            this.activityImage = activityImage;
        }

        public Object getRoser5() {
            return roser5;
        }

        public void setRoser5(Object roser5) {
            this.roser5 = roser5;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getRoser3() {
            return roser3;
        }

        public void setRoser3(Object roser3) {
            this.roser3 = roser3;
        }

        public Object getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(Object signUrl) {
            this.signUrl = signUrl;
        }

        public Object getRoser4() {
            return roser4;
        }

        public void setRoser4(Object roser4) {
            this.roser4 = roser4;
        }

        public int getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(int storeStatus) {
            this.storeStatus = storeStatus;
        }

        public Object getUpdater() {
            return updater;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        /**
         * Returns whatever object was set, or null; the type is not fixed, so check it before
         * casting.
         */
        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public String getClosingTime() {
            return closingTime;
        }

        public void setClosingTime(String closingTime) {
            this.closingTime = closingTime;
        }

        public Object getStoreManager() {
            return storeManager;
        }

        public void setStoreManager(Object storeManager) {
            this.storeManager = storeManager;
        }

        public Object getRoser1() {
            return roser1;
        }

        public void setRoser1(Object roser1) {
            this.roser1 = roser1;
        }

        public Object getRoser2() {
            return roser2;
        }

        public void setRoser2(Object roser2) {
            this.roser2 = roser2;
        }

        public int getLevelType() {
            return levelType;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Returns 0 when no id was set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStoreUserId() {
            return storeUserId;
        }

        public void setStoreUserId(int storeUserId) {
            this.storeUserId = storeUserId;
        }

        /**
         * Returns the longitude text unchanged; getStoreLat is likewise a String and needs the
         * same conversion before use.
         */
        public String getStoreLng() {
            return storeLng;
        }

        public void setStoreLng(String storeLng) {
            this.storeLng = storeLng;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getRoserTime() {
            return roserTime;
        }

        public void setRoserTime(Object roserTime) {
            this.roserTime = roserTime;
        }

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public String getStoreShortnum() {
            return storeShortnum;
        }

        public void setStoreShortnum(String storeShortnum) {
            this.storeShortnum = storeShortnum;
        }

        /**
         * Returns the latitude text exactly as stored, with no range or format check.
         */
        public String getStoreLat() {
            return storeLat;
        }

        public void setStoreLat(String storeLat) {
            this.storeLat = storeLat;
        }

        public int getProductGroupid() {
            return productGroupid;
        }

        public void setProductGroupid(int productGroupid) {
            this.productGroupid = productGroupid;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getSupplyCompanyId() {
            return supplyCompanyId;
        }

        public void setSupplyCompanyId(int supplyCompanyId) {
            this.supplyCompanyId = supplyCompanyId;
        }

        public Object getStoreAreacode() {
            return storeAreacode;
        }

        public void setStoreAreacode(Object storeAreacode) {
            this.storeAreacode = storeAreacode;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getStoreDoorimage() {
            return storeDoorimage;
        }

        public void setStoreDoorimage(String storeDoorimage) {
            this.storeDoorimage = storeDoorimage;
        }

        public int getPayRoute() {
            return payRoute;
        }

        public void setPayRoute(int payRoute) {
            this.payRoute = payRoute;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getStoreManid() {
            return storeManid;
        }

        public void setStoreManid(int storeManid) {
            this.storeManid = storeManid;
        }

        public Object getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(Object storeLogo) {
            this.storeLogo = storeLogo;
        }

        public Object getDetail() {
            return detail;
        }

        public void setDetail(Object detail) {
            this.detail = detail;
        }

        public int getStoreCity() {
            return storeCity;
        }

        /**
         * Like every setter in this class, this assigns directly, with no range or null checks.
         */
        public void setStoreCity(int storeCity) {
            this.storeCity = storeCity;
        }
    }
}
