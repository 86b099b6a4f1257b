package com.belvelio.global.util;

/**
 * Description:解析二维码内容中的动作前缀
 */
public class SchemeUtil {

    /**
     * Returns the matched prefix, or the whole input when none matches; null input throws.
     */
    public static String getQRCodeAction(String baseAction) {
        if (baseAction.startsWith("DMQR01://")) {
            return "DMQR01://";
        } else if (baseAction.startsWith("DMQR02://")) {
            return "DMQR02://";
        } else if (baseAction.startsWith("DMQR03://")) {
            return "DMQR03://";
        } else if (baseAction.startsWith("DMQR04://")) {
            return "DMQR04://";
        } else if (baseAction.startsWith("DMQR05://")) {
            return "DMQR05://";
        } else if (baseAction.startsWith("DMQR06://")) {
            return "DMQR06://";
        } else if (baseAction.startsWith("DMQR07://")) {
            return "DMQR07://";
        } else {
            return baseAction;
        }
    }

    public static String getQRCodeAfterActionContent(String baseAction) {
        String action = getQRCodeAction(baseAction);
        if (action.equals(baseAction)) {
            return baseAction;
        } else {
            return baseAction.substring(action.length(), baseAction.length());
        }
    }
}
