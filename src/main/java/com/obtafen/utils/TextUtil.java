/*
 * Styles TextViews with spans and normalizes display strings: a tappable colored tail, a grayed
 * part after a slash, a colored amount after a colon, a masked mobile number and a full avatar
 * URL.
 */
package com.obtafen.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.belvelio.api.ConstantAPI;
import com.obtafen.library.R;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

public class TextUtil {
    public static void connectionAlter(TextView textView, ClickableSpan mClickableSpan) {
        // Colors and makes clickable the last six characters of the trimmed text, which replaces
        // the original; text shorter than six gives a negative start and setSpan throws.
        String textString = textView.getText().toString().trim();
        //要展示的内容
        SpannableString spanString = new SpannableString(textString);
        spanString.setSpan(mClickableSpan, textString.length() - 6, textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        final ForegroundColorSpan span2 = new ForegroundColorSpan(PreferUtil.getColor(R.color.color_ff6666));
        spanString.setSpan(span2, textString.length() - 6, textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);// 显示内容
        // LinkMovementMethod is what routes taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 封装头像
     *
     * @param userIcon
     * @return
     */
    public static String handUserIcon(String userIcon) {
        // Traced: ["a/b.png"] loses the opening bracket and quote, then the closing quote and
        // bracket, leaving a/b.png, which gets ConstantAPI.url in front; a full http or https URL
        // is kept as is. replace removes every occurrence, not just the ends, and input that
        // starts with a bracket but does not end with one returns the empty string.
        String icon = "";
        if (!StringUtil.isEmpty(userIcon)) {
            if (userIcon.startsWith("[")) {
                String tempIconUrl = userIcon.replace("[\"", "");
                if (tempIconUrl.endsWith("]")) {
                    tempIconUrl = tempIconUrl.replace("\"]", "");
                    if (tempIconUrl.startsWith("http://") || tempIconUrl.startsWith("https://")) {
                        icon = tempIconUrl;
                    } else {
                        icon = ConstantAPI.url + tempIconUrl;
                    }
                }
            } else {
                if (!(userIcon.startsWith("http://") || userIcon.startsWith("https://"))) {
                    icon = ConstantAPI.url + userIcon;
                } else {
                    icon = userIcon;
                }
            }
        }
        return icon;
    }


    /**
     * 处理员工姓名
     *
     * @param staffName
     * @param staffTextview
     */
    public static void handleStaffManagerStaffName(String staffName, TextView staffTextview) {
        // Grays everything from the first slash on: Li/Manager gives str[0] Li, so characters 2 to
        // 10, /Manager, turn gray; with no slash the span is empty.
        String[] str = staffName.split("/");
        //设置颜色
        final ForegroundColorSpan span2 = new ForegroundColorSpan(PreferUtil.getColor(R.color.color_979797));
        SpannableString spanString = new SpannableString(staffName);
        spanString.setSpan(span2, str[0].length(), staffName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        staffTextview.setText(spanString);// 显示内容
    }

    /**
     * 处理电话号码
     *
     * @param phonenum
     * @return
     */
    public static String handPhoneNumber(String phonenum) {
        // When the library check accepts the number, characters 3 to 6 are masked: 13812345678
        // becomes 138****5678.
        if (com.belvelio.baselibrary.util.CommonUtil.isMobile(phonenum)) {
            // 隐藏第4到第7位
            String s2 = phonenum.substring(0, 3) + "****" + phonenum.substring(7);
            return s2;
        }
        return phonenum;
    }

    /**
     * 处理账单表里的价格栏
     *
     * @param color
     * @param price
     * @param pTextView
     */
    public static void handleBillingPrice(int color, String price, TextView pTextView) {
        String textString = price.toString().trim();
        // Colors everything after the first colon: Total:120.00 gives str[0] Total, so the span
        // runs from 6 to 12; without a colon the start passes the end and setSpan throws.
        String[] str = textString.split(":");
        // color is a color resource id resolved through PreferUtil.
        final ForegroundColorSpan span2 = new ForegroundColorSpan(PreferUtil.getColor(color));
        SpannableString spanString = new SpannableString(textString);
        spanString.setSpan(span2, str[0].length() + 1, textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pTextView.setText(spanString);// 显示内容
    }

}
