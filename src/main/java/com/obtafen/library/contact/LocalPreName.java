/*
 * Name strings for locally stored user attributes and location information.
 */
package com.obtafen.library.contact;

public class LocalPreName {
    public static String LOCAL_USERINFO_NAME = "staffattr";
    public static String LOCAL_LOCATIONINFO_NAME = "locationinfo";
}
