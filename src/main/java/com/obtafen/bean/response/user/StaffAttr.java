/*
 * Holds one staff member's account and profile: login name and password, contact and nickname,
 * company and store, ratings, coordinates, device token, role and certification data. Each field
 * has a plain getter and setter with no checks, so values pass through unchanged. toString is the
 * one method with logic; it lists every field in a fixed order and replaces the password with a
 * mask.
 */
package com.obtafen.bean.response.user;

import com.obtafen.library.attr.HayBaseAttr;

public class StaffAttr extends HayBaseAttr {

	/**
	 * The staff id is a String here, while companyId and storeId are ints that read 0 when unset.
	 */
	private String id;

	/** 这是登陆名 */
	private String loginName;
	/**
	 * Kept exactly as set. toString prints every other field but shows this one masked.
	 */
	private String password;

	private String mobile;
	private String userNickname;
	/**
	 * Stored as a bare int; no mapping from numbers to values is defined in this class.
	 */
	private int gender;
	private String introduction;
	private String userAddress;
	private int companyId;
	private String companyName;
	private String userIcon;
	private int storeId;
	private int stars;
	private int upVotes;
	/**
	 * Latitude and longitude stay Strings, so any distance math must parse them first and handle
	 * null.
	 */
	private String userLat;
	private String userLng;

	private String deviceToken;
	private int roleId;
	/**
	 * staffNumber is a String, so a leading zero in a staff number is kept.
	 */
	private String staffNumber;
	private String extension;
	private String certificate;
	private String storeName;
	private String companyRankName;
	
	/**
	 * Kept as a String in this class, while StaffInfoAttr declares a field of the same name as
	 * int; copying between them needs a conversion.
	 */
	private String specialityYears;



	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public int getStars() {
		return stars;
	}

	public void setStars(int stars) {
		this.stars = stars;
	}

	public int getUpVotes() {
		return upVotes;
	}

	public void setUpVotes(int upVotes) {
		this.upVotes = upVotes;
	}

	public String getUserLat() {
		return userLat;
	}

	public void setUserLat(String userLat) {
		this.userLat = userLat;
	}

	public String getUserLng() {
		return userLng;
	}

	public void setUserLng(String userLng) {
		this.userLng = userLng;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public String getStaffNumber() {
		return staffNumber;
	}

	public void setStaffNumber(String staffNumber) {
		this.staffNumber = staffNumber;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getCompanyRankName() {
		return companyRankName;
	}

	public void setCompanyRankName(String companyRankName) {
		this.companyRankName = companyRankName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSpecialityYears() {
		return specialityYears;
	}

	public void setSpecialityYears(String specialityYears) {
		this.specialityYears = specialityYears;
	}

	@Override
	public String toString() {
		// A null password prints as null and any other value, whatever its length, prints as six
		// asterisks, so the output never reveals the length; for example password "abc" shows
		// password=******. The id field appears near the end rather than first, following the
		// order of the concatenation rather than the declarations.
		return "StaffAttr [loginName=" + loginName + ", password=" + (password == null ? null : "******")
				+ ", mobile=" + mobile + ", userNickname=" + userNickname
				+ ", gender=" + gender + ", introduction=" + introduction
				+ ", userAddress=" + userAddress + ", companyId=" + companyId
				+ ", companyName=" + companyName + ", userIcon=" + userIcon
				+ ", storeId=" + storeId + ", stars=" + stars + ", upVotes="
				+ upVotes + ", userLat=" + userLat + ", userLng=" + userLng
				+ ", deviceToken=" + deviceToken + ", roleId=" + roleId
				+ ", staffNumber=" + staffNumber + ", extension=" + extension
				+ ", certificate=" + certificate + ", storeName=" + storeName
				+ ", companyRankName=" + companyRankName + ", id=" + id
				+ ", specialityYears=" + specialityYears
				+ "]";
	}


	
	
}
