/*
 * Date helpers: two shared SimpleDateFormat fields and a check of whether two epoch-millisecond
 * timestamps fall on the same calendar day.
 */
package app.config2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.StringDecoder;

public class DateUtils {

    public static SimpleDateFormat dateFormat;

    public static SimpleDateFormat timeFormat;

    static {
        new SimpleDateFormat(StringDecoder.decode( ""), Locale.getDefault());
        new SimpleDateFormat(StringDecoder.decode( ""), Locale.getDefault());
        new SimpleDateFormat(StringDecoder.decode( ""), Locale.getDefault());
        dateFormat = new SimpleDateFormat(StringDecoder.decode( ""), Locale.getDefault());
        timeFormat = new SimpleDateFormat(StringDecoder.decode( ""), Locale.getDefault());
    }

    /**
     * Compares year, month and day of month using the default Calendar. So 23:59 and 00:01 of the
     * next day give false, though they are only two minutes apart. Any exception also yields
     * false.
     */
    public static boolean isSameDay(long time1, long time2) {
        try {
            Date date1 = new Date();
            date1.setTime(time1);
            Date date2 = new Date();
            date2.setTime(time2);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            boolean isSameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                    && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
            if (isSameDay) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
