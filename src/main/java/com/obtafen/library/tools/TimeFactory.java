/*
 * Static helpers that convert between date-time strings, epoch milliseconds, Calendar fields and
 * int arrays, and that render durations and relative times for display. Most methods parse or
 * format through the three shared patterns below: second precision, minute precision and date
 * only. In most methods a parse failure is caught and printed, and the method returns its default,
 * such as an empty string, zeros, false or null. factoryTime, getDiffientDayDate and
 * getDiffientDate measure distance through getGapCount, which divides a millisecond difference by
 * a day or a minute.
 */
package com.obtafen.library.tools;

import com.obtafen.library.contact.enmu.SelectTimeType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeFactory {
    private static String TAG = TimeFactory.class.getSimpleName();
    /**
     * Second-precision pattern used by most methods here; df1 drops the seconds and df2 keeps only
     * the date, all in the default time zone.
     */
    public static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Formats a millisecond count given as a decimal string into mm:ss, with both parts padded to
     * two digits; the literal "0" short-circuits to zero seconds. Example: "125000" gives 125 s,
     * and 125/60 = 2 with 125%60 = 5, so "02:05". Minutes are not capped, so 6000 s gives
     * "100:00".
     */
    public static String secoundFactory(String msec) {
        String secound = "";
        long ss;
        if (msec.equals("0"))
            ss = 0;
        else {
            String s = String.valueOf((Long.parseLong(msec) / 1000));
            if (s.contains(".")) {
                ss = Long.parseLong(s.split(".")[0]);
            } else
                ss = Long.parseLong(s);
        }
        if (ss > 9 && ss < 60) {
            secound = "00:" + ss;
        } else if (ss > 59) {
            secound = (ss / 60 > 9 ? ss / 60 : ("0" + ss / 60)) + ":"
                    + (ss % 60 > 9 ? ss % 60 : ("0" + ss % 60));
        } else if (ss < 10) {
            secound = "00:0" + ss;
        }
        return secound;
    }

    /**
     * Whole seconds from a millisecond string that must fit an int; the division truncates, so
     * "1500" gives 1.
     */
    public static int getSecound(String str) {
        return Integer.parseInt(str) / 1000;
    }

    public static String getCurrentDateHome() {
        // The pattern ends in a space, so every result carries a trailing space.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 ");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String dateStr = formatter.format(curDate);

        return dateStr;
    }

    /* 获取当前时间到当天23:59:59的差值（时、分、秒） */
    public static long[] getCurrentTimeDifferent() {

        // Returns {hours, minutes, seconds} left until 23:59:59 today, or null if parsing fails.
        // Both ends pass through df, so sub-second parts are dropped. At 22:30:15 the diff is
        // 5,384,000 ms, which msecFactory splits into {1, 29, 44}.
        long[] ls = null;
        try {
            String date1 = df.format(new Date());
            String date2 = date1.split(" ")[0] + " 23:59:59";
            long diff = (df.parse(date2).getTime() - df.parse(date1).getTime());
            LogFactory.e(TAG, "date1:" + date1);
            LogFactory.e(TAG, "date2:" + date2);
            LogFactory.e(TAG, "diff:" + diff);
            ls = msecFactory(String.valueOf(diff));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ls;
    }

    /**
     * Splits a millisecond count into {hours, minutes, seconds}, each the remainder below the next
     * unit, so hours stop at 23. For example, 90,061,000 ms (one day, 1 h, 1 m, 1 s) returns {1,
     * 1, 1}.
     */
    public static long[] msecFactory(String current) {
        long mss = Long.valueOf(current);
        long l = mss / (86400 * 1000);
        long hours = (mss % (86400 * 1000)) / (60 * 60 * 1000);
        long minutes = (mss % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (mss % (60 * 1000)) / 1000;
        long[] result = new long[]{hours, minutes, seconds};
        return result;
    }

    /* 将年月日数组转换成字符串日期 */
    public static String getFactoryTime(int... value) {
        // value needs at least three entries, read as year, month and day, and the month is
        // printed as given. Month and day below 10 get a leading zero, so (y, 3, 7) ends in
        // -03-07.
        int year = value[0];
        int month = value[1];
        int day = value[2];

        String time = String.valueOf(year + "-");
        if (month < 10) {
            time += "0" + month;
        } else {
            time += month;
        }
        time += "-";
        if (day < 10) {
            time += "0" + day;
        } else {
            time += day;
        }
        return time;
    }

    /* 获取当前时间 */
    public static int[] getCurrentDate() {
        // The fields are read from the formatted string, so the month is one-based (1-12).
        int[] date = new int[3];
        Date d = new Date(System.currentTimeMillis());// 获取当前时间
        String[] da = df.format(d).split(" ")[0].split("-");
        date[0] = Integer.parseInt(da[0]);
        date[1] = Integer.parseInt(da[1]);
        date[2] = Integer.parseInt(da[2]);
        return date;
    }

    /* 获取一天前时间 */
    public static int[] getOneDayAgoDate() {
        int[] date = new int[3];
        Calendar fromCalendar = Calendar.getInstance();
        // A lenient Calendar rolls day 0 back to the previous month's last day. date[1] holds
        // Calendar's zero-based month (January is 0), unlike getCurrentDate.
        fromCalendar.set(Calendar.DATE, fromCalendar.get(Calendar.DATE) - 1);
        date[0] = fromCalendar.get(Calendar.YEAR);
        date[1] = fromCalendar.get(Calendar.MONTH);
        date[2] = fromCalendar.get(Calendar.DATE);
        return date;
    }

    /* 获取string类型的年月日 */
    public static int[] getFactoryDate(String dateStr) {
        // Returns {year, zero-based month, day}; if parsing fails the array stays {0, 0, 0}.
        int[] date = new int[3];
        try {
            Date date1 = df2.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            date[0] = calendar.get(Calendar.YEAR);
            date[1] = calendar.get(Calendar.MONTH);
            date[2] = calendar.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static long getAppointMinllims(String date) {
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    public static String getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());// 获取当前时间
        return df.format(date);
    }

    public static int[] getSeason(String time) {
        // Returns {hour 0-23, minute} of a full date-time string, or {0, 0} if it does not parse.
        int[] tempTime = {0, 0};
        try {
            Date date = df.parse(time);
            tempTime[0] = date.getHours();
            tempTime[1] = date.getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tempTime;
    }

    public static boolean compareDate(String time1, String time2) {
        // True only when time1's day is strictly after time2's; equal days and unparseable input
        // both give false. compareTime applies the same rule at second precision.
        boolean z = false;
        Date date1;
        try {
            date1 = df2.parse(time1);
            Date date2 = df2.parse(time2);
            if (date1.getTime() > date2.getTime()) {
                z = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return z;
    }

    public static boolean compareTime(String time1, String time2) {
        boolean z = false;
        Date date1;
        try {
            date1 = df.parse(time1);
            Date date2 = df.parse(time2);
            if (date1.getTime() > date2.getTime()) {
                z = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return z;
    }

    public static String secoundPauseStrtime(long secound) {
        // The argument goes straight into Date, so it is read as epoch milliseconds.
        Date date = new Date((secound));
        return df.format(date);
    }

    /**
     * @param time       转换前的时间
     * @param isShowDate 是否显示日期
     * @return 格式化后的时间字符串，解析失败时为空字符串
     */
    public static String factoryTime(String time, boolean isShowDate) {
        // Today shows H:mm, one and two days back get the yesterday and day-before prefixes, and
        // older times show month and day, plus the time when isShowDate is true. Future times give
        // a negative day count and fall through to the month/day forms. Any exception is
        // swallowed, not only parse errors.
        String dateTime = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(df.parse(time));
            int oldMinute = calendar.get(Calendar.MINUTE);
            int oldHour = calendar.get(Calendar.HOUR_OF_DAY);
            int oldDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Month is shifted to 1-12 for display. df2.parse reads only the leading date of time,
            // so both ends are midnights, and rounding their minute gap over 1440 absorbs a 23- or
            // 25-hour day. A time two days back gives 2880 minutes, so days is 2.
            int oldMonth = calendar.get(Calendar.MONTH) + 1;
            // 距今的天数，过去的时间为正数
            int days = Math.round(getGapCount(false, df2.parse(time),
                    df2.parse(df2.format(new Date(System.currentTimeMillis())))) / 1440f);
            String oldMinuteStr = "";
            if (oldMinute < 10) {
                oldMinuteStr = "0" + oldMinute;
            } else {
                oldMinuteStr = String.valueOf(oldMinute);
            }

            if (days == 0) {
                dateTime = oldHour + ":" + oldMinuteStr;
            } else if (days == 1) {
                dateTime = "昨天 " + oldHour + ":" + oldMinuteStr;
            } else if (days == 2) {
                dateTime = "前天 " + oldHour + ":" + oldMinuteStr;
            } else if (!isShowDate) {
                dateTime = oldMonth + "月" + oldDay + "日";
            } else {
                dateTime = oldMonth + "月" + oldDay + "日" + " " + oldHour + ":" + oldMinuteStr;
            }
        } catch (Exception e) {
        }
        return dateTime;
    }

    /**
     * Absolute whole days between two yyyy-MM-dd strings, or 0 if either fails to parse.
     */
    public static int getDiffientDayDate(String date1, String date2) {
        int diffient = 0;
        try {
            Date d1 = df2.parse(date1);
            Date d2 = df2.parse(date2);
            int tempInt = getGapCount(true, d1, d2);
            diffient = Math.abs(tempInt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffient;
    }

    /**
     * Returns the absolute gap in whole minutes, since getGapCount is called with isDay false; 0
     * on parse failure.
     */
    public static int getDiffientDate(String date1, String date2) {
        int diffient = 0;
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            int tempInt = getGapCount(false, d1, d2);
            diffient = Math.abs(tempInt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffient;
    }

    /* 计算两个时间的间隔，isDay为true时按天，否则按分钟 */
    private static int getGapCount(boolean isDay, Date startDate, Date endDate) {
        // Divides (end - start) in milliseconds by the unit and casts to int, so partial units
        // truncate toward zero and an end before the start gives a negative count. For example, 90
        // seconds apart with isDay false gives 1.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        int tempInt;
        if (isDay) {
            tempInt = 1000 * 3600 * 24;
        } else {
            tempInt = 1000 * 60;
        }
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime()
                .getTime()) / tempInt);
    }

    public static String getHourMin(String date) {
        String time = "";
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(df.parse(date));
            // Neither field is padded, so 09:05 becomes 9:5.
            time = calendar.get(Calendar.HOUR_OF_DAY) + ":"
                    + calendar.get(Calendar.MINUTE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getCurrentDateStr() {
        Calendar calendar = Calendar.getInstance();
        return df2.format(calendar.getTime());
    }

    public static String getOneDayAgoDateStr() {
        Calendar calendar = Calendar.getInstance();
        // On the first of a month this sets day 0, which the lenient Calendar rolls to the
        // previous month's last day.
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return df2.format(calendar.getTime());
    }

    public static String getDateStr(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based as Calendar.set expects, and out-of-range values roll over
        // leniently, e.g. day 32 of a 31-day month lands on the next month's first. The time of
        // day stays at now, but only the date is formatted.
        calendar.set(year, month, day);
        Date date1 = calendar.getTime();
        long a = date1.getTime();
        return df2.format(calendar.getTime());
    }

    public static String getYearWeak() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        String time = df2.format(calendar.getTime());
        return time + " " + getWeekOfDate(new Date());
    }

    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四",
                "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the array starting at
        // Sunday; a null date falls back to now.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekOfDays[w];
    }

    public static String[] getSelectTime(String dataTime, SelectTimeType... types) {
        // Five slots for year, month 1-12, day, hour 0-23 and minute; only the types passed in are
        // filled, and the rest stay null. Input uses the minute-precision pattern, and on a parse
        // failure the whole result is null.
        String[] tempStr = new String[5];
        try {
            Date date = df1.parse(dataTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            for (SelectTimeType s : types) {
                switch (s) {
                    case YEAR:
                        tempStr[0] = String.valueOf(calendar.get(Calendar.YEAR));
                        break;
                    case MOUNTH:
                        tempStr[1] = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                        break;
                    case DAY:
                        tempStr[2] = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                        break;
                    case HOUR:
                        tempStr[3] = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
                        break;
                    case MINUTE:
                        tempStr[4] = String.valueOf(calendar.get(Calendar.MINUTE));
                        break;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            tempStr = null;
        }
        return tempStr;
    }


    /**
     * Years as strings from the current year down to year inclusive, newest first; a year after
     * the current one gives an empty list.
     */
    public static List<String> getYears(int year) {
        List<String> tempList = new ArrayList<>();
        int currentYear = getCurrentDate()[0];
        while (currentYear >= year) {
            tempList.add(String.valueOf(currentYear));
            currentYear--;
        }
        return tempList;
    }

    public static List<String> getMonts(int year) {
        List<String> tempList = new ArrayList<>();
        return tempList;
    }

}
