/*
 * Counts calendar days between two millisecond timestamps and formats a timestamp with a decoded
 * pattern. daysBetween works only from the year and day-of-year fields of two default-zone
 * calendars, so the time of day is ignored.
 */
package app.util2;

import java.util.Date;
import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import app.util.StringDecoder;

/**
 * 类描述：时间工具类
 */
public class DateUtils {

    public static final int zero = 0;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        new ThreadLocal<SimpleDateFormat>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public SimpleDateFormat initialValue() {
                return new SimpleDateFormat(StringDecoder.decode(""));
            }
        };
        new ThreadLocal<SimpleDateFormat>() {
            @Override
            public SimpleDateFormat initialValue() {
                return new SimpleDateFormat(StringDecoder.decode(""));
            }
        };
    }

    /**
     * 获取两个 毫秒 之间差了几天
     */
    public static int daysBetween(long smillis, long emillis) {
        // 传入的时间戳是毫秒 毫秒转天
        Calendar scal = Calendar.getInstance();
        scal.setTimeInMillis(smillis);
        Calendar ecal = Calendar.getInstance();
        ecal.setTimeInMillis(emillis);

        int sy = scal.get(Calendar.YEAR);
        int sjul = scal.get(Calendar.DAY_OF_YEAR);
        int ey = ecal.get(Calendar.YEAR);
        int ejul = ecal.get(Calendar.DAY_OF_YEAR);

        // The result is the start day minus the end day, so it is positive when smillis falls on a
        // later date. Across years the sum uses the rest of the earlier year and the day of year
        // of the later one. It also counts every whole year between, sizing each year with
        // getActualMaximum so leap years count 366.
        int dx = sy - ey;
        int dy = 0;
        if (dx > 0) {
            // Example: start on day 2, end on day 365 of the previous 366-day year, giving 2 + 366
            // - 365 = 3.
            dy += sjul + ecal.getActualMaximum(Calendar.DAY_OF_YEAR) - ejul;
            for (int y = ey + 1; y < sy; y++) {
                dy += new GregorianCalendar(y, Calendar.JANUARY, 1).getActualMaximum(Calendar.DAY_OF_YEAR);
            }
        } else if (dx < 0) {
            // Mirror case, which comes out negative: start on day 365 of a 366-day year and end on
            // day 2 of the next gives 365 - 366 - 2 = -3.
            dy += sjul - scal.getActualMaximum(Calendar.DAY_OF_YEAR) - ejul;
            for (int y = sy + 1; y < ey; y++) {
                dy -= new GregorianCalendar(y, Calendar.JANUARY, 1).getActualMaximum(Calendar.DAY_OF_YEAR);
            }
        } else {
            // Within one year the result is the plain day-of-year difference, for example day 40
            // minus day 45 gives -5.
            dy += sjul - ejul;
        }

        return dy;
    }

    /**
     * 将long类型的时间戳格式化成字符串
     */
    public static String formatDate(long time) {
        // Builds a new formatter per call in the default locale, so concurrent callers share no
        // state.
        return new SimpleDateFormat(StringDecoder.decode("")).format(new Date(time));
    }

}
