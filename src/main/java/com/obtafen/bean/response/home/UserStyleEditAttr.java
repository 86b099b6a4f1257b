/*
 * Carries three free-text profile fields, certifiCate, introduction and extension, for an
 * edit-profile payload. Each is a plain String with no validation and stays null until its setter
 * is called.
 */
package com.obtafen.bean.response.home;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * 编辑个人资料
 */
public class UserStyleEditAttr extends HayBaseAttr {

    private String certifiCate;

    private String introduction;

    private String extension;

    public String getCertifiCate() {
        return certifiCate;
    }

    public void setCertifiCate(String certifiCate) {
        this.certifiCate = certifiCate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
