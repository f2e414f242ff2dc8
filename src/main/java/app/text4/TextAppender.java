package app.text4;

import app.util.StringDecoder;

public final class TextAppender {

    /**
     * Append a label followed by the decoded value to the builder.
     */
    public static void appendText(StringBuilder builder,
                                  String label,
                                  String value) {
        builder.append(label);
        builder.append(StringDecoder.decode(value));
    }
}
