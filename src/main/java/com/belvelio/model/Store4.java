/*
 * Carries a store record as a response model whose one payload, a nested bean, holds the store's
 * fields and can be passed between Android components inside a Parcel. The outer class adds only a
 * holder for that bean on top of BaseModel. The bean supplies plain getters and setters plus
 * Parcelable support. writeToParcel writes all fields in one fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. CREATOR
 * is what Android uses to rebuild a bean from a Parcel, and it goes through that protected
 * constructor.
 */
package com.belvelio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Wrapper around the payload. It does not implement Parcelable itself, so only a DataBean, not the
 * wrapper, can go through writeToParcel.
 */
public class Store4 extends BaseModel {

    /**
     * Null until setData stores a bean, so callers reading store fields through getData must be
     * ready for null.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made to the returned bean are seen by this
     * model.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, including null; no copy is made and nothing is validated.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat bean of store fields. On a bean built with the no-arg constructor, ints are 0, the
     * boolean is false, and Strings and the list are null until a setter or the Parcel constructor
     * fills them.
     */
    public static class DataBean implements Parcelable {

        /**
         * Counts and ids in this bean are plain ints with no range checks, so negative values are
         * stored and parcelled exactly as given.
         */
        private int bed;
        private int storeNumber;
        private String rosterRule;
        private int storeProvince;
        private String activityImage;
        private String memo;
        private String signUrl;
        private String number;
        private String closingTime;
        private String storeManager;
        /**
         * The bean's only boolean. It is parcelled as a single byte rather than an int.
         */
        private boolean enable;
        private int levelType;
        private String storePhone;
        private int id;
        private String roserTime;
        private String storeShortnum;
        /**
         * Held as a String, like storeLng further down. This class does no numeric parsing, so any
         * conversion, and any failure on malformed text, happens at the caller.
         */
        private String storeLat;
        private int count;
        private int version;
        private int supplyCompanyId;
        private int bucket;
        private String storeAreacode;
        private int companyId;
        private String storeDis;
        private String storeAddress;
        private int brandId;
        private String name;
        private String detail;
        private int storeCity;
        private String storeImage;
        private String storeStreet;
        private String updateDate;
        private String code;
        private int storeDistrict;
        /**
         * roser1 to roser5 are independent Strings, declared and parcelled in the order 5, 3, 4,
         * 1, 2. Writer and reader must match the Parcel order, not the number in the name.
         */
        private String roser5;
        private String roser3;
        private String roser4;
        private int storeStatus;
        private String updater;
        private String storeIsShow;
        private String roser1;
        private String roser2;
        private String startTime;
        private String storeName;
        private int storeUserId;
        private String storeLng;
        private String staffs;
        private String createDate;
        private int owner;
        private int salaryControl;
        private String creator;
        private int storeType;
        private int chair;
        private int productGroupid;
        private int room;
        private String nameLike;
        private int payRoute;
        private String storeDoorimage;
        private String storeLogo;
        private String storeManid;
        /**
         * Kept apart from the single activityImage String. The two are set and parcelled
         * independently, and nothing here keeps them in step.
         */
        private List<String> activityImages;

        public int getBed() {
            return bed;
        }

        public void setBed(int bed) {
            this.bed = bed;
        }

        public int getStoreNumber() {
            return storeNumber;
        }

        public void setStoreNumber(int storeNumber) {
            this.storeNumber = storeNumber;
        }

        public String getRosterRule() {
            return rosterRule;
        }

        public void setRosterRule(String rosterRule) {
            this.rosterRule = rosterRule;
        }

        public int getStoreProvince() {
            return storeProvince;
        }

        public void setStoreProvince(int storeProvince) {
            this.storeProvince = storeProvince;
        }

        public String getActivityImage() {
            return activityImage;
        }

        public void setActivityImage(String activityImage) {
            this.activityImage = activityImage;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        /**
         * number is a String while storeNumber is an int. They are separate fields, and neither is
         * derived from the other.
         */
        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getClosingTime() {
            return closingTime;
        }

        public void setClosingTime(String closingTime) {
            this.closingTime = closingTime;
        }

        public String getStoreManager() {
            return storeManager;
        }

        public void setStoreManager(String storeManager) {
            this.storeManager = storeManager;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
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

        /**
         * On a fresh bean id reads as 0, so 0 cannot be told apart from an id that was never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoserTime() {
            return roserTime;
        }

        public void setRoserTime(String roserTime) {
            this.roserTime = roserTime;
        }

        public String getStoreShortnum() {
            return storeShortnum;
        }

        public void setStoreShortnum(String storeShortnum) {
            this.storeShortnum = storeShortnum;
        }

        public String getStoreLat() {
            return storeLat;
        }

        public void setStoreLat(String storeLat) {
            this.storeLat = storeLat;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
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

        public int getBucket() {
            return bucket;
        }

        public void setBucket(int bucket) {
            this.bucket = bucket;
        }

        public String getStoreAreacode() {
            return storeAreacode;
        }

        public void setStoreAreacode(String storeAreacode) {
            this.storeAreacode = storeAreacode;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getStoreDis() {
            return storeDis;
        }

        public void setStoreDis(String storeDis) {
            this.storeDis = storeDis;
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

        /**
         * name and storeName are two distinct Strings, each set and parcelled on its own; setting
         * one leaves the other unchanged.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getStoreCity() {
            return storeCity;
        }

        public void setStoreCity(int storeCity) {
            this.storeCity = storeCity;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }

        public String getStoreStreet() {
            return storeStreet;
        }

        public void setStoreStreet(String storeStreet) {
            this.storeStreet = storeStreet;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        /**
         * Date and time values in this bean (createDate, updateDate, startTime, closingTime,
         * roserTime) are raw Strings with no format check.
         */
        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getStoreDistrict() {
            return storeDistrict;
        }

        public void setStoreDistrict(int storeDistrict) {
            this.storeDistrict = storeDistrict;
        }

        public String getRoser5() {
            return roser5;
        }

        public void setRoser5(String roser5) {
            this.roser5 = roser5;
        }

        public String getRoser3() {
            return roser3;
        }

        public void setRoser3(String roser3) {
            this.roser3 = roser3;
        }

        public String getRoser4() {
            return roser4;
        }

        public void setRoser4(String roser4) {
            this.roser4 = roser4;
        }

        public int getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(int storeStatus) {
            this.storeStatus = storeStatus;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public String getStoreIsShow() {
            return storeIsShow;
        }

        public void setStoreIsShow(String storeIsShow) {
            this.storeIsShow = storeIsShow;
        }

        public String getRoser1() {
            return roser1;
        }

        public void setRoser1(String roser1) {
            this.roser1 = roser1;
        }

        public String getRoser2() {
            return roser2;
        }

        public void setRoser2(String roser2) {
            this.roser2 = roser2;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStoreUserId() {
            return storeUserId;
        }

        public void setStoreUserId(int storeUserId) {
            this.storeUserId = storeUserId;
        }

        public String getStoreLng() {
            return storeLng;
        }

        public void setStoreLng(String storeLng) {
            this.storeLng = storeLng;
        }

        public String getStaffs() {
            return staffs;
        }

        public void setStaffs(String staffs) {
            this.staffs = staffs;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getOwner() {
            return owner;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public int getSalaryControl() {
            return salaryControl;
        }

        public void setSalaryControl(int salaryControl) {
            this.salaryControl = salaryControl;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }

        public int getChair() {
            return chair;
        }

        public void setChair(int chair) {
            this.chair = chair;
        }

        public int getProductGroupid() {
            return productGroupid;
        }

        public void setProductGroupid(int productGroupid) {
            this.productGroupid = productGroupid;
        }

        public int getRoom() {
            return room;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public String getNameLike() {
            return nameLike;
        }

        public void setNameLike(String nameLike) {
            this.nameLike = nameLike;
        }

        public int getPayRoute() {
            return payRoute;
        }

        public void setPayRoute(int payRoute) {
            this.payRoute = payRoute;
        }

        public String getStoreDoorimage() {
            return storeDoorimage;
        }

        public void setStoreDoorimage(String storeDoorimage) {
            this.storeDoorimage = storeDoorimage;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreManid() {
            return storeManid;
        }

        public void setStoreManid(String storeManid) {
            this.storeManid = storeManid;
        }

        /**
         * Returns the stored list itself, not a copy. Adding to it changes this bean and whatever
         * is written to a Parcel afterwards.
         */
        public List<String> getActivityImages() {
            return activityImages;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through this bean.
         */
        public void setActivityImages(List<String> activityImages) {
            this.activityImages = activityImages;
        }

        /**
         * Returns 0 because no field written below is a file descriptor; the
         * CONTENTS_FILE_DESCRIPTOR bit is needed only when one is written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A Parcel stores no field names, so the reader must take values back by position, in the
         * same order and type. For example, bed and storeNumber go out as the first two ints and
         * rosterRule as the first string. Reading a string where an int was written would misplace
         * every later field. The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.bed);
            dest.writeInt(this.storeNumber);
            // writeString accepts null and readString gives back null for it, so unset Strings
            // come back as null rather than as empty text.
            dest.writeString(this.rosterRule);
            dest.writeInt(this.storeProvince);
            dest.writeString(this.activityImage);
            dest.writeString(this.memo);
            dest.writeString(this.signUrl);
            dest.writeString(this.number);
            dest.writeString(this.closingTime);
            dest.writeString(this.storeManager);
            // Encodes the boolean as one byte: true is written as 1 and false as 0.
            dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
            dest.writeInt(this.levelType);
            dest.writeString(this.storePhone);
            dest.writeInt(this.id);
            dest.writeString(this.roserTime);
            dest.writeString(this.storeShortnum);
            dest.writeString(this.storeLat);
            dest.writeInt(this.count);
            dest.writeInt(this.version);
            dest.writeInt(this.supplyCompanyId);
            dest.writeInt(this.bucket);
            dest.writeString(this.storeAreacode);
            dest.writeInt(this.companyId);
            dest.writeString(this.storeDis);
            dest.writeString(this.storeAddress);
            dest.writeInt(this.brandId);
            dest.writeString(this.name);
            dest.writeString(this.detail);
            dest.writeInt(this.storeCity);
            dest.writeString(this.storeImage);
            dest.writeString(this.storeStreet);
            dest.writeString(this.updateDate);
            dest.writeString(this.code);
            dest.writeInt(this.storeDistrict);
            // Written in the same 5, 3, 4 order the constructor reads them. Reordering these lines
            // without reordering the reads would swap the values between fields.
            dest.writeString(this.roser5);
            dest.writeString(this.roser3);
            dest.writeString(this.roser4);
            dest.writeInt(this.storeStatus);
            dest.writeString(this.updater);
            dest.writeString(this.storeIsShow);
            dest.writeString(this.roser1);
            dest.writeString(this.roser2);
            dest.writeString(this.startTime);
            dest.writeString(this.storeName);
            dest.writeInt(this.storeUserId);
            dest.writeString(this.storeLng);
            dest.writeString(this.staffs);
            dest.writeString(this.createDate);
            dest.writeInt(this.owner);
            dest.writeInt(this.salaryControl);
            dest.writeString(this.creator);
            dest.writeInt(this.storeType);
            dest.writeInt(this.chair);
            dest.writeInt(this.productGroupid);
            dest.writeInt(this.room);
            dest.writeString(this.nameLike);
            dest.writeInt(this.payRoute);
            dest.writeString(this.storeDoorimage);
            dest.writeString(this.storeLogo);
            dest.writeString(this.storeManid);
            // writeStringList records the size first, or -1 for a null list, which lets
            // createStringArrayList rebuild either the list or null.
            dest.writeStringList(this.activityImages);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
         * keeps plain construction possible. It leaves every field at its Java default.
         */
        public DataBean() {
        }

        /**
         * Rebuilds a bean by reading fields in exactly the order writeToParcel wrote them. Because
         * it is protected, code outside this package and its subclasses reaches it through
         * CREATOR.
         */
        protected DataBean(Parcel in) {
            this.bed = in.readInt();
            this.storeNumber = in.readInt();
            this.rosterRule = in.readString();
            this.storeProvince = in.readInt();
            this.activityImage = in.readString();
            this.memo = in.readString();
            this.signUrl = in.readString();
            this.number = in.readString();
            this.closingTime = in.readString();
            this.storeManager = in.readString();
            // Inverse of the byte encoding: 1 gives true and 0 gives false. Any other nonzero byte
            // would also give true.
            this.enable = in.readByte() != 0;
            this.levelType = in.readInt();
            this.storePhone = in.readString();
            this.id = in.readInt();
            this.roserTime = in.readString();
            this.storeShortnum = in.readString();
            this.storeLat = in.readString();
            this.count = in.readInt();
            this.version = in.readInt();
            this.supplyCompanyId = in.readInt();
            this.bucket = in.readInt();
            this.storeAreacode = in.readString();
            this.companyId = in.readInt();
            this.storeDis = in.readString();
            this.storeAddress = in.readString();
            this.brandId = in.readInt();
            this.name = in.readString();
            this.detail = in.readString();
            this.storeCity = in.readInt();
            this.storeImage = in.readString();
            this.storeStreet = in.readString();
            this.updateDate = in.readString();
            this.code = in.readString();
            this.storeDistrict = in.readInt();
            this.roser5 = in.readString();
            this.roser3 = in.readString();
            this.roser4 = in.readString();
            this.storeStatus = in.readInt();
            this.updater = in.readString();
            this.storeIsShow = in.readString();
            this.roser1 = in.readString();
            this.roser2 = in.readString();
            this.startTime = in.readString();
            this.storeName = in.readString();
            this.storeUserId = in.readInt();
            this.storeLng = in.readString();
            this.staffs = in.readString();
            this.createDate = in.readString();
            this.owner = in.readInt();
            this.salaryControl = in.readInt();
            this.creator = in.readString();
            this.storeType = in.readInt();
            this.chair = in.readInt();
            this.productGroupid = in.readInt();
            this.room = in.readInt();
            this.nameLike = in.readString();
            this.payRoute = in.readInt();
            this.storeDoorimage = in.readString();
            this.storeLogo = in.readString();
            this.storeManid = in.readString();
            // Read last because it was written last. It returns a new ArrayList, or null when the
            // writer recorded -1.
            this.activityImages = in.createStringArrayList();
        }

        /**
         * Factory that Android finds by the name CREATOR when unparcelling this type; it must stay
         * public static final and be typed to DataBean.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so the read order is kept in one place.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; the Parcel
                // machinery fills it when unparcelling an array of beans.
                return new DataBean[size];
            }
        };
    }
}
