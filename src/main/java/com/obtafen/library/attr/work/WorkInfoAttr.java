/*
 * Describes one work (a show) of a staff member. It holds the work's id, name, content, several
 * addresses for the work and its pictures, price and order count, plus the author's role, store
 * address, staff and user details. The images list holds WorkInfoImage entries, each with its own
 * sizes, so a screen can use either the single showImageurl and showThumburl pair or walk the
 * list. Every value is stored as given, and no accessor converts or checks anything.
 */
package com.obtafen.library.attr.work;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.ArrayList;

/**
 * A work (show) of a staff member.
 */
public class WorkInfoAttr extends HayBaseAttr {
    private String showId;
    private String showName;
    private String showContent;
    private String showUrl;
    private String showImageurl;
    private String showThumburl;
    private String showsMallurl;
    /**
     * Price and orders are strings; parse them before sorting or summing, since "9" sorts after
     * "10" as text.
     */
    private String price;
    private String orders;
    private String roleName;
    private String storeAddress;
    /**
     * staffId and userId are distinct fields; neither is derived from the other here.
     */
    private String staffId;
    private String userId;
    private String userName;
    private String userIcon;
    /**
     * The setter stores the given list reference and the getter returns it, so adding images
     * through the getter changes this object. The list is null until set.
     */
    private ArrayList<WorkInfoImage> images;

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getShowImageurl() {
        return showImageurl;
    }

    public void setShowImageurl(String showImageurl) {
        this.showImageurl = showImageurl;
    }

    public String getShowThumburl() {
        return showThumburl;
    }

    public void setShowThumburl(String showThumburl) {
        this.showThumburl = showThumburl;
    }

    public String getShowsMallurl() {
        return showsMallurl;
    }

    public void setShowsMallurl(String showsMallurl) {
        this.showsMallurl = showsMallurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public ArrayList<WorkInfoImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<WorkInfoImage> images) {
        this.images = images;
    }
}
