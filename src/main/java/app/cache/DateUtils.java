/*
 * Answers calendar questions about timestamp strings parsed with a per-thread SimpleDateFormat,
 * comparing year and day-of-year against the current time, and turns epoch milliseconds into a day
 * count.
 */
package app.cache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.StringDecoder;

/**
 * 日期管理
 */
public class DateUtils {

    public static ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    /**
     * Compares whole days, so any time from the start of the day 30 days back onward passes,
     * future times included; with now at 10 January, the cutoff is 11 December of the previous
     * year and any date in the current year passes on its year alone. Parse failures propagate to
     * the caller.
     */
    public static boolean isRecent(String time) throws ParseException {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));

        Calendar time2 = Calendar.getInstance();
        time2.setTime(getDateFormat().parse(time));
        // 30 天前那一天起算，可跨年
        now.add(Calendar.DAY_OF_YEAR, -30);

        return time2.get(Calendar.YEAR) > now.get(Calendar.YEAR) || (time2.get(Calendar.YEAR) == now.get(Calendar.YEAR) && time2.get(Calendar.DAY_OF_YEAR) >= now.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isToday(String time) throws ParseException {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));

        Calendar time2 = Calendar.getInstance();
        time2.setTime(getDateFormat().parse(time));

        return (time2.get(Calendar.YEAR) == now.get(Calendar.YEAR) && time2.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 0);
    }

    public static boolean isYesterday(String time) throws ParseException {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));

        Calendar time2 = Calendar.getInstance();
        time2.setTime(getDateFormat().parse(time));
        // 加一天后是今天，可跨年
        time2.add(Calendar.DAY_OF_YEAR, 1);
        return (time2.get(Calendar.YEAR) == now.get(Calendar.YEAR) && time2.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR));
    }

    public static int toDays(long millis) {
        // Adds 28800000 ms (8 hours) before dividing down to days, truncating the remainder;
        // 57,600,000 ms becomes 86,400,000 ms and so day 1.
        return (int) (((millis + 28800000) / 1000 / 60 / 60) / 24);
    }

    public static SimpleDateFormat getDateFormat() {
        // SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance.
        if (dateFormatHolder.get() == null) {
            dateFormatHolder.set(new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA));
        }
        return dateFormatHolder.get();
    }
}
