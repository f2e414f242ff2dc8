package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示格式
 */
public final class TimeFormatUtils {
    public static final String JUST_NOW = "just now";
    public static final String MINUTE_SUFFIX = " min ago";
    public static final String HOUR_SUFFIX = " h ago";
    public static final String DAY_SUFFIX = " d ago";
    public static final String MONTH_SUFFIX = " mo ago";
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm";

    private TimeFormatUtils() {
    }

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
