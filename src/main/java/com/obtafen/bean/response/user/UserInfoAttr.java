/*
 * Declares the fields of a user record, covering login, contact, numeric country, province, city
 * and district fields, company and store, balance, ratings, session and employment dates. The
 * class defines no constructors or methods of its own, so everything here is private state.
 */
package com.obtafen.bean.response.user;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.Date;

public class UserInfoAttr extends HayBaseAttr {

	private String username; // 用户名
	private String password; // 密码
	private String email; // 邮箱
	private String mobile; // 手机号
	/**
	 * birth, leaveDate and arriveDate are java.util.Date values, unlike the String dates in
	 * StaffInfoAttr.
	 */
	private Date birth; // 生日
	private int gender; // 性别

	private String userIcon;
	private String idcard;
	private String wechat;
	private String weibo;
	private String QQ;

	private int userCountry; // 国家
	private int userProvince; // 省份
	private int userCity; // 城市
	private int userDistrict; // 县
	private String userAddress; // 详细地址
	private long cNumber;
	private int companyId;

	private String companyName;

	private double userBalance;
	private int userTag;
	private String userLat;
	private String userLng;
	private String position;
	private int storeId;
	private String storeName;
	private int departmentId;
	private int roleId;
	private int userType;
	private int orderOnce;
	private String loginName;
	private String staffNumber;
	private String userNickname;
	private int stars;
	private int upVotes;
	private String introduction;
	private String deviceToken;

	private int appOpen;
	private long sessionTimestamp;
	/**
	 * Starts at 0, the same value a long field would get without the initializer.
	 */
	private long timeStamp = 0l;
	private Date leaveDate;
	private Date arriveDate;
	private String hiredType;
	
	private String userSession;
	private int userstatus;

	private String extension;

	private String certificate;

}
