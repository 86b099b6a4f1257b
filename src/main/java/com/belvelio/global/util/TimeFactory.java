/*
 * Parses and formats timestamps held as text, mainly in the yyyy/MM/dd HH:mm:ss SSS pattern. It
 * turns them into epoch milliseconds, minute gaps, or short labels relative to today. The three
 * formatters are shared static instances that use the default locale and time zone. getGapCount
 * supplies the raw difference for both factoryTime and getDiffientDate. Parse failures are printed
 * and give an empty string or zero.
 */
package com.belvelio.global.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFactory {

    public static DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss SSS");

    public static DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
    public static DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * time is in epoch milliseconds; DateFormat.format accepts it as a Number.
     */
    public static String formatTimeByDf2(long time) {
        return df2.format(time);
    }

    public static String formatTime(String time) {
        try {
            // Only a yyyy-MM-dd date is read; text that cannot be parsed gives "".
            Date date = df1.parse(time);
            return TimeUtil.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 返回当前时间
     */
    public static String getCurrentTime() {
        Date enddt = new Date(System.currentTimeMillis());
        return df.format(enddt);
    }

    /**
     * 计算传入时间与1970年月日的时间差,目的在于定义可排序的标准
     */
    public static long calculateTime(String time) {
        Date date = null;
        try {
            date = df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable text returns 0, the same value as the epoch, so it sorts ahead of any later
        // time.
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }

    }

    /**
     * 转换日期
     *
     * @param times 数据类型yyyy/MM/dd HH:mm:ss SSS样式
     * @param flag  true 月日后带时分
     *              false 只有月日
     */
    public static String factoryTime(String times, boolean flag) {
        String factoryTime = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(df.parse(times));
            int minute = calendar.get(Calendar.MINUTE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int day = calendar.get(Calendar.DATE);
            // Calendar.MONTH 从0开始
            int month = calendar.get(Calendar.MONTH) + 1;

            // Both moments are cut to midnight through df1 before subtracting, so num counts
            // calendar days back from today. It is the minutes between the two midnights divided
            // by 1440 and rounded, so a 23- or 25-hour day still counts as one.
            int num = Math.round(getGapCount(false, df1.parse(df1.format(df.parse(times))),
                    df1.parse(df1.format(new Date(System.currentTimeMillis())))) / 1440f);

            // Minutes are zero-padded but hours are not, so 9:05 in the morning shows as "9:05";
            // the times parameter is reused to hold this text.
            if (minute < 10) {
                times = "0" + minute;
            } else {
                times = String.valueOf(minute);
            }
            // A time from yesterday at 17:05 gives num 1 and "昨天 17:05". A future date gives a
            // negative num and falls through to the month-day branch.
            if (num == 0) {
                factoryTime = hour + ":" + times;
            } else if (num == 1) {
                factoryTime = "昨天" + " " + hour + ":" + times;
            } else if (num == 2) {
                factoryTime = "前天" + " " + hour + ":" + times;
            } else {
                if (!flag)
                    factoryTime = month + "月" + day + "日";
                else
                    factoryTime = month + "月" + day + "日" + " " + hour + ":" + times;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return factoryTime;
    }

    /**
     * 传入两个时间,计算时间差距,分钟为单位
     *
     * @param time1 2016/08/23 13:12:18 000
     * @param time2 2016/08/22 17:12:18 000
     */
    public static int getDiffientDate(String time1, String time2) {
        int diffientDate = 0;
        try {
            // If either time fails to parse, the result stays 0. For example, 17:12 on one day and
            // 13:12 the next are 20 hours apart, giving 1200.
            diffientDate = getGapCount(false, df.parse(time1), df.parse(time2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //返回绝对值
        return Math.abs(diffientDate);
    }

    /**
     * @param isDay 是否天为单位,否则以分钟为单位
     */
    private static int getGapCount(boolean isDay, Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        //得出的时间差代表 date2-date1的差距
        int timeScale = 1000 * 60;//以分钟为基准
        if (isDay) {
            timeScale = 1000 * 60 * 60 * 24;
        }
        // Integer division truncates toward zero, so a gap of 90 seconds gives 1 minute and -90
        // seconds gives -1.
        return (int) ((calendar2.getTime().getTime() - calendar1.getTime().getTime()) / timeScale);

    }



}
