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

    /**
     * 多个数精确相加
     */
    public static double add(double v1, double v2, double... more) {
        BigDecimal sum = BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2));
        for (double v : more) {
            sum = sum.add(BigDecimal.valueOf(v));
        }
        return sum.doubleValue();
    }

    /**
     * 精确相减 v1 - v2
     */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 相除 v1 / v2，保留 10 位小数（四舍五入）
     */
    public static double divide(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 10, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留一位小数（四舍五入），如 4.25 → "4.3"，5 → "5.0"
     */
    public static String formatOneDigits(double value) {
        DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
