/*
 * Holds the detailed profile of one staff member: identity and contact fields, company, store and
 * rank, employment status and dates, star scores and rankings, location text and likes. Every
 * field has a getter and setter that store and return the value unchanged, with no validation or
 * derived values, and no logic ties the fields together.
 */
package com.obtafen.bean.response.user;

import com.obtafen.library.attr.HayBaseAttr;

public class StaffInfoAttr extends HayBaseAttr {
	/**
	 * A String id, separate from the int staffId below; the two are set independently and nothing
	 * keeps them in step.
	 */
	private String staffInfoId ; 
	/**
	 * Dates such as leaveDate and birthDay are kept as unparsed text.
	 */
	private String leaveDate;
	public String getLeaveDate() {
		return leaveDate;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	private String birthDay;

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	// 员工头像url地址
	private String staffIco;

	/**
	 * Unset int fields here read 0, so a staffId of 0 cannot be told apart from one never set.
	 */
	private int staffId;

	// 员工姓名
	private String staffName;

	// 员工工号
	private String staffNumber;

	// 员工昵称
	private String staffNickName;

	// 所属团队ID
	private int companyId;

	// 所属门店ID
	private int storeId;

	// 在职状态
	private int staffStatus;

	private int stars;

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

	public String getStaffNickName() {
		return staffNickName;
	}

	public void setStaffNickName(String staffNickName) {
		this.staffNickName = staffNickName;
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

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * The accessor names keep the field's inner capital C, so code looking for getCertificate, as
	 * in StaffAttr, will not find it.
	 */
	public String getCertifiCate() {
		return certifiCate;
	}

	public void setCertifiCate(String certifiCate) {
		this.certifiCate = certifiCate;
	}

	/**
	 * Declared below the accessors that use them; this compiles because a field's scope is the
	 * whole class body.
	 */
	private String extension;
	private String certifiCate;
	private int companyRankId;

	public int getCompanyRankId() {
		return companyRankId;
	}

	public void setCompanyRankId(int companyRankId) {
		this.companyRankId = companyRankId;
	}

	/**
	 * staffStatus is a bare int; the codes it may hold are not defined in this class.
	 */
	public int getStaffStatus() {
		return staffStatus;
	}

	public void setStaffStatus(int staffStatus) {
		this.staffStatus = staffStatus;
	}

	private String phone;
	/**
	 * The getter and setter are named geteMail and seteMail, keeping the lowercase e of the field
	 * name.
	 */
	private String eMail;
	private String weChat;
	private String weiBo;
	private String qq;
	/**
	 * Gender is a bare int with no mapping to values defined here.
	 */
	private int gender;
	private String idCard;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String geteMail() {
		return eMail;
	}

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public String getWeChat() {
		return weChat;
	}

	public void setWeChat(String weChat) {
		this.weChat = weChat;
	}

	public String getWeiBo() {
		return weiBo;
	}

	public void setWeiBo(String weiBo) {
		this.weiBo = weiBo;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	private String introDuction;

	public String getIntroDuction() {
		return introDuction;
	}

	public void setIntroDuction(String introDuction) {
		this.introDuction = introDuction;
	}

	/***
	 * rankId：人员等级，pTypeId：人员类型ID，starsA~starsD：各项星级得分，
	 * winning：获奖情况，specialTy：特长，rankingInStore：店内排名，
	 * rankingInApp：全平台排名，specialityYears：从业经验时长，promPlace：推广位置
	 */
	private int rankId;
	/**
	 * Its getter is getpTypeId, keeping the lowercase p.
	 */
	private int pTypeId;
	/**
	 * The four sub-scores starsA to starsD are stored apart from the overall stars field; nothing
	 * computes one from the others.
	 */
	private int starsA;
	private int starsB;
	private int starsC;
	private int starsD;
	private String winning;
	private String specialTy;
	private int rankingInStore;
	private int rankingInApp;
	/**
	 * An int here, while StaffAttr keeps specialityYears as a String; likewise promPlace is an int
	 * here but a String in LabelAreas.
	 */
	private int specialityYears;
	private int promPlace;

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

	// 跟经纬度相关的字段
	private String userLat, userLng, userDis;
	private int upVotes;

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

	/**
	 * userDis is text like userLat and userLng; nothing here computes it from the coordinates, so
	 * it holds whatever was set.
	 */
	public String getUserDis() {
		return userDis;
	}

	public void setUserDis(String userDis) {
		this.userDis = userDis;
	}

	public int getUpVotes() {
		return upVotes;
	}

	public void setUpVotes(int upVotes) {
		this.upVotes = upVotes;
	}

	/**
	 * staffLogo is separate from staffIco; each has its own setter and neither falls back to the
	 * other.
	 */
	private String staffLogo;

	public String getStaffLogo() {
		return staffLogo;
	}

	public void setStaffLogo(String staffLogo) {
		this.staffLogo = staffLogo;
	}

	private String companyRankName;

	public String getCompanyRankName() {
		return companyRankName;
	}

	public void setCompanyRankName(String companyRankName) {
		this.companyRankName = companyRankName;
	}

	public int getStars() {
		return stars;
	}

	public void setStars(int stars) {
		this.stars = stars;
	}

	public String getStaffInfoId() {
		return staffInfoId;
	}

	public void setStaffInfoId(String staffInfoId) {
		this.staffInfoId = staffInfoId;
	}

}
