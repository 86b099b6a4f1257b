/*
 * Describes an uploaded head image: its record id, the owning user id, an approval state and two
 * versions of the image. State lives only in the fields, and each accessor reads or writes one
 * field unchanged.
 */
package com.obtafen.bean.response.home;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * An uploaded head image and its approval state (is_approve 2: approved).
 */
public class UploadPhotoAttr extends HayBaseAttr {
    private String luf_id;
    private String userid;
    /**
     * Approval state as an int, where 2 means approved per the class comment; a field never set
     * holds the int default 0, which is not the approved state.
     */
    private int is_approve;
    /**
     * The min and mid fields hold two versions of the same image, kept apart so a caller picks the
     * one it needs; either can be null if never set.
     */
    private String api_app_user_headimg_update_img_min;
    private String api_app_user_headimg_update_img_mid;

    public String getLuf_id() {
        return luf_id;
    }

    public void setLuf_id(String luf_id) {
        this.luf_id = luf_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(int is_approve) {
        this.is_approve = is_approve;
    }

    public String getApi_app_user_headimg_update_img_min() {
        return api_app_user_headimg_update_img_min;
    }

    public void setApi_app_user_headimg_update_img_min(String api_app_user_headimg_update_img_min) {
        this.api_app_user_headimg_update_img_min = api_app_user_headimg_update_img_min;
    }

    public String getApi_app_user_headimg_update_img_mid() {
        return api_app_user_headimg_update_img_mid;
    }

    public void setApi_app_user_headimg_update_img_mid(String api_app_user_headimg_update_img_mid) {
        this.api_app_user_headimg_update_img_mid = api_app_user_headimg_update_img_mid;
    }
}
