/*
 * Hashes a string with MD5 after appending the fixed suffix ".Mei" and returns the 32-character
 * lowercase hex form. Any failure, such as a missing algorithm or encoding, is rethrown as a
 * RuntimeException.
 */
package com.belvelio.utils;

import java.security.MessageDigest;

public class MD5Util {
    public static String MD5Mei(String s){
        try {
            return toHex(MessageDigest.getInstance("MD5").digest((s+".Mei").getBytes("utf-8"))).toLowerCase();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String toHex(byte[] hash) {
        char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
        StringBuilder ret = new StringBuilder(hash.length * 2);
        for (int i = 0; i < hash.length; i++) {
            // & 0x0f is needed because bytes are signed: for byte 0xA7 (-89), >> 4 yields -6,
            // which masks to 10, giving 'A', then the low nibble gives '7'.
            ret.append(HEX_CHARS[(hash[i] >> 4) & 0x0f]);
            ret.append(HEX_CHARS[hash[i] & 0x0f]);
        }
        return ret.toString();
    }
}
