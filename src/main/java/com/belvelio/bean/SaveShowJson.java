/*
 * Carries nine String values about a user and their store and company, plus three head-image
 * sizes, in one object. The only constructor takes all nine in field order, and declaring it
 * removes Java's implicit no-argument constructor, so every instance starts from a full set of
 * values; each field can later be replaced through its setter. Nothing validates or derives any
 * value: getters return exactly what was last stored, null included.
 */
package com.belvelio.bean;

public class SaveShowJson {
    private String flowid;
    private String storeid;
    private String companyid;
    private String staffid;
    private String storename;
    private String username;
    private String api_app_user_headimg_update_img_big;
    private String api_app_user_headimg_update_img_mid;
    private String api_app_user_headimg_update_img_min;
    /**
     * Arguments are positional and all Strings, so passing two of them in swapped order still
     * compiles and silently stores them in the wrong fields.
     */
    public SaveShowJson(String flowid, String storeid, String companyid, String staffid, String storename, String username, String api_app_user_headimg_update_img_big, String api_app_user_headimg_update_img_mid, String api_app_user_headimg_update_img_min) {
        this.flowid = flowid;
        this.storeid = storeid;
        this.companyid = companyid;
        this.staffid = staffid;
        this.storename = storename;
        this.username = username;
        // The three image fields are independent; replacing one size later through its setter
        // leaves the other two unchanged.
        this.api_app_user_headimg_update_img_big = api_app_user_headimg_update_img_big;
        this.api_app_user_headimg_update_img_mid = api_app_user_headimg_update_img_mid;
        this.api_app_user_headimg_update_img_min = api_app_user_headimg_update_img_min;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getApi_app_user_headimg_update_img_big() {
        return api_app_user_headimg_update_img_big;
    }

    public void setApi_app_user_headimg_update_img_big(String api_app_user_headimg_update_img_big) {
        this.api_app_user_headimg_update_img_big = api_app_user_headimg_update_img_big;
    }

    public String getApi_app_user_headimg_update_img_mid() {
        return api_app_user_headimg_update_img_mid;
    }

    public void setApi_app_user_headimg_update_img_mid(String api_app_user_headimg_update_img_mid) {
        this.api_app_user_headimg_update_img_mid = api_app_user_headimg_update_img_mid;
    }

    public String getApi_app_user_headimg_update_img_min() {
        return api_app_user_headimg_update_img_min;
    }

    public void setApi_app_user_headimg_update_img_min(String api_app_user_headimg_update_img_min) {
        this.api_app_user_headimg_update_img_min = api_app_user_headimg_update_img_min;
    }
}
