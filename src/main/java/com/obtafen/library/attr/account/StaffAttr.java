/*
 * Holds one staff member's record (identity, store, employment, contact, ratings, rankings,
 * location, bank and attendance data) as private fields, each with a public getter and setter, on
 * top of HayBaseAttr. No accessor validates or converts anything: a setter stores its argument as
 * given, null included, and the getter returns that value. Dates, coordinates, distance and
 * balance are kept as String, so any parsing or arithmetic falls to callers. Unset int fields read
 * 0, startingPrice reads 0.0 and strings read null. The lowercase keys in StaffAttrName spell most
 * of these field names, and toString prints those fields in the same order.
 */
package com.obtafen.library.attr.account;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * 店员
 */
public class StaffAttr extends HayBaseAttr {
    /**
     * Kept apart from phone; each has its own accessors, so setting one never changes the other.
     */
    private String reservationPhone;
    private String winning;
    private String specialTy;
    private String staffNickName;
    private String staffLogo;//员工头像


    private String companyRankName;

    /**
     * The only floating-point field; toString prints it in Double form, so 50 shows as
     * startingPrice=50.0.
     */
    private double startingPrice;
    private String roster;

    /**
     * 获取生活家坚持的预约人数
     */
    private int ordersNumber;

    /**
     *        银行名称
     */
   private  String  bankName;

    /**
     *   员工账户余额
     */
    private  String accountBalance;

    /**
     *   银行卡账号
     */
    private String cardNumber;
    /**
     *   上班下班状态
     */
    private int checkInOut;
    /**
     * 上班下班签到时间
     */
    private String checkTime;

    /**
     * Separate from staffId, and nothing here ties the two together; both default to 0, so an
     * unset id cannot be told apart from an id of 0.
     */
    private int staffInfoId;

    /**
     *   签到状态 暂时无用
     */
    private String inTime;

    /**
     * Text like inTime, with the same plain accessors; neither field appears in toString's output.
     */
    private String outTime;

    private int brandId;
    /**
     * A second picture field next to staffLogo; the two are stored and read independently.
     */
    private String  staffIco;

    private int staffId;

    private String staffName;

    private String staffNumber;

    private int companyId;

    private int storeId;

    private  String storeName;

    private  String storeAddress;

    private String hiredType;

    private String arriveDate;

    private String leaveDate;

    private String extension;

    private String certifiCate;

    private int companyRankId;

    private String phone;

    /**
     * Plain int with no range check; any value passed to setGender is kept.
     */
    private int gender;

    private String birthDay;

    private String idCard;

    private String introduction;

    private int staffStatus;

    private int rankId;

    private int pTypeId;

    /**
     * Four separate scores; stars further down is its own field and is not computed from starsA to
     * starsD in this class.
     */
    private int starsA;

    private int starsB;

    private int starsC;

    private int starsD;

    /**
     * Both rankings are stored as given; nothing here orders staff or keeps the two consistent.
     */
    private int rankingInStore;

    private int rankingInApp;

    private int specialityYears;

    private int promPlace;

    /**
     * Longitude, latitude and userDis are all String, so no numeric check happens when they are
     * set.
     */
    private String userLng;

    private String userLat;

    private String userDis;

    private int upVotes;
    private int stars;

    public String getReservationPhone() {
        return reservationPhone;
    }

    public void setReservationPhone(String reservationPhone) {
        this.reservationPhone = reservationPhone;
    }

    public String getBankName() {
        return bankName;
    }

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

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns the balance as text; a caller doing arithmetic must parse it first and handle null
     * or a non-numeric value.
     */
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

    /**
     * The status int and checkTime are set separately; updating one leaves the other untouched, so
     * callers set both to keep them in step.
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

    /**
     * The odd capital C matches the key StaffAttrName.certifiCate and the label in toString, so
     * renaming the field would break that match.
     */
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

    /**
     * With a lowercase p after get, bean introspection reports the property as pTypeId, matching
     * the field and StaffAttrName.pTypeId; a getter named getPTypeId would be reported as PTypeId
     * instead.
     */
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
     * Overall score, independent of the four lettered scores above.
     */
    public int getStars() {
        return stars;
    }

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
     * Returns 0.0 when setStartingPrice has never been called.
     */
    public double getStartingPrice() {
        return startingPrice;
    }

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
     * Builds the text by concatenation: string fields are wrapped in single quotes and a null
     * prints as 'null', e.g. staffName='null', while numbers print bare, e.g. staffId=0. Only the
     * fields named in this chain appear, so a field added to the class shows up here only once it
     * is appended by hand. The run from staffInfoId to roster follows the order of StaffAttrName's
     * lowercase keys; the attendance and bank fields come after it.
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
