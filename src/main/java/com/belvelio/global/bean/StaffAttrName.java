/*
 * Holds the string keys for staff and user attributes as public static fields that other code
 * reads; nothing in the class computes or checks a value. Several keys appear twice under
 * different field names with the same text (STAFFID and staffId both hold "staffId"), so either
 * field gives an identical key. Some keys differ only by letter case, such as userStatus and
 * userstatus or idCard and idcard. These are distinct strings, so they do not match each other in
 * case-sensitive lookups.
 */
package com.belvelio.global.bean;

public class StaffAttrName {
    /**
     * The upper-case fields are static final String constants initialised with literals, so Java
     * inlines their text into the code that reads them; if one is changed, that code must be
     * recompiled to see the new text.
     */
    public static final String TOKEN = "token";
    public static final String USER_TOKEN = "userToken";
    public static final String STORE_APPRAISAL_AUTHORITY = "storeAppraisalAuthority";
    public static final String CITY_ID = "cityId";
    public static final String DEVICE_INFO = "deviceInfo";
    public static final String LOGIN = "loginNew";
    public static final String DISTRICT = "district";
    public static final String USER_CODE = "userCode";
    public static final String USERNICKNAME = "userNickname";
    public static final String MOBILE = "mobile";
    public static final String CITY = "city";

    public static final String USERICON = "userIcon";
    public static final String COMPANYNAME = "companyName";
    public static final String STAFFID = "staffId";

    public static final String PROVINCE = "province";

    public static final String INTRODUCTION = "introduction";

    public static final String ROLEID = "roleId";
    /**
     * From here on most fields are static but not final. They are read at run time, so an
     * assignment to any of them changes the key for every reader in the process.
     */
    public static String activeDate = "activeDate";    //过期时间
    public static String registerDate = "registerDate";//注册时间
    public static String userSession = "userSession";//用户令牌
    public static String userStatus = "userStatus";//用户状态
    /**
     * Differs from userStatus only by the lower-case s, so it names a separate key.
     */
    public static String userstatus = "userstatus";//用户状态
    public static String username = "username";//登录账号
    public static String companyId = "companyId";//公司ID
    public static String password = "password";//密码
    public static String birth = "birth";//用户生日
    public static String sessionTimestamp = "sessionTimestamp";//令牌创建时间
    public static String cNumber = "cNumber";//mac地址
    /**
     * Same text as INTRODUCTION, so the two fields give the same key.
     */
    public static String introduction = "introduction";//介绍
    public static String salt = "salt";//登入秘钥
    public static String deviceId = "deviceId";//设备ID
    public static String extension = "extension";//分机号
    public static String userProvince = "userProvince";//用户所在省份
    public static String userCity = "userCity";//用户所在市
    public static String userDistrict = "userDistrict";//用户所在区
    public static String staffStatus = "staffStatus";
    public static String storeId = "storeId";//门店ID
    public static String departmentId = "departmentId";//部门编号
    public static String userType = "userType";//用户类型
    public static String certifiCate = "certifiCate";//证书
    public static String arriveDate = "arriveDate";//达到时间
    public static String userLng = "userLng";//用户经纬度信息
    public static String userLat = "userLat";//用户经纬度信息
    public static String promPlace = "promPlace";//销售地点
    public static String plainPassword = "plainPassword";//原始密码
    public static String staffNumber = "staffNumber";//工号
    public static String orderOnce = "orderOnce";//查询订单顺序
    public static String leaveDate = "leaveDate";//离店时间
    public static String userBalance = "userBalance";//用户余额
    /**
     * Unlike the fields around it, this one is final.
     */
    public static final String roleListId = "roleListId";//角色权限列表
    public static String staffInfoId = "staffInfoId";//后台员工信息ID
    /**
     * Same text as STAFFID, so the two are interchangeable as keys.
     */
    public static String staffId = "staffId"; //美发师id
    /**
     * Differs from certifiCate only in letter case, so the two name separate keys.
     */
    public static String certificate = "certificate"; //证书
    public static String stars = "stars";
    public static String starsA = "starsA";
    public static String starsB = "starsB";
    public static String starsC = "starsC";
    public static String starsD = "starsD";
    public static String roster = "roster";//花名册 1 有、0 没有
    public static String staffName = "staffName";//美发师姓名
    public static String specialTy = "specialTy";//擅长专业
    public static String hiredType = "hiredType";//雇佣类型
    public static String gender = "gender";//性别 1 男 2女
    public static String specialityYears = "specialityYears";//从业年限
    public static String staffIco = "staffIco";//员工头像
    public static String staffNickName = "staffNickName";//美发师昵称
    public static String staffLogo = "staffLogo";
    public static String birthDay = "birthDay"; //员工出生年月日
    public static String phone = "phone";    //电话
    public static String idCard = "idCard";      //身份证
    /**
     * Same text as COMPANYNAME.
     */
    public static String companyName = "companyName";
    public static String rankId = "rankId";
    public static String pTypeId = "pTypeId";
    public static String winning = "winning";//中签1/未中签0
    public static String deviceToken = "deviceToken";//推送唯一ID
    /**
     * Same text as ROLEID.
     */
    public static String roleId = "roleId";
    /**
     * Same text as USERNICKNAME.
     */
    public static String userNickname = "userNickname";
    public static String userCountry = "userCountry";
    public static String storeAddress = "storeAddress";
    public static String storeName = "storeName";
    public static String companyRankId = "companyRankId";
    public static String companyRankName = "companyRankName";
    public static String upVotes = "upVotes";
    public static String rankingInApp = "rankingInApp";
    public static String rankingInStore = "rankingInStore";
    public static String ordersNumber = "ordersNumber";
    /**
     * Differs from idCard only in letter case, so it names a separate key.
     */
    public static String idcard = "idcard";
    public static String userDis = "userDis";
    public static String userAddress = "userAddress";
    /**
     * Same text as MOBILE.
     */
    public static String mobile = "mobile";
    public static String loginName = "loginName";
    public static String startingPrice = "startingPrice";
    public static String brandId = "brandId";
    public static String userTag = "userTag";
    /**
     * Same text as USERICON.
     */
    public static String userIcon = "userIcon";
}
