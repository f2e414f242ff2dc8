package pedometer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the step counter's day, e.g. formatDate("yyyy-MM-dd").
 */
public final class TrackReportState {
    private TrackReportState() {
    }

    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
