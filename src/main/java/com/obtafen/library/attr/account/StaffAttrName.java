/*
 * Collects string keys for staff data. The upper-case constants are final and cover session and
 * profile items such as token, role, company, nickname, icon, mobile, province, city, district and
 * cityId, none of which is a StaffAttr field. The lowercase keys each equal a StaffAttr field name
 * and run in the same order as StaffAttr.toString. STAFFID and staffId hold the same text, and so
 * do INTRODUCTION and introduction, so either name from a pair yields the same key.
 */
package com.obtafen.library.attr.account;

/**
 * staff
 */
public class StaffAttrName {
    /**
     * token print name
     */
    public static final String TOKEN = "token";
    /**
     * roleId print name
     */
    public static final String ROLEID = "roleId";
    /**
     * company name
     */
    public static final String COMPANYNAME = "companyName";
    /**
     * user nickname
     */
    public static final String USERNICKNAME = "userNickname";
    /**
     * user icon
     */
    public static final String USERICON = "userIcon";
    /**
     * mobile
     */
    public static final String MOBILE = "mobile";
    /**
     * STAFFID
     */
    public static final String STAFFID = "staffId";

    public static final String PROVINCE = "province";

    public static final String CITY = "city";

    public static final String DISTRICT = "district";

    /**
     * Like the constants above it, this is final with a literal value, so it is a compile-time
     * constant the compiler may copy into callers.
     */
    public static final String CITY_ID = "cityId";
    /**
     * INTRODUCTION
     */
    public static final String INTRODUCTION="introduction";


    /**
     * Unlike the upper-case keys these are not final, so they are not compile-time constants and
     * cannot serve as switch case labels; callers read the current value at run time.
     */
    public static  String staffInfoId="staffInfoId";

    public static  String staffIco="staffIco";

    /**
     * Same text as STAFFID, so a lookup with either name finds the same entry.
     */
    public static String staffId="staffId";

    public static String staffName="staffName";

    public static String staffNumber="staffNumber";

    public static String companyId="companyId";

    public static String storeId="storeId";

    public static String storeName="storeName";

    public static String storeAddress="storeAddress";

    public static String hiredType="hiredType";

    public static String arriveDate="arriveDate";

    public static String leaveDate="leaveDate";

    public static String extension="extension";

    public static String certifiCate="certifiCate";

    public static String companyRankId="companyRankId";

    public static String phone="phone";

    public static String gender="gender";

    public static String birthDay="birthDay";

    public static String idCard="idCard";

    public static String introduction="introduction";

    public static String staffStatus="staffStatus";

    public static String rankId="rankId";

    public static String pTypeId="pTypeId";

    public static String starsA="starsA";

    public static String starsB="starsB";

    public static String starsC="starsC";

    public static String starsD="starsD";

    public static String winning="winning";

    public static String specialTy="specialTy";

    public static String rankingInStore="rankingInStore";

    public static String rankingInApp="rankingInApp";

    public static String specialityYears="specialityYears";

    public static String promPlace="promPlace";

    public static String userLng="userLng";

    public static String userLat="userLat";

    public static String userDis="userDis";

    public static String staffNickName="staffNickName";

    public static String upVotes="upVotes";

    public static String staffLogo="staffLogo";

    public static String companyRankName="companyRankName";

    public static String stars="stars";

    /**
     * brandId through roster are the last keys here, matching the last StaffAttr fields before the
     * attendance and bank data.
     */
    public static String brandId="brandId";
    /**
     * <p>获取生活家坚持的预约人数</p>
     */
    public static String ordersNumber="ordersNumber";
    /**
     * <p>生活家起步费用</p>
     */
    public static  String startingPrice="startingPrice";
    /**
     * 显示员工排班
     */
    public static String roster="roster";


}
