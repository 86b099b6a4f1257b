/*
 * Holds a response model whose payload is a list of store records, each record being a flat set of
 * private fields exposed through matching public getter and setter pairs. The outer class inherits
 * whatever BaseModel supplies and adds only the list, while the nested static class carries every
 * per-store value. No method computes, validates or converts anything: each setter stores its
 * argument as given and each getter hands back exactly what was stored, so whatever code fills
 * these objects decides all their contents. Because no field has an initializer, an unset record
 * reads as 0 for int fields, 0.0 for double fields and null for String and Object fields.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Extending BaseModel lets this model be passed wherever a BaseModel is expected, while the store
 * list itself is reachable only through getData and setData.
 */
public class WhiteListStore extends BaseModel {

    /**
     * Starts as null, not as an empty list, until setData is called, so callers iterating over
     * getData must handle null; an empty list and a missing list are two distinct states here.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list reference itself rather than a copy, so adding or removing elements
     * through the result changes this model's contents for every other holder of the same object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object instead of copying it, so later changes the caller makes to
     * that list show through getData; passing null returns the model to its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Being a static nested class, a record can be created and used without any WhiteListStore
     * instance, and it holds no reference back to the model or list that contains it.
     */
    public static class DataBean {

        /**
         * Primitive int fields cannot hold null, so an absent value and a real 0 look the same;
         * for example a record whose id was never set reports getId() as 0, exactly like one
         * explicitly set to 0.
         */
        private int id;
        /**
         * Declared as Object, so its runtime type is whatever was last assigned; code reading it
         * has to test with instanceof before casting, since a cast to the wrong type throws
         * ClassCastException.
         */
        private Object name;
        private String code;
        private int version;
        private String memo;
        private Object nameLike;
        /**
         * Like name, the two date fields are untyped Object while the matching creator and updater
         * fields are Strings, so no date parsing or formatting happens anywhere in this class.
         */
        private Object createDate;
        private String creator;
        private Object updateDate;
        private String updater;
        private int owner;
        private String storeName;
        /**
         * The store number is an int while storeShortnum just below is a String; converting the
         * String side with Integer.parseInt throws NumberFormatException on non-digit text and on
         * null.
         */
        private int storeNumber;
        private String storeShortnum;
        /**
         * Province, city and district are held as separate ints with no check that they fit
         * together, and each reads as 0 when never set.
         */
        private int storeProvince;
        private int storeUserId;
        private String storeManager;
        private int storeStatus;
        private int storeCity;
        private int storeDistrict;
        private String storeStreet;
        private String storeLogo;
        /**
         * Opening and closing times are plain Strings with no enforced format, so any comparison
         * is left to callers; a lexical compareTo only matches clock order when both use the same
         * zero-padded layout, e.g. "09:00" sorts before "21:00" but "9:00" sorts after it.
         */
        private String startTime;
        private String closingTime;
        private Object storeDis;
        private String storeAreacode;
        private String storeAddress;
        /**
         * Longitude and latitude are Strings, not numbers: Double.parseDouble("31.2") yields 31.2,
         * but it throws NullPointerException when the field is unset and NumberFormatException on
         * non-numeric text, so parsing callers must guard both cases.
         */
        private String storeLng;
        private String storeLat;
        private int levelType;
        private String storePhone;
        private int storeType;
        private String detail;
        private String number;
        private String storeDoorimage;
        private String storeImage;
        private String storeManid;
        private int productGroupid;
        private int companyId;
        private int supplyCompanyId;
        private Object staffs;
        private String activityImage;
        /**
         * The five numbered fields are independent untyped slots rather than one array or
         * collection, so each has its own getter and setter, and adding another means adding a new
         * field plus its accessor pair.
         */
        private Object roser1;
        private Object roser2;
        private Object roser3;
        private Object roser4;
        private Object roser5;
        private String roserTime;
        private String rosterRule;
        private Object signUrl;
        private Object activityImages;
        private int payRoute;
        private int brandId;
        private int salaryControl;
        private int count;
        /**
         * These four ints, like count before them, accept any int value including negatives, since
         * no setter checks a range.
         */
        private int bed;
        private int chair;
        private int bucket;
        private int room;
        private int storeIsShow;
        private Object type;
        private Object lasttime;
        private Object ccount;
        /**
         * These fields are ints rather than booleans, so the class puts no limit on their values;
         * a caller testing getIsCard() == 1 treats every other value, including the unset 0, the
         * same way.
         */
        private int distributionPermit;
        private int isSer;
        private int isCard;
        private int isCourse;
        private int monthReciptNumber;
        private int stars;
        private Object isCollect;
        /**
         * The two ratios are doubles defaulting to 0.0 with no bounds; since binary doubles cannot
         * hold most decimal fractions exactly, a stored 0.1 may show a small rounding error when
         * summed or multiplied.
         */
        private double cosmetologyPurchaseRatio;
        private double hairdressingPurchaseRatio;
        /**
         * Both device-token fields are untyped and default to null, and they are stored
         * separately, so one can be set while the other stays null.
         */
        private Object padDeviceTokenId;
        private Object padDeviceToken;

        /**
         * Every accessor from here on is a direct field read or write with no side effect, so the
         * only ordering rule between calls is that the last setter call for a field wins.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Because the result is an Object that may be null, String.valueOf on it gives the text
         * "null" for an unset name, whereas calling toString() on it throws NullPointerException.
         */
        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getNameLike() {
            return nameLike;
        }

        public void setNameLike(Object nameLike) {
            this.nameLike = nameLike;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public int getOwner() {
            return owner;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStoreNumber() {
            return storeNumber;
        }

        public void setStoreNumber(int storeNumber) {
            this.storeNumber = storeNumber;
        }

        public String getStoreShortnum() {
            return storeShortnum;
        }

        public void setStoreShortnum(String storeShortnum) {
            this.storeShortnum = storeShortnum;
        }

        public int getStoreProvince() {
            return storeProvince;
        }

        public void setStoreProvince(int storeProvince) {
            this.storeProvince = storeProvince;
        }

        public int getStoreUserId() {
            return storeUserId;
        }

        public void setStoreUserId(int storeUserId) {
            this.storeUserId = storeUserId;
        }

        public String getStoreManager() {
            return storeManager;
        }

        public void setStoreManager(String storeManager) {
            this.storeManager = storeManager;
        }

        public int getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(int storeStatus) {
            this.storeStatus = storeStatus;
        }

        public int getStoreCity() {
            return storeCity;
        }

        public void setStoreCity(int storeCity) {
            this.storeCity = storeCity;
        }

        public int getStoreDistrict() {
            return storeDistrict;
        }

        public void setStoreDistrict(int storeDistrict) {
            this.storeDistrict = storeDistrict;
        }

        public String getStoreStreet() {
            return storeStreet;
        }

        public void setStoreStreet(String storeStreet) {
            this.storeStreet = storeStreet;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getClosingTime() {
            return closingTime;
        }

        public void setClosingTime(String closingTime) {
            this.closingTime = closingTime;
        }

        public Object getStoreDis() {
            return storeDis;
        }

        public void setStoreDis(Object storeDis) {
            this.storeDis = storeDis;
        }

        public String getStoreAreacode() {
            return storeAreacode;
        }

        public void setStoreAreacode(String storeAreacode) {
            this.storeAreacode = storeAreacode;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreLng() {
            return storeLng;
        }

        public void setStoreLng(String storeLng) {
            this.storeLng = storeLng;
        }

        public String getStoreLat() {
            return storeLat;
        }

        public void setStoreLat(String storeLat) {
            this.storeLat = storeLat;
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

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getStoreDoorimage() {
            return storeDoorimage;
        }

        public void setStoreDoorimage(String storeDoorimage) {
            this.storeDoorimage = storeDoorimage;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }

        public String getStoreManid() {
            return storeManid;
        }

        public void setStoreManid(String storeManid) {
            this.storeManid = storeManid;
        }

        public int getProductGroupid() {
            return productGroupid;
        }

        public void setProductGroupid(int productGroupid) {
            this.productGroupid = productGroupid;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getSupplyCompanyId() {
            return supplyCompanyId;
        }

        public void setSupplyCompanyId(int supplyCompanyId) {
            this.supplyCompanyId = supplyCompanyId;
        }

        /**
         * Returns a bare Object, so any list or map held here must be cast by the caller after an
         * instanceof check, and a null result means it was never set.
         */
        public Object getStaffs() {
            return staffs;
        }

        public void setStaffs(Object staffs) {
            this.staffs = staffs;
        }

        public String getActivityImage() {
            return activityImage;
        }

        public void setActivityImage(String activityImage) {
            this.activityImage = activityImage;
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

        public Object getRoser3() {
            return roser3;
        }

        public void setRoser3(Object roser3) {
            this.roser3 = roser3;
        }

        public Object getRoser4() {
            return roser4;
        }

        public void setRoser4(Object roser4) {
            this.roser4 = roser4;
        }

        public Object getRoser5() {
            return roser5;
        }

        public void setRoser5(Object roser5) {
            this.roser5 = roser5;
        }

        public String getRoserTime() {
            return roserTime;
        }

        public void setRoserTime(String roserTime) {
            this.roserTime = roserTime;
        }

        public String getRosterRule() {
            return rosterRule;
        }

        public void setRosterRule(String rosterRule) {
            this.rosterRule = rosterRule;
        }

        public Object getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(Object signUrl) {
            this.signUrl = signUrl;
        }

        public Object getActivityImages() {
            return activityImages;
        }

        public void setActivityImages(Object activityImages) {
            this.activityImages = activityImages;
        }

        public int getPayRoute() {
            return payRoute;
        }

        public void setPayRoute(int payRoute) {
            this.payRoute = payRoute;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getSalaryControl() {
            return salaryControl;
        }

        public void setSalaryControl(int salaryControl) {
            this.salaryControl = salaryControl;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getBed() {
            return bed;
        }

        public void setBed(int bed) {
            this.bed = bed;
        }

        public int getChair() {
            return chair;
        }

        public void setChair(int chair) {
            this.chair = chair;
        }

        public int getBucket() {
            return bucket;
        }

        public void setBucket(int bucket) {
            this.bucket = bucket;
        }

        public int getRoom() {
            return room;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public int getStoreIsShow() {
            return storeIsShow;
        }

        public void setStoreIsShow(int storeIsShow) {
            this.storeIsShow = storeIsShow;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getLasttime() {
            return lasttime;
        }

        public void setLasttime(Object lasttime) {
            this.lasttime = lasttime;
        }

        /**
         * This field is separate from count: count is an int defaulting to 0, this one an Object
         * defaulting to null, and setting either never changes the other.
         */
        public Object getCcount() {
            return ccount;
        }

        public void setCcount(Object ccount) {
            this.ccount = ccount;
        }

        public int getDistributionPermit() {
            return distributionPermit;
        }

        public void setDistributionPermit(int distributionPermit) {
            this.distributionPermit = distributionPermit;
        }

        public int getIsSer() {
            return isSer;
        }

        public void setIsSer(int isSer) {
            this.isSer = isSer;
        }

        public int getIsCard() {
            return isCard;
        }

        public void setIsCard(int isCard) {
            this.isCard = isCard;
        }

        public int getIsCourse() {
            return isCourse;
        }

        public void setIsCourse(int isCourse) {
            this.isCourse = isCourse;
        }

        public int getMonthReciptNumber() {
            return monthReciptNumber;
        }

        public void setMonthReciptNumber(int monthReciptNumber) {
            this.monthReciptNumber = monthReciptNumber;
        }

        public int getStars() {
            return stars;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public Object getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Object isCollect) {
            this.isCollect = isCollect;
        }

        public double getCosmetologyPurchaseRatio() {
            return cosmetologyPurchaseRatio;
        }

        public void setCosmetologyPurchaseRatio(double cosmetologyPurchaseRatio) {
            this.cosmetologyPurchaseRatio = cosmetologyPurchaseRatio;
        }

        public double getHairdressingPurchaseRatio() {
            return hairdressingPurchaseRatio;
        }

        public void setHairdressingPurchaseRatio(double hairdressingPurchaseRatio) {
            this.hairdressingPurchaseRatio = hairdressingPurchaseRatio;
        }

        public Object getPadDeviceTokenId() {
            return padDeviceTokenId;
        }

        public void setPadDeviceTokenId(Object padDeviceTokenId) {
            this.padDeviceTokenId = padDeviceTokenId;
        }

        public Object getPadDeviceToken() {
            return padDeviceToken;
        }

        /**
         * Stores the reference unchanged and leaves padDeviceTokenId untouched, so the two token
         * fields stay out of step unless the caller sets both.
         */
        public void setPadDeviceToken(Object padDeviceToken) {
            this.padDeviceToken = padDeviceToken;
        }
    }
}
