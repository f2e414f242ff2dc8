package util;

/**
 * Wraps an SSID or key in double quotes, the form WifiConfiguration expects for text values.
 */
public final class QuoteUtils {

    public static String quote(String text) {
        return "\"" + text + "\"";
    }
}
