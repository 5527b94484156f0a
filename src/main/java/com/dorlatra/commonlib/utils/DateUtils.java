/*
 * Date helpers built on Calendar and SimpleDateFormat with Locale.CHINESE, plus pattern constants
 * to pass as the pattern argument. Formatting goes from a millisecond timestamp through a Calendar
 * to a string. Parsing goes from a string to a Date and then to milliseconds. Parse failures are
 * logged and reported as null, 0 or the current time, depending on the method.
 */
package com.dorlatra.commonlib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Log tag passed to LogUtils when parsing fails.
     */
    public static final String TAG = "_DateUtils";

    //日期格式年月日时分
    public static final String PATTERN_YEAR_TO_MINUTE = "yyyy年MM月dd日HH时mm分";
    //日期格式年月日
    public static final String PATTERN_YEAR_TO_DATE = "yyyy-MM-dd";
    //日期格式年月日
    public static final String PATTERN_YEAR_TO_DATE2 = "yyyyMMdd";
    //日期格式月日
    public static final String PATTERN_MONTH_TO_DATE = "MM月dd日";
    //日期格式时分，按24小时
    public static final String PATTERN_HOUR_TO_MINUTE = "HH:mm";
    //日期格式时分秒，按24小时
    public static final String TYPE_HOUR_TO_SECOND = "HH:mm:ss";
    //日期格式年月日时分
    public static final String PATTERN_YEAR_TO_MINUTE2 = "yyyyMMdd HH:mm";
    //日期格式年月日时分秒
    public static final String PATTERN_YEAR_TO_SECOND = "yyyy-MM-dd HH:mm:ss";

    /**
     * 判断某天是周几
     *
     * @param date 任意一天
     * @return 周几
     */
    public static int getNowWeekIndex(Date date) {
        // Uses the default time zone. Example: a Monday gives 2, a Sunday gives 1 and a Saturday
        // gives 7.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //取得星期几,星期日为第一天，星期一为第二天
        int iWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return iWeek;
    }

    public static String getNowDate(String pattern) {
        // The current time in the given pattern; PATTERN_YEAR_TO_DATE, for example, gives the
        // yyyy-MM-dd form.
        return parseLongTimeToStr(System.currentTimeMillis(), pattern);
    }

    /**
     * 根据字符串时间获取long类型的时间戳
     *
     * @param time    字符串时间（格式参照：1979-04-01 12:00）
     * @param pattern 日期格式化类型
     * @return long 时间戳，解析失败时为当前时间
     */
    public static long parseStrTimeToLong(String time, String pattern) {
        // Null or empty input returns 0, while a non-empty string that fails to parse leaves cal
        // at the current time, so the two failure kinds give different results.
        if (!TextUtils.isEmpty(time)) {
            Calendar cal = Calendar.getInstance();
            Date date = parseStrTimeToDate(time, pattern);
            if (date != null) {
                cal.setTime(date);
            }
            return cal.getTimeInMillis();
        }
        return 0;
    }


    /**
     * 根据long时间戳转为 目标格式字符串时间，例如【yyyy年NN月dd日】
     *
     * @param time    时间戳
     * @param pattern 日期格式化类型
     * @return String 字符串时间 例如【yyyy年NN月dd日】
     */
    public static String parseLongTimeToStr(long time, String pattern) {
        // A new formatter is built on every call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINESE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        String dateStr = formatter.format(calendar.getTime());
        return dateStr;
    }

    /**
     * 根据年份、月份获取该月天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDayNumForMonth(int year, int month) {
        // month is 1-based (1 = January), unlike Calendar.MONTH. Any value outside 1..12 falls
        // through to default and returns 0.
        switch (month) {
            case 1://1
            case 3://3
            case 5://5
            case 7://7
            case 8://8
            case 10://10
            case 12://12
                return 31;
            case 4://4
            case 6://6
            case 9://9
            case 11://11
                return 30;
            case 2://2月份需要判断是否是闰年：2月份是28天，闰年是29天
                // Gregorian leap rule: 2024 gives 29, 1900 (divisible by 100 but not by 400) gives
                // 28, and 2000 gives 29.
                return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
            default: {
                break;
            }
        }
        return 0;
    }

    /**
     * 根据日期字符串转Date
     *
     * @param time
     * @param pattern
     * @return
     */
    public static Date parseStrTimeToDate(String time, String pattern) {
        // SimpleDateFormat is lenient by default, so "2023-13-01" with yyyy-MM-dd rolls over to
        // January 2024 instead of failing.
        if (!TextUtils.isEmpty(time)) {
            try {
                //设置时间格式
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
                Date date = dateFormat.parse(time);
                return date;
            } catch (ParseException e) {
                // Only the message is logged, and the method then falls through to return null.
                LogUtils.error(TAG, "ParseException: " + e.getMessage());
            }
        }
        return null;
    }


}
