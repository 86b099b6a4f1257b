package com.obtafen.library.attr.account;

import com.google.gson.annotations.SerializedName;
import com.obtafen.library.attr.HayBaseAttr;

/**
 * The signed-in account as the older login (xtsf/account/login) answers it. UserInfoUitl.saveInfo
 * writes each field into the user file under its own name, so the names are UserAttrName's keys.
 */
public class UserAttr extends HayBaseAttr {

    private int id;

    private String loginName;

    @SerializedName(value = "mobile", alternate = {"boundMobile"})
    private String mobile;

    @SerializedName(value = "userNickname", alternate = {"userNickName"})
    private String userNickname;

    private String userIcon;

    private int gender;

    private int companyId;

    private String companyName;

    private int storeId;

    private int roleId;

    private String token;

    private String deviceInfo;

    private StaffAttr staffInfo;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public StaffAttr getStaffInfo() {
        return staffInfo;
    }
}
