package app.text4;

import app.util.StringDecoder;

public final class NumberTextAppender {

    /**
     * Append an integer value followed by the decoded text to the builder.
     */
    public static void appendText(StringBuilder builder,
                                  int number,
                                  String text) {
        builder.append(number);
        builder.append(StringDecoder.decode(text));
    }
}
