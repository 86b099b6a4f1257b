/*
 * Splits a scanned code into one of five known DMQR prefixes and the text after it.
 */
package com.belvelio.util;

public class SchemeUtil {
    /**
     * 获取action
     */
    public static String getQRCodeAction(String code) {
        // Returns the matching prefix, or the input unchanged when none matches; a null code
        // throws.
        if (code.startsWith("DMQR01://")) {
            code = "DMQR01://";
        } else if (code.startsWith("DMQR02://")) {
            code = "DMQR02://";
        } else if (code.startsWith("DMQR03://")) {
            code = "DMQR03://";
        } else if (code.startsWith("DMQR04://")) {
            code = "DMQR04://";
        } else if (code.startsWith("DMQR05://")) {
            code = "DMQR05://";
        }
        return code;
    }

    public static String getQRCodeAfterActionContent(String code) {
        String action = getQRCodeAction(code);
        if (!action.equals(code)) {
            code = code.substring(action.length(), code.length());
        }
        return code;
    }
}
