/*
 * Holds one public, non-final static string naming a preferences file for local user info.
 */
package com.belvelio.global.util;

public class LocalSharePreferenceName {

    public static String LOCAL_USER_INFO_SHARED_PREFERENCE = "staffattr";

}
