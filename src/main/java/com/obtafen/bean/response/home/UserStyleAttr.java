/*
 * Models a staff member's profile as two nested parts: UserBean with mobile, id card, certificate,
 * introduction and address text, and StaffBean with specialty and years of practice. The outer
 * object only holds references to the two parts, so either is null when never set. A caller
 * reading getUser().getMobile() must check getUser() first.
 */
package com.obtafen.bean.response.home;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A staff member's profile: the user part and the staff part.
 */
public class UserStyleAttr extends HayBaseAttr {
    private UserBean user;
    private StaffBean staff;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public StaffBean getStaff() {
        return staff;
    }

    public void setStaff(StaffBean staff) {
        this.staff = staff;
    }

    /**
     * Static nested class, so it can be created without an outer UserStyleAttr; it extends
     * HayBaseAttr like its container.
     */
    public static class UserBean extends HayBaseAttr {
        private String mobile;
        private String idcard;
        private String certificate;
        private String introduction;
        private String userAddress;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }
    }

    /**
     * Staff side of the profile; specialityYears is a string, so any arithmetic on years needs
     * parsing by the caller first.
     */
    public static class StaffBean extends HayBaseAttr {
        private String specialTy;
        private String specialityYears;

        public String getSpecialTy() {
            return specialTy;
        }

        public void setSpecialTy(String specialTy) {
            this.specialTy = specialTy;
        }

        public String getSpecialityYears() {
            return specialityYears;
        }

        public void setSpecialityYears(String specialityYears) {
            this.specialityYears = specialityYears;
        }
    }
}
