/*
 * Collects string keys for user account data, each equal to its field's name, e.g. loginName is
 * "loginName". Only DEVICE_INFO is final; every other key is a non-final static and so cannot be a
 * switch case label. Several values match keys in StaffAttrName, such as mobile, companyName,
 * userNickname, storeId and staffNumber, so the same key text serves both classes.
 */
package com.obtafen.library.attr.account;

public class UserAttrName {
    public static  String username="username";
    
    public static  String loginName="loginName";
    
    public static  String password="password";
    
    public static  String plainPassword="plainPassword";
    
    public static  String mobile="mobile";

    public static  String salt="salt";
    
    public static  String userStatus="userStatus";
    
    public static  String registerDate="registerDate";
    
    public static  String activeDate="activeDate";
    
    public static  String userNickname="userNickname";
    
    public static  String gender="gender";
    
    /**
     * Spelled "idcard" in lowercase, while StaffAttrName uses "idCard"; with String.equals the two
     * never match.
     */
    public static  String idcard="idcard";
    
    public static  String birth="birth";
    
    /**
     * Differs from userStatus only in letter case; the two are distinct keys under case-sensitive
     * comparison.
     */
    public static  String userstatus="userstatus";
    
    public static  String userType="userType";
    
    public static  String userCountry="userCountry";
    
    public static  String userProvince="userProvince";
    
    public static  String userCity="userCity";
    
    public static  String userDistrict="userDistrict";
    
    public static  String introduction="introduction";
    
    public static  String userAddress="userAddress";
    
    public static  String companyId="companyId";
    
    public static  String companyName="companyName";
    
    public static  String userBalance="userBalance";
    
    public static  String userIcon="userIcon";
    
    public static  String storeId="storeId";
    
    public static  String userSession="userSession";
    
    public static  String sessionTimestamp="sessionTimestamp";
    
    public static  String orderOnce="orderOnce";
    
    public static  String upVotes="upVotes";
    
    public static  String userLat="userLat";
    
    public static  String userTag="userTag";
    
    /**
     * The one final, upper-case constant here, so it is a compile-time constant the compiler may
     * copy into callers.
     */
    public static final String DEVICE_INFO="deviceInfo";

    public static  String deviceToken="deviceToken";
    
    public static  String arriveDate="arriveDate";
    
    public static  String leaveDate="leaveDate";
    
    public static  String extension="extension";
    
    /**
     * All lowercase, unlike StaffAttrName's "certifiCate", so the two keys differ under
     * case-sensitive comparison.
     */
    public static  String certificate="certificate";
    
    public static  String cNumber="cNumber";
    
    public static  String roleId="roleId";
    
    public static  String departmentId="departmentId";
    
     public static  String staffNumber="staffNumber";
     
     public static  String deviceId="deviceId";

}
