/*
 * Defines a second set of attribute keys, and many of them have the same text as fields in
 * StaffAttrName, so code using either class reaches the same key for those names. The first five
 * fields and roleListId are final. The rest are static but assignable, so a write to one changes
 * the key for all readers.
 */
package com.belvelio.global.bean;

public class UserAttrName {
    public static final String USER_CODE = "userCode";
    public static final String DEVICE_INFO = "deviceInfo";
    public static final String STORE_APPRAISAL_AUTHORITY = "storeAppraisalAuthority";
    /**
     * Final here, while the field of the same name and text in StaffAttrName is not.
     */
    public static final String staffNickName = "staffNickName";
    public static final String staffId = "staffId";

    public static String activeDate = "activeDate";
    public static String registerDate = "registerDate";//注册时间
    public static String userSession = "userSession";//用户令牌
    public static String userStatus = "userStatus";//用户状态
    public static String username = "username";//登录账号
    public static String companyId = "companyId";//公司ID
    public static String password = "password";//密码
    public static String birth = "birth";//用户生日
    public static String sessionTimestamp = "sessionTimestamp";//令牌创建时间
    public static String cNumber = "cNumber";//mac地址
    public static String introduction = "introduction";//介绍
    public static String salt = "salt";//登入秘钥
    public static String deviceId = "deviceId";//设备ID
    public static String deviceToken = "deviceToken";
    public static String extension = "extension";//分机号
    public static String gender = "gender";
    public static String userProvince = "userProvince";//用户所在省份
    public static String userCity = "userCity";//用户所在市
    public static String userDistrict = "userDistrict";//用户所在区
    public static String storeId = "storeId";//门店ID
    public static String departmentId = "departmentId";//部门编号
    public static String userType = "userType";//用户类型
    public static String certificate = "certificate";//证书
    public static String arriveDate = "arriveDate";//达到时间
    /**
     * Only the latitude key is defined in this class; there is no longitude counterpart as in
     * StaffAttrName.
     */
    public static String userLat = "userLat";//用户经纬度信息
    public static String plainPassword = "plainPassword";//原始密码
    public static String staffNumber = "staffNumber";//工号
    public static String orderOnce = "orderOnce";//查询订单顺序
    public static String leaveDate = "leaveDate";//离店时间
    public static String userBalance = "userBalance";//用户余额
    public static String roleId = "roleId";//角色ID
    public static String storeName = "storeName";//门店名称
    public static String companyName = "companyName";//门店公司名
    public static String upVotes = "upVotes";//人气值
    public static String idcard = "idcard";//身份证
    public static String mobile = "mobile";//手机
    public static String loginName = "loginName";//登陆名称
    public static String userIcon = "userIcon";//用户头像
    public static String userNickname = "userNickname";//用户昵称
    public static String userAddress = "userAddress";//用户地址
    public static String userCountry = "userCountry";//用户国家
    public static String userTag = "userTag";//用户标签
    /**
     * Differs from userStatus only by case, so it names a separate key.
     */
    public static String userstatus = "userstatus";//用户状态
    public static final String roleListId = "roleListId";//角色权限列表
}
