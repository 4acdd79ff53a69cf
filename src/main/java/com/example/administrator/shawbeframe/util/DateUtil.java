/*
 * Formats Calendar values into fixed layouts chosen by an int type code, and parses year-month-day
 * text with an optional time into a Calendar. Most helpers build a Calendar for now, for an offset
 * from now, for a millisecond instant or from a parsed string, and pass it to format. Parsing and
 * formatting use the device's default time zone, except formatDuration, which formats in GMT so
 * that a millisecond count reads as elapsed time.
 */
package com.example.administrator.shawbeframe.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 程序名称：DateUtil
 * 功能描述：日期处理工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * Matches yyyy-M-d (month and day padded or not), then HH:mm:ss after whitespace when the
     * text has a time (else midnight).
     * Used with find(), so the date may sit inside longer text.
     */
    private static final Pattern datePattern = Pattern.compile("([0-9]{4})-([0-9]{1,2})-([0-9]{1,2})(?:[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2}))?");


    /**
     * Null input, or text Integer.parseInt rejects, yields 0.
     */
    public static int toInt(Object s) {
        return s == null ? 0 : parseIntOrDefault(s.toString(), 0);
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            Log.d("DateUtil", e.getMessage());
            return defaultValue;
        }
    }

    public static long currentTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    public static String formatNow(int type) {

        Calendar calendar = Calendar.getInstance();

        return format(calendar, type);
    }

    public static long parseTimeMillis(String sdate) {

        // parseCalendar returns null when the text holds no date, and calling getTimeInMillis on
        // that null throws NullPointerException.
        return parseCalendar(sdate).getTimeInMillis();
    }

    public static String formatAfterDays(int additionDays, int type) {

        Calendar calendar = Calendar.getInstance();
        // add carries overflow into the next month or year, so adding days past a month's end
        // lands in the following month.
        calendar.add(Calendar.DAY_OF_MONTH, additionDays);

        return format(calendar, type);

    }

    public static String formatAfterMonths(int additionMonths, int type) {
        Calendar calendar = Calendar.getInstance();
        // Adding months clamps the day to the length of the target month, so a 31st moved into a
        // 30-day month becomes the 30th.
        calendar.add(Calendar.MONTH, additionMonths);
        return format(calendar, type);

    }

    /**
     * 功能：将毫秒数显示为HH:mm:ss格式
     *
     * @param timeMillis 毫秒数
     * @return HH:mm:ss格式的字符串
     */
    public static String formatDuration(long timeMillis) {
        SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss");
        formater.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // Hours wrap at 24: 90061000 ms, which is 25 h 1 min 1 s, prints as 01:01:01.
        return formater.format(timeMillis);
    }

    public static String formatMillis(long time, int type) {

        Calendar calendar = Calendar.getInstance();
        // The fields are then read in the default time zone.
        calendar.setTimeInMillis(time);

        return format(calendar, type);

    }

    public static String formatDateString(String sdate, int type) {

        // A string with no date makes parseCalendar return null, and format then throws
        // NullPointerException.
        return format(parseCalendar(sdate), type);
    }

    @SuppressLint("DefaultLocale")
    public static String format(Calendar calendar, int type) {

        int year = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so 1 is added for display.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        StringBuffer sb = new StringBuffer();

        switch (type) {
            case 0: //year
                sb.append(year);
                break;

            case 1: //year-month
                sb.append(year).append("-")
                        .append((month < 10) ? ("0" + month) : (month));
                break;

            case 2: //date
                sb.append(year).append("-")
                        .append((month < 10) ? ("0" + month) : (month)).append("-")
                        .append((day < 10) ? ("0" + day) : (day));
                break;

            case 3: //hour
                // Types 3, 7, 8, 9 and 10 append the bare number without a leading zero.
                sb.append(hour);
                break;

            case 4: //hour and minute
                // Type 4 joins hour and minute with no separator, so 9:05 gives "0905".
                sb.append((hour < 10) ? ("0" + hour) : (hour))
                        .append((minute < 10) ? ("0" + minute) : (minute));
                break;

            case 5: //h:m:s
                sb.append((hour < 10) ? ("0" + hour) : (hour)).append(":")
                        .append((minute < 10) ? ("0" + minute) : (minute))
                        .append(":")
                        .append((second < 10) ? ("0" + second) : (second));
                break;

            case 6: //date and time
                sb.append(year).append("-")
                        .append((month < 10) ? ("0" + month) : (month)).append("-")
                        .append((day < 10) ? ("0" + day) : (day)).append(" ")
                        .append((hour < 10) ? ("0" + hour) : (hour)).append(":")
                        .append((minute < 10) ? ("0" + minute) : (minute))
                        .append(":")
                        .append((second < 10) ? ("0" + second) : (second));
                break;

            case 7: //month
                sb.append(month);
                break;

            case 8: //second
                sb.append(second);
                break;

            case 9: //day
                sb.append(day);
                break;

            case 10: //minute
                sb.append(minute);
                break;

            case 12:
                sb.append(year).append("-")
                        .append((month < 10) ? ("0" + month) : (month)).append("-")
                        .append((day < 10) ? ("0" + day) : (day)).append(" ")
                        .append((hour < 10) ? ("0" + hour) : (hour)).append(":")
                        .append((minute < 10) ? ("0" + minute) : (minute));
                break;

            case 13:
                // Type 13 puts the day of the month, not an elapsed day count, before the time:
                // day 3 at 04:05:06 gives "03天 04:05:06".
                sb.append((day < 10) ? ("0" + day) : (day))
                        .append("天 ")
                        .append((hour < 10) ? ("0" + hour) : (hour))
                        .append(":")
                        .append((minute < 10) ? ("0" + minute) : (minute))
                        .append(":")
                        .append((second < 10) ? ("0" + second) : (second));
                break;

            case 14://（月-日）
                sb.append((month < 10) ? ("0" + month) : (month))
                        .append("-")
                        .append((day < 10) ? ("0" + day) : (day));

                break;

            default:
                break;
        }

        // The buffer is empty only for type codes with no case, such as 11.
        return sb.length() > 0 ? sb.toString() : "";
    }

    public static Calendar parseCalendar(String datestring) {

        Matcher matcher = datePattern.matcher(datestring);
        Calendar calendar = Calendar.getInstance();

        // Groups 1 to 3 are present on every match; groups 4 to 6 are null when there is no time
        // part, so the time defaults to 00:00:00.
        if (matcher.find()) {

            // Calendar is lenient by default, so month 13 rolls into the next year; set leaves
            // MILLISECOND as getInstance filled it, so the result carries the current millisecond.
            calendar.set(

                    // year
                    (matcher.group(1) == null) ? 0
                            : toInt(matcher.group(1)),

                    // month, Remember that the month are
                    // indexed from 0 to 11 in Java's Calendar
                    (matcher.group(2) == null) ? 0
                            : (toInt(matcher.group(2)) - 1),

                    // day
                    (matcher.group(3) == null) ? 0
                            : toInt(matcher.group(3)),

                    // hour
                    (matcher.group(4) == null) ? 0
                            : toInt(matcher.group(4)),

                    // minute
                    (matcher.group(5) == null) ? 0
                            : toInt(matcher.group(5)),

                    // second
                    (matcher.group(6) == null) ? 0
                            : toInt(matcher.group(6))

            );

        } else {
            calendar = null;
        }

        return calendar;
    }

}
