/*
 * Holds one delivery address: its id, the consignee and phone, the province, city and district as
 * both codes and names, the street address, a memo and an often-used flag. Each field has one
 * plain getter and setter with no checks.
 */
package com.obtafen.bean.response;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A delivery address of the user.
 */
public class UserAddressAttr extends HayBaseAttr {
    /**
     * A text id, null until set.
     */
    private String addrId;
    private String consignee;
    /**
     * The phone is text, so leading zeros and separators are kept.
     */
    private String phone;
    /**
     * The three user* region fields and the three *Name fields are set separately; nothing here
     * keeps a code and its name in step.
     */
    private String userProvince;
    private String userCity;
    private String userDistrict;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Kept apart from the region fields and stored as given.
     */
    private String userAddress;
    private String addrMemo;
    /**
     * False until setOften(true) is called; the accessor is named isOften, following the JavaBeans
     * naming for boolean getters.
     */
    private boolean often;

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public String getUserDistrict() {
        return userDistrict;
    }

    public void setUserDistrict(String userDistrict) {
        this.userDistrict = userDistrict;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getAddrMemo() {
        return addrMemo;
    }

    public void setAddrMemo(String addrMemo) {
        this.addrMemo = addrMemo;
    }

    public boolean isOften() {
        return often;
    }

    public void setOften(boolean often) {
        this.often = often;
    }
}
