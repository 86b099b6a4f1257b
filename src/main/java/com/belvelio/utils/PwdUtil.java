/*
 * Turns a password into the suffixed MD5 hex form produced by MD5Util.MD5Mei.
 */
package com.belvelio.utils;

public class PwdUtil {
    public static String transformPassword(String password) {
        return MD5Util.MD5Mei(password);
    }
}
