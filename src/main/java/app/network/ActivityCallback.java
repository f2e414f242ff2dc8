package app.network;

import ad.bidding.PreferenceDelegate;
import ads.util.Encoder;
import android.text.TextUtils;
import android.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;

/**
 * Reads the report token the ad server sends with a unit's setting (ReportTask) and builds the
 * data of the report (ReportRequest) from it.
 */
public final class ActivityCallback {
    /**
     * sourceChars[i] -> targetChars[i], built by ReportTask on first use; characters not in it pass
     * through unchanged.
     */
    public static HashMap<Character, Character> charMap;

    // The contents of the server's substitution table are not in the code: both tables are left
    // empty, so no character is substituted and the token is read as plain Base64.
    public static char[] sourceChars = new char[0];
    public static char[] targetChars = new char[0];

    private ActivityCallback() {
    }

    /** The bytes of the (substituted) Base64 token. */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /**
     * The report data: the template {@code b} (a JSON object) with the fields of the time range
     * JSON put into it, Base64-encoded like the request's "common". key = the data to send, empty
     * when none could be built; defaultValue = the failure message then.
     */
    public static PreferenceDelegate buildPayload(String b, String timerange) {
        if (TextUtils.isEmpty(b)) {
            return new PreferenceDelegate("", "empty report template");
        }
        try {
            JSONObject payload = new JSONObject(b);
            if (!TextUtils.isEmpty(timerange)) {
                JSONObject range = new JSONObject(timerange);
                Iterator<String> keys = range.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    payload.put(key, range.opt(key));
                }
            }
            return new PreferenceDelegate(Encoder.encode(payload.toString()), "");
        } catch (Throwable e) {
            return new PreferenceDelegate("", String.valueOf(e.getMessage()));
        }
    }
}
