/*
 * Holds staff, store and account values as private fields, each with a plain getter and setter,
 * plus a toString that prints most of them. Nothing checks or converts: a setter stores exactly
 * what it receives and a getter returns it, so unset int and double fields read 0 and unset String
 * fields read null. Fields are declared in several clusters with accessors between them, so
 * position in the source says nothing about grouping.
 */
package com.belvelio.global.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape;
 * adding, removing or retyping a field changes it, and copies serialized before the change then
 * fail to read back.
 */
public class StaffAttr implements Serializable {


    /**
     * staffInfoId and staffId are separate ints; nothing here links them, and either reads 0 until
     * set.
     */
    private int staffInfoId;
    private String staffIco;
    private int staffId;
    private String staffName;
    private String staffNumber;
    /**
     * companyId and storeId are plain ints kept apart from storeName and storeAddress, so changing
     * one leaves the others as they were.
     */
    private int companyId;
    private int storeId;
    private String storeName;
    private String storeAddress;
    private String hiredType;
    /**
     * Dates are raw strings; no format is checked, so any parsing, comparing or sorting of
     * arriveDate and leaveDate is left to callers.
     */
    private String arriveDate;
    private String leaveDate;
    private String extension;
    private String certifiCate;
    private int companyRankId;
    private String phone;
    /**
     * gender is an int with no range check; any value is stored, and 0 is what an unset field
     * reads.
     */
    private int gender;
    private String birthDay;
    private String idCard;
    private String introduction;
    private int staffStatus;
    private int rankId;
    /**
     * Its accessors keep the field's spelling, getpTypeId and setpTypeId, with a lower-case p
     * after get and set.
     */
    private int pTypeId;
    /**
     * Four star counts kept apart from the stars field further down; nothing here sums or averages
     * them into stars.
     */
    private int starsA;
    private int starsB;
    private int starsC;
    private int starsD;
    private String winning;
    private String specialTy;
    /**
     * Rank positions are ints, so an unset ranking reads 0 and cannot be told apart from a stored
     * 0.
     */
    private int rankingInStore;
    private int rankingInApp;
    private int specialityYears;
    private int promPlace;
    /**
     * Coordinates and distance are strings, so arithmetic on them needs parsing first, and an
     * unset one is null rather than 0.
     */
    private String userLng;
    private String userLat;
    private String userDis;
    private String staffNickName;
    private int upVotes;
    private String staffLogo;
    private String companyRankName;

    /**
     * Set on its own; it is not derived from starsA to starsD.
     */
    private int stars;

    private int brandId;

    private int ordersNumber;
    /**
     * The one double field; toString prints it in Java's default form, so a price of 25 shows as
     * 25.0.
     */
    private double startingPrice;

    private String roster;

    /**
     * Score is held as a String, so numeric use needs parsing and a missing value is null.
     */
    private String userMallScore;

    public String getUserMallScore() {
        return userMallScore;
    }

    /**
     * Stores the reference as given; null is accepted and the getter then returns null.
     */
    public void setUserMallScore(String userMallScore) {
        this.userMallScore = userMallScore;
    }

    public String getReservationPhone() {
        return reservationPhone;
    }

    public void setReservationPhone(String reservationPhone) {
        this.reservationPhone = reservationPhone;
    }

    private String reservationPhone;


    /**
     * checkInOut is an int and checkTime a String, and nothing here keeps the two in step.
     */
    private int checkInOut;
    private String checkTime;
    /**
     * accountBalance is a String, unlike the double startingPrice, so it keeps whatever text it
     * was given and amounts need parsing before arithmetic.
     */
    private String accountBalance;
    private String cardNumber;
    private String bankName;

    /**
     * Its setter sits further down, after the inTime and outTime accessors.
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * Reads the inTime field declared below with outTime; both are Strings with no format check.
     */
    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * Overwrites with no check; bankName and cardNumber are set separately, so one can change
     * without the other.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    private String inTime;
    private String outTime;

    /**
     * Returns 0 when nothing was set, since int fields default to 0.
     */
    public int getCheckInOut() {
        return checkInOut;
    }

    public void setCheckInOut(int checkInOut) {
        this.checkInOut = checkInOut;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public int getStaffInfoId() {
        return staffInfoId;
    }

    public void setStaffInfoId(int staffInfoId) {
        this.staffInfoId = staffInfoId;
    }

    public String getStaffIco() {
        return staffIco;
    }

    public void setStaffIco(String staffIco) {
        this.staffIco = staffIco;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    /**
     * Accepts any String, including null or empty; toString would then show staffName='null' or
     * staffName=''.
     */
    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the id only; the store name and address come from their own getters and may not
     * match it.
     */
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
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

    public String getHiredType() {
        return hiredType;
    }

    public void setHiredType(String hiredType) {
        this.hiredType = hiredType;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getCertifiCate() {
        return certifiCate;
    }

    public void setCertifiCate(String certifiCate) {
        this.certifiCate = certifiCate;
    }

    public int getCompanyRankId() {
        return companyRankId;
    }

    public void setCompanyRankId(int companyRankId) {
        this.companyRankId = companyRankId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(int staffStatus) {
        this.staffStatus = staffStatus;
    }

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public int getpTypeId() {
        return pTypeId;
    }

    public void setpTypeId(int pTypeId) {
        this.pTypeId = pTypeId;
    }

    public int getStarsA() {
        return starsA;
    }

    public void setStarsA(int starsA) {
        this.starsA = starsA;
    }

    public int getStarsB() {
        return starsB;
    }

    public void setStarsB(int starsB) {
        this.starsB = starsB;
    }

    public int getStarsC() {
        return starsC;
    }

    public void setStarsC(int starsC) {
        this.starsC = starsC;
    }

    public int getStarsD() {
        return starsD;
    }

    public void setStarsD(int starsD) {
        this.starsD = starsD;
    }

    public String getWinning() {
        return winning;
    }

    public void setWinning(String winning) {
        this.winning = winning;
    }

    public String getSpecialTy() {
        return specialTy;
    }

    public void setSpecialTy(String specialTy) {
        this.specialTy = specialTy;
    }

    public int getRankingInStore() {
        return rankingInStore;
    }

    /**
     * No ordering rule ties rankingInStore to rankingInApp; each is stored on its own.
     */
    public void setRankingInStore(int rankingInStore) {
        this.rankingInStore = rankingInStore;
    }

    public int getRankingInApp() {
        return rankingInApp;
    }

    public void setRankingInApp(int rankingInApp) {
        this.rankingInApp = rankingInApp;
    }

    public int getSpecialityYears() {
        return specialityYears;
    }

    public void setSpecialityYears(int specialityYears) {
        this.specialityYears = specialityYears;
    }

    public int getPromPlace() {
        return promPlace;
    }

    public void setPromPlace(int promPlace) {
        this.promPlace = promPlace;
    }

    public String getUserLng() {
        return userLng;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }

    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getUserDis() {
        return userDis;
    }

    public void setUserDis(String userDis) {
        this.userDis = userDis;
    }

    public String getStaffNickName() {
        return staffNickName;
    }

    public void setStaffNickName(String staffNickName) {
        this.staffNickName = staffNickName;
    }

    public int getUpVotes() {
        return upVotes;
    }

    public void setUpVotes(int upVotes) {
        this.upVotes = upVotes;
    }

    public String getStaffLogo() {
        return staffLogo;
    }

    public void setStaffLogo(String staffLogo) {
        this.staffLogo = staffLogo;
    }

    public String getCompanyRankName() {
        return companyRankName;
    }

    public void setCompanyRankName(String companyRankName) {
        this.companyRankName = companyRankName;
    }

    /**
     * Returns the stored value only, never a figure computed from the four lettered star counts.
     */
    public int getStars() {
        return stars;
    }

    /**
     * Setting stars leaves starsA to starsD untouched, and setting those never updates stars.
     */
    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getOrdersNumber() {
        return ordersNumber;
    }

    public void setOrdersNumber(int ordersNumber) {
        this.ordersNumber = ordersNumber;
    }

    /**
     * Returns the raw double as stored; no rounding is applied.
     */
    public double getStartingPrice() {
        return startingPrice;
    }

    /**
     * Any double is stored, including negative values or NaN; nothing clamps it.
     */
    public void setStartingPrice(double startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getRoster() {
        return roster;
    }

    public void setRoster(String roster) {
        this.roster = roster;
    }

    /**
     * Concatenates fields in declaration order, leaving out reservationPhone, userMallScore,
     * inTime and outTime. Each String field is wrapped in single quotes, so an unset staffName
     * prints as staffName='null', while numbers print bare, e.g. storeId=0 when unset.
     */
    @Override
    public String toString() {
        return "StaffAttr{" +
                "staffInfoId=" + staffInfoId +
                ", staffIco='" + staffIco + '\'' +
                ", staffId=" + staffId +
                ", staffName='" + staffName + '\'' +
                ", staffNumber='" + staffNumber + '\'' +
                ", companyId=" + companyId +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", hiredType='" + hiredType + '\'' +
                ", arriveDate='" + arriveDate + '\'' +
                ", leaveDate='" + leaveDate + '\'' +
                ", extension='" + extension + '\'' +
                ", certifiCate='" + certifiCate + '\'' +
                ", companyRankId=" + companyRankId +
                ", phone='" + phone + '\'' +
                ", gender=" + gender +
                ", birthDay='" + birthDay + '\'' +
                ", idCard='" + idCard + '\'' +
                ", introduction='" + introduction + '\'' +
                ", staffStatus=" + staffStatus +
                ", rankId=" + rankId +
                ", pTypeId=" + pTypeId +
                ", starsA=" + starsA +
                ", starsB=" + starsB +
                ", starsC=" + starsC +
                ", starsD=" + starsD +
                ", winning='" + winning + '\'' +
                ", specialTy='" + specialTy + '\'' +
                ", rankingInStore=" + rankingInStore +
                ", rankingInApp=" + rankingInApp +
                ", specialityYears=" + specialityYears +
                ", promPlace=" + promPlace +
                ", userLng='" + userLng + '\'' +
                ", userLat='" + userLat + '\'' +
                ", userDis='" + userDis + '\'' +
                ", staffNickName='" + staffNickName + '\'' +
                ", upVotes=" + upVotes +
                ", staffLogo='" + staffLogo + '\'' +
                ", companyRankName='" + companyRankName + '\'' +
                ", stars=" + stars +
                ", brandId=" + brandId +
                ", ordersNumber=" + ordersNumber +
                ", startingPrice=" + startingPrice +
                ", roster='" + roster + '\'' +
                ", checkInOut=" + checkInOut +
                ", checkTime='" + checkTime + '\'' +
                ", accountBalance='" + accountBalance + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }
}
