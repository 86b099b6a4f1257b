/*
 * Holds string keys for location fields such as coordinates, accuracy, speed, bearing, parts of
 * the address and error details. Each key is spelled the same as its field name, so callers can
 * read or write location values by name.
 */
package com.obtafen.bean.local;

public class LocationInfoAttrName {

    /**
     * The fields are static but not final, so an assignment anywhere changes the key for every
     * reader that comes after it.
     */
    public static String altitude = "altitude";
    public static String speed = "speed";
    public static String bearing = "bearing";
    public static String citycode = "citycode";
    public static String desc = "desc";
    public static String adcode = "adcode";
    public static String country = "country";
    public static String province = "province";
    public static String city = "city";
    public static String district = "district";
    public static String road = "road";
    public static String street = "street";
    public static String number = "number";
    public static String poiname = "poiname";
    public static String errorCode = "errorCode";
    public static String errorInfo = "errorInfo";
    public static String locationType = "locationType";
    public static String locationDetail = "locationDetail";
    public static String aoiname = "aoiname";
    public static String address = "address";
    public static String time = "time";
    public static String provider = "provider";
    public static String lon = "lon";
    public static String lat = "lat";
    public static String accuracy = "accuracy";
    public static String isOffset = "isOffset";

}
