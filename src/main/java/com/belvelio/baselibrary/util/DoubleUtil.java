package com.belvelio.baselibrary.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额计算与显示
 */
public class DoubleUtil {

    private DoubleUtil() {
    }

    /**
     * 保留两位小数（四舍五入，按 double 的实际二进制值舍入），如 25 → "25.00"，12.345 → "12.35"
     */
    public static String formatTwoDigits(double value) {
        // 小数点固定为 "."，不随系统语言变成 ","
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 保留两位小数（四舍五入，按十进制写法舍入），如 1.005 → "1.01"（formatTwoDigits 给 "1.00"）；
     * 用于报表里由多项相加得到的金额
     */
    public static String formatTwoDigits1(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 精确相加，避免 0.1 + 0.2 = 0.30000000000000004 这类误差
     */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }
}
