/*
 * Appends a plain string and a decoded suffix to a builder.
 */
package app.click2;

import app.util.StringDecoder;

public final class StringAppender {
    /**
     * The return value is the builder's whole content, including any text it held before this
     * call.
     */
    public static String appendString(StringBuilder sb, String first, String suffixEnc) {
        sb.append(first);
        sb.append(StringDecoder.decode(suffixEnc));
        return sb.toString();
    }
}
