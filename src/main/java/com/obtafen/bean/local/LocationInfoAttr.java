package com.obtafen.bean.local;

/**
 * The located city as AMap reports it; LocationInfoUtil keeps its fields under their names
 * (LocationInfoAttrName).
 */
public class LocationInfoAttr {
    private String citycode;
    private String province;
    private String city;
    private String district;
    private String address;
}
