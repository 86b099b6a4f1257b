/*
 * Holds the staff id, device id and client type of a sign-in card request, all as text behind
 * plain accessors.
 */
package com.obtafen.bean.response;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * The sign-in card request: who signs in, from which device.
 */
public class SininCardAttr extends HayBaseAttr {
    private String staffId;
    /**
     * Stored as given and null until set; nothing here reads the device's id itself.
     */
    private String deviceId;
    private String clientType;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
