/*
 * Validates and formats user-facing strings. It covers empty checks that also treat placeholder
 * text as empty, phone number and password rules, thousands separators, and a smaller font for
 * decimal digits. The TextView overloads run the same checks and also write an error message into
 * the given view, whose context must supply the referenced resources.
 */
package com.belvelio.global.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.belvelio.global.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 500000---->500,000
     */
    public static String addComma(String s) {
        // No decimals are kept, so "1234.56" becomes "1,235"; text that is not a number throws
        // NumberFormatException.
        DecimalFormat df = new DecimalFormat(",###");
        return df.format(Double.parseDouble(s));
    }



    /**
     * 缩小小数点后两位的字号
     */
    public static SpannableString reduceTheLastTwoDecimalPlaces(String s) {

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6F);

        SpannableString sp = new SpannableString(s);

        // For "12.345" the dot is at index 2, so start is 3 and end is min(5, 6) = 5, shrinking
        // "34" to 60% size. For "12." end is clipped to 3, equal to start, so no span is set.
        int start = s.indexOf(".") + 1;
        int end = Math.min(s.indexOf(".") + 2 + 1, s.length());
        if (end > start) {
            sp.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sp;
    }

    /**
     * 非空判断
     *
     * @param args 入参为空返回
     */
    public static boolean isEmpty(String... args) {
        for (String arg : args) {
            // Returns true as soon as any argument is null, "", "[]" or "null", or contains 异常;
            // with no arguments it returns false.
            if (arg == null || arg.equals("") || arg.equals("[]") || arg.contains("异常") || arg.equals("null")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 非空判断
     *
     * @param obj 入参为空返回
     */
    public static boolean isEmpty(Object obj) {
        // Unlike the varargs version, this also treats "[ ]" as empty but does not look for 异常.
        if (obj == null || obj.equals("")||obj.equals("null")||obj.equals("[]" )||obj.equals("[ ]")) {
            return true;
        }
        return false;
    }

    /**
     * 手机号码判断
     *
     * @param phoneNums 手机号码字符串
     */
    public static boolean isPhoneNums(String phoneNums) {
        // Requires exactly 11 characters: a leading 1 followed by ten digits. Null input throws
        // inside isMatchLength.
        return isMatchLength(phoneNums, 11) && isMobileNO(phoneNums);
    }

    public static boolean isPhoneNums(String phoneNums, TextView textView) {
        // The empty check comes first, so isMatchLength never receives null, which would throw
        // there.
        if (TextUtils.isEmpty(phoneNums)) {
            textView.setText("请输入手机号");
            return false;
        }
        if (isMatchLength(phoneNums, 11) && isMobileNO(phoneNums)) {
            return true;
        }
        textView.setText(textView.getContext().getString(R.string.Please_enter_the_phone_number_in_the_correct_format));
        return false;
    }

    /**
     * 字符串匹配
     *
     * @param matchStr 需要判断的字符串
     * @param length   长度
     */
    public static boolean isMatchLength(String matchStr, int length) {
        if (matchStr.isEmpty()) {
            return false;
        } else {
            if (matchStr.length() == length) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 手机号码匹配
     *
     * @param mobiles 需要判断的字符串
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1]\\d{10}");

    }

    /**
     * 传入的所有list中有其一为null或者为空,都认为是空
     */
    public static boolean isListEmpty(List... value) {
        // A null array of lists returns false, but any single null or zero-size list among the
        // arguments returns true.
        if (value == null)
            return false;
        for (List li : value) {
            if (li == null || li.equals("null") || li.size() <= 0 || li.equals("{}"))
                return true;
        }
        return false;
    }


    /**
     * 验证输入的密码是否为6~20位的数字和字母的组合
     */
    public static boolean isPassword(String str) {
        // Two lookaheads require at least one digit and one ASCII letter, and .{6,20} limits the
        // whole string to 6 to 20 characters of any kind except line breaks. So "abc123" passes
        // and "abcdef" fails.
        String check = "^(?=.*[0-9].*)(?=.*[a-zA-Z].*).{6,20}";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(str);
        boolean isMatched = matcher.matches();
        return isMatched;
    }

    /**
     * 验证输入的密码是否为6~20位的数字和字母的组合
     */
    public static boolean isPassword(String str, TextView textView) {
        if (TextUtils.isEmpty(str)) {
            // Both failure paths color the message with the same red resource, and the pattern
            // below is the same one used in isPassword(String).
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_D0021B));
            textView.setText(textView.getContext().getString(R.string.please_input_password));
            return false;
        }
        boolean match = Pattern.compile("^(?=.*[0-9].*)(?=.*[a-zA-Z].*).{6,20}").matcher(str).matches();
        if (match) {
            return true;
        }
        textView.setText(textView.getContext().getString(R.string.the_password_consists_of_6_20_letters_and_numbers));
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_D0021B));
        return false;

    }


    /**
     * 登录判断密码是否不为空
     */
    public static boolean isLoginPassword(String str, TextView textView) {
        // Only checks that the password is not empty, and makes the view visible so the prompt
        // shows; the format is not checked at login.
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(textView.getContext().getString(R.string.please_input_password));
            return false;
        }
        return true;
    }

    /*
    * 检查空
    * */
    public static String checkNull(String str) {
        // Turns null into "" so callers can use the result without a null check.
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }
}
