/*
 * Holds date pattern strings decoded once in the static initializer, and offers calendar
 * comparisons and formatting for millisecond timestamps. isSameDay, isSameMonth and isYesterday
 * each build Calendar instances in the device's default time zone and compare calendar fields.
 * Results therefore follow local midnight rather than fixed 24-hour spans. formatTime builds a new
 * SimpleDateFormat on every call, so callers share no formatter state.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.StringDecoder;

public class DateHelper {
    public static final String datePattern;

    /**
     * These pattern fields are public and non-final, so any class can read or reassign them;
     * FileUtils.isFileOlderThan reads timePattern.
     */
    public static String timePattern;
    public static String monthPattern;
    public static String dayPattern;
    public static String hourPattern;
    public static String minutePattern;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        datePattern = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        timePattern = StringDecoder.decode("");
        monthPattern = StringDecoder.decode("");
        dayPattern = StringDecoder.decode("");
        hourPattern = StringDecoder.decode("");
        minutePattern = StringDecoder.decode("");
        new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    }

    /**
     * Converts both timestamps to default-zone calendars and requires year, month and day of month
     * all to match, so two instants one millisecond apart across local midnight give false.
     */
    public static boolean isSameDay(long time1, long time2) {
        Date date1 = new Date();
        date1.setTime(time1);
        Date date2 = new Date();
        date2.setTime(time2);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
            && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Uses the same conversion as isSameDay but ignores the day, so any two instants in the same
     * local month of the same year match.
     */
    public static boolean isSameMonth(long time1, long time2) {
        Date date1 = new Date();
        date1.setTime(time1);
        Date date2 = new Date();
        date2.setTime(time2);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    public static boolean isYesterday(long time) {
        // date --当前时间
        Date now = new Date(System.currentTimeMillis());
        Calendar jiNow = Calendar.getInstance();
        jiNow.setTime(now);
        // date --传入的时间
        Date date2 = new Date(time);
        Calendar today = Calendar.getInstance();
        today.setTime(date2);
        // 加一天后与今天同年同日（可跨年）
        today.add(Calendar.DAY_OF_YEAR, 1);
        // Example: a time on day 365 of a 365-day year becomes day 1 of the next year and matches
        // only when now is day 1 of that year. A time from today becomes tomorrow and gives false.
        return today.get(Calendar.YEAR) == jiNow.get(Calendar.YEAR)
            && today.get(Calendar.DAY_OF_YEAR) == jiNow.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 按给定格式转换时间
     */
    public static String formatTime(long date, String pattern) {
        // Uses the default locale. The SimpleDateFormat constructor throws
        // IllegalArgumentException for a malformed pattern and NullPointerException for a null
        // one.
        SimpleDateFormat sdfTime = new SimpleDateFormat(pattern);
        return sdfTime.format(new Date(date));
    }
}
