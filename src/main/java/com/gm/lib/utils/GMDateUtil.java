/*
 * Formats and parses dates with SimpleDateFormat in the CHINA locale and the device's default time
 * zone, and measures the gap between two date strings. All three difference methods share
 * distance, which parses each side by trying three patterns from longest to shortest and returns
 * the absolute gap in milliseconds. The day, hour, minute and second parts are then taken out with
 * the unit constants, using division and remainder.
 */
package com.gm.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/***
 * 日期工具
 *
 */
public class GMDateUtil {

    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static final long SECOND = 1000;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Ordered Sunday first, so the index is Calendar.DAY_OF_WEEK minus one.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * @return 当前时间按format格式化
     */
    public static String getCurrentDate(String format) {
        // A new SimpleDateFormat is created on each call, which keeps calls from different threads
        // from sharing one formatter.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * @param milliSecond 毫秒时间戳的文字
     * @return 按format格式化的日期
     */
    public static String getDate(String milliSecond, String format) {
        // Text that is not a number throws NumberFormatException from Long.parseLong.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(milliSecond)));
    }

    /**
     * @return 按format解析出的毫秒时间戳；不能解析（包括空字符串）时抛出IllegalArgumentException
     */
    public static long getMilliSecond(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException mE) {
            throw new IllegalArgumentException("unparseable date: \"" + date + "\"", mE);
        }
    }

    /**
     * @return 两个时间相差的天数
     */
    public static long getDistanceDays(String str1, String str2) {
        // Counts whole days only, truncated, so a gap of a day and a half gives 1.
        return distance(str1, str2) / DAY;
    }

    /**
     * @return 两个时间相差的 {天, 小时, 分, 秒}
     */
    public static long[] getDistanceTimes(String str1, String str2) {
        long diff = distance(str1, str2);
        long day = diff / DAY;
        // For example, a gap of 90,061,000 ms gives 1 day; the remainder of 3,661,000 gives 1
        // hour; 61,000 gives 1 minute; 1,000 gives 1 second, so the result is {1,1,1,1}.
        long hour = diff % DAY / HOUR;
        long min = diff % HOUR / MINUTE;
        long sec = diff % MINUTE / SECOND;
        return new long[]{day, hour, min, sec};
    }

    /**
     * @return 两个时间相差的"X天X小时X分"
     */
    public static String getDistanceTime(String str1, String str2) {
        long diff = distance(str1, str2);
        long day = diff / DAY;
        long hour = diff % DAY / HOUR;
        long min = diff % HOUR / MINUTE;
        return day + "天" + hour + "小时" + min + "分";
    }

    /**
     * @param second 秒数
     * @return "mm:ss"，满一小时为"HH:mm:ss"
     */
    public static String secToTime(int second) {
        // For example, 3725 gives hour 1, min 2, sec 5 and is printed "01:02:05", while 125 has no
        // hours and gives "02:05".
        int hour = second / 3600;
        int min = second % 3600 / 60;
        int sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", min, sec);
    }

    /**
     * @param dayOfWeek Calendar.DAY_OF_WEEK，1为星期日
     * @return "星期X"
     */
    public static String getWeekNumber(int dayOfWeek) {
        // The modulo makes 8 wrap round to index 0, which is Sunday.
        return WEEK[(dayOfWeek - 1) % 7];
    }

    /**
     * 两个时间相差的毫秒数（绝对值）。时间可以是"yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"或"yyyy-MM-dd"，
     * 日期用"."分隔也可以
     */
    private static long distance(String str1, String str2) {
        return Math.abs(parse(str2) - parse(str1));
    }

    private static long parse(String date) {
        // Dots become dashes, so dates written with dots match the dash patterns.
        String text = date.trim().replace(".", "-");
        // The longest pattern is tried first because parse ignores trailing text; the date-only
        // pattern would otherwise match a full timestamp and drop its time.
        String[] formats = {dateFormatYMDHMS, dateFormatYMDHM, dateFormatYMD};
        for (String format : formats) {
            try {
                return new SimpleDateFormat(format, Locale.CHINA).parse(text).getTime();
            } catch (ParseException mE) {
                // 试下一个格式
            }
        }
        throw new IllegalArgumentException("unparseable date: \"" + date + "\"");
    }
}
