/*
 * Collects device, app and session descriptors as thirteen independent String fields, each with a
 * getter and setter. There is no declared constructor and no defaults, so every field reads null
 * until set. It neither extends BaseModel nor implements Serializable, unlike several other
 * holders here. Nothing checks formats or ties fields together, so callers fill each value
 * themselves.
 */
package com.belvelio.bean;

public class UserAgentData {
    private String userId;
    /**
     * The upper-case name keeps getIMEI/setIMEI, and by the JavaBeans rule that leaves a name with
     * two leading capitals unchanged, bean introspection reports the property as IMEI rather than
     * iMEI.
     */
    private String IMEI;
    private String token;
    /**
     * Separate from token; setting either leaves the other as it was.
     */
    private String userToken;
    private String deviceProducer;
    private String deviceType;
    private String market;
    /**
     * Accessor names follow this exact spelling, so renaming the field alone changes neither
     * getNetworkStaus nor setNetworkStaus.
     */
    private String networkStaus;
    private String screenOrientation;
    private String screenResolution;
    private String softName;
    private String softwareVersion;
    private String systemVersion;

    public String getIMEI() {
        return IMEI;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getDeviceProducer() {
        return deviceProducer;
    }

    public void setDeviceProducer(String deviceProducer) {
        this.deviceProducer = deviceProducer;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getNetworkStaus() {
        return networkStaus;
    }

    public void setNetworkStaus(String networkStaus) {
        this.networkStaus = networkStaus;
    }

    public String getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(String screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
