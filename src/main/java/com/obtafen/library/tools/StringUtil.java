/*
 * Static checks and formatting for strings and lists: emptiness tests that also treat text such as
 * "null" and "[]" as empty, regex checks for phone numbers, passwords, verification codes and ID
 * numbers, money formatting, whitespace removal, and a membership test. None of the regex checks
 * reuse a compiled pattern; each call compiles it again.
 */
package com.obtafen.library.tools;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符处理工具类
 */
public class StringUtil {

    /**
     * 判断是否为空字符串
     *
     * @return true:空字符串 false:合法
     */
    public static boolean isEmpty(String... data) {
        // True as soon as any one argument is empty, including any text containing "异常"; called
        // with no arguments it returns false.
        boolean tag = false;
        for (String temp : data) {
            if (temp == null || temp.equals("") || temp.equals("[]") || temp.contains("异常")
                    || temp.equals("null")) {
                tag = true;
                break;
            }
        }
        return tag;
    }

    public static boolean isEmpty(Object data) {
        // equals against the literals can only match String values, so any other non-null object
        // returns false. The text "[ ]" also counts as empty here.
        return data == null || data.equals("") || data.equals("null")
                || data.equals("[]") || data.equals("[ ]");
    }

    /**
     * 判断字符串是否是手机号
     *
     * @param data
     * @return
     */
    public static boolean isPhoneNumber(String data) {
        // Empty values such as null or "null" return false before the regex is tried.
        if (isEmpty(data)) {
            return false;
        }
        // Exactly 11 digits starting with 1, for example 13800138000.
        String regex = "^[1][0-9]{10}$";
        return Pattern.compile(regex).matcher(data).matches();
    }

    /**
     * 判断是否为6到10位数字或字母组成的密码
     *
     * @param data
     * @return
     */
    public static boolean isPassWord(String data) {
        String regex = "^[a-zA-Z0-9]{6,10}$";
        // Only ASCII letters and digits, 6 to 10 of them; "abc123" passes and "abc 123" does not.
        return Pattern.compile(regex).matcher(data).matches();
    }

    /**
     * 判断是否为验证码
     *
     * @param data
     * @return
     */
    public static boolean isVerifyNum(String data) {
        String regex = "^[0-9]{4}$";
        // Exactly four digits, for example 0427.
        return Pattern.compile(regex).matcher(data).matches();
    }

    /**
     * 判断List是否为空
     *
     * @param list
     * @return
     */
    public static boolean isListEmpty(List... list) {
        boolean isEmpty = false;
        for (List object : list) {
            // Any null or zero-size list makes the result true; no arguments gives false.
            if (object == null || object.equals("null") || object.size() <= 0 || object.equals("{}")) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * 判断是否是身份证号码
     *
     * @param text
     * @return
     */
    public static boolean isPersonId(String text) {
        String regx = "[0-9]{17}[xyzXYZ]";
        String reg1 = "[0-9]{14}[xyzXYZ]";
        String regex = "[0-9]{18}";
        String regexs = "[0-9]{15}";
        // String.matches must fit the whole text: 15 or 18 digits, or 14 or 17 digits followed by
        // one x, y or z in either case.
        return text.matches(regx) || text.matches(reg1) || text.matches(regex) || text.matches(regexs);
    }

    /**
     * 格式化显示数字几位小数，并且如果传入的money有逗号，去掉逗号
     *
     * @return
     */
    public static String getFormatMoney(String money) {
        // Groups thousands and rounds to two decimals using the default locale: "1,234.5" has its
        // commas removed, parses to 1234.5, and becomes "1,234.50".
        String strFormat = "%,.2f";
        Double doubleMoney = Double.valueOf(0);
        if (isEmpty(money)) {
            doubleMoney = 0.0d;
        } else {
            String s = money.replace(",", "");
            try {
                doubleMoney = Double.valueOf(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Text that does not parse formats as zero, "0.00".
                return String.format(strFormat, doubleMoney);
            }
        }
        return String.format(strFormat, doubleMoney);
    }

    /**
     * 去掉字符串中的空格和换行
     *
     * @param data
     * @return
     */
    public static String romeSpace(String data) {
        // Removes spaces, tabs and every \r and \n.
        return data.replaceAll(" ", "").replaceAll("[\r\n\t]", "");
    }

    /**
     * 判断data是否与tempStr中的某一项相等
     *
     * @param data
     * @param tempStr
     * @return
     */
    public static boolean isExist(String data, String... tempStr) {
        // Compares with temp.equals(data), so a null data gives false but every element of tempStr
        // must be non-null; no elements gives false.
        boolean isExist = false;
        for (String temp : tempStr) {
            if (temp.equals(data)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }


}
