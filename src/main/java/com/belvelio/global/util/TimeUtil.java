/*
 * Static date helpers that build, reformat and compare date strings, mostly in the yyyy-MM-dd and
 * yyyy-MM-dd HH:mm:ss shapes. Methods that depend on the present read the clock through
 * Calendar.getInstance() or new Date() on each call, so they keep no shared state, and two calls
 * around midnight can see different days. Several methods build on others. The first-day helpers
 * append "-01" to getMonth and getPreMonth, getDateStartToday forwards to getDateStartToday3, and
 * the current-range helpers slice the output of format. formatTime8 checks its input against
 * getYesterDay and hands other shapes to TimeFactory before labelling them.
 */
package com.belvelio.global.util;

import android.text.TextUtils;

import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.global.helper.DataHelper;
import com.yanxing.networklibrary.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtil {

    /**
     * 判断两个日期是否相差不超过一年
     * (xxxx-xx-xx)
     *
     * @param startTime
     * @param endTime
     * @return 超过一年或日期不符合规定返回true, 否则false
     */
    public static boolean isOverOneYear(String startTime, String endTime) {
        // The pattern checks only the shape, four digits then two groups of a hyphen and two
        // digits, so a value such as 2004-13-45 still passes and is compared by its numbers.
        final String PATTERN = "^(\\d){4}(-(\\d){2}){2}$";
        // A missing date, like a malformed one, counts as over a year, so callers can treat true
        // as rejected.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))
            return true;

        Pattern pattern = Pattern.compile(PATTERN);
        Matcher matcher = pattern.matcher(startTime);
        if (!matcher.matches())
            return true;
        matcher = pattern.matcher(endTime);
        if (!matcher.matches())
            return true;

        String[] startDateArray = startTime.split("-");
        String[] endDateArray = endTime.split("-");
        int startYear = CommonUtil.parseInt(startDateArray[0]);
        int endYear = CommonUtil.parseInt(endDateArray[0]);
        // Within the same year the result is false, whatever the order of the two dates; an end
        // year earlier than the start year, or two or more years later, falls through to the final
        // true.
        if (endYear - startYear == 0)
            return false;
        // A one-year gap is decided by month and then by day: 2004-03-10 to 2005-03-11 has equal
        // months and a day gap of 1, so it returns true; 2004-05-10 to 2005-03-20 has a month gap
        // of -2, so it returns false.
        if (endYear - startYear == 1) {
            int startMonth = CommonUtil.parseInt(startDateArray[1]);
            int endMonth = CommonUtil.parseInt(endDateArray[1]);
            if (endMonth - startMonth > 0)
                return true;

            if (endMonth - startMonth == 0) {
                int startDay = CommonUtil.parseInt(startDateArray[2]);
                int endDay = CommonUtil.parseInt(endDateArray[2]);
                return endDay - startDay > 0 ? true : false;
            }

            // Reached when the end month is earlier than the start month, which keeps the span
            // under a year.
            return false;
        }
        return true;
    }

    /**
     * 获取当天时间
     *
     * @return
     */
    public static String getToday() {
        Calendar c = Calendar.getInstance();
        int yearly = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1; month and day are zero-padded, so March 5 of
        // 2004 gives 2004-03-05.
        int weekly = c.get(Calendar.MONTH) + 1;
        int daily = c.get(Calendar.DAY_OF_MONTH);
        String TodayDate = yearly + "-" + (weekly < 10 ? ("0" + weekly) : String.valueOf(weekly)) + "-" + (daily < 10 ? ("0" + daily) : String.valueOf(daily));
        return TodayDate;
    }

    /**
     * 获取当月的日期字符串
     *
     * @return
     */
    public static String getMonth() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        // The month is padded to two digits, giving yyyy-MM such as 2004-03.
        String TodayDate = year + "-" + (month < 10 ? ("0" + month) : String.valueOf(month));
        return TodayDate;
    }

    public static String getPreMonth() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Without a +1, the zero-based Calendar.MONTH already equals the previous month's number:
        // in March it is 2, giving yyyy-02; in January it is 0, which the next branch turns into
        // December of the year before.
        int month = c.get(Calendar.MONTH);
        String TodayDate = null;
        if (month == 0) {
            year = year - 1;
            TodayDate = (year) + "-" + 12;
        } else {
            TodayDate = year + "-" + (month < 10 ? ("0" + month) : String.valueOf(month));
        }
        return TodayDate;
    }

    /**
     * 获取月份的第一天
     *
     * @return
     */
    public static String getMonthFirstDay() {
        // Appends the day to yyyy-MM, giving yyyy-MM-01 for the current month.
        return getMonth() + "-01";
    }

    /**
     * 获取上月的第一天
     *
     * @return
     */
    public static String getPreMonthFirstDay() {
        // The previous month's first day, such as December 1 of last year when called in January.
        return getPreMonth() + "-01";
    }

    /**
     * 根据当前时间获取起始时间 起始时间为本月第一天到昨天(每月第一天时为上个月整月)
     *
     * @return
     */
    public static String[] getDateStartToday2() {
        // arr[0] holds the range start and arr[1] its end, both as yyyy-MM-dd.
        String[] arr = new String[2];
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String monthStr = String.valueOf(month);
        String dayStr = String.valueOf(day);
        // On the first of a month there is no earlier day in it, so the range becomes the whole
        // previous month.
        if (day == 1) {
            // January looks back to December of the year before, which has 31 days.
            if (month == 1) {
                year = year - 1;
                arr[0] = (year) + "-" + 12 + "-" + "01";
                arr[1] = (year) + "-" + 12 + "-" + 31;
            } else if (month == 3) {
                // March looks back to February, whose length follows the Gregorian leap rule:
                // divisible by 4 and not by 100, unless divisible by 400, so 2000 gives 29 and
                // 1900 gives 28.
                if ((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0))) {
                    arr[0] = year + "-" + "02" + "-" + "01";
                    arr[1] = year + "-" + "02" + "-" + "29";
                } else {
                    arr[0] = year + "-" + "02" + "-" + "01";
                    arr[1] = year + "-" + "02" + "-" + "28";
                }
            } else {
                month = month - 1;
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = String.valueOf(month);
                }
                // Here the previous month is 1 or 3 through 11, because February comes from the
                // March branch and December from the January branch; of those, 1, 3, 5, 7, 8 and
                // 10 have 31 days and the rest 30.
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10) {
                    arr[0] = year + "-" + monthStr + "-" + "01";
                    arr[1] = year + "-" + monthStr + "-" + "31";
                } else {
                    arr[0] = year + "-" + monthStr + "-" + "01";
                    arr[1] = year + "-" + monthStr + "-" + "30";
                }
            }
        } else {
            // Otherwise the range runs from the first of this month to yesterday, which is still
            // in this month: on the 16th the end day is 15, and on the 5th it is 04.
            int day1 = day - 1;
            // monthStr already holds the unpadded month, so only months below 10 need changing.
            if (month < 10) {
                monthStr = "0" + month;
            }
            if (day1 < 10) {
                dayStr = "0" + day1;
            } else {
                dayStr = String.valueOf(day1);
            }
            arr[0] = year + "-" + monthStr + "-" + "01";
            arr[1] = year + "-" + monthStr + "-" + dayStr;

        }
        return arr;
    }

    /**
     * 根据当前时间获取起始时间 起始时间为本月第一天到今天(每月第一天时为上个月整月)
     *
     * @return
     */
    public static String[] getDateStartToday3() {
        // Follows the same rules as getDateStartToday2, except that on any day but the first the
        // range ends today instead of yesterday.
        String[] arr = new String[2];

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String monthStr = String.valueOf(month);
        String dayStr = String.valueOf(day);
        if (day == 1) {
            if (month == 1) {
                year = year - 1;
                arr[0] = year + "-" + 12 + "-" + "01";
                arr[1] = year + "-" + 12 + "-" + 31;
            } else if (month == 3) {
                if ((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0))) {
                    arr[0] = year + "-" + "02" + "-" + "01";
                    arr[1] = year + "-" + "02" + "-" + "29";
                } else {
                    arr[0] = year + "-" + "02" + "-" + "01";
                    arr[1] = year + "-" + "02" + "-" + "28";
                }
            } else {
                month = month - 1;
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = String.valueOf(month);
                }
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10) {
                    arr[0] = year + "-" + monthStr + "-" + "01";
                    arr[1] = year + "-" + monthStr + "-" + "31";
                } else {
                    arr[0] = year + "-" + monthStr + "-" + "01";
                    arr[1] = year + "-" + monthStr + "-" + "30";
                }
            }
        } else {
            if (month < 10) {
                monthStr = "0" + month;
            }
            // On the 5th the end is yyyy-MM-05, while the start stays the 1st of this month.
            if (day < 10) {
                dayStr = "0" + day;

            } else {
                dayStr = String.valueOf(day);
            }
            arr[0] = year + "-" + monthStr + "-" + "01";
            arr[1] = year + "-" + monthStr + "-" + dayStr;
        }
        return arr;
    }

    /**
     * 获取昨天日期
     *
     * @return
     */
    public static Calendar getPreviousCalendar() {
        Calendar cal = Calendar.getInstance();
        // Steps the current instant back by exactly 24 hours in milliseconds, 86,400,000.
        long time = cal.getTimeInMillis() - 24 * 60 * 60 * 1000;
        cal.setTimeInMillis(time);
        return cal;
    }

    /**
     * Returns a new Calendar for the current instant on each call.
     */
    public static Calendar getTodayCalendar() {
        Calendar calendar = Calendar.getInstance();
        return calendar;
    }

    public static boolean isFirstDay() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String monthStr = String.valueOf(month);
        String dayStr = String.valueOf(day);
        return day == 1;

    }

    /**
     * 获取昨天日期
     *
     * @return
     */
    public static String getYesterDay() {
        String yestDate = null;
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String monthStr = String.valueOf(month);
        String dayStr = String.valueOf(day);

        // On the first of a month, yesterday is the last day of the previous month, found with the
        // same January and leap-year February rules as getDateStartToday2.
        if (day == 1) {
            if (month == 1) {
                yestDate = (year - 1) + "-" + 12 + "-" + 31;
            } else if (month == 3) {
                if ((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0))) {
                    yestDate = year + "-" + "02" + "-" + "29";
                } else {
                    yestDate = year + "-" + "02" + "-" + "28";
                }
            } else {
                month = month - 1;
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = String.valueOf(month);
                }
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10) {
                    yestDate = year + "-" + monthStr + "-" + "31";
                } else {
                    yestDate = year + "-" + monthStr + "-" + "30";
                }
            }
        } else {
            // On other days yesterday is in the same month, so only the day is decremented, and
            // both fields are padded: the 10th gives day 09.
            int day1 = day - 1;
            if (month < 10) {
                monthStr = "0" + month;
            } else {
                monthStr = String.valueOf(month);
            }
            if (day1 < 10) {
                dayStr = "0" + day1;
            } else {
                dayStr = String.valueOf(day1);
            }
            yestDate = year + "-" + monthStr + "-" + dayStr;
        }
        return yestDate;
    }


    /**
     * @param date
     * @return 2004-11-16
     */
    public static String format(Date date) {
        Calendar c = Calendar.getInstance();
        // Splits the instant into year, month and day in the default time zone of
        // Calendar.getInstance().
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        String monthStr = String.valueOf(month);
        if (month < 10) {
            monthStr = "0" + monthStr;
        }

        int day = c.get(Calendar.DAY_OF_MONTH);
        String dayStr = String.valueOf(day);
        if (day < 10) {
            dayStr = "0" + dayStr;
        }

        // Output is fixed-width for four-digit years, which getCurrentYear and getCurrentMonth
        // rely on when they slice by index.
        return year + "-" + monthStr + "-" + dayStr;
    }


    /**
     * @param date
     * @return 11月16日 / 2004年
     */
    public static String formatMessageFragment(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        String monthStr = String.valueOf(month);
        if (month < 10) {
            monthStr = "0" + monthStr;
        }

        int day = c.get(Calendar.DAY_OF_MONTH);
        String dayStr = String.valueOf(day);
        if (day < 10) {
            dayStr = "0" + dayStr;
        }

        // Uses the same padding as format, so 2004-11-16 gives 11月16日 / 2004年 and 2004-03-05 gives
        // 03月05日 / 2004年.
        return monthStr + "月" + dayStr + "日" + " / " + year + "年";
    }

    /**
     * 起始时间: 1993-03-04
     */
    public static Calendar getStartTime() {
        Calendar startCal = Calendar.getInstance();
        // Calendar months count from 0, so 2 is March; set changes only the year, month and day,
        // so the current time of day stays in place.
        startCal.set(1993, 2, 4);
        return startCal;
    }

    /**
     * 时间规范化(仅日期: xxxx-xx-xx)
     *
     * @param time 格式: xxxx-xx-xx xx:xx:xx
     * @return
     */
    public static String formatTime1(String time) {
        // Expects a date and a time separated by one space, with two-digit fields throughout;
        // anything else, including a date without a time, is returned unchanged.
        final String DATE_TIME_PATTERN = "^(\\d){4}(-(\\d){2}){2} (\\d){2}(:(\\d){2}){2}$";
        // Null or empty input gives an empty string rather than null.
        if (TextUtils.isEmpty(time))
            return "";
        Pattern pattern = Pattern.compile(DATE_TIME_PATTERN);
        Matcher matcher = pattern.matcher(time);
        if (matcher.matches()) {
            String[] strArray = time.split(" ");
            strArray = strArray[0].split("-");
            // Rebuilds the date part from its three fields, so 2004-11-16 08:30:00 gives
            // 2004-11-16.
            return strArray[0] + "-" + strArray[1] + "-" + strArray[2];
        }
        return time;
    }

    /**
     * The clock time of a date as "HH:mm".
     */
    public static String format3(Date date) {
        // Creates a new formatter on each call; SimpleDateFormat instances are not thread-safe, so
        // a shared one would need synchronisation.
        return new SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(date);
    }

    /**
     * A clock time as "HH:mm": from "HH:mm:ss" or "yyyy-MM-dd HH:mm:ss"; other text is returned as it is.
     */
    public static String formatTime3(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        // Takes the text after the last space, so a full date-time reduces to its clock part and a
        // bare clock is kept as it is.
        String clock = time.contains(" ") ? time.substring(time.lastIndexOf(' ') + 1) : time;
        // Accepts a one- or two-digit hour with optional seconds: 9:05:00 gives 9:05 and
        // 2004-11-16 08:30:00 gives 08:30; the hour is not padded.
        if (!clock.matches("\\d{1,2}:\\d{2}(:\\d{2})?"))
            return time;
        String[] parts = clock.split(":");
        return parts[0] + ":" + parts[1];
    }

    /**
     * A date and time without seconds, "yyyy-MM-dd HH:mm", from "yyyy-MM-dd HH:mm:ss"; other text is returned as it is.
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        // A match guarantees exactly 19 characters, and substring(0, 16) keeps yyyy-MM-dd HH:mm.
        return time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? time.substring(0, 16) : time;
    }

    /**
     * 日期规范化为统一格式
     * 输入时间格式为: xxxx-xx-xx xx:xx:xx
     *
     * @param time
     * @return
     */
    public static String formatTime8(String time) {
        // Turns a date-time into a short label relative to today: the clock for today, 昨天 for
        // yesterday, and yyyy/MM/dd for any other day.
        final String DATE_TIME_PATTERN = "^(\\d){4}(-(\\d){2}){2} (\\d){2}(:(\\d){2}){2}$";
        if (TextUtils.isEmpty(time))
            return "";

        Pattern pattern = Pattern.compile(DATE_TIME_PATTERN);
        Matcher matcher = pattern.matcher(time);
        // Other shapes go to TimeFactory.calculateTime. A result of 0 returns the text unchanged;
        // otherwise TimeFactory.formatTimeByDf2 re-formats it, and the re-formatted text passes
        // through this method again.
        if (!matcher.matches()) {
            long mill = TimeFactory.calculateTime(time);
            if (mill == 0)
                return time;
            String standardTime = TimeFactory.formatTimeByDf2(mill);
            if (!TextUtils.isEmpty(standardTime))
                return formatTime8(standardTime);
            else
                return time;
        }
        // Today's fields are compared as numbers against the parsed fields below.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        String[] timeArray = time.split(" ");
        String[] dateArray = timeArray[0].split("-");
        String[] timeArray2 = timeArray[1].split(":");

        // Checked first because it also catches yesterday across a month or year boundary: on
        // November 1, a time on October 31 equals getYesterDay() and gives 昨天 even though the
        // months differ.
        if (timeArray[0].equals(getYesterDay()))
            return "昨天 ";
        // 1. 今年
        if (year == Integer.parseInt(dateArray[0])) {
            // (1). 本月
            if (month == Integer.parseInt(dateArray[1])) {
                // a. 今日
                if (day == Integer.parseInt(dateArray[2])) {
                    // For today the label is hours and minutes from the clock part, so 08:30:00
                    // gives 08:30.
                    return timeArray2[0] + ":" + timeArray2[1];
                    // b. 昨日
                } else if (day == (Integer.parseInt(dateArray[2]) + 1)) {
                    return "昨天 ";
                    // c. 其他
                } else {
                    // Any other date, future ones included, is shown with slashes, such as
                    // 2004/11/10.
                    return dateArray[0] + "/" + dateArray[1] + "/" + dateArray[2];
                }
                // (2). 其他月份
            } else {
                return dateArray[0] + "/" + dateArray[1] + "/" + dateArray[2];
            }
            // 2. 其他年份
        } else {
            return dateArray[0] + "/" + dateArray[1] + "/" + dateArray[2];
        }
    }


    /**
     * 判断两个日期是否在同一月份
     *
     * @param first
     * @param second
     * @return
     */
    public static boolean isOneMonth(String first, String second) {
        // Missing dates show a toast through DataHelper.context and count as not in the same
        // month.
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            ToastUtil.showToast(DataHelper.context, "请选择完开始日期和结束日期!");
            return false;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = formatter.parse(first);
            Date d2 = formatter.parse(second);
            // Only the month fields are compared (getMonth counts from 0), not the years, so
            // 2004-03-01 and 2005-03-20 return true.
            if (d1.getMonth() == d2.getMonth()) {
                return true;
            }
        } catch (ParseException e) {
            // Unparseable text is printed and falls through to false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first day of this month to today (on the first day, the whole previous month).
     */
    public static String[] getDateStartToday() {
        // Forwards to getDateStartToday3, so on days other than the first the range ends today.
        return getDateStartToday3();
    }

    /**
     * This year so far: {yyyy-01-01, today}.
     */
    public static String[] getCurrentYear() {
        // format pads month and day, so for a four-digit year the first four characters are the
        // year: 2004-11-16 gives {2004-01-01, 2004-11-16}.
        String today = format(new Date());
        return new String[]{today.substring(0, 4) + "-01-01", today};
    }

    /**
     * This month so far: {yyyy-MM-01, today}.
     */
    public static String[] getCurrentMonth() {
        String today = format(new Date());
        // The first seven characters are yyyy-MM, so 2004-11-16 gives {2004-11-01, 2004-11-16}.
        return new String[]{today.substring(0, 7) + "-01", today};
    }

    /**
     * Today: {today, today}.
     */
    public static String[] getCurrentDay() {
        String today = format(new Date());
        return new String[]{today, today};
    }

    /**
     * "2004-11-16" (or "2004-11-16 10:20:30") -> "11-16"; any other text is returned as it is.
     */
    public static String getMonthDate(String time) {
        // The .* lets a time follow the date, and substring(5, 10) then picks MM-dd. Null is
        // returned as null, not as an empty string.
        if (time != null && time.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return time.substring(5, 10);
        }
        return time;
    }

    /**
     * A date and clock time without seconds: "2004-11-16 08:30:00" -> "2004-11-16 08:30"; other text is returned as it is.
     */
    public static String formatTime6(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        // Gives the same result as formatTime for the full pattern.
        return time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? time.substring(0, 16) : time;
    }

    /**
     * A booking time without year and seconds: "2004-11-16 08:30:00" -> "11-16 08:30"; other text is returned as it is.
     */
    public static String formatTime4(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        // Indices 5 to 16 drop the year and the seconds, so 2004-11-16 08:30:00 gives 11-16 08:30.
        return time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? time.substring(5, 16) : time;
    }

    /**
     * Whether the first "yyyy-MM-dd HH:mm:ss" time is the same as or later than the second. A first
     * time that can't be read is older than any; a second one that can't be read is older than any.
     */
    public static boolean compartTo(String first, String second) {
        // Parse failures decide the result before any comparison: an unreadable first time gives
        // false, and if only the second is unreadable the result is true.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        Date firstDate, secondDate;
        try {
            firstDate = df.parse(first);
        } catch (Exception e) {
            return false;
        }
        try {
            secondDate = df.parse(second);
        } catch (Exception e) {
            return true;
        }
        // Equal times count as the same or later, so identical strings give true.
        return !firstDate.before(secondDate);
    }

    /**
     * The clock now, "HH:mm:ss" (the sign buttons' live clock).
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(new Date());
    }

    /**
     * The date and clock now, "yyyy-MM-dd HH:mm" (the sign dialog).
     */
    public static String getCurrentTime1() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(new Date());
    }

    /**
     * A sign time's clock, "HH:mm:ss", from "yyyy-MM-dd HH:mm:ss"; other text is returned as it is.
     */
    public static String formatTime5(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        // Index 11 is just past the space, which leaves HH:mm:ss, such as 08:30:00.
        return time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? time.substring(11) : time;
    }

    /**
     * Whether the clock now is at or after the closing time "HH:mm"; a time that can't be read counts as closed.
     */
    public static boolean isOffDuty(String closingTime) {
        // Anything not shaped as H:mm or HH:mm, null included, counts as off duty.
        if (closingTime == null || !closingTime.matches("\\d{1,2}:\\d{2}"))
            return true;
        String now = new SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(new Date());
        String[] c = closingTime.split(":");
        // Pads the hour so both sides are zero-padded HH:mm, where text order matches time order:
        // a closing time of 9:00 becomes 09:00, and at 10:15 the comparison is positive, so the
        // result is true.
        return now.compareTo(String.format(java.util.Locale.ROOT, "%02d:%s", Integer.parseInt(c[0]), c[1])) >= 0;
    }

    /**
     * The month of a date, "yyyy-MM".
     */
    public static String format4(Date date) {
        return new SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault()).format(date);
    }

    /**
     * The weekday of a "yyyy-MM-dd" date, 星期一 … 星期日; other text gives "".
     */
    public static String getWeekday(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).parse(date));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
            // array, which starts with 星期日: a Tuesday, 3, gives 星期二.
            return new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            // Null or unparseable input ends here with an empty string.
            return "";
        }
    }

    /**
     * A consumption or service time without seconds: "2004-11-16 08:30:00" -> "2004-11-16 08:30"; other text is returned as it is.
     */
    public static String formatTime2(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        // Uses the same check and cut as formatTime6.
        return time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? time.substring(0, 16) : time;
    }

    /**
     * A picked date and time as shown, "yyyy-MM-dd HH:mm".
     */
    public static String format1(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(date);
    }

    /**
     * A picked date and time as sent, "yyyy-MM-dd HH:mm:ss".
     */
    public static String format2(Date date) {
        // Keeps the seconds, the shape that compartTo and the formatTime helpers read.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(date);
    }
}
