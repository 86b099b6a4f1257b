/*
 * Holds the logged-in account: user, company, store and role ids, two tokens, the role list, the
 * bound mobile and the staff details. It exposes getters only. Every field is a reference type and
 * may be null, so unboxing an id such as getStoreId into an int throws NullPointerException when
 * it is missing.
 */
package com.belvelio.global.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录账号信息
 */
public class UserAttr implements Serializable {

    private Integer id;
    private String token;
    private String userToken;
    private Integer companyId;
    private String companyName;
    private Integer storeId;
    private Integer roleId;
    private List<Role> roleList;
    private String boundMobile;
    private StaffAttr staffInfo;

    public Integer getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUserToken() {
        return userToken;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public List<Role> getRoleList() {
        return roleList;
    }

    public String getBoundMobile() {
        return boundMobile;
    }

    public StaffAttr getStaffInfo() {
        return staffInfo;
    }

    /**
     * 角色
     */
    public static class Role implements Serializable {
        /**
         * Role is Serializable too, since serializing a UserAttr also writes the entries of its
         * roleList.
         */
        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}
