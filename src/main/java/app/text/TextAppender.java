package app.text;

public final class TextAppender {
    /**
     * Appends in the order text, separator, rest; null strings become "null".
     */
    public static void appendAll(StringBuilder builder, String text, char separator, String rest) {
        builder
                .append(text)
                .append(separator)
                .append(rest);
    }
}
