/*
 * Static ad defaults, where the tag string is decoded once when the class first loads.
 */
package ad.settings;

import ad.options.AdOptions;
import app.util.StringDecoder;

public class AdSettings {
    public static AdOptions defaultOptions;
    public static String defaultTag;

    static {
        StringDecoder.decode("AA==");
        defaultTag = StringDecoder.decode("AB4A");
    }
}
