package ads.core;

import app.util.StringDecoder;

/**
 * Appends a hidden string (read through StringDecoder) to text being built.
 */
public final class StringCodec {

    public static String appendDecoded(String hidden, StringBuilder text) {
        return text.append(StringDecoder.decode(hidden)).toString();
    }
}
