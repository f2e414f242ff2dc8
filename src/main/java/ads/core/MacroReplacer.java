package ads.core;

import android.text.TextUtils;

import java.util.regex.Matcher;

import event.ErrorInfo;

/**
 * Fills the macros of an offer tracking URL from the event: {req_id}, {ts} (event time in ms),
 * {width}/{height} of the ad view and the touch points {down_x}, {down_y}, {up_x}, {up_y}.
 */
public final class MacroReplacer {

    public static String replaceMacros(String url, ErrorInfo event, long timeMillis) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = replace(url, "req_id", event.requestId != null ? event.requestId : "");
        result = replace(result, "ts", String.valueOf(timeMillis));
        result = replace(result, "width", String.valueOf(event.width));
        result = replace(result, "height", String.valueOf(event.height));
        // The click record holds the down point then the up point; without one the macros stay.
        int[] record = event.adClickRecord;
        if (record != null && record.length >= 4) {
            result = replace(result, "down_x", String.valueOf(record[0]));
            result = replace(result, "down_y", String.valueOf(record[1]));
            result = replace(result, "up_x", String.valueOf(record[2]));
            result = replace(result, "up_y", String.valueOf(record[3]));
        }
        return result;
    }

    private static String replace(String url, String macro, String value) {
        return url.replaceAll("\\{" + macro + "\\}", Matcher.quoteReplacement(value));
    }
}
